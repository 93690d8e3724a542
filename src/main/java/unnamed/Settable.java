/*
 * Combines two node interfaces and adds access to a SettableLabsEnum setter.
 */
package unnamed;

public interface Settable extends AttributeValuesInterface, ValuedNodeInterface {
    SettableLabsEnum getSetter();
}
