/*
 * Abstract ValueWrapper subtype that only passes its value to the superclass.
 */
package unnamed;

public abstract class ValueHolder8 extends ValueWrapper {
    public ValueHolder8(Object obj) {
        super(obj);
    }
}
