package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsFragment;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingProfileActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.HcrtView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.HvdView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KcreView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KlcView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KpmView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KthmView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KtbView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.PcrtView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.PrfView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older kids tab's home (KidsHomeFragment, the first section of KidsFragment): its sections as the home info names
 * them, each with the items the API stand-in computed from the section's request.
 */
public class ScaleupKidsHomeTest extends StartedApp {

    @After
    public void forget() throws Exception {
        CNApplication.dataHolder.saveHomeInfo(null);
        if (net.cj.cjhv.gs.tving.network.account.LoginManager.isLoggedIn()) {
            // the kids profile a test saved stays on the stand-in for the server's life; its deletion needs the session,
            // which StartedApp.end takes away after this
            List<String> deleted = new ArrayList<>();
            new wc.KidsApiRequest(RuntimeEnvironment.getApplication(), (code, result) -> deleted.add(result)).execute();
            await(() -> deleted.isEmpty() ? null : true);
        }
    }

    /** Keeps the home info as the older intro keeps it: the stand-in's answer for the kids section key. */
    private static void keepHomeInfo(Activity main) throws InterruptedException {
        List<String> answer = new ArrayList<>();
        new CmsContentPresenter(main, (id, body) -> answer.add(body)).request("/exposure?section=KIDS");
        assertNotNull(await(() -> answer.isEmpty() ? null : true));
        CNApplication.dataHolder.saveHomeInfo(answer.get(0));
    }

    /** Shows the kids tab in the main screen as the home's pager would, and returns its home section's sections. */
    private static ViewGroup shownHome(Activity main) throws InterruptedException {
        KidsFragment tab = new KidsFragment();
        show(main, tab);
        KidsHomeFragment home = await(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof KidsHomeFragment && f.getView() != null) return (KidsHomeFragment) f;
            }
            return null;
        });
        assertNotNull(home);
        return home.getView().findViewById(R.id.layout_kids_home);
    }

    private static String title(View section) {
        return ((TextView) section.findViewById(R.id.kidsSectionTitle)).getText().toString();
    }

    private static List<String> items(View section) {
        ViewGroup row = section.findViewById(R.id.kidsSectionItems);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) names.add(((TextView) row.getChildAt(i)).getText().toString());
        return names;
    }

    /**
     * Signed out, the home lays out the sections in the home info's order, less those for signed-in users and the types it
     * does not know; each section lists the first items of its type, as many as its request asks for.
     */
    @Test
    public void kidsHomeShowsItsSectionsWithTheItemsAsked() throws Exception {
        Activity main = startFromLauncher();
        keepHomeInfo(main);
        server.paths.clear();
        ViewGroup sections = shownHome(main);

        assertEquals(7, sections.getChildCount());
        Class<?>[] kinds = {KtbView.class, KlcView.class, HvdView.class, HcrtView.class, KcreView.class, KthmView.class, KpmView.class};
        for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], sections.getChildAt(i).getClass());
        assertNotNull(await(() -> {
            for (int i = 1; i < 7; i++) if (sections.getChildAt(i).getVisibility() != View.VISIBLE) return null;
            return true;
        }));
        assertTrue(server.paths.contains("GET /v1/kids/section"));
        assertEquals("Kids live", title(sections.getChildAt(1)));
        assertEquals(List.of("Kids Planet", "Toon Time"), items(sections.getChildAt(1)));
        assertEquals(List.of("Bear's Picnic", "Building a Rocket", "Counting Stars"), items(sections.getChildAt(2)));
        assertEquals(List.of("Little Bear", "Star Rabbit", "Robo Pup"), items(sections.getChildAt(3)));
        assertEquals(List.of("Captain Make", "Paper Folder"), items(sections.getChildAt(4)));
        assertEquals(List.of("Ocean Week"), items(sections.getChildAt(5)));
        assertEquals(List.of("Maker Kids", "Under the Sea"), items(sections.getChildAt(6)));
        screenshot(main, "KidsHomeFragment");

        // a live channel plays in the player
        while (shadowOf(main).getNextStartedActivity() != null) { }
        assertTrue(tap(sections.getChildAt(1), "Toon Time"));
        Intent toPlayer = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", toPlayer.getStringExtra("NAME"));
        assertEquals("LIVE", toPlayer.getStringExtra("TYPE"));
        assertEquals("C9002", toPlayer.getStringExtra("CODE"));
    }

    /** Signed out, the kids mode button asks for a sign-in instead of entering kids mode; its OK opens the sign-in screen. */
    @Test
    public void kidsModeButtonAsksASignedOutUserToSignIn() throws Exception {
        Activity main = startFromLauncher();
        keepHomeInfo(main);
        ViewGroup sections = shownHome(main);
        while (shadowOf(main).getNextStartedActivity() != null) { }

        assertTrue(tap(sections.getChildAt(0), "Enter kids mode"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.scaleup_common_need_login_try), ((TextView) dialog.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        dialog.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        Intent toLogin = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(com.ralromex.onboarding.host.OnBoardingLoginActivity.class.getName(), toLogin.getComponent().getClassName());
    }

    /**
     * Signed in with a kids profile, the home asks for the profile first: the profile section shows its name and character,
     * the characters section is titled with the name, and a tap on the profile opens the profile setting.
     */
    @Test
    public void signedInKidsHomeShowsTheKidsProfile() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        List<String> saved = new ArrayList<>();
        new wc.KidsApiRequest(main, (code, result) -> saved.add(result)).saveProfile("KC003", "Robo Pup", "/kids/characters/KC003.png", "Dino", 2019, "M", "Y");
        assertNotNull(await(() -> saved.isEmpty() ? null : true));
        keepHomeInfo(main);
        server.paths.clear();
        ViewGroup sections = shownHome(main);

        assertNotNull(await(() -> sections.getChildCount() == 9 ? true : null));
        assertTrue(server.paths.contains("GET /v1/kids/profile"));
        assertEquals(PrfView.class, sections.getChildAt(0).getClass());
        assertEquals(PcrtView.class, sections.getChildAt(4).getClass());
        assertTrue(tap(sections.getChildAt(0), "Dino (Robo Pup)"));
        assertEquals("Dino Friends for you", title(sections.getChildAt(4)));
        Intent toProfile = shadowOf(main).getNextStartedActivity();
        assertEquals(KidsSettingProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        assertEquals("키즈 홈", toProfile.getStringExtra("KIDS_HISTORY"));
    }
}
