package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import net.cj.cjhv.gs.tving.common.components.CNNormalComboBox;
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingAppStartModeActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingChatBotActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingKidsActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLicenseActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingVersionActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingNoticeSettingActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.faq.CNSettingInfoFAQActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.notice.CNSettingInfoNoticeActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.useinfo.CNSettingInfoUseInfoActivity;
import net.cj.cjhv.gs.tving.view.customdialog.CNChromecastCoachDialog;
import net.cj.cjhv.gs.tving.view.hidden.CNActionMenuBarActivity;
import net.cj.cjhv.gs.tving.view.kids.player.CNKidsGuideActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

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

    /** The kids guide plays its bundled video and closes when the video ends. */
    @Test
    public void kidsGuidePlaysItsVideoAndClosesAtItsEnd() throws Exception {
        Activity main = startFromLauncher();
        Activity guide = launch(new Intent(main, CNKidsGuideActivity.class));
        ShadowVideoView video = shadowOf((VideoView) guide.findViewById(R.id.VV_GUIDE));
        assertEquals("android.resource://" + guide.getPackageName() + "/" + R.raw.kids_begineers_guide_01, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        video.getOnCompletionListener().onCompletion(null);
        assertTrue(guide.isFinishing());
    }

    /** The notice screen lists the service's notices from the operator API, newest first, with their dates; a notice opens to its text. */
    @Test
    public void noticeScreenListsTheServicesNotices() throws Exception {
        Activity main = startFromLauncher();
        Activity notices = launch(new Intent(main, CNSettingInfoNoticeActivity.class));
        ExpandableListView list = notices.findViewById(R.id.ExpandableListView01);
        ExpandableListAdapter adapter = await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0 ? list.getExpandableListAdapter() : null);
        assertNotNull(adapter);
        assertTrue(server.paths.contains("GET /v1/noticeList"));
        assertEquals(3, adapter.getGroupCount());
        assertEquals("New channels in December", ((CNNoticeInfo) adapter.getGroupView(0, false, null, list).getTag()).getTitle());
        assertEquals("2026.12.06", ((TextView) adapter.getGroupView(0, false, null, list).findViewById(R.id.txGroup_date)).getText().toString());
        assertEquals("Three channels join the live list.", ((TextView) adapter.getChildView(0, 0, true, null, list).findViewById(R.id.txChild)).getText().toString());
        screenshot(notices, "CNSettingInfoNoticeActivity");
    }

    /** The FAQ screen lists the service's FAQs from the operator API, newest first. */
    @Test
    public void faqScreenListsTheServicesFaqs() throws Exception {
        Activity main = startFromLauncher();
        Activity faqs = launch(new Intent(main, CNSettingInfoFAQActivity.class));
        assertEquals("FAQ", ((AppCompatActivity) faqs).getSupportActionBar().getTitle());
        ExpandableListView list = faqs.findViewById(R.id.ExpandableListView01);
        ExpandableListAdapter adapter = await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0 ? list.getExpandableListAdapter() : null);
        assertNotNull(adapter);
        assertEquals(2, adapter.getGroupCount());
        assertEquals("How do I cancel my pass?", ((TextView) adapter.getGroupView(0, false, null, list).findViewById(R.id.txGroup_title)).getText().toString());
        assertEquals("I forgot my password.", ((CNFAQInfo) adapter.getGroup(1)).getTitle());

        // An opened FAQ shows its answer under it.
        assertTrue(list.expandGroup(0));
        screenshot(faqs, "CNSettingInfoFAQActivity");
        assertEquals(2 + 1 + list.getHeaderViewsCount(), list.getCount());
    }

    /** The app guide lists the guide service's entries from the operator API, the first opened to its text. */
    @Test
    public void appGuideListsTheGuideEntriesWithTheFirstOpen() throws Exception {
        Activity main = startFromLauncher();
        Activity guide = launch(new Intent(main, CNSettingInfoUseInfoActivity.class));
        ExpandableListView list = guide.findViewById(R.id.ExpandableListView01);
        ExpandableListAdapter adapter = await(() -> list.getExpandableListAdapter().getGroupCount() > 0 ? list.getExpandableListAdapter() : null);
        assertNotNull(adapter);
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Saving for offline play", ((CNFAQInfo) adapter.getGroup(0)).getTitle());
        assertTrue(list.isGroupExpanded(0));
        screenshot(guide, "CNSettingInfoUseInfoActivity");
        assertEquals(2 + 1, list.getCount());
    }

    /** The cast coach mark lines its icon up with the given margin, and its info button opens the app guide. */
    @Test
    public void castCoachMarkOpensTheAppGuide() throws Exception {
        Activity main = startFromLauncher();
        CNChromecastCoachDialog coach = new CNChromecastCoachDialog(main);
        coach.setCastIconRightMarginDip(16f);
        coach.show();
        View icon = coach.findViewById(R.id.v_cast_icon);
        assertEquals((int) CNUtilDip.convertDip2Pixel(main, 16f), ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).rightMargin);

        coach.findViewById(R.id.btn_go_info).performClick();
        assertFalse(coach.isShowing());
        assertEquals(CNSettingInfoUseInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start mode settings switch to the TV mode, which is stored at once. */
    @Test
    public void startModeSettingsSwitchToTheTvMode() throws Exception {
        Activity main = startFromLauncher();
        Activity modes = launch(new Intent(main, CNSettingAppStartModeActivity.class));
        assertEquals("실행모드", ((AppCompatActivity) modes).getSupportActionBar().getTitle());
        assertEquals(R.drawable.cmn_radio_on, shadowOf(modes.findViewById(R.id.ivCheck_NM).getBackground()).getCreatedFromResId());

        modes.findViewById(R.id.ivCheck_TV).performClick();
        assertEquals("PREF_TV_MODE", PrefUtil.getString("PREF_TVING_MODE"));
        assertEquals(R.drawable.cmn_radio_on, shadowOf(modes.findViewById(R.id.ivCheck_TV).getBackground()).getCreatedFromResId());
    }

    /** The chatbot setting turns the chatbot icon on; the choice is stored when the screen closes. */
    @Test
    public void chatbotSettingTurnsTheIconOn() throws Exception {
        Activity main = startFromLauncher();
        Activity chatbot = launch(new Intent(main, CNSettingChatBotActivity.class));
        assertEquals(chatbot.getString(R.string.chatbot_title), ((AppCompatActivity) chatbot).getSupportActionBar().getTitle());

        chatbot.findViewById(R.id.ivOnOff).performClick();
        assertEquals(R.drawable.cmn_check_on, shadowOf(chatbot.findViewById(R.id.ivOnOff).getBackground()).getCreatedFromResId());
        controllerOf(chatbot).pause().stop().destroy();
        assertTrue(PrefUtil.getBoolean("PREF_CHAT_BOT_ICON", false));
    }

    /** The mobile network settings turn watching over mobile networks off at once. */
    @Test
    public void mobileNetworkSettingsTurnWatchingOff() throws Exception {
        Activity main = startFromLauncher();
        Activity lte = launch(new Intent(main, CNSettingLTE3GActivity.class));
        assertEquals(lte.getString(R.string.setting_menu_let3g), ((AppCompatActivity) lte).getSupportActionBar().getTitle());
        boolean watching = PrefUtil.getBoolean("PREF_LTE_WATCH", true);

        lte.findViewById(R.id.m_ivLte3g_watching).performClick();
        assertEquals(!watching, PrefUtil.getBoolean("PREF_LTE_WATCH", watching));
    }

    /** The licence screen shows under its title. */
    @Test
    public void licenceScreenShows() throws Exception {
        Activity main = startFromLauncher();
        Activity licences = launch(new Intent(main, CNSettingLicenseActivity.class));
        assertEquals("라이선스", ((AppCompatActivity) licences).getSupportActionBar().getTitle());
        assertNotNull(licences.findViewById(R.id.txApache_License1));
    }

    /** The version screen shows the installed version and, when a newer one is known, that one. */
    @Test
    public void versionScreenShowsTheNewerVersion() throws Exception {
        Activity main = startFromLauncher();
        PrefUtil.putString("CUR_VER", "999.99.99");
        Activity version = launch(new Intent(main, CNSettingVersionActivity.class));
        assertEquals("버전정보", ((AppCompatActivity) version).getSupportActionBar().getTitle());
        String installed = version.getPackageManager().getPackageInfo(version.getPackageName(), 0).versionName;
        assertEquals(installed == null ? "" : installed, ((TextView) version.findViewById(R.id.txSetting_versionNum_Cur)).getText().toString());
        assertEquals("999.99.99", ((TextView) version.findViewById(R.id.txSetting_versionNum_New)).getText().toString());
    }

    /** The older top menu's search entry hands the user to the app's search link, which the scheme screen takes, and closes. */
    @Test
    public void searchEntryOpensTheSearchLink() throws Exception {
        Activity main = startFromLauncher();
        Activity search = launch(new Intent(main, CNSearchActivity.class));
        Intent link = shadowOf(search).getNextStartedActivity();
        assertEquals(CNSearchActivity.SEARCH_LINK, link.getDataString());
        assertEquals("net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity",
                search.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertTrue(search.isFinishing());
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity) {
        return launched.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** A newer version with a long, date-style name is offered with its update row instead of failing. */
    @Test
    public void versionScreenOffersALongNamedNewerVersion() throws Exception {
        Activity main = startFromLauncher();
        PrefUtil.putString("CUR_VER", "2025.1219.100");
        Activity version = launch(new Intent(main, CNSettingVersionActivity.class));
        assertEquals("2025.1219.100", ((TextView) version.findViewById(R.id.txSetting_versionNum_New)).getText().toString());
        assertEquals(View.VISIBLE, version.findViewById(R.id.rlSetting_update).getVisibility());
    }
}
