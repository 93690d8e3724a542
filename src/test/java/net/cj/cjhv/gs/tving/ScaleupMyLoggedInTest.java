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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralromex.web.scaleup.type.WebViewType;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.server.ProfileArea;
import net.cj.cjhv.gs.tving.view.scaleup.my.MyFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.MyLoggedInFragment;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfilePinLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older My tab's page of a signed-in user (MyLoggedInFragment), as the My tab shows it on the main screen. */
public class ScaleupMyLoggedInTest extends StartedApp {

    /** The account's profiles as profile-data.json holds them (other tests edit them). */
    @Before
    public void profiles() {
        ProfileArea.of(server).reset();
    }

    /** The tickets a test gave stay on the stand-in for the server's life: take them away for the tests after. */
    @After
    public void takeTheTicketsAway() {
        MusicArea.of(server).reset();
    }

    /**
     * The stored profile is still the account's: the page shows its name, the tickets in use (each name once) and the
     * cash left; a tap on the locked profile asks for its PIN first, then opens the profile's edit screen.
     */
    @Test
    public void showsTheProfileTicketsAndCashAndOpensTheProfileEditAfterItsPin() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        PrefUtil.putString("PROFILE_NO", "10003");
        MusicArea.of(server).giveTicket("Basic pass");
        MusicArea.of(server).giveTicket("Movie pack");
        MusicArea.of(server).giveTicket("Basic pass");
        MyFragment my = new MyFragment();
        show(main, my);
        MyLoggedInFragment page = await(() -> loadedPage(my));
        View root = page.getView();

        assertEquals("Kids ", text(root, R.id.my_text_profile_name));
        assertEquals("Kids", PrefUtil.getString("PROFILE_NAME"));
        assertEquals("Basic pass, Movie pack", text(root, R.id.my_text_ticket));
        assertEquals("6,700", text(root, R.id.my_text_cash));
        assertEquals(View.GONE, root.findViewById(R.id.my_layout_promote_ticket).getVisibility());
        assertTrue(server.paths.contains("GET /v1/profileList"));
        assertTrue(server.paths.contains("GET /v1/billUserInfo"));
        screenshot(main, "MyLoggedInFragment");
        drainStarts(main);

        root.findViewById(R.id.my_text_profile_name).performClick();
        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfilePinLockActivity.class.getName(), pin.getComponent().getClassName());
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("10003", edit.getStringExtra("INTENT_EXTRA_PROFILE_NO"));
    }

    /** A stored profile that the account no longer holds is forgotten, and the profile selection (its web page) opens. */
    @Test
    public void aDeletedProfileOpensTheProfileSelection() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        PrefUtil.putString("PROFILE_NO", "P0999");
        MyFragment my = new MyFragment();
        show(main, my);
        Intent selection = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("com.ralromex.web.scaleup.TvingWebActivity", selection.getComponent().getClassName());
        assertEquals(WebViewType.PROFILE, selection.getParcelableExtra("KEY_WEB_VIEW_TYPE"));
        assertEquals("", PrefUtil.getString("PROFILE_NO"));
        assertEquals(main.getString(R.string.profile_message_current_profile_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(server.paths.contains("GET /v1/billUserInfo"));
    }

    /**
     * The profile list goes unanswered (the stand-in stops answering; the runner answers again for the next test): the
     * page still asks for the rest (the cash first) and hides its loading view once those end.
     */
    @Test
    public void anUnansweredProfileListStillLoadsThePage() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        server.answering = false;
        MyFragment my = new MyFragment();
        show(main, my);
        View root = await(() -> my.getChildFragmentManager().getFragments().isEmpty() ? null : my.getChildFragmentManager().getFragments().get(0).getView());

        assertEquals("the page loads without the profile list", Boolean.TRUE, await(() -> server.paths.contains("GET /v1/billUserInfo")
                && root.findViewById(R.id.layout_loading).getVisibility() == View.GONE ? Boolean.TRUE : null));
        assertTrue(server.paths.contains("GET /v1/profileList"));
    }

    /** Without a ticket the page says so and offers one, and changing the profile asks to buy a ticket instead. */
    @Test
    public void withoutATicketChangingTheProfileAsksToBuyOne() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        PrefUtil.putString("PROFILE_NO", "P0002");
        MyFragment my = new MyFragment();
        show(main, my);
        MyLoggedInFragment page = await(() -> loadedPage(my));
        View root = page.getView();
        assertEquals(main.getString(R.string.my_no_ticket), text(root, R.id.my_text_ticket));
        assertEquals(View.VISIBLE, root.findViewById(R.id.my_layout_promote_ticket).getVisibility());
        drainStarts(main);

        root.findViewById(R.id.my_text_change_profile).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The My tab's signed-in page once its loads have ended (the loading view hidden, the tickets answered). */
    private static MyLoggedInFragment loadedPage(MyFragment my) {
        for (Fragment child : my.getChildFragmentManager().getFragments()) {
            if (child instanceof MyLoggedInFragment && child.getView() != null
                    && child.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE
                    && text(child.getView(), R.id.my_text_ticket).length() > 0) return (MyLoggedInFragment) child;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void drainStarts(Activity main) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the moves of the start
        }
    }
}
