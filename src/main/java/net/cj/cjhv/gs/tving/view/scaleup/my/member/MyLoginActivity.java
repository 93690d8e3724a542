/*
 * Runs the login screen, which has a selection panel of SNS and ID login buttons and an
 * ID/password panel that replaces it for the cjone or tving ID flows. ID logins go from login() to
 * LoginChecker, and SNS logins open a web screen or custom tab whose token result leads to
 * loginWithSnsToken. Both paths report back through onLoginResult. On response code "200",
 * onLoginSuccess saves the login type, fetchLoginInfo reloads user info and starts session sync,
 * and handleRedirect then picks the follow-up screen from redirectActivity and finishes. The
 * fields loginType, isCjoneLogin, isIdLoginShown and redirectActivity carry state between these
 * steps, and the saved-instance bundle carries the panel state across recreation.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.ralromex.logger.TvingLog;

import java.util.HashMap;
import java.util.Map;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import config.UrlProvider;
import content.ContentTypeCodes;
import customtab.CustomTabHelper;
import unnamed.ClickEvent;
import unnamed.ScreenEvent;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import unnamed.LivePlayerFragment;
import login.LoginChecker;
import screen.Screen;
import session.SessionSyncManager;
import storage.Preference;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import ui.SystemBarUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import util.DisplayUtils;
import util.IntentHelper;
import util.NetworkUtils;
import util.StringHelper;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.live.ScheduleActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.joinTvingId.JoinTvingIdActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.view.LoginTooltipView;

public class MyLoginActivity extends BaseLoginActivity {
    /**
     * Static, so every instance of the activity reads and writes the same preference store; the
     * keys TVING_TOKEN_SNS, PREF_LOGIN_SCHEME and RECENT_LOGIN_TYPE used below all live in it.
     */
    private static Preference prefs = CNApplication.data.getPreference();

    /**
     * Login type codes for the two ID flows. saveRecentLoginType maps 10 and 20 to the CJONE and
     * TVING recent-type values, and the find and join helpers pass them to UrlProvider to choose
     * the URL.
     */
    private final int cjoneType = 10;
    private final int tvingType = 20;

    private ImageView backgroundImage;
    private View statusbarPadding;
    private View statusbarPaddingIdLogin;

    private RelativeLayout naverLayout;
    private RelativeLayout kakaoLayout;
    private RelativeLayout facebookLayout;
    private RelativeLayout twitterLayout;
    private RelativeLayout appleLayout;
    private RelativeLayout tvingLayout;
    private RelativeLayout cjoneLayout;

    private TextView tvingText;
    private TextView naverText;
    private TextView kakaoText;
    private TextView facebookText;
    private TextView twitterText;
    private TextView appleText;
    private TextView cjoneText;

    private View idLoginSelectLayout;
    private TextView findIdButton;
    private Button loginButton;
    private TextView findIdLink;
    private TextView findPasswordLink;
    private TextView joinCjoneText;
    private TextView joinTvingText;

    private CustomTabHelper facebookHelper;

    /**
     * Holds the ACTIVITY_RESULT_DATA extra returned for request 1001; login() resets it to -1 at
     * the start of every attempt.
     */
    private int activityResultData = -1;
    private ImageView backImage;
    private ImageView backImageIdLogin;
    private FrameLayout progressArea;
    private LinearLayout idLoginLayout;
    private EditText idEdit;
    private EditText passwordEdit;
    private RelativeLayout deleteIdLayout;
    private RelativeLayout deletePasswordLayout;
    private RelativeLayout showPasswordLayout;

    /**
     * Type code of the login in progress, which onLoginSuccess saves. login() sets 10 or 20, the
     * SNS buttons set 92, 93, 94 or 96, and onNewIntent's token path sets 91. The initial value is
     * the cjone code.
     */
    private int loginType = 10;
    private String appVersion;
    private Uri facebookUri;
    private View tooltipView;
    private TextView idLoginTitle;
    /**
     * Selects the ID flow. It drives the panel title, which join link is visible, the
     * find-ID/password URLs and which LoginChecker method login() calls. It is saved under
     * "isCJONE".
     */
    private boolean isCjoneLogin = true;
    /**
     * True while the ID/password panel is up; onCreate restores it from the bundle, and
     * onNewIntent re-applies the panel when it is set.
     */
    private boolean isIdLoginShown = false;
    /**
     * Key that handleRedirect branches on. readRedirectExtra fills it from the intent extra, so it
     * can be null when the extra is absent, and SNS join results overwrite it with
     * JOIN_COMPLETE_ACTIVITY.
     */
    private String redirectActivity = "";

    /**
     * Keyboard state used only by layoutListener on tablets: the flag makes each open/close layout
     * change run once per transition, and keyboardHeight keeps the first non-zero measurement.
     */
    private boolean isKeyboardShown = false;
    private int keyboardHeight = 0;

    /**
     * Receives the click and screen events; onStart, onClick and showIdLogin call it directly, so
     * it must be non-null by the time the screen starts.
     */
    EventTracker analyticsTracker;
    /**
     * Runs the ID and SNS-token logins and stores login info; joinLauncher replaces it with a new
     * instance whenever the join screen returns.
     */
    private LoginChecker loginManager;

    /**
     * Sets up the screen and, after a recreation, restores the ID panel with the flow and field
     * texts saved by onSaveInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slide-in transition plays only when no SNS token is waiting in preferences;
        // onNewIntent applies the same rule.
        if (TextUtils.isEmpty(prefs.get("TVING_TOKEN_SNS"))) {
            overridePendingTransition(R.anim.mylogin_enter, R.anim.none);
        } else {
            overridePendingTransition(R.anim.none, R.anim.none);
        }

        setContentView(R.layout.scaleup_activity_login);

        // Phones are locked to portrait, while tablets may rotate; updateBackgroundImage and
        // layoutListener handle the tablet orientations.
        if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Created before the views are bound, so any listener that ends in login() finds a
        // LoginChecker ready.
        loginManager = new LoginChecker(this);

        bindViews();
        // Fills redirectActivity from the launch intent so handleRedirect has a target even when
        // no dialog re-reads it.
        readRedirectExtra();
        setTitleText(StringHelper.getString(MyLoginActivity.this, R.string.mylogin_screenname));

        // The flow and the texts are restored only when the ID panel was visible. showIdLogin runs
        // before the texts are set, and setting them fires textWatcher, which enables the login
        // button and the clear buttons to match.
        if (savedInstanceState != null) {
            isIdLoginShown = savedInstanceState.getBoolean("isShowIdPwLoginLayout");

            if (isIdLoginShown) {
                isCjoneLogin = savedInstanceState.getBoolean("isCJONE");
                showIdLogin(isCjoneLogin);

                if (idEdit != null) {
                    idEdit.setText(savedInstanceState.getString("edtId", ""));
                }

                if (passwordEdit != null) {
                    passwordEdit.setText(savedInstanceState.getString("edtPassword", ""));
                }
            }

            // The keys are removed once read, so the bundle no longer carries the saved ID and
            // password.
            savedInstanceState.remove("isShowIdPwLoginLayout");
            savedInstanceState.remove("isCJONE");
            savedInstanceState.remove("edtId");
            savedInstanceState.remove("edtPassword");
        }
    }

    /**
     * Looks up every view and wires click, focus, text and editor-action listeners to this
     * activity. It also styles the link labels, prefetches the SNS login URL for the custom tab
     * and registers the keyboard layout listener. onCreate calls it once, before any saved state
     * is applied.
     */
    private void bindViews() {
        View rootLayout = findViewById(R.id.layout_root);
        statusbarPadding = findViewById(R.id.statusbar_padding);
        statusbarPaddingIdLogin = findViewById(R.id.statusbar_padding_id_login);

        // Copies the status bar inset height into both padding views, so the content of either
        // panel starts below the status bar. The insets are returned unchanged so children still
        // receive them.
        rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int statusBarHeight = insets.getSystemWindowInsetTop();

                if (statusbarPadding != null && statusbarPadding.getLayoutParams() != null) {
                    statusbarPadding.getLayoutParams().height = statusBarHeight;
                }

                if (statusbarPaddingIdLogin != null && statusbarPaddingIdLogin.getLayoutParams() != null) {
                    statusbarPaddingIdLogin.getLayoutParams().height = statusBarHeight;
                }

                return insets;
            }
        });

        // Both back arrows go through onClick, which shows the selection panel and then calls
        // onBackPressed.
        backImage = findViewById(R.id.btn_image_back);
        backImage.setOnClickListener(this);

        backImageIdLogin = findViewById(R.id.btn_image_back_id_login);
        backImageIdLogin.setOnClickListener(this);

        backgroundImage = findViewById(R.id.image_background);

        naverLayout  = findViewById(R.id.layout_login_naver);
        kakaoLayout  = findViewById(R.id.layout_login_kakao);
        facebookLayout  = findViewById(R.id.layout_login_facebook);
        twitterLayout  = findViewById(R.id.layout_login_twitter);
        appleLayout  = findViewById(R.id.layout_login_apple);
        tvingLayout  = findViewById(R.id.layout_login_tving);
        cjoneLayout  = findViewById(R.id.layout_login_cjone);

        tvingText  = findViewById(R.id.txt_login_tving);
        naverText  = findViewById(R.id.txt_login_naver);
        kakaoText  = findViewById(R.id.txt_login_kakao);
        facebookText  = findViewById(R.id.txt_login_facebook);
        twitterText  = findViewById(R.id.txt_login_twitter);
        appleText  = findViewById(R.id.txt_login_apple);
        cjoneText  = findViewById(R.id.txt_login_cjone);

        idLoginSelectLayout = findViewById(R.id.layout_select_id);

        // All seven provider rows share onClick, which dispatches on the view id.
        naverLayout.setOnClickListener(this);
        kakaoLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        appleLayout.setOnClickListener(this);
        tvingLayout.setOnClickListener(this);
        cjoneLayout.setOnClickListener(this);

        findIdButton = findViewById(R.id.btn_find_id);
        findIdButton.setOnClickListener(this);

        // Underline and the scaleup_font_ce colour are applied from character 12 to the end, so
        // only the tail of the label looks like a link. The cast needs the TextView to hold its
        // text as a Spannable, and the text must be at least 12 characters long or setSpan throws.
        String findIdText = findIdButton.getText().toString();
        ((Spannable) findIdButton.getText()).setSpan(new Paint(Paint.UNDERLINE_TEXT_FLAG), 12, findIdText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((Spannable) findIdButton.getText()).setSpan(new UnderlineSpan(), 12, findIdText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ((Spannable) findIdButton.getText()).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.scaleup_font_ce, null)), 12, findIdText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The title text is switched between the cjone and tving variants by showIdLogin.
        idLoginTitle = findViewById(R.id.txt_id_login_title);
        progressArea = findViewById(R.id.progressArea);

        idLoginLayout = findViewById(R.id.layout_id_login);

        deletePasswordLayout  = findViewById(R.id.layout_delete_password);
        deletePasswordLayout.setOnClickListener(this);
        showPasswordLayout  = findViewById(R.id.layout_show_password);
        showPasswordLayout.setOnClickListener(this);

        idEdit = findViewById(R.id.edt_id);

        deleteIdLayout = findViewById(R.id.layout_delete_id);
        deleteIdLayout.setOnClickListener(this);

        // One watcher instance serves both fields; it finds the source field by comparing the
        // changed text with each field's text.
        idEdit.addTextChangedListener(textWatcher);

        // A focused field gets the bordered ababab background, and an unfocused one gets the plain
        // background.
        idEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    idEdit.setBackground(ContextCompat.getDrawable(MyLoginActivity.this, R.drawable.scaleup_bg_2e_radius3_ababab));
                } else {
                    idEdit.setBackground(ContextCompat.getDrawable(MyLoginActivity.this, R.drawable.scaleup_bg_2e_radius3));
                }
            }
        });

        passwordEdit = findViewById(R.id.edt_password);
        passwordEdit.addTextChangedListener(textWatcher);

        // The Done key on the password field submits the form through login(). Returning false
        // leaves the event unconsumed, so the editor's default Done handling still runs.
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return false;
            }
        });

        // The show-password toggle is visible while the field has focus. When focus leaves, it
        // stays only if the field holds text, and textWatcher applies the same rule on each edit.
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordEdit.setBackground(ContextCompat.getDrawable(MyLoginActivity.this, R.drawable.scaleup_bg_2e_radius3_ababab));

                    showPasswordLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordEdit.setBackground(ContextCompat.getDrawable(MyLoginActivity.this, R.drawable.scaleup_bg_2e_radius3));

                    if (passwordEdit.getText().length() > 0) {
                        showPasswordLayout.setVisibility(View.VISIBLE);
                    } else {
                        showPasswordLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        loginButton = findViewById(R.id.button_login);
        // The button starts disabled; textWatcher enables it once both fields are non-empty.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(this);

        findIdLink = findViewById(R.id.txt_find_id);
        findPasswordLink = findViewById(R.id.txt_find_password);

        findIdLink.setOnClickListener(this);
        findPasswordLink.setOnClickListener(this);

        joinCjoneText = findViewById(R.id.txt_join_cjone);
        joinCjoneText.setOnClickListener(this);

        // The join-cjone label is styled like the find-ID label, but from character 14 to the end,
        // so its text must be at least 14 characters long.
        String cjoneText = joinCjoneText.getText().toString();
        ((Spannable) joinCjoneText.getText()).setSpan(new Paint(Paint.UNDERLINE_TEXT_FLAG), 14, cjoneText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((Spannable) joinCjoneText.getText()).setSpan(new UnderlineSpan(), 14, cjoneText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ((Spannable) joinCjoneText.getText()).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.scaleup_font_ce, null)), 14, cjoneText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        joinTvingText = findViewById(R.id.txt_join_tving);
        joinTvingText.setOnClickListener(this);

        // The same styling from character 14 applies to the join-tving label.
        String tvingText = joinTvingText.getText().toString();
        ((Spannable) joinTvingText.getText()).setSpan(new Paint(Paint.UNDERLINE_TEXT_FLAG), 14, tvingText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((Spannable) joinTvingText.getText()).setSpan(new UnderlineSpan(), 14, tvingText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ((Spannable) joinTvingText.getText()).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.scaleup_font_ce, null)), 14, tvingText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The password starts masked with the toggle unselected. onClick flips the toggle and the
        // transformation method together, and a selected toggle means plain text.
        showPasswordLayout.setSelected(false);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The helper prefetches the SNS login URL for the custom tab; onStart binds its service
        // and onStop unbinds it.
        facebookHelper = new CustomTabHelper();

        appVersion = UrlProvider.getAppVersion(MyLoginActivity.this);

        // An empty app version falls back to a fixed string, so the prefetched login URL always
        // carries a version.
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = "7.3.7";
        }

        facebookUri = Uri.parse(UrlProvider.getSnsLoginUrlWithVersion("facebook", "tvingapp", appVersion));
        facebookHelper.prefetch(facebookUri, null, null);

        // The keyboard layout listener added here is removed again in onDestroy.
        SystemBarUtils.applyStatusBar(this, true);
        setLayoutListenerEnabled(true);
    }

    /**
     * Keeps the login button and the per-field clear and show buttons in step with the field
     * contents; it reacts in onTextChanged only.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence textWatch, int i, int i1, int i2) {
            // The button is enabled only when both fields hold text; for example, ID "abc" with an
            // empty password leaves it disabled.
            if (idEdit.getText().toString().equals("") || passwordEdit.getText().toString().equals("")) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }

            View targetView = null;

            // The ID field is checked first, so the clear button of the first field whose text
            // hashCode matches the changed text is chosen.
            if (idEdit.getText() != null  &&  textWatch.hashCode() == idEdit.getText().hashCode()) {
                targetView = deleteIdLayout;
            } else if (passwordEdit.getText() != null  &&  textWatch.hashCode() == passwordEdit.getText().hashCode()) {
                targetView = deletePasswordLayout; // 비밀번호 보기 버튼과 함께 처리
            }

            // An empty field hides its clear button and a non-empty one shows it.
            boolean isEmptyEditText = TextUtils.isEmpty(textWatch)  ||  i <= -1;
            targetView.setVisibility(isEmptyEditText ? View.GONE : View.VISIBLE);

            // 비밀번호 보기 버튼을 비밀번호 지우기 버튼과 함께 처리
            if (targetView == deletePasswordLayout) {
                // For the password, the show toggle is hidden only when the field is empty and
                // unfocused, matching the focus listener.
                if (isEmptyEditText  &&  !passwordEdit.hasFocus()) {
                    showPasswordLayout.setVisibility(View.GONE);
                } else {
                    showPasswordLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Checks the ID before the password and stops at the first empty one. It shows dialog type 11
     * for a missing ID or 14 for a missing password and returns false, and returns true only when
     * both hold text.
     */
    private boolean validateInput() {
        if (idEdit.getText().toString().equals("")) {
            showDialog(11, 0, getResources().getString(R.string.scaleup_login_need_id), getResources().getString(R.string.scaleup_common_ok), "", false, 0, true, null);
            return false;
        } else if (passwordEdit.getText().toString().equals("")) {
            showDialog(14, 0, getResources().getString(R.string.scaleup_login_need_password), getResources().getString(R.string.scaleup_common_ok), "", false, 0, true, null);
            return false;
        }

        return true;
    }

    /**
     * Validates the input and checks the network, then hides the keyboard, records the login type
     * and shows progress before handing the credentials to LoginChecker. The outcome arrives in
     * onLoginResult, which hides the progress again on failure.
     */
    private void login() {
        // Cleared on each attempt, so a value from an earlier join result is not carried into this
        // login.
        activityResultData = -1;
        if (!validateInput()) {
            return;
        }

        // When offline, dialog type 6 is shown, no request is made, and progress and loginType
        // stay unchanged.
        if (!NetworkUtils.isConnected(this)) {
            showDialog(6, 0, getResources().getString(R.string.scaleup_common_network_error), getResources().getString(R.string.scaleup_common_ok), "", false, 0, true, null);
        } else {
            // 키보드 즉시 숨김
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when a focused view with a window token exists, since
            // hideSoftInputFromWindow needs that token.
            if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            // loginType must be set before the request because onLoginSuccess saves whatever value
            // it holds when the result comes back.
            loginType = isCjoneLogin ? cjoneType : tvingType;
            progressArea.setVisibility(View.VISIBLE);
            if (isCjoneLogin) {
                // The ID is trimmed but the password is passed exactly as typed; both go to
                // LoginChecker as char arrays.
                loginManager.loginCjOne(idEdit.getText().toString().trim().toCharArray(), passwordEdit.getText().toString().toCharArray());
            } else {
                loginManager.loginTving(idEdit.getText().toString().trim().toCharArray(), passwordEdit.getText().toString().toCharArray());
            }
        }
    }

    /**
     * Lets the base class handle the click first, then dispatches on the view id. Each tracked
     * action sends its click event before acting.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.button_login) {
            analyticsTracker.track(ClickEvent.IdLogin.Login.INSTANCE);
            login();
        } else if (view.getId() == R.id.btn_image_back  ||  view.getId() == R.id.btn_image_back_id_login) {
            // The selection panel is made visible before onBackPressed, which then either closes
            // the ID panel or leaves the screen.
            idLoginSelectLayout.setVisibility(View.VISIBLE);
            onBackPressed();
        } else if (view.getId() == R.id.txt_find_id) {
            analyticsTracker.track(ClickEvent.IdLogin.FindId.INSTANCE);
            openFindId();
        } else if (view.getId() == R.id.btn_find_id) {
            analyticsTracker.track(ClickEvent.LoginSelect.FindId.INSTANCE);
            openFindIdPage();
        } else if (view.getId() == R.id.txt_find_password) {
            analyticsTracker.track(ClickEvent.IdLogin.FindPassword.INSTANCE);
            openFindPassword();
        } else if (view.getId() == R.id.txt_join_cjone) {
            analyticsTracker.track(ClickEvent.IdLogin.Join.INSTANCE);
            openJoinMember();
        } else if (view.getId() == R.id.txt_join_tving) {
            analyticsTracker.track(ClickEvent.IdLogin.Join.INSTANCE);
            openJoinTving();
        }
        // 페이스북 로그인
        else if (view.getId() == R.id.layout_login_facebook) {
            analyticsTracker.track(ClickEvent.LoginSelect.Facebook.INSTANCE);

            loginFacebook();
        }
        // 트위터 로그인
        else if (view.getId() == R.id.layout_login_twitter) {
            analyticsTracker.track(ClickEvent.LoginSelect.Twitter.INSTANCE);

            loginTwitter();
        }
        // 네이버 로그인
        else if (view.getId() == R.id.layout_login_naver) {
            analyticsTracker.track(ClickEvent.LoginSelect.Naver.INSTANCE);

            loginNaver();
        }
        // 카카오 로그인
        else if (view.getId() == R.id.layout_login_kakao) {
            analyticsTracker.track(ClickEvent.LoginSelect.Kakao.INSTANCE);

            loginKakao();
        }
        // 애플 로그인
        else if (view.getId() == R.id.layout_login_apple) {
            analyticsTracker.track(ClickEvent.LoginSelect.Apple.INSTANCE);

            loginApple();
        }
        // 티빙 아이디 로그인
        else if (view.getId() == R.id.layout_login_tving) {
            analyticsTracker.track(ClickEvent.LoginSelect.Tving.INSTANCE);

            showIdLogin(false);
        }
        // CJ ONE 로그인
        else if (view.getId() == R.id.layout_login_cjone) {
            analyticsTracker.track(ClickEvent.LoginSelect.CjOne.INSTANCE);

            showIdLogin(true);
        }
        // Id 삭제하기
        else if (view.getId() == R.id.layout_delete_id) {
            idEdit.setText("");
        }
        // 패스워드 삭제하기
        else if (view.getId() == R.id.layout_delete_password) {
            passwordEdit.setText("");
        }
        // 패스워드 보기
        else if (view.getId() == R.id.layout_show_password) {
            // The selection is read before the transformation method changes and set again
            // afterwards, so the cursor stays where the user left it in both directions.
            if (passwordEdit != null && showPasswordLayout != null) {
                if (showPasswordLayout.isSelected()) {
                    int currentStart = passwordEdit.getSelectionStart();
                    int currentEnd = passwordEdit.getSelectionEnd();

                    showPasswordLayout.setSelected(false);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(currentStart, currentEnd);
                } else {
                    int currentStart = passwordEdit.getSelectionStart();
                    int currentEnd = passwordEdit.getSelectionEnd();

                    showPasswordLayout.setSelected(true);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setSelection(currentStart, currentEnd);
                }
            }
        }
    }

    /**
     * Opens the find-ID page for the current ID flow in the web screen; the login type goes in the
     * "loingtype" extra, spelled as the receiving side reads it.
     */
    private void openFindId() {
        // require tving id or cj one id

        int loginType = this.isCjoneLogin ? cjoneType : tvingType;

        // The web screen reads its URL, title and page name from the setURL, setTitle and setPage
        // extras; the title is left empty here.
        Intent intent = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getFindIdUrl(loginType));
        intent.putExtra("setTitle", "");
        intent.putExtra("setPage", "FindId");
        intent.putExtra("loingtype", loginType);

        startActivity(intent);

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_labelfindid));
    }

    /**
     * Opens the find-password page for the current flow; the analytics label is suffixed with
     * "(CJONE)" or "(TVING)" to match.
     */
    private void openFindPassword() {
        // require tving id or cj one id

        int loginType = this.isCjoneLogin ? cjoneType : tvingType;

        Intent intent = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getFindPasswordUrl(loginType));
        intent.putExtra("setTitle", "");
        intent.putExtra("setPage", "FindPassword");
        intent.putExtra("loingtype", loginType);

        startActivity(intent);

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_labelfindpw) + (this.isCjoneLogin ? "(CJONE)" : "(TVING)"));
    }

    /**
     * Always uses the tving type whatever isCjoneLogin holds; it is reached from the selection
     * panel's find-ID button.
     */
    private void openFindIdPage() {
        // tving id only

        int loginType = tvingType;

        Intent intent = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getFindIdUrl(loginType));
        intent.putExtra("setTitle", "");
        intent.putExtra("setPage", "FindId");
        intent.putExtra("loingtype", loginType);

        startActivity(intent);

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_labelfindid));
    }

    /**
     * Clears the web cookies, then opens the join page for the current flow with request code
     * 1001; onActivityResult stores that page's ACTIVITY_RESULT_DATA.
     */
    private void openJoinMember() {
        // require tving id or cj one id

        clearCookies();

        int loginType = this.isCjoneLogin ? cjoneType : tvingType;

        Intent intent = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getJoinUrl(loginType));
        intent.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_joinmember));
        intent.putExtra("setPage", "JoinMember");
        startActivityForResult(intent, 1001);

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_labeljoinmember));
    }

    /**
     * Copies the launch extras onto the join screen intent so it sees the same redirect data; the
     * result comes back through joinLauncher.
     */
    private void openJoinTving() {
        Intent intent = new Intent(MyLoginActivity.this, JoinTvingIdActivity.class);
        IntentHelper.copyExtras(intent, getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 이전 티빙회원가입 페이지 제거
        joinLauncher.launch(intent);
    }

    /**
     * Opens an agreements page from a login error with request code 1000; a RESULT_OK return runs
     * login() again with the current field contents.
     */
    private void openAgreements(String url, String title) {
        Intent intent = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", title);
        intent.putExtra("setPage", "Agreements");
        startActivityForResult(intent, 1000);
    }

    /**
     * Picks the background for the device and orientation, then fades it in over 1000 ms while it
     * settles in size over 2000 ms. startEnterAnimation calls it on window focus, enter-animation
     * completion and recreate requests, so the animation can replay several times.
     */
    private void playBackgroundAnimation() {
        if (backgroundImage != null) {
            updateBackgroundImage();

            try {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setFillAfter(true);

                // Scales from 1.0488 down to 1.0 on both axes, pivoting on the image centre (0.5,
                // 0.5 of its own size), so the picture starts about 4.9% larger and shrinks to its
                // natural size.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0488f, 1, 1.0488f,1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                scaleAnimation.setDuration(2000);
                // An ease-in-out curve with control points (0.42, 0) and (0.58, 1).
                scaleAnimation.setInterpolator(new PathInterpolator(0.42f, 0.f, 0.58f, 1f));
                scaleAnimation.setFillAfter(true);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);

                // Hidden before the set starts; it is made visible after the try block, which also
                // runs when building the animation throws.
                backgroundImage.setVisibility(View.INVISIBLE);
                backgroundImage.startAnimation(animationSet);
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            backgroundImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replays the background animation once the activity's enter transition finishes.
     */
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        startEnterAnimation();
    }

    /**
     * Clears cookies and opens the Apple web login with request code 1002; loginType 96 is stored
     * as the APPLE recent type on success.
     */
    private void loginApple() {
        clearCookies();

        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getSnsLoginUrl("apple", "tvingapp"));
        intent.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_apple));
        intent.putExtra("setPage", "LoginApple");
        startActivityForResult(intent, 1002);

        // Assigned after the launch, which still works because the type is read only once the
        // result returns.
        loginType = 96;

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(this, R.string.mylogin_labelapple));
    }

    /**
     * Removes the pending token key first, so onCreate and onNewIntent no longer treat a token as
     * waiting. It then shows progress and asks LoginChecker for a token login, whose result
     * arrives in onLoginResult.
     */
    private void loginWithSnsToken() {
        prefs.remove("TVING_TOKEN_SNS");
        progressArea.setVisibility(View.VISIBLE);
        loginManager.loginWithSnsToken(501);
    }

    /**
     * Saves the current intent as a URI string under PREF_LOGIN_SCHEME, then opens the prefetched
     * Facebook login URL. When the login comes back through onNewIntent, onLoginSuccess turns the
     * saved string back into this screen's intent. loginType is not set here; onNewIntent sets it
     * to 91.
     */
    private void loginFacebook() {
        try {
            if (getIntent() != null) {
                String scheme = getIntent().toUri(0);

                if (!TextUtils.isEmpty(scheme)) {
                    prefs.put("PREF_LOGIN_SCHEME", scheme);
                }
            }
        } catch (Exception e) {
            TvingLog.w(e.getMessage());
        }

        // When CustomTabHelper takes the fallback, a plain ACTION_VIEW intent for the URI is
        // started, and any failure is only logged.
        CustomTabHelper.open(this, new o.d_2.a_2(facebookHelper.getSession()).a(), facebookUri, new CustomTabHelper.Fallback() {
            @Override
            public void openUri(Activity activity, Uri intentUri) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                    startActivity(intent);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
        });

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(this, R.string.mylogin_labelfacebook));
    }

    /**
     * Clears cookies and opens the Twitter web login with request code 1002; loginType 92 is
     * stored as the TWITTER recent type.
     */
    private void loginTwitter() {
        clearCookies();

        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getSnsLoginUrl("twitter", "tvingapp"));
        intent.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_witter));
        intent.putExtra("setPage", "LoginTwitter");
        startActivityForResult(intent, 1002);

        loginType = 92;

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(this, R.string.mylogin_labeltwitter));
    }

    /**
     * Clears cookies and opens the Naver web login with request code 1002; loginType 93 is stored
     * as the NAVER recent type.
     */
    private void loginNaver() {
        clearCookies();

        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getSnsLoginUrl("naver", "tvingapp"));
        intent.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_naver));
        intent.putExtra("setPage", "LoginNaver");
        startActivityForResult(intent, 1002);

        loginType = 93;

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(this, R.string.mylogin_labelnaver));
    }

    /**
     * Clears cookies and opens the Kakao web login with request code 1002; loginType 94 is stored
     * as the KAKAO recent type.
     */
    private void loginKakao() {
        clearCookies();

        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlProvider.getSnsLoginUrl("kakao", "tvingapp"));
        intent.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_kakao));
        intent.putExtra("setPage", "LoginKaKaotalk");
        startActivityForResult(intent, 1002);

        loginType = 94;

        sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(this, R.string.mylogin_labelkakao));
    }

    /**
     * Routes results by request code: 1001 from the join page, 217, 1002 from the SNS web logins
     * and 1000 from the agreements page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The join page's result is only stored; the method returns without changing screens.
        if (requestCode == 1001) {
            if (data != null) {
                activityResultData = data.getIntExtra("ACTIVITY_RESULT_DATA", -1);
            }

            return;
        } else if (requestCode == 217) {
            // Request 217 returns RESULT_OK to this screen's caller and closes the screen.
            setResult(RESULT_OK);
            finish();
            return;
        } else if (requestCode == 1002) {
            // Only result codes 1100 and 1101 continue to the token login, and 1101 also routes
            // the user to the join-complete screen afterwards. Any other result from an SNS web
            // login leaves the user on this screen.
            if (resultCode == 1100 || resultCode == 1101) {
                if (resultCode == 1101) {
                    redirectActivity = "JOIN_COMPLETE_ACTIVITY";
                }

                loginWithSnsToken();
            }
        } else if (requestCode == 1000  &&  resultCode == RESULT_OK) {
            // After the agreements page returns OK, the ID login is retried with the same fields.
            login();
        }
    }

    /**
     * For dialog results (3, 3) and (-1, RESULT_OK), re-reads the redirect target and leaves
     * through handleRedirect. Re-reading from the intent replaces any JOIN_COMPLETE_ACTIVITY value
     * set earlier.
     */
    @Override
    public void onDialogResult(int type, int result) {
        super.onDialogResult(type, result);

        if (type == 3  &&  result == 3) {
            readRedirectExtra();
            handleRedirect();
        } else if (type == -1  && result == Activity.RESULT_OK) {
            readRedirectExtra();
            handleRedirect();
        }
    }

    /**
     * Maps redirectActivity to the next step: it opens the purchase page, the main or
     * join-complete screen, relaunches the web screen with the same extras, or sets a result for
     * the caller. "KEY_STYLE_ON" passes the launch intent back as result data. Every path,
     * including a null or unknown value, ends in finish().
     */
    private void handleRedirect() {
        if (redirectActivity != null) {
            if (redirectActivity.equals("CNPurchaseActivity")) {
                Intent intent1 = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);
                intent1.putExtra("setURL", UrlProvider.getPurchaseUrl());
                intent1.putExtra("setTitle", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_redirect));
                intent1.putExtra("setPage", "purchase");
                startActivity(intent1);
            } else if (redirectActivity.equals("CNOldMainActivity")) {
                finish();

            } else if (redirectActivity.equals("MAIN_ACTIVITY_CREATE")) {
                IntentHelper.startMain(MyLoginActivity.this, getIntent());

            } else if (redirectActivity.equals("CNPlayerActivity")) {
                setResult(RESULT_OK);

            } else if (redirectActivity.equals("CNBeginnerguide_Logo")) {
                setResult(RESULT_OK);

            } else if (redirectActivity.equals(ScaleupWebActivity.class.getName())) {
                Intent intent1 = new Intent(MyLoginActivity.this, ScaleupWebActivity.class);

                // The relaunched web screen gets this screen's launch extras, so it reopens the
                // page that asked for the login.
                if (getIntent() != null) {
                    intent1.putExtras(getIntent().getExtras());
                }

                startActivity(intent1);

            } else if (redirectActivity.equals("CNSettingActivity")) {
                // For settings, RESULT_OK is returned only if LoginChecker reports a logged-in
                // state.
                if (LoginChecker.isLoggedIn()) {
                    setResult(RESULT_OK);
                }

                finish();
            } else if (redirectActivity.equals("VodPlayerActivity")) {
                setResult(RESULT_OK);
            } else if (redirectActivity.equals(LivePlayerFragment.class.getName())
                    || redirectActivity.equals(ContentTypeCodes.class.getName())
                    || redirectActivity.equals(ScheduleActivity.class.getName())) {
                setResult(RESULT_OK);
            } else if (redirectActivity.equals("KEY_STYLE_ON")) {
                setResult(RESULT_OK, getIntent());
            } else if (redirectActivity.equals("JOIN_COMPLETE_ACTIVITY")) {
                IntentHelper.startJoinComplete(MyLoginActivity.this, getIntent());
            }
        }

        // Reached on every branch, so this screen always closes after the redirect is handled.
        finish();
    }

    /**
     * Runs after a "200" result. It restores the intent saved before an external login, ends any
     * active cast session, saves the login info and recent type, then fetches the user info that
     * leads to handleRedirect.
     */
    private void onLoginSuccess() {
        CastV3Manager castV3Manager = null;

        try {
            castV3Manager = CastV3Manager.getInstance(MyLoginActivity.this);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // handleRedirect later reads extras from getIntent() for several targets, so restoring the
        // saved intent first makes those extras come from the screen as it was before the external
        // login.
        String scheme = prefs.get("PREF_LOGIN_SCHEME");

        if (!TextUtils.isEmpty(scheme)) {
            try {
                setIntent(Intent.parseUri(scheme, 0));
            } catch (Exception e) {
                TvingLog.w(e.getMessage());
            }
        }

        // The key is removed whether or not parsing succeeded, so a stale value is never reused by
        // a later login.
        prefs.remove("PREF_LOGIN_SCHEME");

        // A cast manager that failed to load is left null, and the session step is skipped.
        if (castV3Manager != null && castV3Manager.getSession() != null) {
            castV3Manager.endSession();
        }

        // The password field text is saved even for SNS logins, where it is usually empty.
        loginManager.saveLoginInfo(passwordEdit.getText().toString(), loginType);
        saveRecentLoginType(loginType);
        fetchLoginInfo();
    }

    /**
     * Asks CmsContentPresenter for the user info and, in its callback, stores it, starts session
     * sync, runs handleRedirect and finally hides progress.
     */
    private void fetchLoginInfo() {
        new CmsContentPresenter(this, new ResultCallback<String>() {
            @Override
            public void onResult(int i, String response) {
                CNJsonParser movieApi = new CNJsonParser();

                // The raw response is stored as the user info only when parseUserInfo returns a
                // result; otherwise the earlier info is kept.
                if (movieApi.parseUserInfo(response) != null) {
                    CNApplication.data.setUserInfo(response);
                }

                showLoadingAndSync();

                // handleRedirect finishes the activity, so the sync above runs alongside the
                // activity's teardown.
                handleRedirect();

                progressArea.setVisibility(View.GONE);
            }
        }).execute(false);
    }

    /**
     * Converts a type code to the RECENT_LOGIN_TYPE value that showRecentLoginTooltip reads back;
     * for example, 93 stores RECENT_LOGIN_TYPE_NAVER.
     */
    private void saveRecentLoginType(int type) {
        switch (type) {
            case 10:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_CJONE");
                break;
            case 20:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_TVING");
                break;
            case 96:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_APPLE");
                break;
            case 91:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_FACEBOOK");
                break;
            case 92:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_TWITTER");
                break;
            case 93:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_NAVER");
                break;
            case 94:
                prefs.put("RECENT_LOGIN_TYPE", "RECENT_LOGIN_TYPE_KAKAO");
                break;
            // An unknown code stores an empty string, which matches no case in
            // showRecentLoginTooltip, so no tooltip appears.
            default:
                prefs.put("RECENT_LOGIN_TYPE", "");
                break;
        }
    }

    /**
     * Removes all WebView cookies before a web-based login or join page opens, so the page starts
     * without an earlier session.
     */
    private void clearCookies() {
        // Creates the legacy cookie sync manager instance before CookieManager is used.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        try {
            // Blocks the calling thread for 300 ms; every caller here runs from onClick on the
            // main thread.
            Thread.sleep(300);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * Shows progress and starts the shared SessionSyncManager with this activity and
     * sessionCallback; onDestroy clears the listener again.
     */
    private void showLoadingAndSync() {
        progressArea.setVisibility(View.VISIBLE);

        SessionSyncManager syncManager = SessionSyncManager.getInstance();
        syncManager.setActivity(MyLoginActivity.this);
        syncManager.setListener(sessionCallback);

        syncManager.start();
    }

    /**
     * Handles the LoginChecker result string "code###message###url###title", where missing parts
     * default to empty. For example, "401###Wrong ID" shows the message with no agreements link,
     * and a string starting "200" goes to onLoginSuccess.
     */
    @Override
    public void onLoginResult(String errorResponse) {
        // response code###message###agreements url###agreements title
        String [] resultVals = errorResponse.split("###");

        String responseCode = "";
        String errorMessage = "";
        String linkUrl = "";
        String linkTitle = "";

        if (resultVals != null) {
            responseCode = resultVals.length > 0 ? resultVals[0] : "";
            errorMessage = resultVals.length >= 2 ? resultVals[1] : "";
            linkUrl = resultVals.length >= 3 ? resultVals[2] : "";
            linkTitle = resultVals.length >= 4 ? resultVals[3] : "";
        }

        // Only the exact code "200" counts as success; any other code, including an empty one,
        // takes the failure path.
        if (responseCode.equals("200")) {
            onLoginSuccess();
        } else {
            // With no message text, no dialog is shown and only the progress area is hidden.
            if (!TextUtils.isEmpty(errorMessage)) {
                final String agreementsUrl = linkUrl;
                final String agreementsTitle = linkTitle;
                showDialog(0, 0, errorMessage, getResources().getString(R.string.scaleup_common_ok), "", false, 0, false, new DialogResultListener() {
                    @Override
                    public void onDialogResult(int i, int i1) {
                        // Button 0 opens the agreements page only when both the URL and the title
                        // came with the error.
                        if (i == 0) {
                            if (!TextUtils.isEmpty(agreementsUrl)  &&  !TextUtils.isEmpty(agreementsTitle)) {
                                openAgreements(agreementsUrl, agreementsTitle);
                            }
                        }
                    }
                });
            }

            // Progress is hidden right away, while the dialog may still be open.
            progressArea.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the login screen event and binds the custom tab service; onStop unbinds it again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        analyticsTracker.track(new ScreenEvent(Screen.Login.Main.INSTANCE));

        if (facebookHelper != null) {
            facebookHelper.bindService(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (facebookHelper != null) {
            facebookHelper.unbindService(this);
        }
    }

    /**
     * Handles the return from the external SNS login. A pending token starts the token login, and
     * the ID panel is re-applied if it was showing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the same transition rule as onCreate: a pending token means no animation.
        if (TextUtils.isEmpty(prefs.get("TVING_TOKEN_SNS"))) {
            overridePendingTransition(R.anim.mylogin_enter, R.anim.none);
        } else {
            overridePendingTransition(R.anim.none, R.anim.none);
        }

        if (!TextUtils.isEmpty(prefs.get("TVING_TOKEN_SNS"))) {
            // 91 is saved as the FACEBOOK recent type, since the custom-tab flow started in
            // loginFacebook is the path that returns here.
            loginType = 91;

            // An isJoin extra of "Y" routes to the join-complete screen after login and, when a
            // tvingToken extra is present, reports a registration event to AppsFlyer with that
            // token as the customer user id.
            if (intent != null  &&  "Y".equalsIgnoreCase(intent.getStringExtra("isJoin"))) {
                redirectActivity = "JOIN_COMPLETE_ACTIVITY";

                // The isJoin and tvingToken values are read from the intent extras, while the
                // removals here act on the preference keys of the same names.
                prefs.remove("isJoin");

                String tvingToken = intent.getStringExtra("tvingToken");
                prefs.remove("tvingToken");

                if (!TextUtils.isEmpty(tvingToken)) {
                    AppsFlyerLib.getInstance().setCustomerUserId(tvingToken);
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("af_registration_method", "facebook");
                    AppsFlyerLib.getInstance().logEvent(MyLoginActivity.this, "af_complete_registration", eventValue);
                }
            }

            loginWithSnsToken();
        }

        setTitleText(StringHelper.getString(MyLoginActivity.this, R.string.mylogin_screenname));
        // Re-applying the panel also sends the ID-login screen event again.
        if (isIdLoginShown) {
            showIdLogin(isCjoneLogin);
        }
    }

    /**
     * With the ID panel up, Back closes it, hides the keyboard and clears both fields, and the
     * clearing makes textWatcher disable the login button. Otherwise Back leaves the screen with
     * the exit animation.
     */
    @Override
    public void onBackPressed() {
        if (idLoginLayout != null  &&  idLoginLayout.getVisibility() == View.VISIBLE) {
            isIdLoginShown = false;

            // 키보드 즉시 숨김
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            idLoginLayout.setVisibility(View.GONE);

            idLoginSelectLayout.setVisibility(View.VISIBLE);

            idEdit.setText("");
            passwordEdit.setText("");
        } else {
            super.onBackPressed();

            // The exit transition is set after super.onBackPressed has started finishing the
            // activity.
            overridePendingTransition(R.anim.none, R.anim.mylogin_exit);
        }
    }

    /**
     * Saves the panel flag, the flow and both field texts, password included; onCreate reads these
     * keys back and then removes them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isShowIdPwLoginLayout", isIdLoginShown);
        outState.putBoolean("isCJONE", isCjoneLogin);
        outState.putString("edtId", idEdit.getText().toString());
        outState.putString("edtPassword", passwordEdit.getText().toString());
    }

    /**
     * Shows the recent-login tooltip on each resume, so it reflects the type stored by the last
     * successful login.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showRecentLoginTooltip();
    }

    /**
     * Marks the most recently used login button with a tooltip placed to the right of its label.
     * Any exception is swallowed, so a failure only means no tooltip.
     */
    private void showRecentLoginTooltip() {
        try {
            // A missing key reads as "", which matches no case and leaves viewId at 0.
            String recentLoginType = prefs.getOrDefault("RECENT_LOGIN_TYPE", "");

            ViewGroup viewGroup = null;
            int viewId = 0;

            switch (recentLoginType) {
                case "RECENT_LOGIN_TYPE_TVING":
                    viewGroup = tvingLayout;
                    viewId = tvingText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_NAVER":
                    viewGroup = naverLayout;
                    viewId = naverText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_KAKAO":
                    viewGroup = kakaoLayout;
                    viewId = kakaoText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_FACEBOOK":
                    viewGroup = facebookLayout;
                    viewId = facebookText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_TWITTER":
                    viewGroup = twitterLayout;
                    viewId = twitterText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_APPLE":
                    viewGroup = appleLayout;
                    viewId = appleText.getId();
                    break;
                case "RECENT_LOGIN_TYPE_CJONE":
                    viewGroup = cjoneLayout;
                    viewId = cjoneText.getId();
                    break;
            }

            // A zero id or missing layout means no known recent type, so nothing is shown.
            if (viewId != 0  &&  viewGroup != null) {
                // One tooltip view is created lazily and reused on every resume.
                if (tooltipView == null) {
                    tooltipView = new LoginTooltipView(this);
                }

                // The tooltip is vertically centred beside the label, with a start margin of 8 dp
                // on tablets and 4 dp on phones.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.RIGHT_OF, viewId);
                params.addRule(RelativeLayout.CENTER_VERTICAL);

                params.setMarginStart((int) ViewUtils.dpToPx(this, DeviceUtils.isTablet(this) ? 8.0f : 4.0f));

                // Removing the tooltip first keeps it from being added twice when it already sits
                // in this layout.
                viewGroup.removeView(tooltipView);
                viewGroup.addView(tooltipView, params);

                // The tooltip starts invisible and scales from its left edge at 13 dp down, so it
                // grows out from beside the label.
                tooltipView.setAlpha(0.f);
                tooltipView.setPivotX(0.f);
                tooltipView.setPivotY(ViewUtils.dpToPx(this, 13.0f));

                // The scale runs in three steps, 0 to 1.05, 1.05 to 0.98 and 0.98 to 1.0, which
                // gives a small overshoot before it settles.
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.f, 1.05f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.f, 1.05f);

                PropertyValuesHolder scaleSecondX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.05f, 0.98f);
                PropertyValuesHolder scaleSecondY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.05f, 0.98f);

                PropertyValuesHolder scaleThirdX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.98f, 1.00f);
                PropertyValuesHolder scaleThirdY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.98f, 1.00f);

                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);

                ObjectAnimator scaleFirst = ObjectAnimator.ofPropertyValuesHolder(tooltipView, scaleX, scaleY);
                scaleFirst.setDuration(240);

                ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(tooltipView, alpha);
                alphaAnimator.setDuration(280);

                ObjectAnimator scaleSecond = ObjectAnimator.ofPropertyValuesHolder(tooltipView, scaleSecondX, scaleSecondY);
                scaleSecond.setDuration(150);

                ObjectAnimator scaleThird = ObjectAnimator.ofPropertyValuesHolder(tooltipView, scaleThirdX, scaleThirdY);
                scaleThird.setDuration(50);

                AnimatorSet set = new AnimatorSet();
                // After a 600 ms delay, the 280 ms fade runs together with the 240 ms first scale.
                // The 150 ms and 50 ms scales follow in turn, so the scaling ends at 440 ms.
                set.setStartDelay(600);

                set.play(alphaAnimator).with(scaleFirst);
                set.play(scaleFirst).before(scaleSecond);
                set.play(scaleSecond).before(scaleThird);
                set.setInterpolator(new DecelerateInterpolator());

                set.start();
            }
        } catch (Exception e) {
            // ignore exception
        }
    }

    /**
     * Each time the window regains focus, for example after a dialog closes, the background
     * animation replays.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            startEnterAnimation();
        }
    }

    /**
     * Runs the background animation on the main thread; runOnUiThread runs it at once when called
     * from the main thread already.
     */
    private void startEnterAnimation() {
        runOnUiThread(() -> MyLoginActivity.this.playBackgroundAnimation());
    }

    /**
     * Removes the keyboard layout listener and clears the session sync listener, so the shared
     * SessionSyncManager holds no callback into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        setLayoutListenerEnabled(false);

        SessionSyncManager syncManager = SessionSyncManager.getInstance();
        syncManager.setListener(null);
    }

    /**
     * Recreates the activity for a theme change, then replays the background animation.
     */
    @Override
    protected void onRecreateRequested(boolean theme) {
        recreate();
        startEnterAnimation();
    }

    /**
     * Picks the background drawable by device and orientation. On phones it uses the 360x740
     * image, and on tablets the 1280x800 or 800x1280 image.
     */
    private void updateBackgroundImage() {
        if (backgroundImage != null) {
            if (DeviceUtils.isTablet(this)) {
                if (DeviceUtils.isLandscape(this)) {
                    backgroundImage.setImageResource(R.drawable.aos_login_tablet_bg_1280_800);

                    // When the parent is a ConstraintLayout, the image id is paired with the
                    // drawable's own width:height string, here "1280:800".
                    if (backgroundImage.getParent() instanceof ConstraintLayout) {
                        androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                        set.d((ConstraintLayout) backgroundImage.getParent());
                        set.s(backgroundImage.getId(), "1280:800");
                        set.a((ConstraintLayout) backgroundImage.getParent());
                    }
                } else {
                    backgroundImage.setImageResource(R.drawable.aos_login_tablet_bg_800_1280);

                    if (backgroundImage.getParent() instanceof ConstraintLayout) {
                        androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                        set.d((ConstraintLayout) backgroundImage.getParent());
                        set.s(backgroundImage.getId(), "800:1280");
                        set.a((ConstraintLayout) backgroundImage.getParent());
                    }
                }
            } else {
                backgroundImage.setImageResource(R.drawable.aos_login_bg_360_740);

                if (backgroundImage.getParent() instanceof ConstraintLayout) {
                    androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                    set.d((ConstraintLayout) backgroundImage.getParent());
                    set.s(backgroundImage.getId(), "360:740");
                    set.a((ConstraintLayout) backgroundImage.getParent());
                }
            }
        }
    }

    /**
     * Switches from the selection panel to the ID panel for the given flow and sets the title and
     * join link to match. The field texts are not cleared, which lets onCreate and onNewIntent
     * restore them.
     */
    private void showIdLogin(boolean isCjone) {
        isIdLoginShown = true;

        idLoginLayout.setVisibility(View.VISIBLE);
        idLoginSelectLayout.setVisibility(View.GONE);

        // Set before the branches below, and login() and the find helpers later read it.
        isCjoneLogin = isCjone;

        if (isCjoneLogin) {
            idLoginTitle.setText(getString(R.string.login_title_cjone));
            joinCjoneText.setVisibility(View.VISIBLE);
            joinTvingText.setVisibility(View.GONE);

            sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_idloginlabelcj));
        } else {
            idLoginTitle.setText(getString(R.string.login_title_tving));
            joinCjoneText.setVisibility(View.GONE);
            joinTvingText.setVisibility(View.VISIBLE);

            sendGaEvent(GaTracker.CLICK, "Btn", StringHelper.getString(MyLoginActivity.this, R.string.mylogin_idloginlabeltving));
        }

        analyticsTracker.track(new ScreenEvent(Screen.Login.IdLogin.INSTANCE));
    }

    /**
     * Reads from whatever getIntent() returns at the moment, which after onLoginSuccess may be the
     * intent restored from PREF_LOGIN_SCHEME.
     */
    private void readRedirectExtra() {
        redirectActivity = getIntent().getStringExtra("RedirectActivity");
    }

    /**
     * Adds or removes the same listener instance, so the removal in onDestroy matches the
     * registration made in bindViews.
     */
    private void setLayoutListenerEnabled(boolean enabled) {
        if (idLoginLayout != null) {
            if (enabled) {
                idLoginLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            } else {
                idLoginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Whatever the join screen returns, loginManager is replaced
     * with a new LoginChecker.
     */
    private ActivityResultLauncher<Intent> joinLauncher = registerForActivityResult(
            new e.d_2(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    loginManager = new LoginChecker(MyLoginActivity.this);
                }
            }
    );

    /**
     * Listener given to SessionSyncManager in showLoadingAndSync. The redirect after login does
     * not wait for it, since fetchLoginInfo calls handleRedirect right after starting the sync.
     */
    private SessionSyncManager.Listener sessionCallback = new SessionSyncManager.Listener() {
        @Override
        public void onFinished(boolean anyCJonCall) {
            if (isFinishing()) {
                return;
            }
        }
    };

    /**
     * On tablets, detects the soft keyboard from the visible window frame and, in landscape,
     * changes the ID title's constraint value when the keyboard opens or closes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Reused on every layout pass to avoid allocating a Rect each time.
        private Rect frame = null;

        @Override
        public void onGlobalLayout() {
            // Phones return at once, so this listener changes nothing in portrait-locked layouts.
            if (!DeviceUtils.isTablet(MyLoginActivity.this)) {
                return;
            }

            if (frame == null) {
                frame = new Rect();
            }

            idLoginLayout.getRootView().getWindowVisibleDisplayFrame(frame);
            int rootHeight = idLoginLayout.getRootView().getHeight();

            // The keyboard height is the root view height minus the bottom of the visible frame;
            // for example, a 1600 px root with a frame ending at 1000 px gives 600 px.
            int keyboardHeight = rootHeight - frame.bottom;

            // While the field is still 0, each measurement is copied in, so it ends up holding the
            // first non-zero value.
            if (MyLoginActivity.this.keyboardHeight == 0) {
                MyLoginActivity.this.keyboardHeight = keyboardHeight;
            }

            // The keyboard counts as open above 15% of the root height: with a 1600 px root the
            // limit is 240 px, so 600 px means open.
            if (keyboardHeight > rootHeight * 0.15) {
                // 키보드 열림
                if (!isKeyboardShown) {
                    isKeyboardShown = true;

                    // Only landscape changes the title; it gets 0.015151516 when the keyboard
                    // opens.
                    if (DeviceUtils.isLandscape(MyLoginActivity.this)) {
                        if (idLoginTitle != null  &&  idLoginTitle.getParent() instanceof ConstraintLayout) {
                            androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                            set.d((ConstraintLayout) idLoginTitle.getParent());
                            set.u(idLoginTitle.getId(), 0.015151516f);
                            set.a((ConstraintLayout) idLoginTitle.getParent());
                        }
                    }
                }
            } else {
                // 키보드 닫힘
                if (isKeyboardShown) {
                    // On close, the landscape title gets 0.12834224 back, once per transition
                    // thanks to isKeyboardShown.
                    isKeyboardShown = false;

                    if (DeviceUtils.isLandscape(MyLoginActivity.this)) {
                        if (idLoginTitle != null  &&  idLoginTitle.getParent() instanceof ConstraintLayout) {
                            androidx.constraintlayout.widget.c_2 set = new androidx.constraintlayout.widget.c_2();
                            set.d((ConstraintLayout) idLoginTitle.getParent());
                            set.u(idLoginTitle.getId(), 0.12834224f);
                            set.a((ConstraintLayout) idLoginTitle.getParent());
                        }
                    }
                }
            }
        }
    };
}
