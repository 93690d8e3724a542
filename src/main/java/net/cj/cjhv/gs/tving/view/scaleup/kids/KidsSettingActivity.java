/*
 * Shows and edits the kids-mode settings: a usage timer, a viewing age, a mobile-data switch, the
 * login state and a child profile. onCreate binds the views, updates the login area (which loads
 * the profile when logged in), fetches the server config and logs the screen. Later, replies from
 * KidsApiRequest callbacks and from child screens returned through onActivityResult refresh the
 * same views. Timer and data values live in PrefUtil, so updateSettingsUi and onResume read them
 * back rather than keeping them in fields. A change to the age radio group or the data switch
 * saves the whole config through saveSettings and marks the result OK for the caller.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsConfigVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import sd.PlaybackManager;
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import unnamed.Navigator;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import wc.KidsApiRequest;
/**
 * Implements CompoundButton.OnCheckedChangeListener only for the data switch; the age radio group
 * gets its own anonymous listener in onCreate.
 */
public class KidsSettingActivity extends BaseScaleupActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shown when the timer pref is on, while timerEmptyArea is shown when it is off, so exactly
     * one of the two is visible after updateSettingsUi or onResume.
     */
    private LinearLayout timerArea;
    private LinearLayout timerEmptyArea;
    private TextView timerMinutes;
    private TextView loginButton;
    private TextView logoutButton;
    private TextView loginId;
    private ImageView loginArrow;
    /**
     * profileArea and profileEmptyArea are both hidden when logged out; updateProfileState handles
     * all three cases.
     */
    private LinearLayout profileArea;
    private LinearLayout profileEmptyArea;
    private RadioButton ageAllButton;
    private RadioButton ageThreeButton;
    private RadioButton ageSixButton;
    private RadioButton ageTenButton;
    private Switch dataSwitch;
    private TextView profileName;
    /**
     * Last profile from the server, or null when none exists, the request failed or it was
     * deleted; it is handed to the profile screen for editing.
     */
    private KidsProfileVo profile;

    /**
     * Used as a prefix for the analytics screen title in logScreen when it is not empty.
     */
    private String parentTitle;
    private View rootLayout;

    @Override
    public void onUserInfoChanged(String userId) {

    }

    /**
     * Turns the timer off and stores a duration of 1, then marks the result OK; callers follow
     * with updateSettingsUi(null) so the timer area hides.
     */
    private void resetTimer() {

        PrefUtil.putBoolean("KIDS_TIMER_YN", false);
        PrefUtil.putInt("KIDS_TIMER_DURATION", 1);

        setResult(RESULT_OK);
    }

    private void deleteProfile() {

        // Deletes on the server. Only a successful reply clears the local profile and refreshes
        // the profile area, so a failure leaves the shown profile in place.
        KidsApiRequest request = new KidsApiRequest(this, new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String result) {
                CNJsonParser client = new CNJsonParser();
                if (client.isSuccess(result)) {
                    setResult(RESULT_OK);
                    profile = null;
                    updateProfileState();
                }
            }
        });
        request.execute();
    }

    /**
     * The dialog is shown with id 5 and onDialogResult acts on that id, so the two values must
     * stay in step.
     */
    private void showLogoutDialog() {
        String message;
        // The download warning is shown when any download is active. Otherwise the plain logout
        // text is shown.
        if (DownloadManager.getInstance().getActiveCount() > 0) {
            message = getString(R.string.stop_downloading_for_logout);
        } else {
            message = getString(R.string.dialog_decription_logout);
        }

        // A NullPointerException from showAlertDialog is caught and only printed, so the logout
        // dialog may simply not appear.
        try {
            showAlertDialog(5, 1, message, "취소", "로그아웃", false, 0, true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the saved kids config. Applying it checks radio buttons and the data switch, and
     * their listeners call saveSettings when a state changes, so loading can write the config back
     * to the server.
     */
    private void loadKidsConfig() {

        KidsApiRequest request = new KidsApiRequest(this, new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String result) {

                CNJsonParser client = new CNJsonParser();
                // The config may come back null. updateSettingsUi then falls back to the "all
                // ages" button when no other age is chosen.
                KidsConfigVo config = client.parseResult(result, KidsConfigVo.class);

                updateSettingsUi(config);
            }
        });
        request.requestConfig();
    }

    private void loadProfile() {

        KidsApiRequest request = new KidsApiRequest(this, new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String result) {

                CNJsonParser client = new CNJsonParser();
                // A failed request counts as no profile, so the empty-profile area is offered
                // instead of stale data.
                if (client.isSuccess(result)) {
                    profile = client.parseResult(result, KidsProfileVo.class);
                } else {
                    profile = null;
                }
                updateProfileState();
            }
        });
        request.requestProfile();
    }

    /**
     * Builds the title as "parent > screen name" when a parent title exists, otherwise the screen
     * name alone, then sends it to analytics and the app's screen history.
     */
    private void logScreen() {

        StringBuilder history = new StringBuilder();
        if (!TextUtils.isEmpty(parentTitle)) {
            history.append(parentTitle);
            history.append(" > ");
            history.append("키즈 환경 설정");
        } else {
            history.append("키즈 환경 설정");
        }

        String title = history.toString();
        GaTracker.sendScreen(title);
        CNApplication.getScreenHistory().add(title);
        LogUtils.log("ga log : " + title);
    }

    /**
     * Rebuilds the timer and data views from prefs, then the age choice. With a config,
     * kid_set_age 3, 6 or 10 checks that button, and 0 or any other value checks all ages; for
     * example, 5 falls to all ages. With null, the current choice is kept, and all ages is checked
     * only when none of the other three is.
     */
    private void updateSettingsUi(KidsConfigVo config) {

        // When never stored, the timer defaults to off, its minutes to 0 and the data switch to
        // on.
        boolean timer = PrefUtil.getBoolean("KIDS_TIMER_YN", false);
        int minutes = PrefUtil.getInt("KIDS_TIMER_DURATION", 0);
        boolean datalte = PrefUtil.getBoolean("PREF_LTE_WATCH", true);

        timerArea.setVisibility(timer ? View.VISIBLE : View.GONE);
        timerEmptyArea.setVisibility(timer ? View.GONE : View.VISIBLE);
        timerMinutes.setText(String.valueOf(minutes));
        // Setting the switch here fires onCheckedChanged when its state changes, which saves the
        // settings.
        dataSwitch.setChecked(datalte);

        if (config != null) {

            switch (config.kid_set_age) {
                case 3:
                    ageThreeButton.setChecked(true);
                    break;

                case 6:
                    ageSixButton.setChecked(true);
                    break;

                case 10:
                    ageTenButton.setChecked(true);
                    break;

                case 0:
                default:
                    ageAllButton.setChecked(true);
                    break;
            }
        } else if (!ageThreeButton.isChecked() && !ageSixButton.isChecked() && !ageTenButton.isChecked()) {
            ageAllButton.setChecked(true);
        }
    }

    /**
     * Toggles the login and logout controls from LoginManager. Only the logged-in branch loads the
     * profile, and that request ends in updateProfileState.
     */
    private void updateLoginState() {

        if (LoginManager.isLoggedIn()) {
            loginId.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
            loginId.setText(LoginManager.getUserId());
            loginArrow.setVisibility(View.GONE);

            loadProfile();

        } else {
            loginId.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
            loginArrow.setVisibility(View.VISIBLE);
            loginId.setText("");
        }
    }

    /**
     * Logged out hides both areas. Logged in with no profile shows the empty area for creating
     * one. With a profile, its name is shown.
     */
    private void updateProfileState() {

        if (!LoginManager.isLoggedIn()) {
            profileArea.setVisibility(View.GONE);
            profileEmptyArea.setVisibility(View.GONE);

        } else if (profile == null) {
            profileArea.setVisibility(View.GONE);
            profileEmptyArea.setVisibility(View.VISIBLE);

        } else {
            profileArea.setVisibility(View.VISIBLE);
            profileEmptyArea.setVisibility(View.GONE);
            profileName.setText(profile.profile_name);
        }
    }

    private void confirmDeleteProfile() {

        String message = "삭제하시겠습니까?";
        // Only which == 0 deletes; any other answer leaves the profile untouched.
        showCallbackDialog(-1, 1, message, "아니오", "예", false, 0, true, new ICNMsgBoxListener() {
            @Override
            public void onMsgBoxResult(int dialog, int which) {
                if (which == 0) {
                    deleteProfile();
                }
            }
        });
    }

    /**
     * Shown after a timer is set. which == 0 leaves for kids mode and closes this screen.
     */
    private void showTimerSuccess() {

        String message = getString(R.string.scaleup_kids_timer_setting_success_dialog);
        showCallbackDialog(-1, 1, message, "취소", "확인", false, 0, true, new ICNMsgBoxListener() {
            @Override
            public void onMsgBoxResult(int dialog, int which) {
                if (which == 0) {
                    openKidsMode();
                }
            }
        });
    }

    /**
     * The parameter is used as the request code, so the confirm screen's result returns to
     * onActivityResult under it; for example, the timer-cancel button passes 10009.
     */
    private void startConfirmActivity(int resultCode) {

        Intent intent = new Intent(this, KidsConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, resultCode);
    }

    /**
     * This screen finishes after starting kids mode, so back does not return here.
     */
    private void openKidsMode() {

        Intent intent = new Intent(this, KidsModeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Passes this class name as the redirect target. The login result returns under 10000, which
     * refreshes the login state and reloads the config.
     */
    private void openLogin() {

        Intent intent = new Intent(this, OnBoardingLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RedirectActivity", KidsSettingActivity.class.getName());
        startActivityForResult(intent, 10000);
    }

    /**
     * The profile may be null, in which case the profile screen opens empty. A successful save
     * returns under 10004 and reloads the profile.
     */
    private void openProfileSetting() {

        Intent intent = KidsSettingProfileActivity.newIntent(this, profile);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 10004);
    }

    private void openTimerSetting() {

        KidsSettingTimerActivity.startTimerSettings(this, false, false);
    }

    /**
     * Collects the timer minutes and two Y/N flags from prefs and the age from the radio buttons,
     * then sends them in one request with no callback and stores the age locally. Ages map all to
     * 0, three to 3, six to 6 and ten to 10; if none is checked, the age stays 0.
     */
    private void saveSettings() {

        int minute = PrefUtil.getInt("KIDS_TIMER_DURATION", 0);
        String datalte = PrefUtil.getBoolean("KIDS_DATA_YN", false) ? "Y" : "N";
        String sound = PrefUtil.getBoolean("KIDS_SOUND_YN", false) ? "Y" : "N";
        KidsApiRequest request = new KidsApiRequest(this);

        int age = 0;
        if (ageAllButton.isChecked()) {
            age = 0;
        } else if (ageThreeButton.isChecked()) {
            age = 3;
        } else if (ageSixButton.isChecked()) {
            age = 6;
        } else if (ageTenButton.isChecked()) {
            age = 10;
        }

        request.saveKidsConfig(minute, age, datalte, sound);
        // Stored whether or not the request succeeds, since no reply is awaited.
        PrefUtil.putInt("KIDS_SETTING_AGE", age);

        setResult(RESULT_OK);
    }

    /**
     * Only dialog 5 with answer 5 logs out; it then opens the main activity and finishes, leaving
     * kids settings.
     */
    @Override
    public void onDialogResult(int dialog, int which) {
        super.onDialogResult(dialog, which);

        // Logout dialog confirmed
        if (dialog == 5) {
            if (which == 5) {
                LoginManager sessionManager = new LoginManager(this);
                sessionManager.logout();
                new Navigator(0).startMainActivity(this, null);
                finish();
            }
        }
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        ViewUtils.applyScale(rootLayout);
    }

    /**
     * Non-OK results are ignored except 10005, which closes this screen. For OK results: 10000
     * after login refreshes login and config; 10004 after a profile edit reloads the profile;
     * 10003 saves, refreshes the views and offers kids mode if the timer is now on; 10009 after
     * the cancel confirmation resets the timer and stops playback. Every OK result, even with an
     * unknown code, sets RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            if (requestCode == 10005) {
                finish();
            }
            return;
        }

        if (requestCode == 10000) {

            updateLoginState();
            loadKidsConfig();

        } else if (requestCode == 10004) {

            loadProfile();

        } else if (requestCode == 10003) {
            saveSettings();
            updateSettingsUi(null);

            boolean timer = PrefUtil.getBoolean("KIDS_TIMER_YN", false);
            if (timer) {
                showTimerSuccess();
            }

        } else if (requestCode == 10009) {

            resetTimer();
            updateSettingsUi(null);
            PlaybackManager.getInstance().stop();

        }

        setResult(RESULT_OK);
    }

    /**
     * Only the data switch writes PREF_LTE_WATCH; any button registered with this listener then
     * saves the whole config.
     */
    @Override
    public void onCheckedChanged(CompoundButton switchButton, boolean checked) {

        if (switchButton == dataSwitch) {
            PrefUtil.putBoolean("PREF_LTE_WATCH", dataSwitch.isChecked());
        }
        saveSettings();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The profile row and its edit button both open the profile screen. Timer cancel first
        // asks for confirmation through KidsConfirmActivity.
        switch(view.getId()) {

            case R.id.kidsSettingTimerButton:
                openTimerSetting();
                break;
            case R.id.kidsSettingLoginButton:
                openLogin();
                break;
            case R.id.kidsSettingLogoutButton:
                showLogoutDialog();
                break;
            case R.id.kidsSettingTimerCancel:
                startConfirmActivity(10009);
                break;
            case R.id.kidsSettingClose:
                finish();
                break;
            case R.id.kidsSettingProfile:
            case R.id.kidsSettingProfileEdit:
                openProfileSetting();
                break;
            case R.id.kidsSettingProfileDelete:
                confirmDeleteProfile();
                break;
        }
    }

    /**
     * Portrait uses no padding. Landscape pads left and right by the cutout dimension times the UI
     * scale, truncated to int; for example, 16.0 px at scale 1.5 gives 24 px.
     */
    private void updatePadding(boolean isPortrait) {

        if (rootLayout != null) {
            if (isPortrait) {
                rootLayout.setPadding(0, 0, 0, 0);
            } else {
                int space = (int) (getResources().getDimension(R.dimen.cutout_edge_padding) * ViewUtils.getScale());
                rootLayout.setPadding(space, 0, space, 0);
            }
        }
    }

    /**
     * Recomputes the padding on rotation without recreating the screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaleup_activity_kids_setting);

        timerArea = findViewById(R.id.kidsSettingTimerArea);
        timerEmptyArea = findViewById(R.id.kidsSettingTimerEmptyArea);
        timerMinutes = findViewById(R.id.kidsSettingTimerMin);

        loginButton = findViewById(R.id.kidsSettingLoginButton);
        logoutButton = findViewById(R.id.kidsSettingLogoutButton);
        loginId = findViewById(R.id.kidsSettingLoginId);
        loginArrow = findViewById(R.id.kidsSettingLoginArrow);
        profileArea = findViewById(R.id.kidsSettingProfileArea);
        profileEmptyArea = findViewById(R.id.kidsSettingProfileEmptyArea);

        ageAllButton = findViewById(R.id.kidsSettingAgeAll);
        ageThreeButton = findViewById(R.id.kidsSettingAgeThree);
        ageSixButton = findViewById(R.id.kidsSettingAgeSix);
        ageTenButton = findViewById(R.id.kidsSettingAgeTen);
        dataSwitch = findViewById(R.id.kidsSettingDataSwitch);
        profileName = findViewById(R.id.kidsSettingProfileName);
        rootLayout = findViewById(R.id.layout_root);

        loginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        findViewById(R.id.kidsSettingProfile).setOnClickListener(this);
        RadioGroup ageGroup = findViewById(R.id.kidsSettingAge);

        // Fires for user taps and for setChecked calls in updateSettingsUi alike, so each change
        // of choice saves the full config.
        ageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                saveSettings();
                setResult(RESULT_OK);
            }
        });

        dataSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.kidsSettingTimerButton).setOnClickListener(this);
        findViewById(R.id.kidsSettingTimerCancel).setOnClickListener(this);

        findViewById(R.id.kidsSettingClose).setOnClickListener(this);
        findViewById(R.id.kidsSettingProfileEdit).setOnClickListener(this);
        findViewById(R.id.kidsSettingProfileDelete).setOnClickListener(this);

        // Login state comes first, so a logged-in user's profile request starts before the config
        // request.
        updateLoginState();
        ViewUtils.applyScale(rootLayout);

        updatePadding(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        loadKidsConfig();
        logScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Phones are locked to portrait; tablets keep rotation.
        if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        refreshScreenState();

        // Timer views are re-read from prefs on every resume, so values written while another
        // screen was on top are shown on return.
        boolean timer = PrefUtil.getBoolean("KIDS_TIMER_YN", false);
        int minutes = PrefUtil.getInt("KIDS_TIMER_DURATION", 0);

        timerArea.setVisibility(timer ? View.VISIBLE : View.GONE);
        timerEmptyArea.setVisibility(timer ? View.GONE : View.VISIBLE);
        timerMinutes.setText(String.valueOf(minutes));
    }
}
