/*
 * Singleton display kind for popups, built with the string "popup". Every PopupKind instance
 * equals every other one, has the same fixed hash code and prints as "Popup".
 */
package unnamed;

public final class PopupKind extends DisplayKind {
    public static final PopupKind POPUP = new PopupKind("popup");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 629518890;
    }

    @Override
    public final String toString() {
        return "Popup";
    }

    public PopupKind(String str) {
        super(str);
    }
}
