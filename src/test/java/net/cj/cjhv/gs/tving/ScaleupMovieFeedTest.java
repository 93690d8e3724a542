package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieFeedFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieFeedVideoView;

import org.junit.Test;

/** The older movie feed list (MovieFeedFragment, the older home's "MOVIE_FEED_CURATION" detail), on the started program. */
public class ScaleupMovieFeedTest extends StartedApp {

    private static View showFeeds(Activity main) {
        MovieFeedFragment fragment = new MovieFeedFragment();
        Bundle args = new Bundle();
        args.putString("MOVIE_TITLE_TYPE", "Movie news");
        fragment.setArguments(args);
        return show(main, fragment);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The feeds come newest first, each row of its contents type with its channel and text; the title is the one given. */
    @Test
    public void listsTheFeedsNewestFirst() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View screen = showFeeds(main);
        RecyclerView list = screen.findViewById(R.id.MovieFeedDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/movieFeeds"));
        assertEquals("Movie news", ((TextView) screen.findViewById(R.id.MovieFeedDetailTitle)).getText().toString());
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(text(list, i, R.id.itemName) + ": " + text(list, i, R.id.itemDesc));
        assertEquals(List.of("Film Notes: Stills from the final match.", "Cine Daily: A first look at the harbour town.",
                "Film Notes: Why slow stories stay with us."), names);
        // The clip row plays in place; the text row shows its movie's name.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemVideo) instanceof MovieFeedVideoView);
        assertEquals("Paper Moons", text(list, 2, R.id.itemText2));
        screenshot(main, "MovieFeedFragment");
    }

    /** A tap on a clip's play button stops the main screen's playback and asks for that clip's stream. */
    @Test
    public void clipPlayAsksForItsStream() throws Exception {
        Activity main = startFromLauncher();
        View screen = showFeeds(main);
        RecyclerView list = screen.findViewById(R.id.MovieFeedDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        layOut(list);
        MovieFeedVideoView video = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemVideo);
        server.paths.clear();
        video.findViewById(R.id.play).performClick();
        assertEquals(1, video.getVideoState());
        assertNotNull(await(() -> server.paths.contains("GET /v1/request") ? true : null));
    }

    /** The image row shows its channel's logo: the logo view is there and gets a drawable once its load starts. */
    @Test
    public void imageRowShowsItsChannelLogo() throws Exception {
        Activity main = startFromLauncher();
        View screen = showFeeds(main);
        RecyclerView list = screen.findViewById(R.id.MovieFeedDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        layOut(list);
        assertEquals("Stills from the final match.", text(list, 0, R.id.itemDesc));
        ImageView logo = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLogo);
        assertNotNull(logo);
        assertNotNull(await(() -> logo.getDrawable()));
    }
}
