/*
 * A menu action built from the renew label and the refresh icon, which go to BaseDimensions.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

/** The download menu's renew entry (an expired download, online); all instances are equal. */
public final class RenewAction extends BaseDimensions {
    public static final RenewAction INSTANCE = new RenewAction(R.string.player_dialog_button_renew, R.drawable.ic_refresh_widget);

    public RenewAction(int labelRes, int iconRes) {
        super(labelRes, iconRes);
    }

    @Override
    public final String toString() {
        return "Renew";
    }

    /**
     * Any two RenewAction instances compare equal, whatever their label or icon, which fits the
     * class-based hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RenewAction;
    }

    @Override
    public final int hashCode() {
        return RenewAction.class.hashCode();
    }
}
