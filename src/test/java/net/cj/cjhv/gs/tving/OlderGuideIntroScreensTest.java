package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.commonview.mytving.purchase.CNPurchaseActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingInfoUseActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.indicator.CirclePageIndicator;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1.CNBeginnersGuideActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2.CNBeginnersGuide2Activity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

import org.junit.Test;

/** The oldest generation's beginner's guides, usage guide and start screens, opened by intent on the started program. */
public class OlderGuideIntroScreensTest extends StartedApp {

    /**
     * On a first start the first guide has five pages, the last the mode choice (which hides the indicator); choosing
     * the normal mode saves it and opens the main screen.
     */
    @Test
    public void firstGuideEndsOnTheModeChoice() throws Exception {
        Activity main = startFromLauncher();
        PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", true);
        Activity guide = launch(new Intent(main, CNBeginnersGuideActivity.class));
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        CirclePageIndicator indicator = guide.findViewById(R.id.indicator);
        screenshot(guide, "CNBeginnersGuideActivity");

        pager.setCurrentItem(4, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, indicator.getCurrentPage());
        assertEquals(View.GONE, indicator.getVisibility());
        View normal = guide.findViewById(R.id.IV_MODE_NORMAL);
        assertNotNull(normal);
        normal.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PREF_NM_MODE", PrefUtil.getString("PREF_TVING_MODE"));
        assertFalse(PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", true));
        assertTrue("the choice closes the guide", guide.isFinishing());

        // Once the guide was passed it shows four pages: no mode choice.
        Activity again = launch(new Intent(main, CNBeginnersGuideActivity.class));
        assertEquals(4, ((android.support.v4.view.ViewPager) again.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /**
     * The usage guide opens the tutorial as from the settings: its three pages with their indicator; its start button
     * on the last page goes back to the settings without the main screen, while on a first start it marks the guide
     * seen and opens the main screen.
     */
    @Test
    public void tutorialFromTheUsageGuideAndOnTheFirstStart() throws Exception {
        Activity main = startFromLauncher();
        PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", true);
        Activity use = launch(new Intent(main, CNSettingInfoUseActivity.class));
        use.findViewById(R.id.setting_beginner).performClick();
        Intent opened = shadowOf(use).getNextStartedActivity();
        assertEquals(CNBeginnersGuide2Activity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("INTENT_EXTRA_SETTING", false));

        Activity tutorial = launch(opened);
        androidx.viewpager.widget.ViewPager pager = tutorial.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) tutorial.findViewById(R.id.indicator)).getChildCount());
        screenshot(tutorial, "CNBeginnersGuide2Activity");
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(tutorial.findViewById(R.id.img_tutorial_3));
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.img_tutorial_3).getVisibility());
        tutorial.findViewById(R.id.startButton).performClick();
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
        assertTrue(PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", false));

        Activity first = launch(new Intent(main, CNBeginnersGuide2Activity.class));
        first.findViewById(R.id.startButton).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", true));
    }

    /** The grid among the pager's built pages whose first row's title holds {@code title}, once its list came. */
    private static GridView purchaseGrid(Activity purchase, int position, String title) throws InterruptedException {
        android.support.v4.view.ViewPager pager = purchase.findViewById(R.id.MyPurchase_ViewPager_Area);
        pager.setCurrentItem(position, false);
        return await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                GridView grid = pager.getChildAt(i).findViewById(R.id.gv_purchase);
                if (grid == null || grid.getAdapter() == null || grid.getAdapter().getCount() == 0) continue;
                View row = grid.getAdapter().getView(0, null, grid);
                if (((TextView) row.findViewById(R.id.tv_purchase_title)).getText().toString().contains(title)) return grid;
            }
            return null;
        });
    }

    /**
     * The signed-in user's purchase history: four tabs; the pass tab lists the user's passes from the billing API, newest
     * first, the one still running in use and the older one ended; the cash tab the user's cash charges.
     */
    @Test
    public void purchaseHistoryListsTheUsersPurchasesByTab() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity purchase = launch(new Intent(main, CNPurchaseActivity.class));
        android.support.v4.view.ViewPager pager = purchase.findViewById(R.id.MyPurchase_ViewPager_Area);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(purchase.getString(R.string.mytving_use), pager.getAdapter().getPageTitle(0).toString());

        GridView tickets = purchaseGrid(purchase, 0, "monthly pass");
        assertNotNull(tickets);
        assertEquals(2, tickets.getAdapter().getCount());
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/inquiryProductTicket")));
        View newest = tickets.getAdapter().getView(0, null, tickets);
        assertEquals("Basic monthly pass", ((TextView) newest.findViewById(R.id.tv_purchase_title)).getText().toString());
        assertEquals("7,900원", ((TextView) newest.findViewById(R.id.tv_payment_cache)).getText().toString());
        assertEquals(purchase.getColor(R.color._333333), ((TextView) newest.findViewById(R.id.tv_purchase_title)).getCurrentTextColor());
        View ended = tickets.getAdapter().getView(1, null, tickets);
        assertEquals(purchase.getColor(R.color._999999), ((TextView) ended.findViewById(R.id.tv_purchase_title)).getCurrentTextColor());
        screenshot(purchase, "CNPurchaseActivity");

        GridView cash = purchaseGrid(purchase, 3, "캐쉬 충전");
        assertNotNull(cash);
        assertEquals(1, cash.getAdapter().getCount());
        View charge = cash.getAdapter().getView(0, null, cash);
        assertEquals("6,700캐쉬", ((TextView) charge.findViewById(R.id.tv_payment_cache)).getText().toString());
    }

    /** Signed out, the billing API lists no purchases: the pass tab says there is no purchase instead of its list. */
    @Test
    public void purchaseHistorySignedOutShowsNoPurchase() throws Exception {
        Activity main = startFromLauncher();
        assertFalse(LoginManager.isLoggedIn());
        Activity purchase = launch(new Intent(main, CNPurchaseActivity.class));
        android.support.v4.view.ViewPager pager = purchase.findViewById(R.id.MyPurchase_ViewPager_Area);
        String none = purchase.getString(R.string.nolist_purchase_msg);
        View page = await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView message = pager.getChildAt(i).findViewById(R.id.tv_no_data);
                if (message != null && none.equals(message.getText().toString())) return pager.getChildAt(i);
            }
            return null;
        });
        assertNotNull(page);
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/inquiryProductTicket")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.gv_purchase).getVisibility());
    }
}
