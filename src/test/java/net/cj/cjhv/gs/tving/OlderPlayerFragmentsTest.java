package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNVodFragment;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerMovieFragment;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerWatchedVodFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The older player's list fragments. The player screen that holds them (CNPlayerActivity) is not built, so each runs in
 * {@link PlayerHost}, a player screen that holds one fragment and keeps the messages its fragments send it.
 */
public class OlderPlayerFragmentsTest extends StartedApp {

    /** A player screen holding one list fragment; it keeps what its fragments send it (message id and its object). */
    public static class PlayerHost extends CNPlayerActivity {
        static final int CONTAINER = 0x7f0c0001;
        final List<Object[]> messages = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.layout_list_empty_view;
        }

        @Override
        protected int getCastButtonResId() {
            return 0;
        }

        @Override
        protected float getCastButtonCoachMarkRightMarginDip() {
            return 0;
        }

        @Override
        public void onNetworkChanged(boolean isMobileNetworkConnected) {
        }

        @Override
        public void onWifiConnected() {
        }

        @Override
        public void onPhoneCallRinging() {
        }

        @Override
        public void onPhoneCallIdle() {
        }

        @Override
        public void onMessageFromView(int nWhat, Object param) {
            messages.add(new Object[] {nWhat, param});
        }

        void show(Fragment fragment) {
            getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        }
    }

    private static PlayerHost host() throws Exception {
        startFromLauncher();
        return (PlayerHost) launch(new Intent(RuntimeEnvironment.getApplication(), PlayerHost.class));
    }

    private static AbsListView listOf(Fragment fragment) {
        return (AbsListView) fragment.getView().findViewById(android.R.id.list);
    }

    /** Clicks the list's row at the position as a user's tap does. */
    private static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /**
     * The mini player's episode list asks for the program's episodes newest first and lists them; a tapped episode
     * opens the player screen on it.
     */
    @Test
    public void episodeListOpensTheTappedEpisodeInThePlayer() throws Exception {
        PlayerHost host = host();
        CNVodFragment episodes = CNVodFragment.newInstance(host, 1);
        episodes.setProgramCode("P000501");
        host.show(episodes);

        AbsListView list = listOf(episodes);
        // Row 0 is the pull indicator's header; the episodes follow.
        assertNotNull(await(() -> list.getAdapter().getCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        assertEquals("E000501003", ((CNVodInfo) list.getAdapter().getItem(1)).getEpisodeCode());
        assertEquals("E000501001", ((CNVodInfo) list.getAdapter().getItem(3)).getEpisodeCode());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("3" + host.getString(R.string.episode), ((TextView) row.findViewById(R.id.tv_episode_number)).getText().toString());
        screenshot(host, "CNVodFragment");

        tap(list, 2);

        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(CNPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1));
        assertEquals("E000501002", player.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE"));
    }

    /** The related clips list asks for the program's clips, newest first; a tapped clip opens the player on the clip's own code (type 3). */
    @Test
    public void relatedClipListOpensTheTappedClipByItsCode() throws Exception {
        PlayerHost host = host();
        CNVodFragment clips = CNVodFragment.newInstance(host, 3);
        clips.setProgramCode("P000501");
        host.show(clips);

        AbsListView list = listOf(clips);
        assertNotNull(await(() -> list.getAdapter().getCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/clipList"));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Lanterns: the finale", ((TextView) row.findViewById(R.id.tv_content_name)).getText().toString());

        tap(list, 2);

        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(CNPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", -1));
        assertEquals("C000501002", player.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE"));
    }

    /** The recent movie list loads the newest movies; refreshing it loads them afresh in place of the ones shown. */
    @Test
    public void recentMovieListRefreshesInPlace() throws Exception {
        PlayerHost host = host();
        CNVodFragment movies = CNVodFragment.newInstance(host, 2);
        host.show(movies);
        AbsListView list = listOf(movies);
        Integer shown = await(() -> list.getAdapter().getCount() > 1 ? list.getAdapter().getCount() : null);
        assertNotNull(shown);
        int[] changes = {0};
        list.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        movies.refreshList();

        assertNotNull(await(() -> changes[0] > 0 && list.getAdapter().getCount() >= shown ? true : null));
        assertEquals((int) shown, list.getAdapter().getCount());
    }

    /**
     * The full player's popular movie tab starts with the movies the editors placed first; a tapped movie goes to the
     * player screen as a play request (message 1200) of that movie, keeping the full view's tabs.
     */
    @Test
    public void popularMovieTabPlaysTheTappedMovie() throws Exception {
        PlayerHost host = host();
        CNFullPlayerMovieFragment.Factory factory = new CNFullPlayerMovieFragment.Factory(host);
        CNFullPlayerMovieFragment movies = factory.createPagerFragment(CNFullPlayerMovieFragment.TYPE_NEW_POPULAR);
        host.show(movies);
        assertEquals(host.getString(R.string.recent_movie), movies.getTitle());

        // The player screen loads a tab when it is shown.
        movies.refreshList();
        AbsListView grid = listOf(movies);
        assertNotNull(await(() -> grid.getAdapter().getCount() >= 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/hightList"));
        CNMovieInfo first = (CNMovieInfo) grid.getAdapter().getItem(0);
        assertEquals("MV0501", first.getMovieCode());
        assertTrue(first.getManageYN());
        assertEquals("MV0502", ((CNMovieInfo) grid.getAdapter().getItem(1)).getMovieCode());
        screenshot(host, "CNFullPlayerMovieFragment");

        tap(grid, 1);

        Object[] message = host.messages.get(host.messages.size() - 1);
        assertEquals(1200, message[0]);
        CNPlayerActivity.PlayParams params = (CNPlayerActivity.PlayParams) message[1];
        assertEquals(2, params.contentType);
        assertEquals("MV0502", params.contentCode);
        assertArrayEquals(new boolean[] {false, false, false}, params.refreshTargetTabsOfFullView);
    }

    /** Signed out, the full player's watched tab asks the user to sign in; its button asks the player screen for the sign-in (message 1100). */
    @Test
    public void watchedTabSignedOutAsksForTheSignIn() throws Exception {
        PlayerHost host = host();
        // The user is signed out (a sign-in kept from before is taken off as the app's sign-out does).
        new CNLoginProcessor(host).removeAppLoginData();
        assertFalse(CNLoginProcessor.isLogin());
        CNFullPlayerWatchedVodFragment watched = new CNFullPlayerWatchedVodFragment();
        host.show(watched);

        AbsListView list = listOf(watched);
        // The list takes its empty view a moment after the first answer; the clock moves on as on a device.
        View empty = await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return list.getEmptyView();
        });
        assertNotNull(empty);
        assertEquals(host.getString(R.string.dialog_description_login), ((TextView) empty.findViewById(R.id.tv_message)).getText().toString());
        View login = empty.findViewById(R.id.btn_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        screenshot(host, "CNFullPlayerWatchedVodFragment");

        login.performClick();

        Object[] message = host.messages.get(host.messages.size() - 1);
        assertEquals(1100, message[0]);
    }
}
