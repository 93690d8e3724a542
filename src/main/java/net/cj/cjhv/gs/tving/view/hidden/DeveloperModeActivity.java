/*
 * Keeps seven developer switches in memory during a hidden settings screen and writes them back to
 * shared app preferences. Each switch is a boolean field paired with an ImageView, whose
 * background drawable shows the on or off state, and with one preference key. onCreate binds the
 * views, attaches listeners and loads the booleans, in that order, because each step uses what the
 * previous one set up. onClick flips one pair at a time. The save button persists all seven,
 * resets a version value held by the application, and relaunches the app in a new task.
 */
package net.cj.cjhv.gs.tving.view.hidden;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import unnamed.AppPreference;
import util.StringHelper;

/**
 * Hidden screen that toggles developer flags held in the app's preferences. Changes live only in memory
 * until Save is pressed, which writes every flag and restarts the app.
 */
public class DeveloperModeActivity extends CNActivity
{
    /**
     * Each view's background drawable is the only on-screen sign of its paired boolean; the two
     * are always updated together.
     */
    private ImageView logCheckView = null; 

    private ImageView qcCheckView = null; 
    private ImageView devCheckView = null; 
    private ImageView qaCheckView = null;
    private ImageView rebootCheckView = null;
    private ImageView blockCheckView = null;
    private ImageView skipTtvCheckView = null;
    
    /**
     * The only control that persists anything; the check views change memory only.
     */
    private Button saveButton = null;
    
    /**
     * In-memory copies that stay false until loadDeveloperModes runs. savePreferences writes these
     * fields, not whatever the preferences hold at that moment.
     */
    private boolean logEnabled = false;
    
    private boolean qcEnabled = false;
    private boolean devEnabled = false;
    private boolean qaEnabled = false;
    private boolean rebootEnabled = false;
    private boolean blockEnabled = false;
    private boolean skipTtvEnabled = false;
    
    /**
     * Read when the instance is constructed, so CNApplication's instance must already be set before
     * this activity is created.
     */
    private AppPreference preferences = CNApplication.getInstance().getPreferences();
    
    @Override
    protected int getLayoutResId()
    {
        // The layout must define every id looked up in findViews; a missing id makes findViewById
        // return null and setListeners throw NullPointerException.
        return R.layout.layout_developer_settings;
    }

    @Override
    protected void setupActionBar()
    {
        // Also called again from findViews once the views are bound.
        super.setupActionBar();
        
        // Set ActionBar title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringHelper.getString(null, R.string.settingappdevelopermode_modedeveloper));
    }

    /**
     * Must run first in onCreate, after super.onCreate, because setListeners and
     * loadDeveloperModes dereference the views assigned here.
     */
    protected void findViews()
    {
        logCheckView = (ImageView)findViewById(R.id.ivCheck_Log);
        qcCheckView = (ImageView)findViewById(R.id.ivCheck_QC);
        devCheckView = (ImageView)findViewById(R.id.ivCheck_DEV);
        qaCheckView = (ImageView)findViewById(R.id.ivCheck_QA);
        rebootCheckView = (ImageView)findViewById(R.id.ivCheck_Reboot);
        blockCheckView = (ImageView)findViewById(R.id.ivCheck_Block);
        skipTtvCheckView = (ImageView)findViewById(R.id.ivCheck_Skip_Ttv);
        
        saveButton = (Button)findViewById(R.id.bt_save);        

		// refresh action bar.
		setupActionBar();
    }

    protected void setListeners()
    {
        // The activity itself is the listener for all eight views; onClick tells them apart by
        // view id.
        logCheckView.setOnClickListener(this);
        
        qcCheckView.setOnClickListener(this);
        devCheckView.setOnClickListener(this);
        qaCheckView.setOnClickListener(this);
        rebootCheckView.setOnClickListener(this);
        blockCheckView.setOnClickListener(this);
        skipTtvCheckView.setOnClickListener(this);
        
        saveButton.setOnClickListener(this);
    }

    protected void initData()
    {
        loadDeveloperModes();
    }
    
