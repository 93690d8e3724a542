package net.cj.cjhv.gs.tving.callback;

/** Told which dialog closed and with which button. */
public interface DialogResultListener {
    void onDialogResult(int dialogId, int result);
}
