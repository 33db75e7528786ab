/*
 * Abstraction over the device's codec list: indexed access with a count, plus queries about secure
 * decoding support.
 */
package unnamed;

import android.media.MediaCodecInfo;

/** The device's media codecs. */
public interface CodecInfoSource {
    MediaCodecInfo getCodecInfo(int index);

    boolean supportsSecurePlayback(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    boolean hasExplicitSecureDecoders();
}
