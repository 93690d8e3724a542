/*
 * Click listener that reports through DismissTracker when the dialog's settings are enabled, then
 * always dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {

    public final DismissDialog dialog;

    public DismissClickListener2(DismissDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.settings.isEnabled()) {
            DismissTracker.track(2);
        }
        dialog.dismiss();
    }
}
