/*
 * Extends the getter-accessible property contract with access to a setter.
 */
package unnamed;

public interface SetterAccessibleProperty extends GetterAccessibleProperty {
    public ProviderAlias getSetter();
}
