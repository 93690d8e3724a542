package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class ShortDramaShareAction extends ActionBase {
    /**
     * The one shared instance, pairing the share icon and label with the share event.
     */
    public static final ShortDramaShareAction SHARE = new ShortDramaShareAction(Integer.valueOf(R.drawable.ic_share), Integer.valueOf(R.string.share), ShortDramaShareEvent.INSTANCE);

    /**
     * Every ShortDramaShareAction counts as equal, and hashCode is a constant, so all instances behave as a
     * single value in sets and maps.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShortDramaShareAction) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1137174767;
    }

    @Override
    public final String toString() {
        return "Share";
    }

    public ShortDramaShareAction(Integer num, Integer num2, ActionEvent actionEvent) {
        super(num, num2, actionEvent);
    }
}
