package unnamed;

public class StorageConfig {
    /**
     * Public and non-final, so any code can reassign it at runtime.
     */
    public static String storageUrl = "gs://storage-bucket.example";
}
