package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.cj.cjhv.gs.tving.view.scaleup.category.CategoryFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieRecommendFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodGenreFragment;

import org.junit.After;
import org.junit.Test;

/** The older category screen (view/scaleup/category/CategoryFragment), on the started program. */
public class ScaleupCategoryTest extends StartedApp {
    /** The home info the older intro keeps: the VOD genres' exposure names the genre list it asks for. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"VOD\":["
            + "{\"expose_type\":\"NEWV\",\"api_param_app\":\"/vodList?page=1\"},"
            + "{\"expose_type\":\"VTEM\",\"expose_nm\":\"Genres\",\"api_param_app\":\"/genreCategories\"}]}}}";

    @After
    public void forget() {
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    private static Fragment detail(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.categoryDetailView);
    }

    private static String lastBackStackName(Activity main) {
        FragmentManager manager = ((FragmentActivity) main).getSupportFragmentManager();
        return manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
    }

    /** The screen shows the category slot's first banner and one entry a section; a section opens on its sub-sections, and a sub-section stacks over the list. */
    @Test
    public void categoryScreenShowsTheBannerAndOpensASubSection() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View screen = show(main, new CategoryFragment());

        ViewGroup contents = screen.findViewById(R.id.contentsLayout);
        // the banner, then live, VOD, movie, clip, kids, style, music and mall ("all" has no entry)
        assertEquals(9, contents.getChildCount());
        TextView bannerTitle = screen.findViewById(R.id.bannerTitle);
        assertNotNull(await(() -> "Look over TVING".equals(bannerTitle.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertEquals(View.VISIBLE, contents.getChildAt(0).getVisibility());
        assertTrue(CNApplication.getScreenHistory().contains("카테고리 > 홈"));

        View movie = contents.getChildAt(3);
        View sub = movie.findViewById(R.id.sublayout);
        assertEquals(View.GONE, sub.getVisibility());
        assertTrue(tap(movie, "영화"));
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertTrue(tap(sub, "추천"));
        assertNotNull(await(() -> detail(main) instanceof MovieRecommendFragment ? true : null));
        assertEquals("MOVIE_RECOMMEND", lastBackStackName(main));
        screenshot(main, "CategoryFragment");
    }

    /** The VOD entry lists the top genres that its exposure's request answers; a genre opens the genre tab on it. Without the exposure it asks nothing. */
    @Test
    public void vodEntryListsTheGenresItsExposureAsksFor() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ViewGroup contents = show(main, new CategoryFragment()).findViewById(R.id.contentsLayout);
        View vod = contents.getChildAt(2);
        assertTrue(tap(vod, "TV프로그램"));
        ViewGroup sub = vod.findViewById(R.id.sublayout);
        assertEquals(View.VISIBLE, sub.getVisibility());
        // only the section's types, asked for nothing
        assertEquals(1, sub.getChildCount());
        assertFalse(server.paths.contains("GET /v1/genreCategories"));
        assertTrue(tap(vod, "TV프로그램"));
        assertEquals(View.GONE, sub.getVisibility());

        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        assertTrue(tap(vod, "TV프로그램"));
        assertNotNull(await(() -> sub.getChildCount() == 2 && sub.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/genreCategories"));
        ViewGroup genres = (ViewGroup) sub.getChildAt(1);
        // the title, then the genres that have no parent
        assertEquals(3, genres.getChildCount());
        assertEquals("드라마", ((TextView) genres.getChildAt(1)).getText().toString());
        assertEquals("예능", ((TextView) genres.getChildAt(2)).getText().toString());

        assertTrue(tap(genres, "예능"));
        assertNotNull(await(() -> detail(main) instanceof VodGenreFragment ? true : null));
        assertEquals("PCC", detail(main).getArguments().getString("CODE"));
        assertEquals("VOD_GENRE", lastBackStackName(main));
    }

    /** The style and music entries open once their exposure's request answers categories, and open again after closing. */
    @Test
    public void styleAndMusicEntriesOpenWhenTheirCategoriesCome() throws Exception {
        Activity main = startFromLauncher();
        CNApplication.dataHolder.saveHomeInfo("{\"header\":{\"status\":200},\"body\":{\"result\":{"
                + "\"STYLE\":[{\"expose_type\":\"SCTGR\",\"api_param_app\":\"/curationFeeds?categoryType=STCT01\"}],"
                + "\"MUSIC\":[{\"expose_type\":\"MCTGR\",\"api_param_app\":\"/musicCategories\"}]}}}");
        server.paths.clear();
        ViewGroup contents = show(main, new CategoryFragment()).findViewById(R.id.contentsLayout);
        View style = contents.getChildAt(6);
        View music = contents.getChildAt(7);
        View styleSub = style.findViewById(R.id.sublayout);
        View musicSub = music.findViewById(R.id.sublayout);

        assertTrue(tap(style, "스타일"));
        assertNotNull(await(() -> styleSub.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/curationFeeds"));
        assertTrue(tap(music, "뮤직"));
        assertNotNull(await(() -> musicSub.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/musicCategories"));

        // loading ended: the entry closes and opens again
        assertTrue(tap(style, "스타일"));
        assertEquals(View.GONE, styleSub.getVisibility());
        assertTrue(tap(style, "스타일"));
        assertNotNull(await(() -> styleSub.getVisibility() == View.VISIBLE ? true : null));
    }
}
