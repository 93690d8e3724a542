/*
 * An Element that only holds the DelegateTarget given at construction.
 */
package unnamed;

public final class DelegatingWrapper2 implements Element {
    public final DelegateTarget delegate;

    public DelegatingWrapper2(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
