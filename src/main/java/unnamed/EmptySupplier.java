/*
 * Shared Supplier whose get runs ConfigLoader.init and then always yields null.
 */
package unnamed;

public final class EmptySupplier implements Supplier {
    public static final EmptySupplier INSTANCE = new EmptySupplier();

    @Override
    public final Object get() {
        ConfigLoader.init();
        return null;
    }
}
