package unnamed;

import com.google.android.gms.internal.ads.zzxl;

import java.nio.ByteBuffer;

/**
 * Gives each thread its own 32-byte buffer.
 */
public final class PerThreadByteBuffer extends ThreadLocal {
   public PerThreadByteBuffer(zzxl owner) {
   }

   @Override
   public final Object initialValue() {
      // Each thread gets its own fresh 32-byte buffer on its first get().
      return ByteBuffer.allocate(32);
   }
}
