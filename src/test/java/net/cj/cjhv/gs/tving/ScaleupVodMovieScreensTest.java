/*
 * Drives the older-generation VOD genre, all-movies and theme detail screens inside the launched
 * app. Each test fills a Bundle with the keys its fragment reads, attaches the fragment through
 * show, waits until the server's answer fills a list or total, then checks titles, badges and
 * visibilities on rows made real by layout. Where navigation is checked, a click on a row ends the
 * test, and the player launch is read from the next started activity's extras. The server's
 * recorded paths are shared with the base class, so some tests clear them first to see only the
 * requests the new screen makes.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieAllListGridViewFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodGenreDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeDetailFragment;

import org.junit.Test;

/** The older generation's VOD and movie see-all, theme, feed, clip home, popular and category screens, on the started program. */
public class ScaleupVodMovieScreensTest extends StartedApp {
    /** Shows the fragment with its arguments in the main screen as its section host would. */
    private static View show(Activity host, Fragment fragment, Bundle args) {
        // Arguments go in before the transaction because the fragment reads them while it is
        // created; commitNow runs the add synchronously, so the fragment's view exists by the time
        // this method returns.
        fragment.setArguments(args);
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The root view the fragment built; the tests search it for title, list and notice views.
        return fragment.getView();
    }

