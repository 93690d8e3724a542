/*
 * Contract for a view bound to an ItemSource: attach or bind it, set selection, report expansion,
 * test entries, and save or restore Parcelable state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface ItemView {

    void attach(Context context, ItemSource source);

    boolean contains(ItemEntry entry);

    boolean isExpanded();

    void restoreState(Parcelable state);

    Parcelable saveState();

    void setListener(ItemViewListener listener);

    void setSelected(boolean selected);

    boolean accepts(ItemEntry entry);

    boolean canHandle(ChildItemSource child);

    int getId();

    void bindItem(ItemSource bound, boolean expandAfterBind);
}
