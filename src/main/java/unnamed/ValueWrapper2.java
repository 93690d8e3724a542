/*
 * A WrapperBase subclass created from a value; this class adds no fields or methods of its own.
 */
package unnamed;

public final class ValueWrapper2 extends WrapperBase {
    public ValueWrapper2(Object value) {
    }
}
