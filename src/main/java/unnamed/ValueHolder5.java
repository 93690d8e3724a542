/*
 * Base class holding one object value fixed at construction.
 */
package unnamed;

public abstract class ValueHolder5 {
    public final Object value;

    public ValueHolder5(Object obj) {
        this.value = obj;
    }
}
