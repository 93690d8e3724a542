/*
 * Implements Callbacks without declaring any fields or methods of its own.
 */
package unnamed;

public final class EmptyCallbacks implements Callbacks {
}
