/*
 * Abstract subclass of ViewUtils2 that declares no members of its own.
 */
package unnamed;

public abstract class ComponentBase extends ViewUtils2 {
}
