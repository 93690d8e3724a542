package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import net.cj.cjhv.gs.tving.common.components.CNNormalComboBox;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingKidsActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingNoticeSettingActivity;
import net.cj.cjhv.gs.tving.view.hidden.CNActionMenuBarActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** More of the oldest generation's screens, started on the started program. */
public class OlderScreens3Test extends StartedApp {
    /** The menu bar screen names itself to its logo area's combo box, and its logo opens the main screen. */
    @Test
    public void menuBarLogoOpensTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        Activity bar = launch(new Intent(main, CNActionMenuBarActivity.class));
        CNNormalComboBox combo = bar.findViewById(R.id.MAINMENU_CB_LOGO_AREA);
        assertEquals(CNActionMenuBarActivity.class.getName(), combo.getActivityName());

        bar.findViewById(R.id.MAINMENU_IV_LOGO).performClick();
        Intent next = shadowOf(bar).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A switch tapped on the notification settings is stored at once; leaving the screen sends the push settings with the token. */
    @Test
    public void noticeSettingsStoreTheSwitchAndSendThePushSettings() throws Exception {
        Activity main = startFromLauncher();
        Activity settings = launch(new Intent(main, CNSettingNoticeSettingActivity.class));
        assertEquals("알림 설정", ((AppCompatActivity) settings).getSupportActionBar().getTitle());
        assertTrue(PrefUtil.getBoolean("PREF_EVENT", false));

        settings.findViewById(R.id.ivEventNotice).performClick();
        assertFalse(PrefUtil.getBoolean("PREF_EVENT", true));

        server.paths.clear();
        controllerOf(settings).pause().stop().destroy();
        assertNotNull(await(() -> server.paths.contains("POST /v1/user/updatePushInfo") ? true : null));
    }

    /** The kids settings check the stored play time; a newly chosen time is stored when the screen closes. */
    @Test
    public void kidsSettingsStoreTheChosenPlayTime() throws Exception {
        Activity main = startFromLauncher();
        Activity kids = launch(new Intent(main, CNSettingKidsActivity.class));
        assertEquals(kids.getString(R.string.tving_kids_title), ((AppCompatActivity) kids).getSupportActionBar().getTitle());
        assertEquals(R.drawable.cmn_check_on, shadowOf(kids.findViewById(R.id.ivNotTime).getBackground()).getCreatedFromResId());

        kids.findViewById(R.id.ivTwo_hour).performClick();
        assertEquals(R.drawable.cmn_check_on, shadowOf(kids.findViewById(R.id.ivTwo_hour).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cmn_check_off, shadowOf(kids.findViewById(R.id.ivNotTime).getBackground()).getCreatedFromResId());
        controllerOf(kids).pause().stop().destroy();
        assertEquals(120, PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0));
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity) {
        return launched.stream().filter(c -> c.get() == activity).findFirst().get();
    }
}
