/*
 * Joins ValueHolder10 and DismissCallback into one type without adding members of its own.
 */
package unnamed;

public interface CombinedListener extends ValueHolder10, DismissCallback {
}
