/*
 * Provides an abstract FrameLayout base for player views that inflates a layout chosen by a
 * subclass, sizes a player view to a 16:9 box, and owns at most one message-box popup at a time.
 * showMsgBox, showMsgBoxWithFlags and showMsgBoxWithView all funnel into showMsgBoxInternal. That
 * method keeps or replaces the current popup, builds a dialog by type, fills it and shows it over
 * the host Activity. The popup field is shared by closePopup, isPopupShowing and releasePopup. The
 * paused flag is toggled by pause and resume for subclasses to read through isPaused.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralromex.logger.TvingLog;

import dialog.OkCancelDialog;
import dialog.OkDialog;
import toast.ToastDialog;
import listener.SizeChangeListener;
import msgbox.MsgBoxDialog;
import util.ActivityStateChecker;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;

/**
 * Subclasses supply the layout through getLayoutResourceId, which all three constructors call,
 * plus the two cast-button values; SizeChangeListener callbacks do nothing unless overridden.
 */
public abstract class CNCastableView extends FrameLayout implements SizeChangeListener {

    // 팝업
    private MsgBoxDialog popup = null;
    /**
     * Set by pause and cleared by resume; it starts false, so a new view counts as running.
     */
    private boolean paused = false;

    /**
     * Inflation happens inside the constructor, so a subclass's getLayoutResourceId runs before
     * that subclass's own field initializers and constructor body, and it must not depend on
     * subclass fields.
     */
    public CNCastableView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public CNCastableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CNCastableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Resizes viewPlayer by writing into its existing LayoutParams, so the view must already have
     * LayoutParams; nothing happens when this view has no Activity context.
     */
    protected void setViewSize(int videoMode, View viewPlayer) {
        Activity activity = getActivity();
        if (activity != null) {
            int nViewW = 0;
            int nViewH = 0;
            // Width rule: full screen width in multi-window or picture-in-picture, 65% of the
            // width on a landscape tablet, otherwise the shorter screen side.
            if (DeviceUtils.isTablet(getContext())) {
                if (ActivityStateChecker.isMultiWindow(activity) || ActivityStateChecker.isPipMode(getContext())) {
                    nViewW = DeviceUtils.getScreenWidth(activity);
                } else {
                    if (DeviceUtils.isLandscape(getContext())) {
                        int width = DeviceUtils.getScreenWidth(activity);
                        nViewW = ((width * 65) / 100);
                    } else {
                        nViewW = Math.min(DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
                    }
                }
            } else {
                if ((ActivityStateChecker.isMultiWindow(activity) || ActivityStateChecker.isPipMode(getContext()))) {
                    nViewW = DeviceUtils.getScreenWidth(activity);
                } else {
                    nViewW = Math.min(DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
                }
            }
            // Integer division rounds down: a 1080x2340 phone gives 1080 by 607, and a landscape
            // tablet 2560 wide gives 1664 by 936.
            nViewH = (nViewW * 9) / 16;

            // Any videoMode other than 1 discards the computed box and fills the parent in both
            // directions.
            if (videoMode != 1) {
                nViewW = ViewGroup.LayoutParams.MATCH_PARENT;
                nViewH = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            if (viewPlayer != null) {
                viewPlayer.getLayoutParams().width = nViewW;
                viewPlayer.getLayoutParams().height = nViewH;
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    /**
     * Dismisses the current popup only when it exists, is showing and reports itself closable. A
     * non-null result goes to dismissWithResult and a null one to dismissPopup. A popup that is
     * not showing returns silently, while a missing or non-closable one is only logged.
     */
    public void closePopup(Integer result) {
        if (popup == null) {
            TvingLog.d("++ don't close this popup.");
            return;
        }

        if (!popup.isShowing()) {
            return;
        }

        if (popup.isClosable()) {
            TvingLog.d("++ close this popup.");
            if (result != null) {
                popup.dismissWithResult(result);
            } else {
                popup.dismissPopup();
            }
        } else {
            TvingLog.d("++ don't close this popup.");
        }
    }

    /**
     * Attaches the inflated layout directly to this view as its parent.
     */
    protected void inflateLayout(Context context) {
        inflate(context, getLayoutResourceId(), this);
    }

    public void onReady() {
    }

    /**
     * Returns false, not true, when the view has no Activity context, so callers cannot use it to
     * detect a missing host.
     */
    protected boolean isActivityFinishing() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.isFinishing();
        }

        return false;
    }

    public void pause() {
        paused = true;
    }

    protected boolean isPaused() {
        return paused;
    }

    public void resume() {
        paused = false;
    }

    /**
     * True only while a popup object exists and its dialog is on screen; a popup that was built
     * but never shown counts as not showing.
     */
    public boolean isPopupShowing() {
        return (popup != null && popup.isShowing());
    }

    /**
     * Unlinks the popup from this view and drops the reference without dismissing it, so a visible
     * dialog stays on screen, but closePopup and isPopupShowing no longer see it.
     */
    public void releasePopup() {
        if (popup != null) {
            popup.setParentView(null);
            popup = null;
        }
    }

    /**
     * 팝업 생성
     *
     * @param context     Context
     * @param msgBoxId    팝업창 종류
     * @param msgBoxType  표시형태( 0x00 : 확인
     *                    0x01 : 예/아니오
     *                    )
     * @param message     메시지
     * @param okButtonText    확인 버튼 텍스트
     * @param cancelButtonText 취소 버튼 텍스트
     *
     */
    public void showMsgBox(Context context, final int msgBoxId, final int msgBoxType, String message, String okButtonText, String cancelButtonText) {
        // Uses the defaults: no auto-dismiss, timeout 0, close button shown, not cancelable and no
        // custom view.
        showMsgBoxWithView(context, msgBoxId, msgBoxType, message, okButtonText, cancelButtonText, false, 0, true, false, null);
    }

    /**
     * 팝업 생성
     *
     * @param context     Context
     * @param msgBoxId    팝업창 종류
     * @param msgBoxType  표시형태( 0x00 : 확인
     *                    0x01 : 예/아니오
     *                    )
     * @param message     메시지 본문
     * @param okButtonText 확인 버튼 텍스트
     * @param cancelButtonText 취소 버튼 텍스트
     * @param isAutoDismiss 다이얼로그 자동 종료 여부
     * @param timeoutSec   다이얼로그 노출 시간
     * @param isShowCloseButton 닫기 버튼 표시 여부
     * @param isCancelable 사용되지 않음
     *
     */
    public void showMsgBoxWithFlags(Context context, final int msgBoxId, final int msgBoxType, String message, String okButtonText, String cancelButtonText, boolean isAutoDismiss, int timeoutSec, boolean isShowCloseButton, boolean isCancelable) {
        showMsgBoxWithView(context, msgBoxId, msgBoxType, message, okButtonText, cancelButtonText, isAutoDismiss, timeoutSec, isShowCloseButton, isCancelable, null);
    }


    /**
     * 팝업 생성
     *
     * @param context     Context
     * @param msgBoxId    팝업창 종류
     * @param msgBoxType  표시형태( 0x00 : 확인
     *                    0x01 : 예/아니오
     *                    )
     * @param message     메시지 본문
     * @param okButtonText 확인 버튼 텍스트
     * @param cancelButtonText 취소 버튼 텍스트
     * @param isAutoDismiss 다이얼로그 자동 종료 여부
     * @param timeoutSec   다이얼로그 노출 시간
     * @param isShowCloseButton 닫기 버튼 표시 여부
     * @param isCancelable 사용되지 않음
     * @param customView 커스텀 view
     *
     */
    public void showMsgBoxWithView(final Context context, final int msgBoxId, final int msgBoxType, final String message, final String okButtonText, final String cancelButtonText, boolean isAutoDismiss, int timeoutSec, boolean isShowCloseButton, boolean isCancelable, View customView) {
        // Passes an empty title; only message box type 2 reads the title.
        showMsgBoxInternal(context, msgBoxId, msgBoxType, "", message, okButtonText, cancelButtonText, isAutoDismiss, timeoutSec, isShowCloseButton, isCancelable, customView);
    }

    /**
     * 팝업 생성
     *
     * @param context     Context
     *  @param msgBoxId   msgboxId
     *  @param msgBoxType  msgboxType
     *  @param title 타이틀
     *  @param message 메시지 본문
     *  @param okButtonText ok 버튼 텍스트
     *  @param cancelButtonText cancel 버튼 텍스트
     *  @param isAutoDismiss  시간 지나면 사라지는지?
     *  @param timeoutSec 시간
     *  @param isShowCloseButton close 버튼 추가
     *  @param isCancelable 사용되지 않음
     *  @param customView  dialog 커스텀 뷰
     *
     */
    public void showMsgBoxInternal(final Context context, final int msgBoxId, final int msgBoxType, String title, final String message, final String okButtonText, final String cancelButtonText, boolean isAutoDismiss, int timeoutSec, boolean isShowCloseButton, boolean isCancelable, View customView) {
        // Only one popup is kept. A request with the same msgBoxId as the showing popup just runs
        // prepare on it again and keeps it. A different id dismisses the old popup with result 2
        // before a new dialog is built.
        if (isPopupShowing()) {
            int nPrevMsgBoxId = popup.getMsgBoxId();
            TvingLog.d("++ nPrevMsgBoxId = " + nPrevMsgBoxId);
            if (nPrevMsgBoxId == msgBoxId) {
                popup.prepare();
                TvingLog.e("-- return " + "( don't try to show the msgbox in the same msgboxId");
                return;
            } else {
                popup.dismissWithResult(2);
            }
        }

        // Each known msgBoxType builds a fresh dialog and inflates its layout from this view's own
        // context, not the context argument. Types 0, 2, 24 and 25 are OkDialog variants, 1 is an
        // OkCancelDialog and 10 is a ToastDialog on a translucent theme.
        if (msgBoxType == 0) {
            TvingLog.d("++ MSGBOX_TYPE_OK");
            popup = null;
            popup = new OkDialog(context, R.style.CNDialog);

            View v = inflate(super.getContext(), R.layout.layout_dlg_confirm, null);
            popup.setContentView(v);
        } else if (msgBoxType == 2) {
            TvingLog.d("++ MSGBOX_TYPE_OK");
            popup = null;
            popup = new OkDialog(context, R.style.CNDialog);

            View v = inflate(super.getContext(), R.layout.layout_dlg_confirm_title, null);
            popup.setContentView(v);
        } else if (msgBoxType == 24) {
            TvingLog.d("++ MSGBOX_TYPE_OK_DYNAMIC_UI");
            popup = null;
            popup = new OkDialog(context, R.style.CNDialog);

            View v = inflate(super.getContext(), R.layout.layout_dlg_confirm_dynamic, null);
            popup.setContentView(v);
        } else if (msgBoxType == 25) {
            TvingLog.d("++ MSGBOX_TYPE_OK_CUSTOM_UI");
            popup = null;
            popup = new OkDialog(context, R.style.CNDialog);

            View v = inflate(super.getContext(), R.layout.layout_dlg_confirm_custom, null);
            popup.setContentView(v);
        } else if (msgBoxType == 1) {
            TvingLog.d("++ MSGBOX_TYPE_OK_CANCEL");
            popup = null;
            popup = new OkCancelDialog(context, R.style.CNDialog);

            View v = inflate(super.getContext(), R.layout.layout_dlg_ok_cancel, null);
            popup.setContentView(v);
        } else if (msgBoxType == 10) {
            popup = null;
            popup = new ToastDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

            View v = inflate(super.getContext(), R.layout.layout_cynus_toast, null);
            popup.setContentView(v);
        }
        // These settings apply to every type before the type-specific content is filled in below.
        popup.setParentView(this);
        popup.setMsgBoxId(msgBoxId);
        popup.setMsgBoxType(msgBoxType);
        popup.setAutoDismiss(isAutoDismiss);
        popup.setTimeout(timeoutSec);
        popup.setShowCloseButton(isShowCloseButton);

        // The casts rely on the branch above having created the matching dialog class for the same
        // msgBoxType. Type 25 takes the custom view in place of a message, and type 10 takes only
        // the message.
        if (msgBoxType == 0
                || msgBoxType == 24) {
            ((OkDialog) popup).setMessage(message);
            ((OkDialog) popup).setButtonText(okButtonText);
        } else if (msgBoxType == 2) {
            ((OkDialog) popup).setTitleText(title);
            ((OkDialog) popup).setMessage(message);
            ((OkDialog) popup).setButtonText(okButtonText);
        } else if (msgBoxType == 25) {
            ((OkDialog) popup).setCustomView(customView);
            ((OkDialog) popup).setButtonText(okButtonText);
        } else if (msgBoxType == 1) {
            ((OkCancelDialog) popup).setMessage(message);
            ((OkCancelDialog) popup).setOkButtonText(okButtonText);
            ((OkCancelDialog) popup).setCancelButtonText(cancelButtonText);
        } else if (msgBoxType == 10) {
            ((ToastDialog) popup).setMessage(message);
        }

        // prepare runs before the show check, so the popup is configured and stored even when it
        // is never shown.
        popup.prepare();
        try {
            // The dialog is shown only when this view's context is an Activity that is not
            // finishing; otherwise the method ends with popup assigned but not showing.
            if (super.getContext() instanceof Activity) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;

                int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
                // In fullscreen, the dialog window is made non-focusable while it appears and is
                // given the activity's system UI flags, then made focusable again, so showing it
                // keeps the activity's fullscreen state.
                if((uiOptions & View.SYSTEM_UI_FLAG_FULLSCREEN)== View.SYSTEM_UI_FLAG_FULLSCREEN) {
                    Window mWindow = popup.getWindow();
                    mWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    mWindow.getDecorView().setSystemUiVisibility(uiOptions);
                    popup.show();
                    popup.setCanceledOnTouchOutside(false);	//Canceled 되지 않도록
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }else{
                    popup.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    popup.show();
                    popup.setCanceledOnTouchOutside(false);	//Canceled 되지 않도록
                }
            }
        } catch (Exception e) {
            // A failure while showing is only logged, and popup keeps the new dialog.
            TvingLog.e(e.getMessage());
        }

    }

    /**
     * Returns the Activity only when this view's context is itself an Activity; a wrapping context
     * such as a ContextThemeWrapper yields null.
     */
    protected Activity getActivity() {
        if (super.getContext() instanceof Activity) {
            return (Activity) super.getContext();
        }

        return null;
    }

    /**
     * Casts the application context, so an Application of any other class throws
     * ClassCastException.
     */
    protected CNApplication getApp() {
        return (CNApplication) super.getContext().getApplicationContext();
    }

    /**
     * Layout that inflateLayout inflates into this view during construction.
     */
    protected abstract int getLayoutResourceId();

    protected abstract float getCastButtonCoachMarkRightMarginDip();

    protected abstract int getCastButtonResId();

}
