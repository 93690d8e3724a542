package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleHomeFragment;

import org.junit.After;
import org.junit.Test;

/** The older music and style tabs' home sections (SectionType.MUSIC_HOME, STYLE_HOME), on the started program. */
public class ScaleupMusicStyleHomeTest extends StartedApp {
    /** The home info the older intro keeps: the music home's sections and the style home's feed, each naming the list it shows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"MUSIC\":["
            + "{\"expose_type\":\"MCTGR\",\"expose_nm\":\"Categories\",\"api_param_app\":\"/musicCategories?page=1&pageSize=10\"},"
            + "{\"expose_type\":\"MM\",\"expose_nm\":\"My music\",\"login_yn\":\"Y\",\"api_param_app\":\"/myClips?page=1&pageSize=10\"},"
            + "{\"expose_type\":\"MP\",\"expose_nm\":\"Liked\",\"login_yn\":\"Y\",\"api_param_app\":\"/page?arg3=L&currentPage=1&arg2=10\"},"
            + "{\"expose_type\":\"MTHM\",\"expose_nm\":\"Themes\",\"api_param_app\":\"/musicThemes?page=1&pageSize=10\"},"
            + "{\"expose_nm\":\"No type\"}],"
            + "\"STYLE\":[{\"expose_type\":\"SFL\",\"api_param_app\":\"/curationFeeds?arg2=1&categoryType=STCT01\"}]}}}";

    @After
    public void forget() {
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    private static RecyclerView list(View section, int id) {
        return section.findViewById(id);
    }

    private static String text(RecyclerView list, int index, int id) {
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(index).itemView.findViewById(id)).getText().toString();
    }

    /** A signed-in user sees every typed section in the home info's order, each with the list its request computed, and the footer a second later. */
    @Test
    public void musicHomeShowsItsSectionsToASignedInUser() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        signInOnTheOlderLogin(main);
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        server.paths.clear();
        ViewGroup body = show(main, new MusicHomeFragment()).findViewById(R.id.layout_live_music);
        assertEquals(4, body.getChildCount());
        View categories = body.getChildAt(0), my = body.getChildAt(1), liked = body.getChildAt(2), themes = body.getChildAt(3);
        assertNotNull(await(() -> list(categories, R.id.categoryList).getAdapter().getItemCount() == 2
                && my.getVisibility() == View.VISIBLE && liked.getVisibility() == View.VISIBLE
                && themes.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/musicCategories"));
        assertTrue(server.paths.contains("GET /v1/page"));
        assertEquals("Ballads", text(list(categories, R.id.categoryList), 1, R.id.itemCategory));
        // the clip the user keeps in MY music
        RecyclerView clips = list(my, R.id.contentList);
        assertEquals(1, clips.getAdapter().getItemCount());
        assertEquals("Paper Planes", text(clips, 0, R.id.itemTitle));
        // the liked playlists, latest liked first
        RecyclerView playlists = list(liked, R.id.contentList);
        assertEquals(2, playlists.getAdapter().getItemCount());
        assertEquals("Late Night Songs", text(playlists, 0, R.id.itemTitle));
        // one row a theme, a collection theme's cards as well
        RecyclerView themeRows = list(themes, R.id.themeList);
        assertEquals(2, themeRows.getAdapter().getItemCount());
        layOut(themeRows);
        View collection = themeRows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Live Collections", ((TextView) collection.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView cards = list(collection, R.id.contentList);
        assertEquals(1, cards.getAdapter().getItemCount());
        // the playlist's count of clips
        assertEquals("3", text(cards, 0, R.id.itemCount));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, body.getChildCount());
        assertTrue(body.getChildAt(4) instanceof InfoView);
        screenshot(main, "MusicHomeFragment");
    }

    /** A guest is shown no section that needs a sign-in (login_yn). */
    @Test
    public void guestSeesNoSignInSections() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ViewGroup body = show(main, new MusicHomeFragment()).findViewById(R.id.layout_live_music);
        assertEquals(2, body.getChildCount());
        View themes = body.getChildAt(1);
        assertNotNull(await(() -> themes.getVisibility() == View.VISIBLE ? true : null));
        assertEquals("Rainy Day", text(list(themes, R.id.themeList), 0, R.id.txt_title));
    }

    /** The style home shows the first page of the feed its exposure names. */
    @Test
    public void styleHomeShowsTheFeedsFirstPage() throws Exception {
        Activity main = startFromLauncher();
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        server.paths.clear();
        RecyclerView feeds = show(main, new StyleHomeFragment()).findViewById(R.id.styleHomeRecyclerView);
        assertNotNull(await(() -> feeds.getAdapter().getItemCount() == 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/curationFeeds"));
        assertEquals("Denim on denim", text(feeds, 0, R.id.txt_title));
        screenshot(main, "StyleHomeFragment");
    }

    /** A style home whose home info names its curations but no feed shows with an empty list once the curations come, asking for no feed. */
    @Test
    public void styleHomeWithCurationsButNoFeedShowsAnEmptyList() throws Exception {
        Activity main = startFromLauncher();
        // two entries, so that the curations' one is not taken as the feed; the untyped one is no feed either
        CNApplication.dataHolder.saveHomeInfo("{\"header\":{\"status\":200},\"body\":{\"result\":{\"STYLE\":["
                + "{\"expose_type\":\"SCTGR\",\"api_param_app\":\"/curationFeeds?categoryType=STCT01\"},"
                + "{\"expose_nm\":\"No type\"}]}}}");
        server.paths.clear();
        RecyclerView feeds = show(main, new StyleHomeFragment()).findViewById(R.id.styleHomeRecyclerView);
        assertNotNull(await(() -> server.paths.contains("GET /v1/curationFeeds") ? true : null));
        // the curations' answer comes and is read
        await(() -> null, 2);
        assertEquals(1, server.paths.stream().filter("GET /v1/curationFeeds"::equals).count());
        assertEquals(0, feeds.getAdapter().getItemCount());
    }
}
