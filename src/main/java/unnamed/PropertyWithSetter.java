/*
 * Combines a mutable property reference and a value with access to its setter.
 */
package unnamed;

public interface PropertyWithSetter extends MutablePropertyReference, Valued {
    PropertySetter getSetter();
}
