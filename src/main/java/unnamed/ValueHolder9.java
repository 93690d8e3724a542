/*
 * Immutable wrapper holding one ValueRef, set once at construction.
 */
package unnamed;

public final class ValueHolder9 {
    public final ValueRef value;

    public ValueHolder9(ValueRef valueRef) {
        this.value = valueRef;
    }
}
