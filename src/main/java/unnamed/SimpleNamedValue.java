/*
 * Concrete NamedValue that only passes its string and integer to the superclass.
 */
package unnamed;

public final class SimpleNamedValue extends NamedValue {
    public SimpleNamedValue(String str, int i) {
        super(str, i);
    }
}
