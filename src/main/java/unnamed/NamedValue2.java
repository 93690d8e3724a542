/*
 * Wraps a required non-null string; construction throws on null.
 */
package unnamed;

public final class NamedValue2 implements EmptyMarker4 {
    public final String value;

    public NamedValue2(String str) {
        str.getClass();
        this.value = str;
    }
}
