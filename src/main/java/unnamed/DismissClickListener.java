/*
 * Click listener that calls dismiss() on the dialog object it was built with whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final androidx.mediarouter.app.d dialog;

    public DismissClickListener(androidx.mediarouter.app.d dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
