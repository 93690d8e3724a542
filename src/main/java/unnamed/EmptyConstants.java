/*
 * Shared text holder built once, at class load, from three empty strings.
 */
package unnamed;

public abstract class EmptyConstants {
    public static final LayoutListenerHolder EMPTY_TEXT;


    static {
        final String empty = "";
        EMPTY_TEXT = LayoutListenerHolder.ofStrings(empty, empty, empty);
    }

    public EmptyConstants() {
    }
}
