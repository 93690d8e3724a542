/*
 * Declares no members of its own and only extends kotlin.Function.
 */
package unnamed;

public interface ExtendedCallback extends kotlin.Function {
}
