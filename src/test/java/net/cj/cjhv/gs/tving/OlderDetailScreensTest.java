package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.cj.cjhv.gs.tving.view.hidden.CNSettingAppDeveloperModeActivity;
import net.cj.cjhv.gs.tving.view.hidden.DeveloperModeActivity;

import org.junit.Test;

import unnamed.AppPreference;

/** The oldest generation's detail and developer screens, opened on the started program. */
public class OlderDetailScreensTest extends StartedApp {

    /** The app's settings ("cygnus"), which the start reads the developer modes from. */
    private static AppPreference settings() {
        return CNApplication.getInstance().getPreferences();
    }

    /** The radio drawable a developer mode's check shows. */
    private static int radio(Activity screen, int checkId) {
        return shadowOf(screen.findViewById(checkId).getBackground()).getCreatedFromResId();
    }

    /** Tapping the block and QC checks turns them on; saving keeps them in the app's settings, and the screen opened again shows them on. */
    @Test
    public void developerModeSavesTheModesTapped() throws Exception {
        Activity main = startFromLauncher();
        DeveloperModeActivity developer = (DeveloperModeActivity) launch(new Intent(main, DeveloperModeActivity.class));
        assertEquals(R.drawable.cmn_radio_off, radio(developer, R.id.ivCheck_Block));
        screenshot(developer, "DeveloperModeActivity");

        developer.findViewById(R.id.ivCheck_Block).performClick();
        developer.findViewById(R.id.ivCheck_QC).performClick();
        assertEquals(R.drawable.cmn_radio_on, radio(developer, R.id.ivCheck_Block));
        // The save button writes the modes, then restarts the process: the test takes the writing step.
        developer.savePreferences();

        assertTrue(settings().getBoolean("PREF_DEVELOPER_BLOCK_MODE", false));
        assertTrue(settings().getBoolean("PREF_DEVELOPER_QC_MODE", false));
        assertFalse(settings().getBoolean("PREF_DEVELOPER_DEV_MODE", false));
        Activity again = launch(new Intent(main, DeveloperModeActivity.class));
        assertEquals(R.drawable.cmn_radio_on, radio(again, R.id.ivCheck_Block));
        assertEquals(R.drawable.cmn_radio_on, radio(again, R.id.ivCheck_QC));
        assertEquals(R.drawable.cmn_radio_off, radio(again, R.id.ivCheck_Log));
    }

    /** The developer settings screen shows the saved modes; a tap turns one off, and saving keeps it and asks for the categories again. */
    @Test
    public void developerSettingsSaveResetsTheCategoryVersion() throws Exception {
        Activity main = startFromLauncher();
        settings().put("PREF_DEVELOPER_LOG_MODE", true);
        settings().putInt("CATEGORY_VERSION", 7);
        CNSettingAppDeveloperModeActivity screen = (CNSettingAppDeveloperModeActivity) launch(new Intent(main, CNSettingAppDeveloperModeActivity.class));
        assertEquals(R.drawable.cmn_radio_on, radio(screen, R.id.ivCheck_Log));
        screenshot(screen, "CNSettingAppDeveloperModeActivity");

        screen.findViewById(R.id.ivCheck_Log).performClick();
        screen.findViewById(R.id.ivCheck_Skip_Ttv).performClick();
        assertEquals(R.drawable.cmn_radio_off, radio(screen, R.id.ivCheck_Log));
        screen.saveSettings();

        assertFalse(settings().getBoolean("PREF_DEVELOPER_LOG_MODE", true));
        assertTrue(settings().getBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", false));
        assertEquals(0, settings().getInt("CATEGORY_VERSION", -1));
    }
}
