/*
 * Defines the shared Delete message-menu action, built from the delete string resource and the
 * delete-message icon. All DeleteAction instances compare equal and return one constant hash,
 * which matches that equality.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class DeleteAction extends MessageMenuAction {
    public static final DeleteAction DELETE = new DeleteAction(R.string.delete, R.drawable.ic_delete_message);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof DeleteAction) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 954579972;
    }

    @Override
    public final String toString() {
        return "Delete";
    }

    public DeleteAction(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }
}
