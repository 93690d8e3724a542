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
import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsFragment;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older kids mode home (KidsModeActivity): entered from the kids home's kids mode button once the ticket check
 * passes, it checks the tickets itself and shows the tab asked for, each tab a kids section the API stand-in computed.
 */
public class ScaleupKidsModeTest extends StartedApp {

    @Before
    public void noTickets() {
        MusicArea.of(server).reset();
    }

    /**
     * The tickets and the kids profile live on the stand-in for the server's life, the home info for the whole run: take them
     * away so that later tests start clean (the profile while still signed in; StartedApp.end signs out after this).
     */
    @After
    public void forget() throws Exception {
        MusicArea.of(server).reset();
        CNApplication.dataHolder.saveHomeInfo(null);
        if (net.cj.cjhv.gs.tving.network.account.LoginManager.isLoggedIn()) {
            List<String> deleted = new ArrayList<>();
            new wc.KidsApiRequest(RuntimeEnvironment.getApplication(), (code, result) -> deleted.add(result)).execute();
            await(() -> deleted.isEmpty() ? null : true);
        }
    }

    private static List<String> items(View section) {
        ViewGroup row = section.findViewById(R.id.kidsSectionItems);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) names.add(((TextView) row.getChildAt(i)).getText().toString());
        return names;
    }

    /** The tab's section once its items came (null before). */
    private static View shownSection(Activity kids) {
        ViewGroup content = kids.findViewById(R.id.layout_kids_content);
        if (content.getChildCount() != 1 || content.getChildAt(0).getVisibility() != View.VISIBLE) return null;
        return content.getChildAt(0);
    }

    /**
     * Signed in with a kids profile and a ticket, the kids home's kids mode button opens kids mode, which checks the
     * tickets and shows the recommend tab's sections; the movie tab shows the kids movies under the screen's path.
     */
    @Test
    public void kidsModeButtonOpensKidsModeWithTheSectionsAsked() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        MusicArea.of(server).giveTicket("Kids pass");
        List<String> saved = new ArrayList<>();
        new wc.KidsApiRequest(main, (code, result) -> saved.add(result)).saveProfile("KC003", "Robo Pup", "/kids/characters/KC003.png", "Dino", 2019, "M", "Y");
        assertNotNull(await(() -> saved.isEmpty() ? null : true));
        List<String> homeInfo = new ArrayList<>();
        new CmsContentPresenter(main, (id, body) -> homeInfo.add(body)).request("/exposure?section=KIDS");
        assertNotNull(await(() -> homeInfo.isEmpty() ? null : true));
        CNApplication.dataHolder.saveHomeInfo(homeInfo.get(0));

        KidsFragment tab = new KidsFragment();
        show(main, tab);
        KidsHomeFragment home = await(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof KidsHomeFragment && f.getView() != null) return (KidsHomeFragment) f;
            }
            return null;
        });
        assertNotNull(home);
        ViewGroup sections = home.getView().findViewById(R.id.layout_kids_home);
        assertNotNull(await(() -> sections.getChildCount() == 9 ? true : null));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        server.paths.clear();

        assertTrue(tap(sections, "Enter kids mode"));
        Intent toKids = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(toKids);
        assertEquals(KidsModeActivity.class.getName(), toKids.getComponent().getClassName());
        assertEquals("키즈 홈", toKids.getStringExtra("KIDS_HISTORY"));

        Activity kids = launch(toKids);
        View recommend = await(() -> shownSection(kids));
        assertNotNull(recommend);
        assertTrue(server.paths.contains("GET /v1/kids/section"));
        assertTrue(kids.findViewById(R.id.layout_recommend).isSelected());
        assertEquals(List.of("Maker Kids", "Under the Sea"), items(recommend));
        screenshot(kids, "KidsModeActivity");

        kids.findViewById(R.id.txt_movie).performClick();
        assertTrue(kids.findViewById(R.id.layout_movie).isSelected());
        View movies = await(() -> shownSection(kids));
        assertNotNull(movies);
        assertEquals("키즈 홈 > 키즈모드 > 키즈영화", ((TextView) movies.findViewById(R.id.kidsSectionTitle)).getText().toString());
        assertEquals(List.of("Rocket Bear: The Movie", "Deep Sea Friends", "Paper Planes"), items(movies));
    }

    /**
     * Opened from the popular kids tab on a creator's episode, kids mode shows the creators' tab and plays the episode
     * in the player.
     */
    @Test
    public void kidsModeOpensTheAskedTabAndPlaysTheEpisode() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        MusicArea.of(server).giveTicket("Kids pass");

        Activity kids = launch(new Intent(main, KidsModeActivity.class)
                .putExtra("KIDS_SELECT_VIEW", "creator").putExtra("KIDS_PLAY_CODE", "KE002").putExtra("KIDS_CATEGORY_CODE", "KID002"));
        View creators = await(() -> shownSection(kids));
        assertNotNull(creators);
        assertTrue(kids.findViewById(R.id.layout_creator).isSelected());
        assertEquals(List.of("Captain Make", "Paper Folder"), items(creators));
        Intent toPlayer = shadowOf(kids).getNextStartedActivity();
        assertNotNull(toPlayer);
        assertEquals("VOD", toPlayer.getStringExtra("TYPE"));
        assertEquals("KE002", toPlayer.getStringExtra("CODE"));
    }

    /** Without a ticket kids mode shows nothing but the ticket question; its cancel leaves kids mode. */
    @Test
    public void kidsModeWithoutATicketAsksForOneAndItsCancelLeaves() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);

        Activity kids = launch(new Intent(main, KidsModeActivity.class));
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.scaleup_common_need_kids_use_ticket), ((TextView) dialog.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString());
        assertEquals(0, ((ViewGroup) kids.findViewById(R.id.layout_kids_content)).getChildCount());

        dialog.findViewById(R.id.DLG_OK_CANCEL_BTN_CANCEL).performClick();
        assertNotNull(await(() -> kids.isFinishing() ? true : null));
    }
}
