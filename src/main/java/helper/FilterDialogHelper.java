/*
 * Shows the list's filter names as single-choice items, then on OK writes the tapped choice back
 * into every item's isSelected and hands the same list to the listener; cancel leaves the list
 * unchanged.
 */
package helper;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.vo.HistoryFilterVo;

/** Single-choice dialog over a history filter list; the confirmed list comes back with its selection set. */
public class FilterDialogHelper {

    public interface OnFilterConfirmedListener {
        void onFilterConfirmed(List items);
    }

    public static void show(Context context, final List filterList, final OnFilterConfirmedListener listener) {
        if (context == null || filterList == null || filterList.isEmpty()) {
            return;
        }
        String[] names = new String[filterList.size()];
        // -1 leaves no item checked; with several selected items only the first is checked, e.g.
        // selected items at 1 and 3 check 1.
        int checked = -1;
        for (int i = 0; i < filterList.size(); i++) {
            HistoryFilterVo item = (HistoryFilterVo) filterList.get(i);
            names[i] = item.filterName;
            if (item.isSelected && checked < 0) {
                checked = i;
            }
        }
        // A one-element array, so the click lambdas can change the choice.
        final int[] choice = {checked};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> choice[0] = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK without a tap keeps the first choice; when that was -1, every item ends
                    // up unselected.
                    for (int i = 0; i < filterList.size(); i++) {
                        ((HistoryFilterVo) filterList.get(i)).isSelected = (i == choice[0]);
                    }
                    if (listener != null) {
                        listener.onFilterConfirmed(filterList);
                    }
                })
                .show();
    }
}
