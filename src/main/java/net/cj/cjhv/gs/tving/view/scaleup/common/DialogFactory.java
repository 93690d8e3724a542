package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.customdialog.CNOkCancelDialog;

/**
 * The older screens' message boxes, built as CNActivity.showMsgBox builds them: type 1
 * (MSGBOX_TYPE_OK_CANCEL) gives a box with a left and a right button, type 22 (MSGBOX_TYPE_EPG_REGISTER) the same
 * box in the EPG layout, any other type a box with one button titled with the left text. The box reports its id and result code to its listener.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static CNDialog create(Context context, int msgBoxId, int msgType, String message, String leftButton, String rightButton,
                                  boolean isAutoClose, int closeInterval, boolean isForceClose) {
        CNDialog box;
        if (msgType == ICNMsgBoxListener.MSGBOX_TYPE_OK_CANCEL || msgType == CNDialog.MSGBOX_TYPE_EPG_REGISTER) {
            CNOkCancelDialog okCancel = new CNOkCancelDialog(context, R.style.CNDialog);
            okCancel.setContentView(View.inflate(context,
                    msgType == CNDialog.MSGBOX_TYPE_EPG_REGISTER ? R.layout.layout_dlg_ok_cancel_epg : R.layout.layout_dlg_ok_cancel, null));
            okCancel.setMessage(message);
            okCancel.setLeftBtnTitle(leftButton);
            okCancel.setRightBtnTitle(rightButton);
            box = okCancel;
        } else {
            CNConfirmDialog confirm = new CNConfirmDialog(context, R.style.CNDialog);
            confirm.setContentView(View.inflate(context, R.layout.layout_dlg_confirm, null));
            confirm.setMessage(message);
            confirm.setBtnTtitle(leftButton);
            box = confirm;
        }
        box.setMsgBoxId(msgBoxId);
        box.setMsgBoxType(msgType);
        box.setAutoClose(isAutoClose);
        box.setCloseInterval(closeInterval);
        box.setByForceClose(isForceClose);
        return box;
    }

    /** Builds the box, draws it and shows it over the activity; the listener (may be null) gets its result. */
    public static CNDialog show(Activity activity, int msgBoxId, int msgType, String message, String leftButton, String rightButton,
                                boolean isAutoClose, int closeInterval, boolean isForceClose, ICNMsgBoxListener listener) {
        if (activity == null || activity.isFinishing()) return null;
        CNDialog box = create(activity, msgBoxId, msgType, message, leftButton, rightButton, isAutoClose, closeInterval, isForceClose);
        box.setOnDialogResultListener(listener);
        box.uiDrawMsgBox();
        box.show();
        return box;
    }

    public static CNDialog show(Activity activity, int msgBoxId, int msgType, String message, String leftButton, String rightButton,
                                boolean isAutoClose, int closeInterval, boolean isForceClose) {
        return show(activity, msgBoxId, msgType, message, leftButton, rightButton, isAutoClose, closeInterval, isForceClose, null);
    }
}
