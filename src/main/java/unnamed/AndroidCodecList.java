/*
 * Lists the device's media codecs through the API 21 MediaCodecList for code that reads a
 * CodecInfoSource. The codec array is fetched on the first count or lookup and then cached, and
 * secure playback support is read from each codec's capabilities.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

@TargetApi(21)
public final class AndroidCodecList implements CodecInfoSource {

    /** Passed to MediaCodecList: ALL_CODECS includes secure decoders. */
    public final int secure;
    /**
     * Null until ensureCodecInfos first runs, then reused by every later lookup.
     */
    public MediaCodecInfo[] codecInfos;

    public AndroidCodecList(boolean secure) {
        this.secure = secure ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        ensureCodecInfos();
        return codecInfos[i];
    }

    @Override
    public final boolean supportsSecurePlayback(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The MIME type is not consulted; only the capabilities' secure-playback feature decides.
        return codecCapabilities.isFeatureSupported("secure-playback");
    }

    @Override
    public final int getCodecCount() {
        ensureCodecInfos();
        return codecInfos.length;
    }

    @Override
    public final boolean hasExplicitSecureDecoders() {
        return true;
    }

    /**
     * Both getCodecInfo and getCodecCount call this first, so codecInfos is never read while still
     * null.
     */
    public final void ensureCodecInfos() {
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(secure).getCodecInfos();
        }
    }
}
