/*
 * Bridges a list item click inside a dialog to the DialogInterface click listener stored on the
 * builder, then closes the dialog unless the builder asks to keep it open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogBuilder builder;
    public final DialogHolder dialogHolder;

    public DialogItemClickListener(AlertDialogBuilder builder, DialogHolder holder) {
        this.builder = builder;
        this.dialogHolder = holder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertDialogBuilder builderObj = this.builder;
        DialogInterface.OnClickListener listener = builderObj.onClickListener;
        // The clicked position is passed as the listener's which argument, and the listener runs
        // before any dismissal, so it still sees an open dialog.
        listener.onClick(this.dialogHolder.dialog, position);
        // With keepOpen set, the dialog stays shown for further choices.
        if (!builderObj.keepOpen) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
