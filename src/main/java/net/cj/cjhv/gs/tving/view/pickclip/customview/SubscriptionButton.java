/*
 * Shows and toggles whether the current user subscribes to a program, keeping every button for the
 * same program in step through the shared program store. A click flips the toggle, then subscribe
 * or unsubscribe updates the program's flag and count, writes the store and sends request 203 or
 * 204. onResult routes the reply and undoes the local change on failure. Store notifications
 * update any button holding the same program id, and onDraw re-reads the flag on each draw.
 * Without a login, a dialog leads to the login screen, and a lifecycle callback subscribes once
 * the login activity is destroyed with the user logged in.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.Observable;
import java.util.Observer;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.callback.OnDialogResultListener;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.network.ApiRequest2;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.pickclip.store.PickClipStore;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;

public class SubscriptionButton extends FrameLayout implements View.OnClickListener, Observer, OnDialogResultListener, ResultCallback<String>, ApiCallback
{
    /**
     * Child that draws the state; its checked state follows programInfo.
     */
    private ToggleButton toggleButton;
    private CNPickProgramInfo programInfo;
    /**
     * elapsedRealtime of the last click accepted by the 700 ms debounce in onClick.
     */
    private long lastClickTime;
    /**
     * Chooses the background and clickability; 1 when the attribute is absent.
     */
    private int buttonType = 1;

    public SubscriptionButton(Context context)
    {
        super(context);
        initView(context, null);
    }

    public SubscriptionButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public SubscriptionButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionButton);

        toggleButton = new ToggleButton(context);

        // Styleable index 0 holds the button type.
        if (a.hasValue(0))
        {
            buttonType = a.getInt(0, 1);
        }

        switch (buttonType)
        {
            case 0:  // 작은 버튼, 클릭 불가
                // setBackground exists from API 16; older releases need setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    toggleButton.setBackground(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription_small));
                }
                else
                {
                    toggleButton.setBackgroundDrawable(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription_small));
                }

                toggleButton.setClickable(false);
                break;

            case 1: // 기본 버튼, 클릭 가능
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    toggleButton.setBackground(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription));
                }
                else
                {
                    toggleButton.setBackgroundDrawable(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription));
                }

                // Only type 1 gets this listener; types 0 and 2 are display-only and follow the
                // store through update and onDraw.
                toggleButton.setOnClickListener(this);
                break;

            case 2: // 큰 원형 버튼, 클릭 불가
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    toggleButton.setBackground(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription_big_circle));
                }
                else
                {
                    toggleButton.setBackgroundDrawable(ViewUtil.getDrawable(context, R.drawable.selector_pickclip_subscription_big_circle));
                }

                toggleButton.setClickable(false);
                break;
        }

        // Empty on and off texts leave only the selector background visible.
        toggleButton.setTextOff("");
        toggleButton.setTextOn("");
        toggleButton.setText("");

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(toggleButton, params);
        setWillNotDraw(false);
        a.recycle();
        // Registers with the store at construction; onAttachedToWindow registers again after a
        // detach.
        PickClipStore.getInstance().addObserver(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        PickClipStore.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        PickClipStore.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object data)
    {
        if (programInfo == null)
        {
            return;
        }

        // Assumes the store always notifies with a CNPickProgramInfo; any other argument type
        // would throw here.
        CNPickProgramInfo info = (CNPickProgramInfo) data;
        String pickClipId = info.getPick_pgm_id();

        // Ids match case-insensitively, and notifications for other programs are ignored.
        if (!TextUtils.isEmpty(pickClipId) && pickClipId.equalsIgnoreCase(getPickClipId()))
        {
            boolean subscripted = info.isMy_pick_pgm_Yn();

            // The count is copied only together with a changed flag; when the flags already agree,
            // the local count stays.
            if (programInfo.isMy_pick_pgm_Yn() != subscripted)
            {
                programInfo.setMy_pick_pgm_Yn(subscripted);
                programInfo.setPick_cnt(info.getPick_cnt());
            }

            boolean checked = subscripted;
            setButtonChecked(checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Each draw forces the toggle to the stored flag, so invalidate is enough to resync it,
        // and a null program shows unchecked.
        setButtonChecked(programInfo != null && programInfo.isMy_pick_pgm_Yn() ? true : false);
    }

    @Override
    public void onLoginResult(int reqCode, int resCode)
    {
        // Acts only on dialog id 3, set in showLoginDialog, with result code 3; unregistering
        // first keeps the callback from being registered twice.
        if (reqCode == 3 && resCode == 3 && getContext() != null && getContext() instanceof Activity)
        {
            Activity a = (Activity) getContext();
            a.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            a.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            ContentLauncher.startLogin(getContext());
        }
    }

    @Override
    public void onClick(View view)
    {
        // ToggleButton flips its checked state before calling this listener, so isButtonChecked
        // already holds the state the user asked for.
        if (LoginManager.isLoggedIn())
        {
            // A click within 700 ms of the last accepted one flips the toggle back and is dropped.
            // lastClickTime is not updated, so clicks at 1000, 1500 and 1800 ms give accept,
            // revert, accept.
            if (SystemClock.elapsedRealtime() - lastClickTime < 700)
            {
                setButtonChecked(!isButtonChecked());
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

            if (isButtonChecked()) // 구독 데이터를 등록하자.
            {
                subscribe();
            }
            else // 해제하자
            {
                unsubscribe();
            }
        }
        else
        {
            // A user who is not logged in never sees a checked state; the subscription happens
            // after login through lifecycleCallbacks.
            setButtonChecked(false);
            showLoginDialog();
        }
    }

    public CNPickProgramInfo getProgramInfo()
    {
        return programInfo;
    }

    /**
     * A null program is stored without an invalidate, so the toggle keeps its state until the next
     * draw.
     */
    public void setProgramInfo(CNPickProgramInfo programInfo)
    {
        this.programInfo = programInfo;

        if (this.programInfo != null)
        {
            /**
             * 데이터를 바인딩 할 때 로컬 캐쉬를 뒤져서 해당 아이템이 있으면 구독 상태를 동일하게 설정해주자.
             */
            if (PickClipStore.getInstance().containsProgram(this.programInfo))
            {
                CNPickProgramInfo info = PickClipStore.getInstance().getProgram(this.programInfo.getPick_pgm_id());
                this.programInfo.setMy_pick_pgm_Yn(info.isMy_pick_pgm_Yn());
                this.programInfo.setPick_cnt(info.getPick_cnt());
            }

            // Triggers onDraw, which copies the possibly updated flag into the toggle.
            invalidate();
        }
    }

    public boolean isButtonChecked()
    {
        return toggleButton != null ? toggleButton.isChecked() : false;
    }

    public void setButtonChecked(boolean checked)
    {
        if (toggleButton != null)
        {
            toggleButton.setChecked(checked);
        }
    }

    public String getPickClipId()
    {
        return programInfo == null ? null : programInfo.getPick_pgm_id();
    }

    /**
     * Updates the flag, count and store before the server replies, so this and other buttons
     * change at once; request code 203 routes the reply in onResult.
     */
    private void subscribe()
    {
        if (programInfo != null)
        {
            programInfo.setMy_pick_pgm_Yn(true);
            int cnt = programInfo.getPick_cnt();
            cnt++;
            programInfo.setPick_cnt(cnt);
            PickClipStore.getInstance().addProgram(programInfo);

            String pickClipId = getPickClipId();
            new ApiRequest2(getContext(), this).requestRegister(203, pickClipId); // 서버 통신 시작.
        }
    }

    private void unsubscribe()
    {
        if (programInfo != null)
        {
            programInfo.setMy_pick_pgm_Yn(false);
            int cnt = programInfo.getPick_cnt();
            cnt--;
            // The count is clamped at zero, so 0 stays 0 rather than going negative.
            cnt = cnt < 0 ? 0 : cnt;
            programInfo.setPick_cnt(cnt);
            PickClipStore.getInstance().removeProgram(programInfo);

            String pickClipId = getPickClipId();
            // Request code 204 routes the reply to the unsubscribe handler.
            new ApiRequest2(getContext(), this).requestUnregister(204, pickClipId); // 서버 통신 시작.
        }
    }

    @Override
    public void onResult(int reqCode, String jsonString)
    {
        // Other request codes are ignored.
        switch (reqCode)
        {
            case 203:
                apiSubcriptionResultProcess(jsonString);
                break;

            case 204:
                apiUnSubcriptionResultProcess(jsonString);
                break;
        }
    }

    /**
     * Handles the reply to request 203; a successful reply keeps the local change as is.
     */
    private void apiSubcriptionResultProcess(String jsonString)
    {
        // The rollback restores the flag, pick_cnt and the store.
        if (!(new CNJsonParser().isSuccess(jsonString)))
        {
            // The toggle is not reset here; onDraw sets it from the restored flag on the next
            // draw.
            showRegisterFailToast();
            programInfo.setMy_pick_pgm_Yn(false);
            programInfo.setPick_cnt(programInfo.getPick_cnt() - 1);
            PickClipStore.getInstance().removeProgram(programInfo);
        }
    }

    private void apiUnSubcriptionResultProcess(String jsonString)
    {
        // On failure the flag becomes true again, the count rises by one and the program returns
        // to the store, mirroring the subscribe rollback.
        if (!(new CNJsonParser().isSuccess(jsonString)))
        {
            showRegisterFailToast();
            programInfo.setMy_pick_pgm_Yn(true);
            programInfo.setPick_cnt(programInfo.getPick_cnt() + 1);
            PickClipStore.getInstance().addProgram(programInfo);
        }
    }

    private void showLoginDialog()
    {
        if (getContext() == null)
        {
            return;
        }

        // Dialog id 3 ties the OK or cancel result to onLoginResult; the back key and outside
        // touches cannot dismiss it, so the user must pick a button.
        String message = getResources().getString(R.string.dialog_description_need_login);
        CommonDialog dialog = new CommonDialog(getContext(), R.style.CNDialog);
        dialog.setContentView(View.inflate(getContext(), R.layout.layout_dlg_ok_cancel, null));
        dialog.setOnDialogResultListener(this);
        dialog.setDialogId(3);
        dialog.setButtonMode(1);
        dialog.setBackCancelable(false);
        dialog.setCancelButtonText("취소");
        dialog.setOkButtonText("확인");
        dialog.setMessage(message);
        dialog.setupViews();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Watches activities after the login dialog so a subscription can follow a successful login;
     * it stays registered until it unregisters itself in onActivityDestroyed.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityStopped(Activity activity)
        {
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            // When the login activity is destroyed with the user logged in and the toggle
            // unchecked, subscribe runs and the callback unregisters; if login failed it stays
            // registered for a later attempt.
            if (isLoginActivity(activity))
            {
                if (LoginManager.isLoggedIn() && !isButtonChecked())
                {
                    subscribe();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            else
            {
                // Destruction of an activity of the same class as the host removes the callback,
                // so it does not outlive the screen that registered it.
                if (isCurrentActivity(activity))
                {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
        }

        private boolean isLoginActivity(Activity activity)
        {
            // Matches by simple class name, case-insensitively, so any activity class named like
            // CNLoginActivity counts.
            String activityClassName = activity == null ? null : activity.getClass().getSimpleName();
            return !TextUtils.isEmpty(activityClassName) && CNLoginActivity.class.getSimpleName().equalsIgnoreCase(activityClassName);
        }

        private boolean isCurrentActivity(Activity activity)
        {
            if (getContext() == null || !(getContext() instanceof Activity))
            {
                return false;
            }

            // Compares class names only, so another instance of the host's activity class also
            // matches.
            Activity baseActivity = (Activity) getContext();
            String activityClassName = activity == null ? null : activity.getClass().getSimpleName();
            return !TextUtils.isEmpty(activityClassName) && baseActivity.getClass().getSimpleName().equalsIgnoreCase(activityClassName);
        }
    };

    private void showRegisterFailToast()
    {
        // Shown for both a failed subscribe and a failed unsubscribe.
        if (getContext() != null)
        {
            Toast.makeText(getContext(), R.string.pickRegisterFailMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
