package net.cj.cjhv.gs.tving.view.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import unnamed.AppendHelper;

/**
 * Base activity that logs each lifecycle step and always shows the web view layout.
 */
public abstract class CNActivity extends AppCompatActivity implements View.OnClickListener, DialogResultListener {
    private CNDialog msgBox;

    @Override
    public void onClick(View view) {
        TvingLog.d(">> CNActivity::onClick()");
        // The view id is read but no branch acts on it, so clicks are only logged.
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onCreate()");
        super.onCreate(savedInstanceState);
        getCNApplication().addActivity(this);
        if (getIntent() != null) {
            "android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction());
        }
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // uses it.
        setTheme(R.style.DesignTving);
        // A screen that names no layout (0 or -1) sets its own once it knows which.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
        }
    }

    // The screens' template steps; each screen calls the ones it needs from its own onCreate.

    /** The screen's layout, set by onCreate; the web view layout unless a screen names its own. */
    protected int getLayoutResId() {
        return R.layout.layout_webview;
    }

    protected void initViews() {
    }

    protected void onPostInit() {
    }

    protected void initData() {
    }

    protected void initActivity() {
    }

    /** Sets the layout's toolbar (id toolbar) as the action bar, whose title and up button the screens set. */
    protected void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void bindListeners() {
    }

    /** Sets up the screen's views once they are found; here, its action bar. */
    protected void setupViews() {
        setupActionBar();
    }

    protected void refreshViews() {
    }

    protected void readIntent() {
    }

    /** Adds the screen's tabs; the screens without tabs leave it empty. */
    protected void initTabs() {
    }

    /** Called once the screen's layout is laid out; the screens that wait for nothing leave it empty. */
    protected void onLayoutReady() {
    }

    /** Reloads the screen's data; the screens that hold none leave it empty. */
    protected void refreshData() {
    }

    /** Sets the screen's title; the screens without one leave it empty. */
    protected void initTitle() {
    }

    /** Called by the screens from onResume; the screens that redo nothing on return leave it empty. */
    protected void handleResume() {
    }

    /** The app, whose lists and history the older screens read. */
    protected CNApplication getCNApplication() {
        return (CNApplication) getApplication();
    }

    /** Called when the screen is ready; the screens that wait for nothing leave it empty. */
    protected void onReady() {
    }

    /** Called when the screen's setup is complete; the screens that add nothing leave it empty. */
    protected void onSetupComplete() {
    }

    /** The link that opened the screen (its intent's data, or an empty link), whose query the screens add to their tracked page. */
    protected Uri getTracker() {
        Uri link = getIntent() == null ? null : getIntent().getData();
        return link == null ? Uri.EMPTY : link;
    }

    /** Sends the app view hit of the screen the analytics tracker was last told of. */
    protected void trackScreenView() {
        CNGoogleAnalysis.createAppView();
    }

    /** A message for the screen (the older screens' update notice). */
    public void onMessage(String message) {
    }

    /** The result of a login request (code###message[###agreementUrl[###keepOpen]]), or null when it had no answer. */
    public void handleLoginResult(String param) {
    }

    /** Told which message box closed (its id) and with which result. */
    @Override
    public void onDialogResult(int requestCode, int resultCode) {
    }

    /**
     * Shows a message box with the given text: type 0 has one button (the left title), types 1 and 22 two; the box
     * reports its id and result to onDialogResult. A box of the same id already showing stays.
     */
    public void showMsgBoxWithText(Context context, int msgBoxId, int msgBoxType, String text, String leftTitle, String rightTitle) {
        if (msgBox != null && msgBox.isShowing()) {
            if (msgBox.getMsgBoxId() == msgBoxId) {
                return;
            }
            msgBox.close(2);
        }
        msgBox = DialogFactory.create(context, msgBoxId, msgBoxType, text, leftTitle, rightTitle, false, 0, true);
        msgBox.setOnDialogResultListener(this);
        msgBox.uiDrawMsgBox();
        msgBox.show();
        msgBox.setCanceledOnTouchOutside(false);
    }

    /** The message box last shown (null before any). */
    protected android.app.Dialog getCurrentDialog() {
        return msgBox;
    }

    /** The app's shared lists (the home's sections the intro read). */
    protected CNApplication getDataManager() {
        return getCNApplication();
    }

    @Override
    protected void onDestroy() {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onDestroy()");
        if (msgBox != null && msgBox.isShowing()) {
            msgBox.setOnDialogResultListener(null);
            msgBox.dismiss();
        }
        super.onDestroy();
        getCNApplication().removeActivity(this);
    }

    @Override
    protected void onPause() {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onPause()");
        super.onPause();
    }

    @Override
    protected void onResume() {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onResume()");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Unlike the other callbacks, this logs after super.onStart.
        super.onStart();
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onStart()");
    }

    @Override
    protected void onStop() {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onStop()");
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back handling replaces up navigation; returning false tells the framework nothing else
        // was done.
        onBackPressed();
        return false;
    }
}
