/*
 * Lets the user choose the launch mode, TV or general, stored under PREF_TVING_MODE as
 * "PREF_TV_MODE" or "PREF_NM_MODE". loadData reads the preference into two flags and sets the
 * radio images; any value other than "PREF_TV_MODE" counts as general. Tapping the unselected
 * image flips the flags, swaps the images and saves the choice at once. onStop reports the current
 * mode to analytics before ending the session, and CNSettingActivity reads the same key to label
 * its mode row.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingAppStartModeActivity extends CNActivity {

  //////////////////////////////////////
  //
  // Values for activity
  //
  //////////////////////////////////////

    // Main UI
    private ImageView tvModeCheck = null;
    private ImageView generalModeCheck = null;

    // Intent checker
    public static String MODE_KEY = "TVING_MODE";
    /**
     * The two flags are always opposites; onClick uses them to ignore taps on the option already
     * selected.
     */
    private boolean isTvMode = false;
    private boolean isGeneralMode = false;

    public void updateRadioButtons() {
        String tvingMode = PrefUtil.getString("PREF_TVING_MODE");

        // Exact match only, so an unset preference leaves TV mode off and general mode on.
        isTvMode = "PREF_TV_MODE".equals(tvingMode);
        isGeneralMode = !isTvMode;

        if (isTvMode) {
            tvModeCheck.setBackgroundResource(R.drawable.cmn_radio_on);
            generalModeCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        } else {
            tvModeCheck.setBackgroundResource(R.drawable.cmn_radio_off);
            generalModeCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
        loadData();

        // This enter animation pairs with the end animations used in finish.
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        AnalyticsTracker.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Reports the mode in force when the screen stops, one event per stop, even if nothing
        // changed.
        if (isGeneralMode) {
            AnalyticsTracker.sendEvent("/tvinglaunchmode/generalmode");
        } else {
            AnalyticsTracker.sendEvent("/tvinglaunchmode/tvmode");
        }

        AnalyticsTracker.endSession();
    }

    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);


    }

    public void onMsgBoxResult5(int msgboxId, int result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MAINMENU_TV_TVING:
                finish();
                break;
                // change the values.
            case R.id.ivCheck_NM:
                // Example: in TV mode a tap on the general image switches and saves PREF_NM_MODE;
                // a second tap does nothing, since isTvMode is now false.
                if (isTvMode) {
                    isGeneralMode = true;
                    isTvMode = false;
                    generalModeCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                    tvModeCheck.setBackgroundResource(R.drawable.cmn_radio_off);

                    saveMode("PREF_NM_MODE");
                }
                break;
            case R.id.ivCheck_TV:
                if (isGeneralMode) {
                    isGeneralMode = false;
                    isTvMode = true;
                    tvModeCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                    generalModeCheck.setBackgroundResource(R.drawable.cmn_radio_off);

                    saveMode("PREF_TV_MODE");
                }
                break;
        }

    }


    //////////////////////////////////////
    //
    // Override functions
    //
    //////////////////////////////////////

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_player;
    }

    @Override
    protected void initViews() {

        // The views must exist before bindListeners and loadData, which onCreate calls in that
        // order.
        tvModeCheck = (ImageView) findViewById(R.id.ivCheck_TV);
        generalModeCheck = (ImageView) findViewById(R.id.ivCheck_NM);

        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // 네비게이션 표시
        getSupportActionBar().setTitle("실행모드");
    }

    @Override
    protected void bindListeners() {

        // Only the two radio images get listeners here.
        tvModeCheck.setOnClickListener(this);
        generalModeCheck.setOnClickListener(this);

    }

    protected void loadData() {
        updateRadioButtons();
    }

    //////////////////////////////////////
    //
    // Addon functions
    //
    //////////////////////////////////////

    public void saveMode(String mode) {
        // Each switch is saved immediately, with no separate confirm step.
        PrefUtil.putString("PREF_TVING_MODE", mode);
    }


    //////////////////////////////////////
    //
    // Message box
    //
    //////////////////////////////////////

    @Override
    public void onMessage(String args0) {
        // nothing to do
    }


}
