package net.cj.cjhv.gs.tving.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

import unnamed.AppendHelper;

/**
 * Base activity that logs each lifecycle step and always shows the web view layout.
 */
public abstract class CNActivity extends AppCompatActivity implements View.OnClickListener {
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
        if (getIntent() != null) {
            "android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction());
        }
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // uses it.
        setTheme(R.style.DesignTving);
        setContentView(getLayoutResId());
    }

    // The screens' template steps; each screen calls the ones it needs from its own onCreate.

    /** The screen's layout, set by onCreate; the web view layout unless a screen names its own. */
    protected int getLayoutResId() {
        return R.layout.layout_webview;
    }

    protected void initViews() {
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

    protected void refreshViews() {
    }

    protected void readIntent() {
    }

    /** Sends the app view hit of the screen the analytics tracker was last told of. */
    protected void trackScreenView() {
        CNGoogleAnalysis.createAppView();
    }

    /** A message for the screen (the older screens' update notice). */
    public void onMessage(String message) {
    }

    @Override
    protected void onDestroy() {
        AppendHelper.logConcat(">> ", getClass().getSimpleName(), "::onDestroy()");
        super.onDestroy();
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