    /**
     * A RecyclerView only creates view holders during layout; measuring exactly at 1080 by 1920
     * and laying out makes holders exist for the positions that fit, so
     * findViewHolderForAdapterPosition returns them instead of null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The id must name a TextView inside the given view, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The VOD genre's see-all screen lists the genre's programs newest broadcast first under its title, with their badges; a program opens in the player. */
    @Test
    public void genreSeeAllListsTheGenresProgramsAndOpensOne() throws Exception {
        Activity main = startFromLauncher();
        // Clearing first lets the later contains check show that this screen's own load asked for
        // the path.
        server.paths.clear();
        Bundle args = new Bundle();
        args.putString("VOD_GENRE_DETAIL_CODE", "PCAB");
        args.putString("VOD_GENRE_DETAIL_CATEGORY_CODE", "PCA");
        args.putString("VOD_GENRE_DETAIL_TITLE", "Crime");
        // The history passed here becomes the prefix of the player's history path, which the
        // screen extends with its see-all suffix.
        args.putString("VOD_HISTORY", "VOD > Crime");
        View screen = show(main, new VodGenreDetailFragment(), args);
        assertEquals("Crime", text(screen, R.id.vodGenreDetailTitle));

        RecyclerView list = screen.findViewById(R.id.vodGenreDetailRecyclerView);
        // The adapter starts empty; the supplier yields true only once the genre's three programs
        // have arrived and null before that, so await has a condition to wait on.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/page"));
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cold Case Files", text(first, R.id.itemTitle));
        // The first program shows the age badge and the top-right tag but not the free tag, while
        // the second shows the free tag and the top-left tag, so each badge follows its own row's
        // data.
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemAge).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.image_tag_free).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_movie_tag_right_top).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Harbour Detectives", text(second, R.id.itemTitle));
        assertEquals(View.VISIBLE, second.findViewById(R.id.image_tag_free).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_movie_tag_left_top).getVisibility());
        assertEquals("The Night Shift", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.itemTitle));
        screenshot(main, "VodGenreDetailFragment");

        // The row was taken from a laid-out holder, so the click reaches the adapter's handler for
        // position 0.
        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("P0102", player.getStringExtra("CODE"));
        assertEquals("VOD", player.getStringExtra("TYPE"));
        // The prefix "VOD > Crime" from the arguments, followed by the see-all suffix.
        assertEquals("VOD > Crime > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** The all-movies grid lists the movies newest release first with the list's total; a movie opens in the player. */
    @Test
    public void allMoviesGridListsNewestFirstAndOpensAMovie() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        args.putString("TITLE", "All movies");
        // ORDER new lists the newest release first; the total line reports five movies once they
        // arrive.
        args.putString("ORDER", "new");
        args.putString("FREE", "");
        args.putString("MOVIE_HISTORY", "Movie");
        View screen = show(main, new MovieAllListGridViewFragment(), args);
        assertEquals("All movies", text(screen, R.id.title));

        TextView total = screen.findViewById(R.id.totalCount);
        // The total text only changes after the response, so waiting on it also waits for the
        // list; the adapter count is then checked directly.
        assertNotNull(await(() -> "전체 5개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/movies"));
        RecyclerView list = screen.findViewById(R.id.movieList);
        assertEquals(5, list.getAdapter().getItemCount());
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quiet Rooms", text(first, R.id.itemTitle));
        assertEquals("Paper Moons", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.itemTitle));
        screenshot(main, "MovieAllListGridViewFragment");

        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("MV0005", player.getStringExtra("CODE"));
        assertEquals("MOVIE", player.getStringExtra("TYPE"));
        // The MOVIE_HISTORY value followed by the see-all suffix.
        assertEquals("Movie > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** The grid's popular tab lists the movies again, most viewed this week first. */
    @Test
    public void allMoviesGridPopularTabOrdersByTheWeeksViews() throws Exception {
        Activity main = startFromLauncher();
        Bundle args = new Bundle();
        args.putString("ORDER", "new");
        View screen = show(main, new MovieAllListGridViewFragment(), args);
        RecyclerView list = screen.findViewById(R.id.movieList);
        // Waiting for the five movies of the default order makes the sort tap below replace an
        // already filled list.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 5 ? true : null));

        screen.findViewById(R.id.sortPopular).performClick();
        // The popular order arrives later and replaces the rows, so each attempt lays the list out
        // again and accepts a missing holder at position 0 until the new first movie shows.
        assertNotNull(await(() -> {
            layout(list);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && "Northbound".equals(text(first.itemView, R.id.itemTitle)) ? true : null;
        }));
        assertEquals("Harbour Lights", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.itemTitle));
    }

    /** The all-movies grid of a curation shows the curation's name, its description as the notice and its movies, counted. */
    @Test
    public void allMoviesGridOfACurationShowsItsMovies() throws Exception {
        Activity main = startFromLauncher();
        Bundle args = new Bundle();
        args.putString("TITLE", "Curation");
        // TYPE curation with a code switches the grid to the curation's movies; the TITLE given
        // here is replaced by the curation's name from the response, as the check below shows.
        args.putString("TYPE", "curation");
        args.putString("CURATION_CODE", "CU01");
        View screen = show(main, new MovieAllListGridViewFragment(), args);

        TextView total = screen.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        assertEquals("Seaside evenings", text(screen, R.id.title));
        assertEquals("Films to watch by the sea", text(screen, R.id.txt_notice));
        // The notice layout is visible because the curation has a description, which fills its
        // text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_notice).getVisibility());
        RecyclerView list = screen.findViewById(R.id.movieList);
        layout(list);
        assertEquals("Harbour Lights", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemTitle));
        assertEquals("The Long Field", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.itemTitle));
    }

    /**
     * A theme's detail screen shows the theme's title, bottom text and image, then a poster grid or a banner list for each
     * section of a known type, each with the contents placed in it; a poster opens its program in the player.
     */
    @Test
    public void themeDetailShowsItsSectionsContents() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        // The theme sequence picks the theme the server describes; theme 7 has two sections of
        // known types, a bottom text and an image.
        args.putInt("VOD_THEME_SEQ", 7);
        args.putString("VOD_HISTORY", "VOD > Themes");
        View screen = show(main, new VodThemeDetailFragment(), args);

        TextView title = screen.findViewById(R.id.vodThemeTitleText);
        // The title is filled from the theme response, so waiting on it also waits for the detail
        // request checked next.
        assertNotNull(await(() -> "Winter nights".equals(title.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/themeDetail"));
        assertEquals("Free to watch until the end of the month", text(screen, R.id.txt_notice));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_notice).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vodThemeImage).getVisibility());
        android.view.ViewGroup sections = screen.findViewById(R.id.contents);
        // One section view is added per section of a known type, here two.
        assertEquals(2, sections.getChildCount());

        View grid = sections.getChildAt(0);
        assertEquals("Warm dramas", text(grid, R.id.txt_title));
        RecyclerView posters = grid.findViewById(R.id.contentList);
        assertNotNull(await(() -> posters.getAdapter().getItemCount() == 2 ? true : null));
        // Poster sections use a grid layout manager; the banner section below shows its contents
        // as a list.
        assertTrue(posters.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        View band = sections.getChildAt(1);
        assertEquals("Specials", text(band, R.id.txt_title));
        RecyclerView banners = band.findViewById(R.id.contentList);
        assertNotNull(await(() -> banners.getAdapter().getItemCount() == 1 ? true : null));
        // Each list needs its own layout pass before its holders exist, so the banners and then
        // the posters are laid out separately.
        layout(banners);
        assertEquals("Christmas Live 2026", text(banners.findViewHolderForAdapterPosition(0).itemView, R.id.itemTitle));
        layout(posters);
        View first = posters.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Snow Letters", text(first, R.id.itemTitle));
        // The second poster carries an age badge.
        assertEquals(View.VISIBLE, posters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemAge).getVisibility());
        screenshot(main, "VodThemeDetailFragment");

        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("P0201", player.getStringExtra("CODE"));
        assertEquals("VOD", player.getStringExtra("TYPE"));
        assertEquals("VOD > Themes > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** A theme of a single section shows that section without its title, and no bottom notice or image when the theme has none; a banner opens its episode. */
    @Test
    public void themeOfOneSectionHidesTheSectionTitle() throws Exception {
        Activity main = startFromLauncher();
        Bundle args = new Bundle();
        // Theme 8 has a single section and neither bottom text nor an image.
        args.putInt("VOD_THEME_SEQ", 8);
        View screen = show(main, new VodThemeDetailFragment(), args);

        TextView title = screen.findViewById(R.id.vodThemeTitleText);
        assertNotNull(await(() -> "One night only".equals(title.getText().toString()) ? true : null));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_notice).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vodThemeImage).getVisibility());
        android.view.ViewGroup sections = screen.findViewById(R.id.contents);
        assertEquals(1, sections.getChildCount());
        // With only one section, the section's title view is hidden.
        assertEquals(View.GONE, sections.getChildAt(0).findViewById(R.id.txt_title).getVisibility());
        RecyclerView banners = sections.getChildAt(0).findViewById(R.id.contentList);
        assertNotNull(await(() -> banners.getAdapter().getItemCount() == 1 ? true : null));
        layout(banners);
        View banner = banners.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New Year Concert", text(banner, R.id.itemTitle));

        banner.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        // The banner opens its episode code in the player.
        assertEquals("E0302", player.getStringExtra("CODE"));
        // No VOD_HISTORY was passed, so the path holds only the separator and the see-all suffix.
        assertEquals(" > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }
}
