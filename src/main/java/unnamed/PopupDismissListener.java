/*
 * When the dropdown popup is dismissed, removes the stored global layout listener from the view
 * tree observer of the popup's spinner.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final DropdownPopup popup;
    public final GlobalLayoutAction listener;


    public PopupDismissListener(DropdownPopup popup, GlobalLayoutAction listener) {
        this.popup = popup;
        this.listener = listener;
    }


    @Override
    public final void onDismiss() {
        final ViewTreeObserver vto = popup.spinner.getViewTreeObserver();
        // A null observer is skipped, and then the listener is not removed.
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(listener);
        }
    }
}
