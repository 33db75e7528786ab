/*
 * Collects bytes in an in-memory buffer through a URL-safe, unwrapped Base64 encoder and yields
 * the encoded text through toString.
 */
package unnamed;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzcgt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 在内存中处理转换和存储Base 64值.
 */
@VisibleForTesting
public final class Base64Hasher {
	@VisibleForTesting
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream(4096);
	/**
	 * Encodes into buffer; URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP emits no
	 * line breaks.
	 */
	@VisibleForTesting
	public Base64OutputStream base64Stream = new Base64OutputStream(buffer, Base64.URL_SAFE | Base64.NO_WRAP);

	/**
	 * Closing the encoder first flushes its last partial group into buffer. The finally block then
	 * sets both fields to null, so they are unusable afterwards. Returns the empty string if
	 * closing the buffer throws.
	 */
	public final String toString() {
		try {
			this.base64Stream.close();
		} catch (IOException e) {
			zzcgt.d("HashManager: Unable to convert to Base64.", e);
		}

		try {
			this.buffer.close();
			return this.buffer.toString();
		} catch (IOException ex) {
			zzcgt.d("HashManager: Unable to convert to Base64.", ex);
			return "";
		} finally {
			this.buffer = null;
			this.base64Stream = null;
		}
	}
}
