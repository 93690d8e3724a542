/*
 * Interface for objects that expose an underlying Source through getDelegate.
 */
package unnamed;

public interface DelegateHolder {
    Source getDelegate();
}
