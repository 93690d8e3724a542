/*
 * Two steps of a purchase flow: process the purchase or fail.
 */
package unnamed;

public enum PurchaseStep {
    ProcessPurchase,
    FailWithPbl;

    PurchaseStep() {}
}
