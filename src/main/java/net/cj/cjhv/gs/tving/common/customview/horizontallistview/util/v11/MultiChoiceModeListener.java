package net.cj.cjhv.gs.tving.common.customview.horizontallistview.util.v11;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;

/**
 * Interface definition for a callback to be invoked when an item in this
 * HorizontalListView has been clicked and held.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public interface MultiChoiceModeListener extends ActionMode.Callback {

	/**
	 * Called when an item is checked or unchecked during selection mode.
	 *
	 * @param mode	  The {@link android.view.ActionMode} providing the selection mode
	 * @param position The position of the item that was checked or unchecked
	 * @param id	   The row id of the item that was checked or unchecked
	 * @param checked  <code>true</code> if the item is now checked, <code>false</code>
	 *				 if the item is now unchecked.
	 */
	public void onItemCheckedStateChanged(ActionMode mode,
										  int position, long id, boolean checked);
}
