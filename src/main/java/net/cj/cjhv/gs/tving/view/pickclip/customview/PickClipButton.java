/*
 * A pick toggle for one clip, drawn as a small toggle (type 0) or as a frame holding a toggle and
 * a text label (type 1), chosen by a styled attribute. The clip's record is held in pickData and
 * kept in step with the shared DataLoader. setPickCleData copies any cached state, and update()
 * applies changes published for the same clip id. addPick and removePick change the flag and count
 * locally, store them in DataLoader, then send a request whose result arrives in onPickResult,
 * where a failure reverts them. When logged out, a click shows a login dialog, and confirming it
 * arranges for the pick to be added once the login screen closes with the user logged in.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.Observable;
import java.util.Observer;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.attrs.Styleable;
import net.cj.cjhv.gs.tving.listener.ResultCallback;
import net.cj.cjhv.gs.tving.listener.DialogResultListener;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.network.ApiRequest2;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.pickclip.data.DataLoader;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;

public class PickClipButton extends FrameLayout implements
        View.OnClickListener, Observer, DialogResultListener, ResultCallback<String>, ApiCallback
{
    private View buttonFrame;
    private ToggleButton pickToggle;
    private TextView buttonText;

    private CNPickClipInfo pickData;

    /**
     * 0 inflates the small layout and 1 the big one; any other value inflates nothing, leaving
     * pickToggle null so setButtonChecked does nothing.
     */
    private int buttonType = 0;

    /**
     * Elapsed-realtime of the last accepted click; 0 at start, so the first click always passes
     * the 700 ms check.
     */
    private long lastClickTime;
    /**
     * Registered by onLoginResult just before login starts; only onActivityDestroyed acts.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // When the login screen closes logged in with the toggle unchecked, the pending pick
            // is added. If the user is still logged out or the toggle is already checked, the
            // callbacks stay registered.
            if (isLoginActivity(activity)) {
                if (LoginManager.isLoggedIn() && !isPicked()) {
                    addPick();

                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            } else {
                // The callbacks are also dropped when the activity hosting this view is destroyed,
                // so they cannot outlive the screen that registered them.
                if (isCurrentActivity(activity)) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        }
    };

    public PickClipButton(Context context) {
        super(context);
        initView(context, null);
    }

    public PickClipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PickClipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        // Index 0 of the styleable holds the button type; the array is recycled once the layout is
        // built.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PickClipButton);
        if (a.hasValue(0)) {
            buttonType = a.getInt(0, 0);
        }

        switch (getButtonType())
        {
            case 0: {
                LayoutInflater.from(context).inflate(R.layout.view_pick_button_small, this);

                pickToggle = findView(R.id.pickButton);
                pickToggle.setOnClickListener(this);
                break;
            }

            case 1: {
                LayoutInflater.from(context).inflate(R.layout.view_pick_button_big, this);

                buttonFrame = findView(R.id.pickButtonFrame);
                buttonFrame.setOnClickListener(this);

                pickToggle = findView(R.id.pickButton);
                // In the big layout the toggle ignores touches, so the frame takes the click and
                // flips the toggle itself in onClick.
                pickToggle.setClickable(false);

                buttonText = findView(R.id.pickButtonText);
                break;
            }
        }

        // The whole view also listens; a click whose id matches neither case only updates
        // lastClickTime.
        setOnClickListener(this);

        // Lets onDraw run, and each draw re-syncs the toggle from pickData.
        setWillNotDraw(false);

        a.recycle();

        // DataLoader keeps this view as an observer while it is attached to a window.
        DataLoader.getInstance().addObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after onDetachedFromWindow removed this view, so a reattached view gets
        // updates again.
        DataLoader.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DataLoader.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reacts only to clip records whose id matches this view's id, ignoring case.
        if (arg != null && arg instanceof CNPickClipInfo) {
            CNPickClipInfo item = (CNPickClipInfo) arg;

            String pick_clip_id = item.getPick_clip_id();

            if (!TextUtils.isEmpty(pick_clip_id) && pick_clip_id.equalsIgnoreCase(getPickClipId())) {

                boolean isPick = item.isMy_pick_clip_Yn();

                // pickData is non-null here, since a null pickData gives a null id and the match
                // above fails. The count is copied only when the flag differs, so a notice with
                // the same flag leaves the local count alone.
                if (pickData.isMy_pick_clip_Yn() != isPick) {
                    pickData.setMy_pick_clip_Yn(isPick);
                    pickData.setPick_cnt(item.getPick_cnt());
                }

                setButtonChecked(isPick);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean isChecked = false;

        // With no data the toggle is drawn unchecked.
        if (pickData != null) {
            isChecked = pickData.isMy_pick_clip_Yn();
        }

        setButtonChecked(isChecked);
    }

    // PickClipButton getPickCleData
    // PickClipButton 의 PickClip 아이템 데이타를 리턴한다.
    public CNPickClipInfo getPickCleData() {
        return pickData;
    }

    // PickClipButton setPickCleData
    // PickClipButton 의 PickClip 아이템 데이타를 등록한다.
    public void setPickCleData(CNPickClipInfo data) {
        // A cached DataLoader entry overrides the flag and count of the passed data; invalidate
        // then sets the toggle through onDraw. With null data nothing is redrawn, and the old
        // toggle state stays until the next draw.
        pickData = data;

        if (pickData != null) {
            if (DataLoader.getInstance().hasPickClip(pickData)) {
                CNPickClipInfo item = DataLoader.getInstance().getPickClip(getPickClipId());
                pickData.setMy_pick_clip_Yn(item.isMy_pick_clip_Yn());
                pickData.setPick_cnt(item.getPick_cnt());
            }

            invalidate();
        }
    }


    @Override
    public void onLoginResult(int reqeustCode, int resultCode) {

        // Acts only on request code 3, the one showLoginDialog sets, with result code 3. The
        // callbacks are registered before login starts so the login screen's destruction is seen.
        if (reqeustCode == 3 && resultCode == 3) {
            if (getContext() != null && getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);

                ContentLauncher.startLogin(activity);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A ToggleButton has already flipped itself by now, so a repeat click is undone by
        // restoring the stored state. E.g. clicks at 1000 and 1500 ms: 500 < 700, so the second is
        // dropped, lastClickTime stays 1000, and a click at 1750 is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
            setButtonChecked(pickData != null && pickData.isMy_pick_clip_Yn());
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.pickButton: {
                togglePick();
                break;
            }

            case R.id.pickButtonFrame: {
                // The big toggle is flipped by hand first, so togglePick reads the new state
                // through isPicked.
                setButtonChecked(!isPicked());
                togglePick();
                break;
            }
        }
    }

    // PickClipButton togglePick
    // Pick 여부를 toggle 한다.
    private void togglePick()
    {
        // 로그인 중인지 확인후 로그인을 시키거나 pick 을 한다.
        if (LoginManager.isLoggedIn()) {
            // isPicked already holds the state the user just chose, so checked means add and
            // unchecked means remove.
            if (isPicked()) {
                addPick();
            } else {
                removePick();
            }
        } else {
            // The toggle is reset because no pick happens without a login.
            setButtonChecked(false);
            showLoginDialog();
        }
    }

    // PickClipButton addPick
    // PickClip 등록을 한다.
    private void addPick() {
        if (pickData != null) {
            pickData.setMy_pick_clip_Yn(true);
            // Optimistic update, e.g. count 5 becomes 6, stored in DataLoader before the request;
            // onPickResult undoes it if the server reports failure.
            int nPickCount = pickData.getPick_cnt();
            nPickCount = nPickCount + 1;
            pickData.setPick_cnt(nPickCount);

            DataLoader.getInstance().addPickClip(pickData);

            String pickClipId = getPickClipId();
            // Request code 201 selects the add branch of onPickResult.
            new ApiRequest2(getContext(), this).requestAddPickClip(201, pickClipId);
        }
    }

    // PickClipButton removePick
    // PickClip 해제를 한다.
    private void removePick()  {
        if (pickData != null) {
            pickData.setMy_pick_clip_Yn(false);
            int nPickCount = pickData.getPick_cnt();
            nPickCount = nPickCount - 1;

            // Clamped so the count never goes below zero: 0 becomes -1, then 0.
            if (nPickCount < 0)
                nPickCount = 0;

            pickData.setPick_cnt(nPickCount);
            DataLoader.getInstance().removePickClip(pickData);

            String pickClipId = getPickClipId();
            // Request code 202 selects the remove branch of onPickResult.
            new ApiRequest2(getContext(), this).requestRemovePickClip(202, pickClipId);
        }
    }


    // PickClipButton getPickClipId
    // PickClip ID 를 리턴한다.
    public String getPickClipId() {
        return pickData == null ? null : pickData.getPick_clip_id();
    }


    // PickClipButton getButtonType
    // PickClip 버튼 타입을 리턴한다.
    public int getButtonType() {
        return buttonType;
    }


    // PickClipButton isPicked
    // PickClip 선택 여부를 리턴한다.
    public boolean isPicked() {
        // Reads the toggle, not pickData, so it reports what the click set, before any request
        // finishes.
        return pickToggle != null && pickToggle.isChecked();
    }


    // PickClipButton isLoginActivity
    // 로그인 액티비티인지 여부를 리턴한다.
    private boolean isLoginActivity(Activity activity) {
        // Compares simple class names ignoring case, so any class with that simple name in another
        // package also matches.
        String className = activity == null ? null : activity.getClass().getSimpleName();

        return !TextUtils.isEmpty(className) && CNLoginActivity.class.getSimpleName().equalsIgnoreCase(className);
    }

    // PickClipButton isCurrentActivity
    // 현재 액티비티인지 여부를 리턴한다.
    private boolean isCurrentActivity(Activity activity) {

        // Only a view whose context is itself an Activity can match; otherwise this returns false.
        if (getContext() != null && getContext() instanceof Activity) {
            Activity currentActivity = (Activity) getContext();

            String className = activity == null ? null : activity.getClass().getSimpleName();

            return !TextUtils.isEmpty(className) && currentActivity.getClass().getSimpleName().equalsIgnoreCase(className);
        }

        return false;
    }


    // PickClipButton setButtonChecked
    // PickClip 버튼 선택 여부를 설정한다.
    public void setButtonChecked(boolean isChecked)
    {
        // Types other than 0 and 1 change nothing.
        switch (buttonType) {
            case 0:
                setSmallButtonChecked(isChecked);
                break;
            case 1:
                setBigButtonChecked(isChecked);
                break;
        }
    }


    // PickClipButton setBigButtonChecked
    // 큰 버튼의 선택 여부를 설정한다.
    private void setBigButtonChecked(boolean isChecked)
    {
        // buttonFrame exists only in the big layout, and this method is reached only for type 1.
        buttonFrame.setSelected(isChecked);

        if (pickToggle != null) {
            pickToggle.setChecked(isChecked);
        }

        if (buttonText != null) {
            // The label colour follows the state: active colour when checked, inactive when not.
            int resId = isChecked ? R.color.pickClipMainActiveColor : R.color.pickClipMainDeActiveColor;

            buttonText.setTextColor(ViewUtil.getColor(getContext(), resId));
        }
    }


    // PickClipButton setSmallButtonChecked
    // 작은 버튼의 선택 여부를 설정한다.
    private void setSmallButtonChecked(boolean isChecked) {
        if (pickToggle != null) {
            pickToggle.setChecked(isChecked);
        }
    }


    /**
     * Unchecked cast; a view of the wrong type fails with ClassCastException at the caller's
     * assignment.
     */
    private <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }


    @Override
    public void onPickResult(int nRequest, String result)
    {
        // 201 is add and 202 is remove. On failure the flag and the count changed by addPick or
        // removePick are reverted.
        switch (nRequest)  {
            case 201: {
                CNJsonParser apiClient = new CNJsonParser();

                // A failed add undoes addPick: flag cleared, count lowered but not below 0 (6 back
                // to 5), and the entry dropped from DataLoader.
                if (!apiClient.isSuccess(result)) {
                    showRegisterFailMessage();
                    pickData.setMy_pick_clip_Yn(false);
                    pickData.setPick_cnt(Math.max(0, pickData.getPick_cnt() - 1));

                    DataLoader.getInstance().removePickClip(pickData);
                }
                break;
            }

            case 202: {
                CNJsonParser apiClient = new CNJsonParser();

                // A failed remove undoes removePick: flag set, count raised by one (3 back to 4),
                // and the entry stored in DataLoader again.
                if (!apiClient.isSuccess(result)) {
                    showRegisterFailMessage();
                    pickData.setMy_pick_clip_Yn(true);
                    pickData.setPick_cnt(pickData.getPick_cnt() + 1);

                    DataLoader.getInstance().addPickClip(pickData);
                }
                break;
            }
        }
    }


    // PickClipButton showLoginDialog
    // Login 팝업을 표시한다.
    private void showLoginDialog() {
        if (getContext() != null) {
            String message = getResources().getString(R.string.dialog_description_need_login);
            CommonDialog dlg = new CommonDialog(getContext(), R.style.CNDialog);
            dlg.setContentView(View.inflate(getContext(), R.layout.layout_dlg_ok_cancel, null));

            dlg.setDialogResultListener(this);
            // This request code comes back to onLoginResult, which starts the login.
            dlg.setRequestCode(3);
            dlg.setDialogType(1);
            // Not closeable and not cancelled by an outside touch, so one of the two buttons must
            // be chosen.
            dlg.setCloseable(false);
            dlg.setCancelButtonText("취소");
            dlg.setOkButtonText("확인");
            dlg.setMessageText(message);
            dlg.initDialog();

            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        }
    }


    // PickClipButton showRegisterFailMessage
    // PickClip 등록 실패 메세지를 표시한다.
    private void showRegisterFailMessage()
    {
        if (getContext() != null) {
            // Shown for failed adds and failed removes alike.
            Toast.makeText(getContext(), R.string.pickRegisterFailMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
