package net.cj.cjhv.gs.tving.callback;

import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;

/** Told which dialog closed and with which button: a message box's listener (CNDialog reports its id and result code). */
public interface DialogResultListener extends ICNMsgBoxListener {
    void onDialogResult(int dialogId, int result);

    @Override
    default void onMsgBoxResult(int nResult, int nButtonID) {
        onDialogResult(nResult, nButtonID);
    }
}
