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
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.scaleup.common.InfoKidsView;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;

import org.junit.Test;

/** The older home tabs' footers (InfoView, which the movie tab's home and the other tabs' homes add below their sections), on the started program. */
public class ScaleupMovieTabTest extends StartedApp {

    /** Adds the footer to the main screen's body, as a home section adds it below its sections. */
    private static InfoView showFooter(Activity main) {
        InfoView footer = new InfoView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(footer);
        return footer;
    }

    private static String headline(InfoView footer) {
        return ((TextView) footer.findViewById(R.id.noticeTitleText)).getText().toString();
    }

    /** The footer asks for the service's newest notice and shows its title as the stand-in computed it; its links open the pages they name. */
    @Test
    public void footerShowsTheServicesNewestNotice() throws Exception {
        Activity main = startFromLauncher();
        // no notice kept from an earlier footer
        CNApplication.dataHolder.saveNoticeData(null);
        server.paths.clear();
        InfoView footer = showFooter(main);
        assertNotNull(await(() -> headline(footer).isEmpty() ? null : true));
        assertTrue(server.paths.contains("GET /v1/noticeList"));
        assertEquals("New channels in December", headline(footer));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.noticeLayout).getVisibility());
        screenshot(main, "InfoView");

        while (shadowOf(main).getNextStartedActivity() != null) { }
        footer.findViewById(R.id.noticeLayout).performClick();
        assertEquals("MOVE_NOTICE", shadowOf(main).getNextStartedActivity().getStringExtra("NAME"));
        footer.findViewById(R.id.agreementText).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralromex.web.legacy.ScaleupWebActivity", agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("setURL"), agreement.getStringExtra("setURL").endsWith("/policy/agreement"));
    }

    /** A footer made after the notice came shows the kept notice at once, without asking again. */
    @Test
    public void laterFooterShowsTheKeptNoticeWithoutAsking() throws Exception {
        Activity main = startFromLauncher();
        CNApplication.dataHolder.saveNoticeData(null);
        InfoView first = showFooter(main);
        assertNotNull(await(() -> headline(first).isEmpty() ? null : true));

        server.paths.clear();
        InfoView second = showFooter(main);
        assertEquals("New channels in December", headline(second));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(server.paths.contains("GET /v1/noticeList"));
    }

    /** The kids footer's links open the business information and the privacy policy pages in the web screen. */
    @Test
    public void kidsFooterLinksOpenThePolicyPages() throws Exception {
        Activity main = startFromLauncher();
        InfoKidsView footer = new InfoKidsView(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(footer);
        while (shadowOf(main).getNextStartedActivity() != null) { }

        footer.findViewById(R.id.providerText).performClick();
        Intent provider = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralromex.web.legacy.ScaleupWebActivity", provider.getComponent().getClassName());
        assertTrue(provider.getStringExtra("setURL"), provider.getStringExtra("setURL").endsWith("/policy/business"));
        footer.findViewById(R.id.privacyText).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("setURL").endsWith("/policy/privacy"));
    }
}
