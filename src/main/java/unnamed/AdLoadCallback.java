package unnamed;

/** Told the outcome of an ad load that AdCallbackBridge forwards. */
public class AdLoadCallback {
}
