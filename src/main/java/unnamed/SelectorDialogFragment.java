/*
 * A cancelable dialog fragment that shows one of two dialog types, chosen by useTablet, and hands
 * it a ControlBundle. The bundle is read from the "selector" argument, or falls back to EMPTY.
 * onConfigurationChanged resizes the window of whichever dialog onCreateDialog built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import net.cj.cjhv.gs.tving.R;

public class SelectorDialogFragment extends DialogFragment {
    public BaseDialog dialog;
    public ControlBundle selector;
    public boolean useTablet = false;

    public SelectorDialogFragment() {
        // The fragment is made cancelable, and an already created dialog is updated to match.
        this.mCancelable = true;
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // useTablet chooses Dialog2 and otherwise ChooserDialog. onConfigurationChanged casts
        // using the same flag, so the flag must not change after the dialog is created.
        if (this.useTablet) {
            Context context = getContext();
            this.dialog = new Dialog2(context);
            // The selector must be resolved before it is passed to the dialog; ensureSelector
            // guarantees it is non-null.
            ensureSelector();
            ((Dialog2) this.dialog).setSelector(this.selector);
        } else {
            Context context = getContext();
            this.dialog = new ChooserDialog(context);
            ensureSelector();
            ((ChooserDialog) this.dialog).setSelector(this.selector);
        }
        return this.dialog;
    }

    /**
     * Resolves the selector once. A missing arguments Bundle, or a null result from fromBundle,
     * falls back to ControlBundle.EMPTY; a selector that is already set is kept.
     */
    public final void ensureSelector() {
        if (this.selector == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.selector = ControlBundle.fromBundle(arguments.getBundle("selector"));
            }
            if (this.selector == null) {
                this.selector = ControlBundle.EMPTY;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaseDialog dialog = this.dialog;
        // There is nothing to resize before onCreateDialog has run.
        if (dialog == null) {
            return;
        }
        if (this.useTablet) {
            Dialog2 dialog2 = (Dialog2) dialog;
            // Uses WindowManager layout values, where -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            // On a tablet the window has a fixed width and wraps its height; otherwise it fills
            // both dimensions.
            int dialogWidth = !dialog2.context.getResources().getBoolean(R.bool.is_tablet) ? -1 : CoroutineHelper.getDialogFixedWidth(dialog2.context);
            dialog2.getWindow().setLayout(dialogWidth, !dialog2.context.getResources().getBoolean(R.bool.is_tablet) ? -1 : -2);
            return;
        }
        Dialog chooserDialog = (ChooserDialog) dialog;
        // The chooser window always gets the fixed dialog width and wraps its height, on any
        // device.
        chooserDialog.getWindow().setLayout(CoroutineHelper.getDialogFixedWidth(chooserDialog.getContext()), -2);
    }
}