    /**
     * Each key defaults to false when absent. The drawable is set in both branches so the view
     * matches the field whatever the layout's own default is.
     */
    public void loadDeveloperModes()
    {
        // Example: with the log key unset, logEnabled becomes false and the log view shows
        // cmn_radio_off.
        logEnabled = preferences.getBoolean("PREF_DEVELOPER_LOG_MODE", false);
        
        if (logEnabled)
        {
            logCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            logCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        qcEnabled = preferences.getBoolean("PREF_DEVELOPER_QC_MODE", false);
        if (qcEnabled)
        {
            qcCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            qcCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        devEnabled = preferences.getBoolean("PREF_DEVELOPER_DEV_MODE", false);
        if (devEnabled)
        {
            devCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            devCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        qaEnabled = preferences.getBoolean("PREF_DEVELOPER_QA_MODE", false);
        if (qaEnabled)
        {
            qaCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            qaCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        rebootEnabled = preferences.getBoolean("PREF_DEVELOPER_REBOOT_MODE", false);
        if (rebootEnabled)
        {
            rebootCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            rebootCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        blockEnabled = preferences.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false);
        if (blockEnabled)
        {
            blockCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            blockCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
        
        skipTtvEnabled = preferences.getBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", false);
        if (skipTtvEnabled)
        {
            skipTtvCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
        }
        else
        {
            skipTtvCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
        }
    }

    /**
     * Writes all seven flags whether or not they changed, so each stored value ends up equal to
     * its field.
     */
    public void savePreferences()
    {
        // Save developer log mode.
        preferences.putBoolean("PREF_DEVELOPER_LOG_MODE", logEnabled);

        // Save developer mode.
        preferences.putBoolean("PREF_DEVELOPER_QC_MODE", qcEnabled);
        preferences.putBoolean("PREF_DEVELOPER_DEV_MODE", devEnabled);
        preferences.putBoolean("PREF_DEVELOPER_QA_MODE", qaEnabled);
        preferences.putBoolean("PREF_DEVELOPER_REBOOT_MODE", rebootEnabled);
        preferences.putBoolean("PREF_DEVELOPER_BLOCK_MODE", blockEnabled);
        
        preferences.putBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", skipTtvEnabled);
        
        // Resets the application-wide value under CATEGORY_VERSION to 0 in the same save step as
        // the flags.
        CNApplication.getInstance().putValue(config.AppConstants.CATEGORY_VERSION, 0);
    }
    
    @Override
    public void onClick(View view)
    {
		// Each checkbox case flips its boolean and swaps the drawable to match. For example, with
		// qaEnabled false, a tap sets it true and shows cmn_radio_on. Nothing reaches the
		// preferences until bt_save.
		switch (view.getId())
		{
        case R.id.ivCheck_Log:
            if (logEnabled)
            {
                logEnabled = false;
                logCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                logEnabled = true;
                logCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
            
        case R.id.ivCheck_QC:
            if (qcEnabled)
            {
                qcEnabled = false;
                qcCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                qcEnabled = true;
                qcCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
        case R.id.ivCheck_DEV:
            if (devEnabled)
            {
                devEnabled = false;
                devCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                devEnabled = true;
                devCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
        case R.id.ivCheck_QA:
            if (qaEnabled)
            {
                qaEnabled = false;
                qaCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                qaEnabled = true;
                qaCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
        case R.id.ivCheck_Reboot:
            if (rebootEnabled)
            {
                rebootEnabled = false;
                rebootCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                rebootEnabled = true;
                rebootCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
        case R.id.ivCheck_Block:
            if (blockEnabled)
            {
                blockEnabled = false;
                blockCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                blockEnabled = true;
                blockCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
        case R.id.ivCheck_Skip_Ttv:
            if (skipTtvEnabled)
            {
                skipTtvEnabled = false;
                skipTtvCheckView.setBackgroundResource(R.drawable.cmn_radio_off);
            }
            else
            {
                skipTtvEnabled = true;
                skipTtvCheckView.setBackgroundResource(R.drawable.cmn_radio_on);
            }
            break;
            
        case R.id.bt_save:
            // Runs before the restart because System.exit discards the in-memory fields.
            savePreferences();
            
            // Application restart.
            Intent intent = Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName())
                                                                                 .getComponent());
            // makeRestartActivityTask builds an intent that clears the task and starts the
            // package's launch activity as its root.
            startActivity(intent);
            // Ends the current process so the relaunched app starts in a new process that reads
            // the saved flags; the break after it is never reached.
            System.exit(0);
            break;
            
        default:
            break;
		}
    }
    
    @Override
    public void finish()
    {
    	super.finish();
    	
    	// Called after super.finish so the closing animation pair replaces the default transition,
    	// mirroring the opening pair set in onCreate.
    	overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Find component.
        findViews();
        
        // Add event listener.
        setListeners();
        
        // Load developer modes.
        initData();
        
        // Applies the opening transition once views, listeners and data are ready.
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
    }
    
    @Override
    protected void onStart()
    {
        // These lifecycle overrides only call super. Nothing saves instance state, so if the
        // activity is recreated, onCreate reloads from preferences and unsaved toggles revert.
        super.onStart();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
