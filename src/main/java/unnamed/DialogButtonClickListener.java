/*
 * Maps a click on the dialog's positive, negative or neutral button to the message stored for that
 * button and sends a copy of it. It then posts message 1, carrying the dialog interface, to the
 * dialog's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final DialogHolder controller;

    public DialogButtonClickListener(DialogHolder dialogController) {
        this.controller = dialogController;
    }

    @Override
    public void onClick(View view) {
        // Message.obtain copies the stored message, so the original can be sent again on later
        // clicks. A click on any other view, or on a button with no message, leaves m null and
        // nothing is sent.
        Message m;
        DialogHolder dialog = controller;
        if (view == dialog.positiveButton && dialog.positiveMessage != null) {
            m = Message.obtain(dialog.positiveMessage);
        } else if (view == dialog.negativeButton && dialog.negativeMessage != null) {
            m = Message.obtain(dialog.negativeMessage);
        } else if (view != dialog.neutralButton || dialog.neutralMessage == null) {
            m = null;
        } else {
            m = Message.obtain(dialog.neutralMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }

        // Runs on every click, even when no button message was sent.
        dialog.handler.obtainMessage(1, dialog.dialogInterface).sendToTarget();
    }
}
