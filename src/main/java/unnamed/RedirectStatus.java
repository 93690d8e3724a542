/*
 * Enum of four constants, declared in the order None, Cancelled, Redirected, RedirectCancelled.
 */
package unnamed;

public enum RedirectStatus {
    None,

    Cancelled,

    Redirected,

    RedirectCancelled
}
