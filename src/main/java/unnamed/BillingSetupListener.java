/*
 * Callback for billing setup: reports a finished setup with its result, or a disconnected service.
 */
package unnamed;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingSetupResult result);
}
