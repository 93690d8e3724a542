package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.setting.MySettingActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.scaleup.my.MyFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.MyLoggedOutFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.alarm.MyAlarmActivity;

import org.junit.Test;

/** The older generation's My page (signed out and signed in) and its alarm box, on the started program. */
public class ScaleupMyFragmentsTest extends StartedApp {
    /**
     * The alarm box lists the user's alarms newest first (title and message on one text, the date beside), marks the
     * last alarm as seen, and a tap on an alarm with a link opens the link; a plain notice opens nothing.
     */
    @Test
    public void alarmScreenListsTheAlarmsNewestFirstAndOpensTheirLinks() throws Exception {
        PrefUtil.putString("ALARM_LAST_TIME_STRING", "2026.12.15 17:50");
        PrefUtil.putString("ALARM_SAVED_TIME_STRING", "");
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyAlarmActivity.class));
        assertEquals("알림", ((TextView) screen.findViewById(R.id.myTitle)).getText().toString());
        assertEquals("2026.12.15 17:50", PrefUtil.getString("ALARM_SAVED_TIME_STRING"));

        RecyclerView list = await(() -> rows(screen, R.id.myAlarmRecyclerView));
        assertNotNull(list);
        assertTrue(server.paths.contains("GET /v1/alarmList"));
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Live reminder\nYear End Show Special starts in 10 minutes", ((TextView) first.findViewById(R.id.myAlarmMessage)).getText().toString());
        assertEquals("2026.12.15 17:50", ((TextView) first.findViewById(R.id.myAlarmDate)).getText().toString());
        assertEquals("2026.12.12 09:00", ((TextView) list.getChildAt(2).findViewById(R.id.myAlarmDate)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.myAlarmEmpty).getVisibility());
        screenshot(screen, "MyAlarmActivity");

        first.performClick();
        Intent link = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("tving://live?code=C00002"), link.getData());

        list.getChildAt(2).performClick();
        assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** With no alarm received yet (no last alarm time), opening the box keeps the time of the alarms already seen. */
    @Test
    public void alarmScreenKeepsTheSeenTimeWhenNoAlarmCameYet() throws Exception {
        PrefUtil.putString("ALARM_LAST_TIME_STRING", "");
        PrefUtil.putString("ALARM_SAVED_TIME_STRING", "2026.11.30 08:00");
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyAlarmActivity.class));
        assertNotNull(await(() -> rows(screen, R.id.myAlarmRecyclerView)));
        assertEquals("2026.11.30 08:00", PrefUtil.getString("ALARM_SAVED_TIME_STRING"));
    }

    /**
     * Signed out, the My tab shows the signed-out page; its shortcut asks for the My tab's banner slot and opens the
     * first banner the server answers (a web link, in the app's web view).
     */
    @Test
    public void signedOutMyTabOpensTheFirstBannerOfItsShortcut() throws Exception {
        Activity main = startFromLauncher();
        MyFragment my = new MyFragment();
        show(main, my);
        MyLoggedOutFragment page = await(() -> signedOutPage(my));
        assertNotNull(page);
        screenshot(main, "MyLoggedOutFragment");
        drainStarts(main);

        page.getView().findViewById(R.id.my_text_look_over).performClick();
        Intent web = await(() -> org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        assertNotNull(web);
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertEquals(ScaleupWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/look-over-tving", web.getStringExtra("setURL"));
        assertEquals("Look over TVING", web.getStringExtra("setTitle"));
    }

    /** The signed-out page's buttons: the ticket page (the purchase page in the web view), the login screen on top of the task, and the settings through the My tab. */
    @Test
    public void signedOutPageOpensTicketsLoginAndSettings() throws Exception {
        Activity main = startFromLauncher();
        MyFragment my = new MyFragment();
        show(main, my);
        MyLoggedOutFragment page = await(() -> signedOutPage(my));
        drainStarts(main);
        View root = page.getView();

        root.findViewById(R.id.my_button_goto_ticket).performClick();
        Intent purchase = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleupWebActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(UrlBuilder.getPurchaseUrl(), purchase.getStringExtra("setURL"));
        assertEquals("purchase", purchase.getStringExtra("setPage"));

        root.findViewById(R.id.my_button_login).performClick();
        Intent login = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OnBoardingLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        root.findViewById(R.id.my_image_setting).performClick();
        Intent settings = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MySettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    /**
     * When the settings report that the sections changed, the My tab moves the main screen to its menus, and on leaving
     * it moves to the home; a result without the change moves nowhere.
     */
    @Test
    public void settingsThatChangedTheSectionsMoveTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        MyFragment my = new MyFragment();
        show(main, my);
        MyLoggedOutFragment page = await(() -> signedOutPage(my));
        drainStarts(main);

        page.getView().findViewById(R.id.my_image_setting).performClick();
        Intent settings = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.robolectric.Shadows.shadowOf(main).receiveResult(settings, Activity.RESULT_OK, new Intent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());

        page.getView().findViewById(R.id.my_image_setting).performClick();
        settings = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.robolectric.Shadows.shadowOf(main).receiveResult(settings, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_EXTRA_SECTION_CHANGED", true));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent move = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MAIN, move.getComponent().getClassName());
        assertEquals("MOVE_CATEGORY", move.getStringExtra("NAME"));

        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().beginTransaction().remove(my).commitNow();
        assertEquals("MOVE_CATEGORY", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("NAME"));
        assertEquals("MOVE_CATEGORY", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("NAME"));
    }

    /** The My tab's signed-out page once it is shown. */
    private static MyLoggedOutFragment signedOutPage(MyFragment my) {
        for (androidx.fragment.app.Fragment child : my.getChildFragmentManager().getFragments()) {
            if (child instanceof MyLoggedOutFragment && child.getView() != null) return (MyLoggedOutFragment) child;
        }
        return null;
    }

    private static void drainStarts(Activity main) {
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the moves of the start
        }
    }

    /** The list once it holds rows, laid out as on the screen. */
    private static RecyclerView rows(Activity screen, int id) {
        layout(screen);
        RecyclerView list = screen.findViewById(id);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0 ? list : null;
    }

    private static void layout(Activity screen) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        int w = screen.getResources().getDisplayMetrics().widthPixels, h = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }
}
