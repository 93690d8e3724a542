/*
 * Lists five support categories; their ordinals follow declaration order.
 */
package unnamed;

public enum SupportCategory {
    INQUIRY,
    TERMS,
    POLICY,
    INFO,
    CAREER
}
