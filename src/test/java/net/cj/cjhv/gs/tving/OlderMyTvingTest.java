package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNSimpleWebJoinActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The oldest generation's my-tving screen (CNMyTvingActivity with its four pages), opened from an older screen's top
 * menu (view.CNActivity) as the program opens it, on the older login's user.
 */
public class OlderMyTvingTest extends StartedApp {

    /** An older screen that holds the top menu (the join page, a view.CNActivity). */
    private static CNActivity menuScreen(Activity main) throws Exception {
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("010-1234-5678");
        return (CNActivity) launch(new Intent(main, CNSimpleWebJoinActivity.class)
                .putExtra(CNSimpleWebJoinActivity.INTENT_WEBVIEW_SET_URL, UrlBuilder.getJoinMemberUrl(20)));
    }

    /** The top menu's my-tving entry (its area view), as the menu bar hands it to onClickTopMenu. */
    private static Intent tapMyTving(CNActivity screen) {
        // The top menu reads the task's top screen (the device's running task): this one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        View entry = new View(screen);
        entry.setId(R.id.MAINMENU_RL_MYTVING_AREA);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.onClickTopMenu(entry);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Signed in, the top menu opens my-tving on its profile page: the user's pass, cash, points, coupons, gifts and alerts
     * as the API computed them; the next page lists the user's favourite channels.
     */
    @Test
    public void topMenuOpensTheProfilePageOfTheSignedInUser() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Intent opened = tapMyTving(menuScreen(main));
        assertEquals(CNMyTvingActivity.class.getName(), opened.getComponent().getClassName());

        Activity myTving = launch(opened);
        TextView cash = myTving.findViewById(R.id.tv_profile_cash);
        assertNotNull(await(() -> cash.getText().toString().startsWith("티빙캐쉬") ? true : null));
        assertEquals("티빙캐쉬 6,700", cash.getText().toString());
        assertEquals("Basic monthly pass", ((TextView) myTving.findViewById(R.id.tv_profile_purchase)).getText().toString());
        assertEquals("쿠폰함(2)", ((TextView) myTving.findViewById(R.id.tv_profile_vod)).getText().toString());
        TextView gifts = myTving.findViewById(R.id.tv_gift_box);
        assertNotNull(await(() -> "선물함(1)".equals(gifts.getText().toString()) ? true : null));
        assertEquals("Viewer One", ((TextView) myTving.findViewById(R.id.tv_profile_name)).getText().toString());

        ListView alerts = ((PullToRefreshListView) myTving.findViewById(R.id.lv_profile)).getRefreshableView();
        assertNotNull(await(() -> alerts.getAdapter() != null && alerts.getAdapter().getCount() >= 3 + alerts.getHeaderViewsCount() ? true : null));
        assertTrue(server.paths.stream().anyMatch(p -> p.contains("/v1/pushNoticeListInMyTving")));
        screenshot(myTving, "CNMyTvingActivity");

        // The next page: the user's favourite channels, as the API listed them for the user's token.
        ((ViewPager) myTving.findViewById(R.id.MyTving_ViewPager_Area)).setCurrentItem(1);
        GridView channels = ((PullToRefreshGridView) myTving.findViewById(R.id.gv_mychannel)).getRefreshableView();
        assertNotNull(await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/favoriteList"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) channels.getAdapter().getView(i, null, channels).findViewById(R.id.tv_info_channel)).getText().toString());
        }
        assertEquals(List.of("Older Channel", "Drama Channel", "Music Channel"), names);
        screenshot(myTving, "CNMyTvingActivity-channels");
    }

    /** Opened while nobody is signed in, the screen closes at once and opens the main screen in its place. */
    @Test
    public void signedOutScreenGoesToTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        // A screen that finishes in onCreate is not started or resumed, as on a device.
        ActivityController<CNMyTvingActivity> controller = Robolectric.buildActivity(CNMyTvingActivity.class, new Intent(main, CNMyTvingActivity.class)).create();
        Activity myTving = controller.get();
        assertTrue(myTving.isFinishing());
        Intent next = shadowOf(myTving).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }
}
