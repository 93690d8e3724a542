/*
 * Drives the app from its launcher start through sign-in to the My page's notification list, then
 * checks the list's categories, its paging and a tapped notification's link against what the
 * screen shows and the request paths the test server recorded. openNotifications signs in through
 * the home bar's login page and opens the list through the main screen's event router; each test
 * then works on the decor view of the screen it returns. scrollToEnd finds a scrollable Compose
 * node and runs its scroll action, and pushPages counts the favourites' page requests so that
 * paging can be checked.
 */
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
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

import org.junit.Test;

/**
 * The My page's notification list from the program's start: its two categories (reserved live programs and the
 * favourites' notifications) and switching between them, its next pages, and a tapped notification opening its link.
 */
public class MyPageJobsTest extends StartedApp {
    /**
     * Compared as a plain string with the class name of the screen that the main screen's
     * notification event starts.
     */
    static final String NOTIFICATIONS = "com.ralromex.account.my.notification.MyNotificationActivity";

    @Test
    public void notificationCategoriesSwitchTheList() throws Exception {
        Activity list = openNotifications("viewer01", "tving-pass-01");
        View root = list.getWindow().getDecorView();
        // await keeps polling until the lambda gives a non-null value, so mapping false to null
        // waits for the favourites' first entry to render.
        assertEquals(Boolean.TRUE, await(() -> AccountJobsTest.showsText(root, "Cooking Brothers") ? Boolean.TRUE : null));
        assertTrue("the reservation category", AccountJobsTest.showsText(root, list.getString(R.string.my_notification_category_reservation)));
        assertTrue("the favourites' category", AccountJobsTest.showsText(root, list.getString(R.string.my_notification_category_favorite)));
        assertFalse("the reservations wait for their category", AccountJobsTest.showsText(root, "Evening News"));
        // The reservations are already fetched even though their category is not selected; the
        // failure message lists every recorded path.
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("/bff/app/v3/my/notifications/reservation")));

        assertTrue(AccountJobsTest.clickText(root, list.getString(R.string.my_notification_category_reservation)));
        assertEquals(Boolean.TRUE, await(() -> AccountJobsTest.showsText(root, "Evening News") ? Boolean.TRUE : null));
        assertTrue(AccountJobsTest.showsText(root, "Channel 1 12/20 21:00"));
        assertFalse("the favourites' notifications are left", AccountJobsTest.showsText(root, "Cooking Brothers"));
        assertTrue("soonest first", AccountJobsTest.showsText(root, "Live Baseball Final"));
        screenshot(list, "my_notifications_reservations");
    }

    @Test
    public void notificationListLoadsItsNextPageAtItsEnd() throws Exception {
        Activity list = openNotifications("young02", "tving-pass-02");
        View root = list.getWindow().getDecorView();
        assertEquals(Boolean.TRUE, await(() -> AccountJobsTest.showsText(root, "Episode 3 is out now.") ? Boolean.TRUE : null));
        // Opening the list asks for exactly one page, before any scrolling.
        assertEquals(server.paths.toString(), 1, pushPages());
        assertFalse("the second page waits for the list's end", AccountJobsTest.showsText(root, "Episode 1 is out now."));

        // The user scrolls to the list's end: the next page loads and shows below the first.
        assertTrue(scrollToEnd(list));
        assertEquals(Boolean.TRUE, await(() -> pushPages() == 2 ? Boolean.TRUE : null));
        assertEquals(Boolean.TRUE, await(() -> AccountJobsTest.showsText(root, "Episode 1 is out now.") ? Boolean.TRUE : null));
        screenshot(list, "my_notifications_page2");

        // The second page was short, so it was the last: the list's new end loads no third page.
        assertTrue(scrollToEnd(list));
        // A condition that never holds only lets pending work run, so a third request would have
        // had time to be made before the count is checked.
        await(() -> null);
        assertEquals(server.paths.toString(), 2, pushPages());
    }

    @Test
    public void tappedNotificationOpensItsLink() throws Exception {
        Activity list = openNotifications("viewer01", "tving-pass-01");
        View root = list.getWindow().getDecorView();
        assertEquals(Boolean.TRUE, await(() -> AccountJobsTest.clickText(root, "Cooking Brothers") ? Boolean.TRUE : null));
        Intent opened = await(() -> shadowOf(list).getNextStartedActivity());
        assertNotNull("the notification's link", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("tvingapp://player?code=E002000012", opened.getDataString());
    }

    /** Signs [id] in through the home bar's login, back on the main screen opens the My page's notification list as its menu does. */
    private static Activity openNotifications(String id, String password) throws Exception {
        Activity start = startFromLauncher();
        assertTrue("the home bar's login button", await(() -> AccountJobsTest.clickText(start.getWindow().getDecorView(), start.getString(R.string.scaleup_login)) ? Boolean.TRUE : null));
        Intent next = await(() -> shadowOf(start).getNextStartedActivity());
        assertNotNull(next);
        OnBoardingLoginActivity login = (OnBoardingLoginActivity) launch(next);
        View page = await(() -> login.findViewById(R.id.btn_tving_login));
        assertNotNull("the login page", page);
        ((EditText) login.findViewById(R.id.edt_id)).setText(id);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        page.performClick();
        // The stored CUST_ID stays empty until sign-in succeeds; the empty case maps to null so
        // the wait goes on.
        assertEquals(id, await(() -> login.preferenceStore.getString("CUST_ID", "").isEmpty() ? null : login.preferenceStore.getString("CUST_ID", "")));
        login.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After back closes the login page, the second-to-last launched screen is the main screen
        // that started the login.
        MainActivity main = (MainActivity) launched.get(launched.size() - 2).get();
        assertNotNull("the main screen's navigator", await(main::getEventRouter));
        // Sends the same event that the My page menu sends, rather than tapping through the menu.
        main.getEventRouter().dispatch(unnamed.OpenNotificationEvent.INSTANCE);
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(opened);
        assertEquals(NOTIFICATIONS, opened.getComponent().getClassName());
        return launch(opened);
    }

    /** How many pages of the favourites' notifications were asked for. */
    private static long pushPages() {
        // An entry counts only if it equals this method and path exactly, so a request with a
        // query string or another method is not counted.
        return server.paths.stream().filter("GET /bff/app/v3/my/notifications/push"::equals).count();
    }

    /** Scrolls the Compose list of [screen] to its end, as a user's swipe does, and lets a frame lay it out; false when no list shows. */
    private static boolean scrollToEnd(Activity screen) {
        // A frame first, so the semantics tree searched next matches the current layout.
        MenuScreensTest.frame(screen);
        SemanticsNode list = scrollable(screen.getWindow().getDecorView());
        if (list == null) return false;
        // The scroll-by action takes an x and a y offset; it is invoked with 0 across and 100000
        // down.
        AccessibilityAction<?> scroll = SemanticsConfigurationKt.getOrNull(list.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) scroll.getAction()).invoke(0f, 100000f);
        // Idling runs the work posted by the scroll, and the next frame lays out the newly visible
        // end, which is what asks for the next page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuScreensTest.frame(screen);
        return true;
    }

    /**
     * Searches views depth first; at a Compose root it searches that root's unmerged semantics
     * tree, and it returns the first match or null when none is found.
     */
    private static SemanticsNode scrollable(View root) {
        if (root instanceof RootForTest) {
            SemanticsNode found = find(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (found != null) return found;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = scrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node) {
        // A node is checked before its children, so the outermost scrollable node in a tree is the
        // one returned.
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child);
            if (found != null) return found;
        }
        return null;
    }
}
