/*
 * An empty interface, implemented only to share a common type.
 */
package unnamed;

public interface BillingSetupResult {
}
