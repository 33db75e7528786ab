/*
 * Registers a Crashlytics listener with the analytics connector once the deferred provider
 * supplies it, and buffers callers until then. Until that moment, addListener records each
 * listener in pendingListeners and the event logger is the one given at construction. When the
 * connector arrives, onAnalyticsAvailable registers with origin "clx", or falls back to "crash".
 * It then replays the pending listeners onto a ForwardingListener and swaps that listener and a
 * DelayedPublisher into the two volatile fields under the instance lock. The functions from
 * createListener and createEventLogger always reach whichever registrar and logger are current
 * when they are called.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalyticsConnectorHandler {
   public volatile ListenerRegistrar listener;
   public final DeferredProvider<AnalyticsConnector> analyticsProvider;
   /**
    * Guarded by this; it holds the listeners added while the no-op registrar is active so they can
    * be replayed later.
    */
   public final List<AnalyticsListener> pendingListeners;
   /**
    * Volatile because logEvent reads it without the lock and must see the publisher once it has
    * been swapped in.
    */
   public volatile BundleCallback eventLogger;

   public AnalyticsConnectorHandler(DeferredProvider<AnalyticsConnector> analyticsProvider) {
      this(analyticsProvider, new NoOpRegistrar(), new NoOpEventLogger());
   }

   public AnalyticsConnectorHandler(DeferredProvider<AnalyticsConnector> analyticsProvider, ListenerRegistrar listener, BundleCallback eventLogger) {
      this.analyticsProvider = analyticsProvider;
      this.listener = listener;
      this.pendingListeners = new ArrayList<>();
      this.eventLogger = eventLogger;
      // Called last, so the callback finds every field set even if the provider runs it at once.
      this.registerWhenAvailable();
   }

   public static AnalyticsConnector.ListenerHandle registerCrashlyticsListener(AnalyticsConnector connector, AnalyticsRegistration registration) {
      // A null handle means the "clx" registration failed; if the "crash" fallback also fails,
      // null is returned to the caller.
      AnalyticsConnector.ListenerHandle handle = connector.registerListener("clx", registration);
      if (handle != null) {
         return handle;
      } else {
         AnalyticsLogger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
         // Fall back to the legacy "crash" origin
         handle = connector.registerListener("crash", registration);
         if (handle != null) {
            AnalyticsLogger.getLogger().warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
         }

         return handle;
      }
   }

   public final void registerWhenAvailable() {
      this.analyticsProvider.whenAvailable(supplier -> onAnalyticsAvailable(supplier));
   }

   public BundleCallback createEventLogger() {
      return (name, params) -> logEvent(name, params);
   }

   public ListenerRegistrar createListener() {
      return analyticsListener -> addListener(analyticsListener);
   }

   private void addListener(AnalyticsListener analyticsListener) {
      synchronized (this) {
         // A listener is kept for replay only while no forwarding listener exists, and the current
         // registrar is called either way.
         if (this.listener instanceof NoOpRegistrar) {
            this.pendingListeners.add(analyticsListener);
         }
         this.listener.register(analyticsListener);
      }
   }

   private void logEvent(String name, Bundle params) {
      this.eventLogger.onResult(name, params);
   }

   private void onAnalyticsAvailable(Supplier supplier) {
      AnalyticsLogger.getLogger().debug("AnalyticsConnector now available.");
      AnalyticsConnector connector = (AnalyticsConnector) supplier.get();
      AnalyticsAdapter adapter = new AnalyticsAdapter(connector);
      AnalyticsRegistration registration = new AnalyticsRegistration();
      // On failure, the no-op registrar and the original logger stay in place and the pending
      // listeners are not handed over.
      if (registerCrashlyticsListener(connector, registration) != null) {
         AnalyticsLogger.getLogger().debug("Registered Firebase Analytics listener.");
         ForwardingListener forwardingListener = new ForwardingListener();
         // Events reach the adapter through a publisher built with a 500 ms delay.
         DelayedPublisher publisher = new DelayedPublisher(adapter, 500, TimeUnit.MILLISECONDS);
         // This takes the same lock as addListener, so a concurrent listener lands either in the
         // replayed list or on the new forwarding listener.
         synchronized (this) {
            // Hand over listeners added before analytics became available
            for (AnalyticsListener pending : this.pendingListeners) {
               forwardingListener.register(pending);
            }
            registration.setListener(forwardingListener);
            registration.setPublisher(publisher);
            this.listener = forwardingListener;
            this.eventLogger = publisher;
         }
      } else {
         AnalyticsLogger.getLogger().warn("Could not register Firebase Analytics listener; a listener is already registered.");
      }
   }
}
