/*
 * Base activity that inflates the layout a subclass names, registers itself with the application,
 * and owns at most one message-box dialog at a time. Between onStart and onStop it listens for
 * "ACTION_GCM_TOAST" broadcasts; each one stores its message info and shows it as an auto-closing
 * toast box with id 32. When that box reports result -1 or 32 to onMsgBoxResult, doGCMAction2
 * rebroadcasts the stored info and clears notifications. showMsgBoxFull replaces any box with a
 * different id and only refreshes one with the same id. onDestroy unhooks and dismisses the box.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.dravomex.castlib.ScreenOffBroadcastReceiver;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.util.PlayerLog;
import java.util.Random;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.components.CNMsgBoxBase;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.player.googlecast.GoogleCastHelper;
import net.cj.cjhv.gs.tving.view.toast.CNToastDialog;

public abstract class CNFragmentActivity extends FragmentActivity implements DialogResultListener, ActivityCallback {
    /**
     * Written by CNPushReceiver on every broadcast and read later by doGCMAction2, so a newer
     * broadcast replaces the info that a pending toast result will send.
     */
    private CNGCMMessageInfo gcmMessage;
    /**
     * The single box this activity shows; showMsgBoxFull replaces it and onDestroy clears it.
     */
    private CNMsgBoxBase msgBox = null;
    /**
     * A new instance is made in each onStart and unregistered in onStop.
     */
    public CNPushReceiver pushReceiver = null;

    private ScreenOffBroadcastReceiver screenOffReceiver = null;

    /**
     * True only between onStart and onStop; exposed through isStarted.
     */
    private boolean started = false;

    protected CNApplication getCNApplication() {
        return ((CNApplication) getApplicationContext());
    }

    /**
     * Layout resource id passed to setContentView in onCreate, so subclasses can look up views
     * only after super.onCreate.
     */
    protected abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Holo theme is applied only on API level 11 and above, and before setContentView so
        // the inflated views use it.
        if (Build.VERSION.SDK_INT >= 11) {
            setTheme(android.R.style.Theme_Holo_Light_NoActionBar);
        }
        setContentView(getContentViewId());

        CNApplication cnApp = (CNApplication) getApplication();
        // Paired with removeActivity in onDestroy.
        cnApp.addActivity(this);
        GoogleCastHelper.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved.
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(">> CNFragmentActivity::onStart()");
        started = true;
        // A fresh receiver per start keeps the instance unregistered in onStop the same one
        // registered here.
        pushReceiver = new CNPushReceiver();
        // listen for GCM toast broadcasts
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GCM_TOAST");
        // API 33 and above take the not-exported flag directly; older versions go through
        // ContextCompat, so in both cases other apps cannot deliver to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(pushReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            ContextCompat.registerReceiver(this, pushReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        TvingPlayerLayout.init(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(">> CNFragmentActivity::onResume()");
        updateForeground(true);
    }

    @Override
    protected void onStop() {
        Logger.debug(">> CNFragmentActivity::onStop()");
        started = false;
        // Must match the registration in onStart.
        unregisterReceiver(pushReceiver);
        updateForeground(false);
        super.onStop();
    }

    @Override
    protected void onPause() {
        Logger.debug(">> CNFragmentActivity::onPause()");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger.debug(">> CNFragmentActivity::onDestroy()");
        CNApplication app = (CNApplication) getApplication();
        app.removeActivity(this);

        // Unregistered only when set, then cleared.
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
        }
        screenOffReceiver = null;
        // The activity is detached as listener before dismissing, so the box keeps no route back
        // to this destroyed activity.
        if (msgBox != null) {
            msgBox.setMsgBoxListener(null);
            if (msgBox.isShowing()) {
                msgBox.dismiss();
            }
            msgBox = null;
        }

        super.onDestroy();
    }

    protected boolean isStarted() {
        return started;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onMsgBoxResult(int requestCode, int resultCode) {
        Logger.debug(">> CNFragmentActivity::onMsgBoxResult()");
        // 32 is the box id CNPushReceiver passes to showToast2, so only the push toast leads to
        // doGCMAction2, and only for result -1 or 32; every other id is ignored here.
        switch (requestCode) {
        case 32:
            if (resultCode == -1 || resultCode == 32) {
                doGCMAction2();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onDialogEvent(int dialogId, Object extra) {
    }

    /** show message box */
    public void showMsgBoxWithView(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, View customView) {
        // No right button and no auto close; customView is used only when nMsgType is 25.
        showMsgBoxFull(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, null, false, 0, true, false, customView);
    }

    public void showMsgBoxWithText(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle) {
        showMsgBoxFull(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, strRightBtnTitle, false, 0, true, false, null);
    }

    public void showMsgBoxWithOptions(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose, int nCloseInterval, boolean isForceClose, boolean isPopupNotice) {
        showMsgBoxFull(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, strRightBtnTitle, isAutoClose, nCloseInterval, isForceClose, isPopupNotice, null);
    }

    /**
     * Empty button titles with auto close on, e.g. the push receiver passes an interval of 7000.
     */
    public void showToast2(Context context, int nMsgBoxID, int nMsgType, String strMsg, int nCloseInterval) {
        Logger.debug(">> CNFragmentActivity::showToast()");
        Logger.debug("++ strData = " + strMsg);
        showMsgBoxFull(context, nMsgBoxID, nMsgType, strMsg, "", "", true, nCloseInterval, true, false, null);
    }

    public void showMsgBoxFull(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose, int nCloseInterval, boolean isForceClose, boolean isPopupNotice, View customView) {
        Logger.debug(">> CNActivity::showMsgBox()");
        Logger.debugFormat("++ nMsgBoxID        = %d", nMsgBoxID);
        Logger.debugFormat("++ nMsgType         = %d", nMsgType);
        Logger.debugFormat("++ strMsg           = %s", strMsg);
        Logger.debugFormat("++ strLeftBtnTitle  = %s", strLeftBtnTitle);
        Logger.debugFormat("++ strRightBtnTitle = %s", strRightBtnTitle);
        Logger.debugFormat("++ isAutoClose      = %d", isAutoClose);
        Logger.debugFormat("++ nCloseInterval   = %d", nCloseInterval);
        Logger.debugFormat("++ isForceClose     = %s", isForceClose);
        Logger.debugFormat("++ isPopupNotice    = %s", isPopupNotice);
        Logger.debugFormat("++ customView       = %s", customView);

        // With the same id showing, the existing box only gets updateView and the new text and
        // settings are dropped; e.g. a second push while toast 32 is up changes nothing. A
        // different id calls closeMsgBox(2) first; if the old box is not closable it stays showing
        // while the field below is replaced.
        if (isShowMsgBox()) {
            int nPrevMsgBoxID = msgBox.getMsgBoxId();
            Logger.debugFormat("++ nPrevMsgBoxId = %d", nPrevMsgBoxID);
            if (nPrevMsgBoxID == nMsgBoxID) {
                msgBox.updateView();
                Logger.error("-- return ( don't try to show the msgbox in the same msgboxId");
                return;
            }
            closeMsgBox(2);
        }

        // The type chooses dialog class and layout: 0, 24 and 25 make a CNConfirmDialog with the
        // confirm, dynamic or custom layout, 1 makes a CommonDialog with OK/cancel, 10 makes a
        // CNToastDialog on a translucent theme. Layouts inflate with this activity while the
        // dialog uses the passed context.
        if (nMsgType == 0) {
            Logger.debug("++ MSGBOX_TYPE_OK");

            msgBox = null;
            msgBox = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm, null);
            msgBox.setContentView(view);

        } else if (nMsgType == 24) {
            Logger.debug("++ MSGBOX_TYPE_OK_DYNAMIC_UI");

            msgBox = null;
            msgBox = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm_dynamic, null);
            msgBox.setContentView(view);
        } else if (nMsgType == 25) {
            Logger.debug("++ MSGBOX_TYPE_OK_CUSTOM_UI");

            msgBox = null;
            msgBox = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm_custom, null);
            msgBox.setContentView(view);

        } else if (nMsgType == 1) {
            Logger.debug("++ MSGBOX_TYPE_OK_CANCEL");
            msgBox = null;
            msgBox = new CommonDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_ok_cancel, null);
            msgBox.setContentView(view);
        } else if (nMsgType == 10) {
            msgBox = null;
            msgBox = new CNToastDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            View view = View.inflate(this, R.layout.layout_cynus_toast, null);
            msgBox.setContentView(view);
        }

        // Shared settings for every type; the listener routes button results to onMsgBoxResult.
        msgBox.setMsgBoxListener(this);
        msgBox.setMsgBoxId(nMsgBoxID);
        msgBox.setMsgType(nMsgType);
        msgBox.setAutoClose(isAutoClose);
        msgBox.setCloseInterval(nCloseInterval);
        msgBox.setForceClose(isForceClose);

        // Each cast must match the class built above for the same type; type 25 takes customView
        // in place of message text.
        if (nMsgType == 0 || nMsgType == 24) {
            ((CNConfirmDialog) msgBox).setMessage(strMsg);
            ((CNConfirmDialog) msgBox).setBtnTtitle(strLeftBtnTitle);

        } else if (nMsgType == 25) {
            ((CNConfirmDialog) msgBox).setCustomView(customView);
            ((CNConfirmDialog) msgBox).setBtnTtitle(strLeftBtnTitle);
        } else if (nMsgType == 1) {
            ((CommonDialog) msgBox).setMessage(strMsg);
            ((CommonDialog) msgBox).setLeftButtonTitle(strLeftBtnTitle);
            ((CommonDialog) msgBox).setRightButtonTitle(strRightBtnTitle);
        } else if (nMsgType == 10) {
            ((CNToastDialog) msgBox).setMessage(strMsg);
        }

        // Refreshes the view after all setters so it reflects them, then shows it.
        msgBox.updateView();

        showDialog();
    }

    /** check if message box is shown */
    public boolean isShowMsgBox() {
        Logger.debug(">> CNActivity::isShowMsgBox()");

        // False when no box was ever created or after onDestroy cleared it.
        if (msgBox == null) {
            Logger.debug("-- return (false, m_compMsgBox is null)");
            return false;
        } else {
            boolean bShowing = msgBox.isShowing();
            Logger.debugFormat("-- return (bShowing = %s)", bShowing);
            return bShowing;
        }
    }

    /** close message box */
    public void closeMsgBox(Integer action) {
        Logger.debug(">> CNActivity::closeMsgBox()");

        if (msgBox == null) {
            Logger.debug("++ don't close this popup.");
            return;
        }
        // A hidden box or one whose isClosable is false is left as is; a non-null action goes to
        // closeWithAction, null to close.
        if (msgBox.isShowing()) {
            if (msgBox.isClosable())
            {
                Logger.debug("++ close this popup.");
                if (action != null) {
                    msgBox.closeWithAction(action);
                } else {
                    msgBox.close();
                }
            } else {
                Logger.debug("++ don't close this popup.");
            }
        }
    }

    public void showDialog() {
        Logger.debug(">> CNActivity::showMsgBox()");
        try {
            // Showing is skipped while the activity is finishing, and any exception from show is
            // logged and swallowed so the caller carries on.
            if (!this.isFinishing()) {
                msgBox.show();
                msgBox.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            PlayerLog.error(e.getMessage());
        }
    }

    private void doGCMAction2() {
        Logger.debug(">> CNFragmentActivity::doGCMAction()");
        // Broadcast carrying the stored message and a flag marking it as coming from a push.
        Intent intent = new Intent();
        intent.setAction("com.intent.action.message.CNGCMManager");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("GCM_INFO", gcmMessage);
        intent.putExtra("KEY_FROM_GCM", true);

        PendingIntent pi;
        try {
            // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
            // not overwrite the extras of an earlier one built from an equal intent.
            Random random = new Random();
            pi = PendingIntent.getBroadcast(getApplicationContext(), random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        // The three notification ids are cancelled whether or not the send succeeded.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(222);
        nm.cancel(333);
        nm.cancel(444);
    }

    protected class CNPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "GCM_INFO" extra leaves gcmMessage null and an empty message is shown.
            CNFragmentActivity.this.gcmMessage = (CNGCMMessageInfo) intent.getSerializableExtra("GCM_INFO");
            String strMsg = "";
            if (gcmMessage != null) {
                strMsg = gcmMessage.getContents();
            }

            // Type 10 makes a CNToastDialog; id 32 brings its result back to onMsgBoxResult's case
            // 32.
            showToast2(CNFragmentActivity.this, 32, 10, strMsg, 7000);
        }
    }

    private void updateForeground(boolean foreground) {
    }
}
