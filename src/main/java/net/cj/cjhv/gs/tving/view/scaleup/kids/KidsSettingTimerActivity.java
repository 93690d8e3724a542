/*
 * Shows a kids playback timer screen, where a seek bar chooses a minute count that is saved to
 * preferences as progress plus one. When started with NEED_CONFIRM, the screen first opens
 * KidsConfirmActivity and loads the stored value only after that returns RESULT_OK; any other
 * result closes the screen. The confirmFinished flag is kept in the saved instance state, so
 * recreating the activity does not repeat the confirm step. OK saves the timer and resumes
 * playback through PlaybackManager. Cancel either just closes the screen or, with NEED_REMOVE,
 * switches the timer off, and Back is ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import sd.PlaybackManager;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class KidsSettingTimerActivity extends BaseScaleupActivity implements SeekBar.OnSeekBarChangeListener {
    private boolean needConfirm;
    private boolean needRemove;
    private boolean confirmFinished;

    private TextView timerMinText;
    private SeekBar timerSeekBar;

    /**
     * onActivityResult looks only at the result code, so the outcome of this request alone decides
     * whether the timer loads or the screen closes.
     */
    private void startConfirmActivity() {
        Intent confirmIntent = new Intent(this, KidsConfirmActivity.class);
        confirmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(confirmIntent, 10005);
    }

    /**
     * A null activity is ignored. The caller gets its result under request code 10003, and
     * RESULT_OK is set only when a timer is saved or removed; a plain cancel finishes with no
     * result set.
     */
    public static void startTimerSettings(Activity activity, boolean needConfirm, boolean needRemove) {
        if (activity == null) return;
        Intent intent = new Intent(activity, KidsSettingTimerActivity.class);
        intent.putExtra("NEED_CONFIRM", needConfirm);
        intent.putExtra("NEED_REMOVE", needRemove);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 10003);
    }

    private void saveTimerAndFinish() {
        PrefUtil.putBoolean("KIDS_TIMER_YN", true);

        // Seek bar progress is zero-based, so the stored minutes are progress + 1; for example,
        // progress 29 stores 30. The set time and the duration receive the same value here.
        PrefUtil.putInt("KIDS_TIMER_SET_TIME", timerSeekBar.getProgress() + 1);
        PrefUtil.putInt("KIDS_TIMER_DURATION", timerSeekBar.getProgress() + 1);

        // The result is set before finish() so that the starter receives RESULT_OK under request
        // 10003.
        setResult(RESULT_OK);
        PlaybackManager.getInstance().resetTimer();
        PlaybackManager.sendPlayControl(this, true);
        finish();
    }

    /**
     * This binds the views and listeners, so it must run before restoreTimerValue, which writes to
     * timerMinText and timerSeekBar.
     */
    private void init() {
        timerMinText = findViewById(R.id.kidsSettingTimerMin);
        timerSeekBar = findViewById(R.id.kidsSettingTimerSeekBar);
        timerSeekBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#f5ecc8")));
        timerSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f5ecc8")));
        findViewById(R.id.kidsSettingTimerOk).setOnClickListener(this);
        findViewById(R.id.kidsSettingTimerCancel).setOnClickListener(this);
        findViewById(R.id.kidsSettingTimerMinus).setOnClickListener(this);
        findViewById(R.id.kidsSettingTimerPlus).setOnClickListener(this);
        timerSeekBar.setOnSeekBarChangeListener(this);
        ((TextView) findViewById(R.id.kidsSettingTimerCancel)).setText(needRemove ? "타이머 해제" : "취소");

        ViewUtils.applyScale(findViewById(R.id.layout_root));

    }

    private void restoreTimerValue() {
        // 저장된 설정값으로 초기화
        int timerSetTime = PrefUtil.getInt("KIDS_TIMER_SET_TIME", 1);
        // A stored value below 1, such as 0, is raised to 1, the smallest count the bar can show
        // at progress 0.
        if (timerSetTime < 1) timerSetTime = 1;
        timerMinText.setText(String.valueOf(timerSetTime));
        timerSeekBar.setProgress(timerSetTime - 1);
    }

    @Override
    public void onMessageReceived(String message) {
        //no implementation
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        ViewUtils.applyScale(findViewById(R.id.layout_root));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the confirm screen unlocks the settings. A cancelled confirmation
        // closes this screen without setting a result.
        if (resultCode == RESULT_OK) {
            confirmFinished = true;
            restoreTimerValue();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        switch (id) {
            case R.id.kidsSettingTimerOk:
                saveTimerAndFinish();
                break;
            case R.id.kidsSettingTimerCancel:
                if (needRemove) {
                    // Removing the timer clears the flag and resets the duration to 1 but leaves
                    // KIDS_TIMER_SET_TIME alone, so the next opening restores the last chosen
                    // minutes.
                    PrefUtil.putBoolean("KIDS_TIMER_YN", false);
                    PrefUtil.putInt("KIDS_TIMER_DURATION", 1);
                    setResult(RESULT_OK);
                    PlaybackManager.sendPlayControl(KidsSettingTimerActivity.this, true);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.kidsSettingTimerMinus:
                // The buttons step by 5 minutes. SeekBar keeps progress within its range, so minus
                // at progress 2 lands on 0, which is 1 minute.
                timerSeekBar.setProgress(timerSeekBar.getProgress() - 5);
                break;
            case R.id.kidsSettingTimerPlus:
                timerSeekBar.setProgress(timerSeekBar.getProgress() + 5);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scaleup_activity_kids_setting_timer);

        // The hasExtra checks leave the fields false when the caller did not pass the extra.
        if (getIntent() != null && getIntent().hasExtra("NEED_CONFIRM")) {
            needConfirm = getIntent().getBooleanExtra("NEED_CONFIRM", false);
        }

        // A restored true value stops the confirm screen from reopening after rotation or process
        // recreation.
        if (savedInstanceState != null && savedInstanceState.getBoolean("confirmFinished")) {
            confirmFinished = savedInstanceState.getBoolean("confirmFinished");
        }

        if (getIntent() != null && getIntent().hasExtra("NEED_REMOVE")) {
            needRemove = getIntent().getBooleanExtra("NEED_REMOVE", false);
        }

        init();
        // When no confirmation is needed, or it already succeeded, the stored value loads at once.
        if (needConfirm && !confirmFinished) {
            startConfirmActivity();
        } else {
            restoreTimerValue();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for user drags and for programmatic setProgress calls, so the plus and minus
        // buttons and restoreTimerValue also update the label, again as progress + 1.
        timerMinText.setText(String.valueOf(seekBar.getProgress() + 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Phones are held in portrait, while tablets keep whatever orientation they have.
        if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        refreshScreenState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("confirmFinished", confirmFinished);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
