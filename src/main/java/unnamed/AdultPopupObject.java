/*
 * A tab event whose instances all equal one another, share one fixed hash and print as AdultPopup,
 * so any instance matches DEFAULT.
 */
package unnamed;

public final class AdultPopupObject extends TabEvent {
    public static final AdultPopupObject DEFAULT = new AdultPopupObject(0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdultPopupObject)) {
            return false;
        } else {
            // No field is compared, so the value given to the constructor never affects equality.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1213553330;
    }

    @Override
    public final String toString() {
        return "AdultPopup";
    }

    public AdultPopupObject(int i) {
        super(i);
    }
}
