/*
 * Developer settings screen that shows seven radio-style image toggles, keeps each choice in a
 * boolean field, and saves them to preferences on demand. onCreate binds the views, wires this
 * activity as their click listener, then loads the stored flags and paints each image on or off to
 * match. Taps flip a flag and its image together; the save button writes all seven flags, writes 0
 * for the category version, then relaunches the app's launch activity in a new task and ends the
 * process.
 */
package net.cj.cjhv.gs.tving.view.hidden;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;

import config.Category;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import unnamed.AppPreference;
import util.StringHelper;

public class CNSettingAppDeveloperModeActivity extends CNActivity {
    /**
     * Each image is paired with the mode boolean of the same name below; its background is
     * cmn_radio_on when the flag is true and cmn_radio_off when false, and onClick and loadModes
     * keep that pairing.
     */
    private ImageView logCheck = null;
    private ImageView qcCheck = null;
    private ImageView devCheck = null;
    private ImageView qaCheck = null;
    private ImageView rebootCheck = null;
    private ImageView blockCheck = null;
    private ImageView skipTtvCheck = null;
    private Button saveButton = null;

    private boolean logMode = false;
    private boolean qcMode = false;
    private boolean devMode = false;
    private boolean qaMode = false;
    private boolean rebootMode = false;
    private boolean blockMode = false;
    private boolean skipTtvMode = false;
    /**
     * Application preferences that hold the seven PREF_DEVELOPER_* keys read in loadModes and
     * written in saveSettings.
     */
    private AppPreference preferences = null;

    /**
     * Preferences are taken from the application singleton at construction, so
     * CNApplication's instance must already be set before this activity is created.
     */
    public CNSettingAppDeveloperModeActivity() {
        this.preferences = CNApplication.getInstance().getPreferences();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_developer_settings;
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        // Assumes this activity has a support action bar; a null one would throw here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringHelper.getString(null, R.string.settingappdevelopermode_modedeveloper));
    }

