/*
 * Builds, without showing, a bottom sheet listing the titles with the selected one in bold.
 * Nothing here dismisses the sheet when a row is tapped, so the listener decides.
 */
package net.cj.cjhv.gs.tving.view.dialog.sheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.widget.ListView;

import java.util.List;

/** A bottom sheet that lists titles to choose one from. */
public final class ListSheetDialog {
	private ListSheetDialog() {}

	public static BottomSheetDialog create(Context context, List<String> titles, ListSheetAdapter.OnItemClickListener listener, int selectedPosition) {
		BottomSheetDialog dialog = new BottomSheetDialog(context);
		ListView list = new ListView(context);
		list.setAdapter(new ListSheetAdapter(titles, selectedPosition, listener));
		dialog.setContentView(list);
		return dialog;
	}
}
