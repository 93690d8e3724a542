package unnamed;

import net.cj.cjhv.gs.tving.R;

/** The download menu's delete entry; all instances are equal, so DELETE stands for any of them. */
public final class DownloadMenuDeleteAction extends BaseDimensions {
    public static final DownloadMenuDeleteAction DELETE = new DownloadMenuDeleteAction(R.string.delete, R.drawable.ic_trash);

    public DownloadMenuDeleteAction(int labelRes, int iconRes) {
        super(labelRes, iconRes);
    }

    @Override
    public final String toString() {
        return "Delete";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DownloadMenuDeleteAction;
    }

    @Override
    public final int hashCode() {
        return 2043376075;
    }
}