    public void setTitle(String title) {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so closing uses end_enter/end_exit, matching the start_ pair
        // applied in onCreate.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    @Override
    public void onClick(View v) {
        // Every toggle case follows one pattern: flip the field, then set the matching drawable,
        // so the image always shows the in-memory value; nothing is stored until bt_save.
        switch (v.getId()) {
            case R.id.ivCheck_Log: {
                if (this.logMode) {
                    this.logMode = false;
                    this.logCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.logMode = true;
                    this.logCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_Skip_Ttv: {
                if (this.skipTtvMode) {
                    this.skipTtvMode = false;
                    this.skipTtvCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.skipTtvMode = true;
                    this.skipTtvCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_Block: {
                if (this.blockMode) {
                    this.blockMode = false;
                    this.blockCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.blockMode = true;
                    this.blockCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_QC: {
                if (this.qcMode) {
                    this.qcMode = false;
                    this.qcCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.qcMode = true;
                    this.qcCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_DEV: {
                if (this.devMode) {
                    this.devMode = false;
                    this.devCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.devMode = true;
                    this.devCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_QA: {
                if (this.qaMode) {
                    this.qaMode = false;
                    this.qaCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.qaMode = true;
                    this.qaCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.ivCheck_Reboot: {
                if (this.rebootMode) {
                    this.rebootMode = false;
                    this.rebootCheck.setBackgroundResource(R.drawable.cmn_radio_off);
                } else {
                    this.rebootMode = true;
                    this.rebootCheck.setBackgroundResource(R.drawable.cmn_radio_on);
                }
            }
            break;
            case R.id.bt_save: {
                // Preferences are written before the restart so the new process reads the updated
                // flags.
                this.saveSettings();

                // relaunch the app so the new modes take effect
                startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName())
                        .getComponent()));
                // Kills this process after the restart intent is sent, so the launch activity
                // comes up in a new process; the package must declare a launch intent or the
                // getComponent call above throws.
                System.exit(0);
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // findViews must run first: setClickListeners and loadModes dereference the view fields it
        // assigns, and it also sets up the action bar.
        findViews();
        setClickListeners();
        initData();

        // Applies the opening transition for this screen; finish applies the matching closing one.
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
        // Reports the start to the analytics tracker on each onStart, so returning to this screen
        // counts again.
        AnalyticsTracker.onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void initData(){
        // Pulls stored flags into the fields and view states; nothing is saved here.
        this.loadModes();
    }

    protected void setClickListeners() {
        this.logCheck.setOnClickListener(this);
        this.qcCheck.setOnClickListener(this);
        this.devCheck.setOnClickListener(this);
        this.qaCheck.setOnClickListener(this);
        this.rebootCheck.setOnClickListener(this);
        this.blockCheck.setOnClickListener(this);
        this.skipTtvCheck.setOnClickListener(this);
        // One onClick handles all eight views and dispatches by view id.
        this.saveButton.setOnClickListener(this);
    }

    protected void findViews() {
        this.logCheck = (ImageView)findViewById(R.id.ivCheck_Log);
        this.qcCheck = (ImageView)findViewById(R.id.ivCheck_QC);
        this.devCheck = (ImageView)findViewById(R.id.ivCheck_DEV);
        this.qaCheck = (ImageView)findViewById(R.id.ivCheck_QA);
        this.rebootCheck = (ImageView)findViewById(R.id.ivCheck_Reboot);
        this.blockCheck = (ImageView)findViewById(R.id.ivCheck_Block);
        this.skipTtvCheck = (ImageView)findViewById(R.id.ivCheck_Skip_Ttv);
        this.saveButton = (Button)findViewById(R.id.bt_save);

        // Action bar setup runs here, after the views are bound.
        setupActionBar();
    }

    /**
     * Writes all seven flags whether or not they changed, so the stored set equals what the screen
     * shows.
     */
    public void saveSettings() {
        this.preferences.putBoolean("PREF_DEVELOPER_LOG_MODE", this.logMode);
        this.preferences.putBoolean("PREF_DEVELOPER_QC_MODE", this.qcMode);
        this.preferences.putBoolean("PREF_DEVELOPER_DEV_MODE", this.devMode);
        this.preferences.putBoolean("PREF_DEVELOPER_QA_MODE", this.qaMode);
        this.preferences.putBoolean("PREF_DEVELOPER_REBOOT_MODE", this.rebootMode);
        this.preferences.putBoolean("PREF_DEVELOPER_BLOCK_MODE", this.blockMode);
        this.preferences.putBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", this.skipTtvMode);
        // Also writes 0 under Category.CATEGORY_VERSION through the application object on every
        // save.
        CNApplication.getInstance().putCategoryValue(Category.CATEGORY_VERSION, 0);
    }

    public void loadModes() {
        // Missing keys default to false, so on a first run every toggle shows off.
        this.logMode = this.preferences.getBoolean("PREF_DEVELOPER_LOG_MODE", false);
        if (this.logMode) {
            this.logCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.logCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.qcMode = this.preferences.getBoolean("PREF_DEVELOPER_QC_MODE", false);
        if (this.qcMode) {
            this.qcCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.qcCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.devMode = this.preferences.getBoolean("PREF_DEVELOPER_DEV_MODE", false);
        if (this.devMode) {
            this.devCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.devCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.qaMode = this.preferences.getBoolean("PREF_DEVELOPER_QA_MODE", false);
        if (this.qaMode) {
            this.qaCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.qaCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.rebootMode = this.preferences.getBoolean("PREF_DEVELOPER_REBOOT_MODE", false);
        if (this.rebootMode) {
            this.rebootCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.rebootCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.blockMode = this.preferences.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false);
        if (this.blockMode) {
            this.blockCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.blockCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }

        this.skipTtvMode = this.preferences.getBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", false);
        // Last of seven identical read-and-paint steps; their order has no effect because each
        // flag and image is independent.
        if (this.skipTtvMode) {
            this.skipTtvCheck.setBackgroundResource(R.drawable.cmn_radio_on);
        } else {
            this.skipTtvCheck.setBackgroundResource(R.drawable.cmn_radio_off);
        }
    }
}
