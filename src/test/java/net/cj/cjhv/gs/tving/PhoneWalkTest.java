/*
 * Walks the phone build from the launcher by real touches through the home, a top menu and its
 * linked web page, the bottom menus, the sign-in and a home item's player. Each screen is drawn
 * for a few frames, saved, and walked depth first through both Android views and Compose semantics
 * nodes. Anything that shows but has an empty box, or that lies outside the window without a
 * scrolling ancestor, is added to one fault list. That list is asserted only at the end, so every
 * screen gets printed before the test fails. Taps are found by their drawn text and dispatched as
 * down and up events at the centre of that text, so whatever covers that spot is what receives
 * them.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the start, the home, the top menus, the live, shorts and
 * my menus, the sign-in and a home item's player. On each screen every text and control that shows has room, lies on the screen, and
 * the one touched next takes the touch where it is drawn. Each screen's views are printed with their places, and saved
 * under target/screens.
 */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest extends StartedApp {
    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        Activity main = startFromLauncher();
        // Shares this main screen through MenuScreensTest's static field before that class's
        // helpers are called.
        MenuScreensTest.currentMain = main;
        assertNotNull("home", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null));
        follow(main);
        usable(main, "phone_home");
        touch(main, "Drama");
        follow(main);
        assertNotNull("drama", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Drama picks") ? true : null));
        usable(main, "phone_drama");
        touch(main, "KBO");
        follow(main);
        // The KBO menu opens a web page, so this screen is confirmed by finding a WebView in the
        // hierarchy, since there is no text to look for.
        android.webkit.WebView page = MenuScreensTest.awaitShown(() -> webView(main.getWindow().getDecorView()));
        assertNotNull("kbo", page);
        usable(main, "phone_kbo");
        // Robolectric's web view draws nothing and takes no size of its own: the frame that holds the page has the room.
        View frame = (View) page.getParent();
        assertTrue("the page's frame: " + frame.getWidth() + "x" + frame.getHeight(), frame.getWidth() > 0 && frame.getHeight() > 0);
        touch(main, "LIVE");
        assertNotNull("live", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("News 24") ? true : null));
        usable(main, "phone_live");
        touch(main, "SHORTS");
        assertNotNull("shorts", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Morning Run") ? true : null));
        // The pager fades its new pages in.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            MenuScreensTest.frame(main);
        }
        usable(main, "phone_shorts");
        touch(main, "MY");
        assertNotNull("my", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Sign in to watch") ? true : null));
        usable(main, "phone_my");
        touch(main, "Sign in");
        // The Sign in tap starts an activity by intent, and the test reads that intent rather than
        // letting it launch.
        Intent view = MenuScreensTest.awaitShown(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull("the sign-in link", view);
        // The link is pointed at the SCHEME activity, which routes it and starts the real login
        // screen read on the next line.
        Activity scheme = launch(new Intent(view).setClassName(main, SCHEME));
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertNotNull("the sign-in screen", next);
        Activity login = launch(next);
        usable(login, "phone_login");
        ((android.widget.EditText) login.findViewById(R.id.edt_id)).setText("viewer01");
        ((android.widget.EditText) login.findViewById(R.id.edt_password)).setText("tving-pass-01");
        touch(login, login.getString(R.string.scaleup_login));
        // The login request reaching the test server is the sign of success, because the login
        // screen itself is not checked after the tap.
        assertNotNull("signed in", await(() -> server.paths.contains("POST /cust/login/v1/app/tving") ? true : null));
        touch(main, "HOME");
        assertNotNull("home again", MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null));
        // The screen brightness setting that every device has (the player's brightness control reads it).
        android.provider.Settings.System.putInt(main.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        touch(main, "Morning Market");
        Intent play = MenuScreensTest.awaitShown(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull("the play link", play);
        Activity playScheme = launch(new Intent(play).setClassName(main, SCHEME));
        Intent toMain = await(() -> shadowOf(playScheme).getNextStartedActivity());
        // The play link routes back to the main screen, which is already running, so the intent
        // goes to its existing controller as a new intent instead of launching a second main.
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(toMain);
        assertNotNull("the player", MenuScreensTest.awaitShown(() -> PlayerJobsTest.playerDetail(main)));
        usable(main, "phone_player");
        // Faults from every screen are gathered and checked once, here, after all screens have
        // been printed and saved.
        assertEquals("faults: " + faults, 0, faults.size());
    }

    /**
     * This list is an instance field, so it starts empty for each test run, because JUnit builds a
     * new test instance for every test.
     */
    private final List<String> faults = new ArrayList<>();

    /** Draws the screen, prints its views and texts with their places, and notes each shown one that has no room or lies off the screen. */
    private void usable(Activity activity, String name) throws Exception {
        // A few frames, as a device draws them: the views that Compose hosts are laid out in its draw pass.
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            MenuScreensTest.frame(activity);
        }
        screenshot(activity, name);
        View root = activity.getWindow().getDecorView();
        // The decor view's size is the window, so every place below is in window coordinates; on
        // this 360 by 740 dp xxhdpi device that is 1080 px wide.
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        System.out.println("== " + name + " " + screen);
        // The walk starts with no scrolling ancestor, so every view is held to the window's bounds
        // until a scrolling group is met.
        views(root, screen, name, "", false);
    }

    private void views(View view, Rect screen, String name, String indent, boolean scrolled) {
        // A view that is not VISIBLE ends the walk for its whole subtree, since nothing under it
        // is drawn.
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Views without an id have a negative id, View.NO_ID, and print no name.
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + place + text);
        // Only a view that draws something counts: non-empty text, an image with a drawable, or a
        // clickable view that is not a group. A clickable frame around a label is therefore
        // skipped, while the label inside it is checked.
        boolean shows = view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view.isClickable() && !(view instanceof ViewGroup);
        // An empty box is always a fault, while lying off the window is a fault only outside
        // scrolling. For example, text at x 1000 and 200 px wide ends at 1200, past 1080, which is
        // a fault unless some ancestor scrolls.
        if (shows && (place.isEmpty() || !scrolled && !screen.contains(place))) {
            faults.add(name + ": " + view.getClass().getSimpleName() + " " + id + text + " at " + place);
        }
        // Compose content has no child views, so its unmerged semantics tree is walked instead,
        // reaching each text node separately.
        if (view instanceof RootForTest) nodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), screen, name, indent + "  ", scrolled);
        if (view instanceof ViewGroup) {
            // A group passes scrolling on only to its children; the group itself was judged with
            // its parent's flag, so a list that overflows the window is still reported.
            boolean scrolls = scrolled || view.canScrollVertically(1) || view.canScrollVertically(-1) || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), screen, name, indent + "  ", scrolls);
        }
    }

    private void nodes(SemanticsNode node, Rect screen, String name, String indent, boolean scrolled) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        boolean clicks = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        // Compose bounds are floats and are cut to whole pixels here, so a node at 1079.6 ends at
        // 1079 and still fits a 1080 px window.
        Rect place = new Rect((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom());
        // Layout-only nodes with neither text nor a click action are neither printed nor checked,
        // but their children still are.
        if (text != null || clicks) {
            System.out.println(indent + "node " + place + (clicks ? " clickable" : "") + (text != null ? " " + text : ""));
            if (place.isEmpty() || !scrolled && !screen.contains(place)) faults.add(name + ": node " + text + " at " + place);
        }
        // A node with a scrollBy action marks everything below it as scrolled, just as a scrolling
        // view group does.
        boolean scrolls = scrolled || SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null;
        // Child nodes keep the same indent, so the semantics tree prints flat under its host view.
        for (SemanticsNode child : node.getChildren()) nodes(child, screen, name, indent, scrolls);
    }

    /**
     * Depth-first search that returns the first WebView found, or null if there is none.
     */
    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Ids made at run time have no resource entry, so the lookup throws; the id then prints as its
     * number, for example "#12".
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException notAName) {
            return "#" + view.getId();
        }
    }

    /** A finger's tap at the middle of where [text] is drawn (a view's or a Compose node's), through the window's touch dispatch. */
    private static void touch(Activity activity, String text) throws InterruptedException {
        // The text may not be laid out yet, so its place is waited for through awaitShown, and a
        // missing text fails with its name.
        Rect place = MenuScreensTest.awaitShown(() -> placeOf(activity.getWindow().getDecorView(), text));
        assertNotNull("nothing shows " + text, place);
        long now = SystemClock.uptimeMillis();
        // Down and up fall at the same point 50 ms apart, a short enough gap to count as a tap
        // rather than a long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0);
        // Dispatching through the activity lets the window's own hit testing pick the receiver, so
        // a view drawn over the text would take the tap and the test would show it.
        activity.dispatchTouchEvent(down);
        activity.dispatchTouchEvent(up);
        // Idling the main looper runs the click handlers and navigation posted by the tap before
        // the next step looks for their result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first visible match in depth-first order, so when a text shows twice, the one
     * earlier in the hierarchy is tapped.
     */
    private static Rect placeOf(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, so styled or spanned labels
        // still match plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        }
        // A Compose host's own semantics tree is searched before its child views, so a Compose
        // text wins over a view with the same text under that host.
        if (view instanceof RootForTest) {
            Rect found = placeOf(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Rect found = placeOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the node that holds the text itself; tapping its centre still reaches a clickable
     * parent through Compose's hit testing.
     */
    private static Rect placeOf(SemanticsNode node, String text) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null) {
            for (AnnotatedString s : shown) {
                // Only an exact match of one text entry counts, so "Sign in" does not match "Sign
                // in to watch".
                if (s.getText().equals(text)) {
                    androidx.compose.ui.geometry.Rect b = node.getBoundsInWindow();
                    return new Rect((int) b.getLeft(), (int) b.getTop(), (int) b.getRight(), (int) b.getBottom());
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            Rect found = placeOf(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
