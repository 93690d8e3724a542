/*
 * Holds the settings gathered for one alert dialog: title, icon, button texts and listeners, a
 * list adapter with its callbacks, optional custom and header views, and the checked item. The
 * constructor takes the layout inflater from the themed context, so views inflated later use that
 * theme.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogBuilder {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public boolean cancelable;
    public CharSequence title;
    public Drawable icon;
    public CharSequence positiveText;
    public View customView;
    public View headerView;
    public CharSequence negativeText;
    public ListAdapter listAdapter;
    public DialogListCallback listCallback;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * Starts at -1, which is below every adapter position, so no item begins checked.
     */
    public int checkedItem = -1;

    public AlertDialogBuilder(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
