/*
 * Selects PrimaryAdapter for variant 1 and FallbackAdapter for any other value, always passing 8.
 */
package unnamed;

public abstract class ConstructorSelector extends AdapterBase {
    public ConstructorSelector(int variant) {
        super(variant == 1 ? PrimaryAdapter.INSTANCE : FallbackAdapter.INSTANCE, 8);
    }
}
