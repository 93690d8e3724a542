/*
 * Three purchase-flow states: idle, play requested after purchase, and waiting for device
 * registration.
 */
package unnamed;

public enum PurchaseState {
    Idle,
    PurchasedPlayRequested,
    WaitingForDeviceRegistration;

    PurchaseState() {
    }
}
