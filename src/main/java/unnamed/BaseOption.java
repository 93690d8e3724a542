/*
 * An abstract subtype of ViewUtils2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseOption extends ViewUtils2 {
}
