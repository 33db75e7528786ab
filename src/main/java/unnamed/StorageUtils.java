/*
 * Reports free external storage, compares sizes, and formats byte counts for logging and display.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {
   public static final String TAG = "StorageUtils";

   public static long getAvailableExternalBytes() {
      long availableBytes = 0L;
      if (isExternalStorageMounted()) {
         File storageDirectory = Environment.getExternalStorageDirectory();
         StatFs statFs = new StatFs(storageDirectory.getPath());
         // The cast to long comes before the multiply, so large volumes don't overflow int
         // arithmetic. The result is 0 when storage isn't mounted.
         availableBytes = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
      }

      return availableBytes;
   }

   public static boolean hasEnoughMemory(long fileSize, long memorySize) {
      Log.d(TAG, "hasEnoughMemory:  fileSize " + formatBytes(fileSize) + " memorySize " + formatBytes(memorySize));
      // Strictly greater, so equal sizes report not enough space.
      return memorySize > fileSize;
   }

   public static boolean isExternalStorageMounted() {
      return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
   }

   public static String formatBytes(long bytes) {
      DecimalFormat format = new DecimalFormat("0.00");
      float size = bytes;
      // Thresholds are powers of 1024. For example, 1536 gives "1.50 Kb", 5242880 gives "5.00 Mb",
      // and 2^30 or more gives Gb.
      if (size < 1048576.0F) {
         return format.format(size / 1024.0F) + " Kb";
      } else if (size < 1.0737418E9F) {
         return format.format(size / 1048576.0F) + " Mb";
      } else {
         // Sizes of 2^40 bytes or more produce no text.
         return size < 1.09951162E12F ? format.format(size / 1.0737418E9F) + " Gb" : "";
      }
   }
}
