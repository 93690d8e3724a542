/*
 * Checks three starts of the program: from the launcher, from a tvingapp deep link, and with the
 * server not answering. startFromLauncher and follow move from screen to screen by launching each
 * intent a screen queues; the deep link test takes those steps itself, so it can check that the
 * scheme screen hands off to the intro and that the link reaches the main screen's intent.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the launcher reaches the main screen, a deep link its screen, and the start waits on the intro without the server. */
public class StartTest extends StartedApp {
    @Test
    public void launcherReachesMainActivity() throws Exception {
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        // The boot path has one varying segment, so any segment without a slash between /gw/api/
        // and /boot matches; the failure message lists every path seen.
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.matches("GET /gw/api/[^/]+/boot")));
    }

    @Test
    public void deepLinkReachesItsScreen() throws Exception {
        Uri link = Uri.parse("tvingapp://home?category=drama");
        Activity scheme = launch(new Intent(Intent.ACTION_VIEW, link).setClassName(RuntimeEnvironment.getApplication(), SCHEME));
        // The scheme screen queues its next screen instead of opening it, and await polls until it
        // appears.
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertNotNull("the scheme activity handed the link on", next);
        assertEquals(INTRO, next.getComponent().getClassName());
        Activity main = follow(launch(next));
        assertEquals(MAIN, main.getClass().getName());
        // The main screen keeps the original link as its intent data.
        assertEquals(link, main.getIntent().getData());
    }

    @Test
    public void startStaysOnIntroWhenServerDoesNotAnswer() throws Exception {
        // Set before launch so the intro's first requests already go unanswered; start sets it
        // back for the next test.
        server.answering = false;
        Activity intro = launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO));
        // After await's ten seconds with nothing queued this is null, the expected outcome.
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        screenshot(intro, "intro_no_server");
        // The intro did send requests; they only went unanswered.
        assertFalse(server.paths.isEmpty());
        assertNull("no screen follows the intro without the server", next);
        assertFalse(intro.isFinishing());
    }
}
