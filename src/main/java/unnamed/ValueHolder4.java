/*
 * Holds a single non-null value and returns it from getValue.
 */
package unnamed;

public final class ValueHolder4 extends ValueHolderBase {
    public final Object value;

    public ValueHolder4(Object obj) {
        super();
        // getClass serves as a null check, so a null argument throws NullPointerException.
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
