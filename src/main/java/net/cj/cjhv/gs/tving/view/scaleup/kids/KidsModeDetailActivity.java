/*
 * Shows the detail page for one kids character, creator or theme, chosen by the type and code
 * passed in the intent, as KidsModeActivity does when it opens this screen. onCreate reads the
 * extras, binds the header views, places the matching detail view in the content container and
 * broadcasts the kids-mode entry action. The detail view receives this activity through
 * setActivity. updateThemeInfo, setTitleText and hasValidTicket are the public hooks for updating
 * the header and checking whether watching is allowed. On each resume, tablets are set to
 * landscape, the system bars are hidden and the activity is attached to PlaybackManager.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import helper.KidsContentTypes;

import kidsview.KidsCharacterDetailView;
import kidsview.KidsCreatorDetailView;
import kidsview.KidsThemeDetailView;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import sd.PlaybackManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class KidsModeDetailActivity extends BaseScaleupActivity {

    private RelativeLayout exitLayout;

    private LinearLayout kidsContentLayout;

    private TextView titleText;
    private LinearLayout themeInfoLayout;
    private TextView countText;
    private TextView timesText;

    /**
     * Filled from the intent in onCreate; getStringExtra returns null for a missing extra, which
     * replaces these empty defaults.
     */
    private String contentType = "";
    private String contentCode = "";
    private String titleValue = "";
    private String historyPath = "";
    /**
     * Video count and total running time of a theme; the time is divided by 60 for display, so
     * 3600 shows as 60 minutes.
     */
    private int themeCount = 0;
    private int themeTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaleup_activity_kids_mode_detail);

        Intent intent = getIntent();
        contentType = intent.getStringExtra("KIDS_CONTENT_TYPE");
        contentCode = intent.getStringExtra("KIDS_CONTENT_CODE");
        themeCount = intent.getIntExtra("KIDS_THEME_COUNT", 0);
        themeTimes = intent.getIntExtra("KIDS_THEME_TIMES", 0);
        historyPath = intent.getStringExtra("KIDS_HISTORY");

        // contentType must already be read from the intent, because bindViews and addContentView
        // both branch on it.
        bindViews();

        addContentView();

        Intent actIntent = new Intent(KidsModeActivity.ENTRY_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(actIntent);
    }

    /**
     * Binds the header views and shows the theme info row only for the theme type, filled with the
     * count and minutes from the intent; the row is hidden for other types.
     */
    private void bindViews() {
        exitLayout = (RelativeLayout) findViewById(R.id.layout_exit);
        exitLayout.setOnClickListener(this);

        kidsContentLayout = (LinearLayout) findViewById(R.id.layout_kids_content);
        titleText = (TextView) findViewById(R.id.txt_title);
        if (!titleValue.isEmpty()) {
            titleText.setText(titleValue);
        }

        themeInfoLayout = (LinearLayout) findViewById(R.id.layout_theme_info);
        countText = (TextView) findViewById(R.id.txt_count);
        timesText = (TextView) findViewById(R.id.txt_times);

        if (contentType.equals(KidsContentTypes.THEME)) {
            themeInfoLayout.setVisibility(View.VISIBLE);
            countText.setText(String.format("%d개 동영상", themeCount));
            timesText.setText(String.format("%d분", themeTimes / 60));
        } else {
            themeInfoLayout.setVisibility(View.GONE);
        }

        ViewUtils.applyScale(findViewById(R.id.layout_root));
    }

    /**
     * Creates one detail view for a character, creator or theme type and gives it this activity
     * and the history path; any other type leaves the container empty.
     */
    private void addContentView() {
        kidsContentLayout.removeAllViews();

        if (contentType.equals(KidsContentTypes.CHARACTER)) {
            KidsCharacterDetailView characterDetailView =
                new KidsCharacterDetailView(
                    this,
                    contentCode
                );
            characterDetailView.setActivity(this);
            characterDetailView.setHistory(historyPath);
            kidsContentLayout.addView(characterDetailView);
        } else if (contentType.equals(KidsContentTypes.CREATOR)) {
            KidsCreatorDetailView creatorDetailView =
                new KidsCreatorDetailView(
                    this,
                    contentCode
                );
            creatorDetailView.setActivity(this);
            creatorDetailView.setHistory(historyPath);
            kidsContentLayout.addView(creatorDetailView);
        } else if (contentType.equals(KidsContentTypes.THEME)) {
            KidsThemeDetailView themeDetailView =
                new KidsThemeDetailView(
                    this,
                    contentCode
                );
            themeDetailView.setActivity(this);
            themeDetailView.setHistory(historyPath);
            kidsContentLayout.addView(themeDetailView);
        }
    }

    /**
     * Hides the navigation and status bars with sticky immersive mode and sets the window's
     * full-screen flag; onResume calls it so the bars are hidden again each time the screen
     * returns.
     */
    private void applyFullscreen() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    protected void refreshChildren(boolean fullScreen) {
        ViewUtils.applyScale(findViewById(R.id.layout_root));

        if (kidsContentLayout != null) {
            int childCount = kidsContentLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = kidsContentLayout.getChildAt(i);
                if (childView instanceof AdBannerListener) {
                    ((AdBannerListener) childView).onScreenModeChanged(fullScreen);
                }
            }
        }
    }

    @Override
    public void onScreenTitle(String title) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }

        applyFullscreen();

        // Attaches this activity to the shared PlaybackManager instance on every resume.
        PlaybackManager.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition when leaving, matching the
        // no-animation flag KidsModeActivity sets on the launch intent.
        overridePendingTransition(0, 0);
    }

    /**
     * Replaces the values from the intent and redraws the info row with the same formatting as
     * bindViews; for types other than theme it keeps the row hidden.
     */
    public void updateThemeInfo(int count, int times) {
        themeCount = count;
        themeTimes = times;

        if (contentType.equals(KidsContentTypes.THEME)) {
            themeInfoLayout.setVisibility(View.VISIBLE);
            countText.setText(String.format("%d개 동영상", themeCount));
            timesText.setText(String.format("%d분", themeTimes / 60));
        } else {
            themeInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text is ignored, so the current title stays.
     */
    public void setTitleText(String text) {
        if (text != null && !text.equals("")) {
            titleText.setText(text);
        }
    }

    /**
     * Exposes the base class's ensureWatchAllowed check to other classes.
     */
    public boolean hasValidTicket() {
        return ensureWatchAllowed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The exit area is the only view this activity handles itself; it finishes the activity.
        switch (v.getId()) {
            case R.id.layout_exit:
                finish();
                break;
        }
    }
}
