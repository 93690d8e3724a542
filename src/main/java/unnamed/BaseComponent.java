/*
 * Abstract subtype of ViewUtils2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends ViewUtils2 {
}
