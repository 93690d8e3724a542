/*
 * Builds TdsDialogFragment instances from TdsDialogData, with a bit mask choosing which arguments
 * fall back to defaults; now also gives wall-clock milliseconds as a TimeSource. newDialog puts
 * the data and the force-close and cancellable flags into the fragment's argument Bundle and sets
 * the cancel and dismiss actions as fields. Every create and newInstance overload ends in
 * newDialog; one newInstance first copies the data with a primary button action that also runs an
 * extra callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.glance.appwidget.UnmanagedSessionReceiver;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import kotlin.jvm.functions.Function0;

public final class TdsDialogFactory implements TimeSource
{
    /**
     * Throws when UnmanagedSessionReceiver already has a session for id n and returns normally
     * when none is found.
     */
    public static void assertNotRegistered(final int n) {
        // The served receiver's getSession looks the id up under the same lock.
        if (UnmanagedSessionReceiver.Companion.getSession(n) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /** The dialog with its defaults: cancellable, no cancel or dismiss action. */
    public static TdsDialogFragment create(final TdsDialogData data) {
        // 0x1E also sets bit 0x2, so isForceClose is false here.
        return newDialog(data, false, null, null, 0x1E);
    }

    public static TdsDialogFragment create(final TdsDialogData data, final boolean isForceClose) {
        // 0x1C keeps the caller's isForceClose while still making the dialog cancellable and
        // dropping both actions.
        return newDialog(data, isForceClose, null, null, 0x1C);
    }

    /** The dialog with its defaults (as {@link #create(TdsDialogData, boolean)}). */
    public static TdsDialogFragment newInstance(final TdsDialogData data, final boolean isForceClose) {
        return create(data, isForceClose);
    }

    /** As {@link #newInstance(TdsDialogData, boolean)}, with onPrimaryClick run when the primary button is clicked. */
    public static TdsDialogFragment newInstance(final TdsDialogData data, final boolean isForceClose, final Function0 onPrimaryClick) {
        final TdsDialogData.ButtonAction primary = data.getPrimaryButtonAction();
        final kotlin.jvm.functions.Function1 action = primary.getAction();
        // The new action keeps the text, runs the old action first with the same argument when
        // there is one, then onPrimaryClick.
        final TdsDialogData.ButtonAction withClick = new TdsDialogData.ButtonAction(primary.getText(), checked -> {
            if (action != null) {
                action.invoke(checked);
            }
            onPrimaryClick.invoke();
            return kotlin.Unit.INSTANCE;
        });
        return create(new TdsDialogData(data.getIcon(), data.getTitle(), data.getDescription(), data.getSubDescription(), data.getCheckBox(),
                data.getAnchorPosition(), withClick, data.getSecondaryButtonAction(), data.getButtonOrientation()), isForceClose);
    }

    public static TdsDialogFragment newDialog(final TdsDialogData data, final boolean b, final Function0 onCancelAction, final Function0 onDismissAction, final int defaultValue) {
        // Mask bits: 0x2 forces isForceClose false, 0x4 makes the dialog cancellable, 0x8 drops
        // onCancelAction and 0x10 drops onDismissAction. With 0x1C, bit 0x2 is clear so
        // isForceClose equals b, 0x4 is set, and both actions become null.
        final boolean isForceClose = (defaultValue & 0x2) == 0x0 && b;
        final boolean isCancellable = (defaultValue & 0x4) != 0x0;
        Function0 onCancelAction2;
        if ((defaultValue & 0x8) != 0x0) {
            onCancelAction2 = null;
        }
        else {
            onCancelAction2 = onCancelAction;
        }
        Function0 onDismissAction2;
        if ((defaultValue & 0x10) != 0x0) {
            onDismissAction2 = null;
        }
        else {
            onDismissAction2 = onDismissAction;
        }
        final TdsDialogFragment tdsDialogFragment = new TdsDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("arg_dialog_data", data);
        arguments.putBoolean("arg_dialog_is_force_close", isForceClose);
        arguments.putBoolean("arg_dialog_is_cancellable", isCancellable);
        tdsDialogFragment.setArguments(arguments);
        // The actions are plain fields set after setArguments; the Bundle carries only the data
        // and the two flags.
        tdsDialogFragment.onCancelAction = onCancelAction2;
        tdsDialogFragment.onDismissAction = onDismissAction2;
        return tdsDialogFragment;
    }
}
