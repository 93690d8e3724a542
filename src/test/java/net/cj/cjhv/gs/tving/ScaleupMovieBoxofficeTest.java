package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerCurationView;

import org.junit.Test;

/** The older box-office movie screen (MovieBoxofficeActivity): the movie's info, and the curations below it. */
public class ScaleupMovieBoxofficeTest extends StartedApp {

    /** Opened with a movie's code: its info from the server's movie info, then the curations without that movie. */
    @Test
    public void showsTheMoviesInfoAndCurations() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MovieBoxofficeActivity.class)
                .putExtra("CONTENT_CODE", "MV0001").putExtra("HISTORY_PATH", "movie"));
        TextView title = screen.findViewById(R.id.movieTitle);
        assertNotNull(await(() -> "Harbour Lights".equals(title.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/movieInfo"));
        assertEquals("Now showing", ((TextView) screen.findViewById(R.id.openType)).getText().toString());
        assertEquals("2026.03.01", ((TextView) screen.findViewById(R.id.openDay)).getText().toString());
        assertEquals("Sol Han", ((TextView) screen.findViewById(R.id.director)).getText().toString());
        assertEquals("Min Ha, Joon Park", ((TextView) screen.findViewById(R.id.actor)).getText().toString());
        ViewGroup body = screen.findViewById(R.id.bodyLayout);
        MoviePlayerCurationView curations = await(() -> body.getChildCount() > 0
                && body.getChildAt(0).getVisibility() == View.VISIBLE ? (MoviePlayerCurationView) body.getChildAt(0) : null);
        assertNotNull(curations);
        assertTrue(server.paths.contains("GET /v1/curations"));
        RecyclerView rows = curations.findViewById(R.id.curationList);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /** Without a content code there is nothing to show: the screen closes at once. */
    @Test
    public void closesWithoutAContentCode() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MovieBoxofficeActivity.class).putExtra("HISTORY_PATH", "movie"));
        assertTrue(screen.isFinishing());
        assertTrue(!server.paths.contains("GET /v1/movieInfo"));
    }

    /** Signed in, a tap on the fan mark sends the movie's fan request (the click event goes to the player's event bus). */
    @Test
    public void fanTapSendsTheMoviesFanRequest() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity screen = launch(new Intent(main, MovieBoxofficeActivity.class)
                .putExtra("CONTENT_CODE", "MV0001").putExtra("HISTORY_PATH", "movie"));
        TextView title = screen.findViewById(R.id.movieTitle);
        assertNotNull(await(() -> "Harbour Lights".equals(title.getText().toString()) ? true : null));
        screen.findViewById(R.id.fanLayout).performClick();
        assertNotNull(await(() -> server.paths.contains("GET /v1/addFan") ? true : null));
    }
}
