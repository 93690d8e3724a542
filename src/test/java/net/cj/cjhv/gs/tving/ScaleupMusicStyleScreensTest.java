/*
 * Drives the older music and style screens of the started program against the test server,
 * checking what each screen shows, which server paths it calls and what it starts next. Each test
 * starts from the launcher, usually resets the server's music and style areas and signs in where
 * needed, then clears the server's recorded paths so the later path checks see only the screen's
 * own calls. Screens are shown as fragments built with their arguments, and lists are laid out
 * before their rows are read. Taps lead to intents, dialogs or toasts, which the tests await.
 * Paging tests skip the network: they move a screen's page counter and feed a built JSON answer
 * straight to its result handler, then check the inserts the list announced.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.server.StyleArea;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryMusicFragment;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryStyleFragment;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicAllListFragment;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleZzimActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older generation's music and style screens, on the started program. */
public class ScaleupMusicStyleScreensTest extends StartedApp {

    /**
     * Sets the arguments on the new fragment and returns that same fragment, so a screen can be
     * built and given its arguments in one expression; every caller does this before the fragment
     * is passed to show.
     */
    private static <T extends Fragment> T withArgs(T fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the text of the view with the given id inside the row; the cast throws
     * ClassCastException if that id is not a TextView, and an id missing from the row gives a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A successful answer whose result is the given JSON. */
    private static String answer(String result) {
        // Pastes the result text unchecked between a header with status 200 and a body whose
        // total_count is always 9, so the result must already be valid JSON; for example
        // answer("[]") gives {"header":{"status":200},"body":{"total_count":9,"result":[]}}.
        return "{\"header\":{\"status\":200},\"body\":{\"total_count\":9,\"result\":" + result + "}}";
    }

    /** Two playlists, numbered from first, as a JSON array. */
    private static String playlists(int first) {
        // Each playlist holds one clip; the template takes the same number twice, once in the id
        // and once in the name.
        String playlist = "{\"playlist_id\":\"PL09%d\",\"playlist_nm\":\"List %d\",\"clip_count\":1}";
        // For first = 1 the array holds PL091 named List 1 and PL092 named List 2, so a page built
        // this way always adds two rows.
        return "[" + String.format(playlist, first, first) + "," + String.format(playlist, first + 1, first + 1) + "]";
    }

    /** A music category's all-list shows the category's name and its playlists; a playlist opens, for a signed-in user with a ticket, in the playlist screen. */
    @Test
    public void musicCategoryListOpensAPlaylistForATicketHolder() throws Exception {
        Activity main = startFromLauncher();
        // Both areas are reset so that nothing an earlier test left on the server changes the
        // lists, likes or tickets checked below.
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        signInOnTheOlderLogin(main);
        // With the music menu marked shown, opening a playlist goes straight to the ticket check;
        // a hidden menu would first bring up the add-menu question (see
        // playlistAsksToAddTheHiddenMusicMenu).
        SectionType.setShown("MUSIC", true);
        // A ticket in use is what lets the playlist open; without one the ticket notice shows
        // instead (see playlistStaysClosedWithoutATicket).
        MusicArea.of(server).giveTicket("Music pass");
        // Paths recorded during start-up and sign-in are dropped, so the contains checks below
        // prove calls the screen itself made.
        server.paths.clear();
        Bundle args = new Bundle();
        // TYPE 1 with a category ID opens the category's all-list, and MUSIC_HISTORY becomes the
        // first part of the history path checked at the end.
        args.putInt("TYPE", 1);
        args.putString("ID", "MCT01");
        args.putString("MUSIC_HISTORY", "Music");
        View screen = show(main, withArgs(new MusicAllListFragment(), args));

        TextView title = screen.findViewById(R.id.title);
        // The category name in the title is awaited as the sign that the category answer has
        // reached the screen; the list count below is read right after, without its own wait.
        assertNotNull(await(() -> "K-Pop Stages".equals(title.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/musicCategory"));
        RecyclerView list = screen.findViewById(R.id.contentList);
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would return null without this step.
        layOut(list);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Late Night Songs", text(second, R.id.itemTitle));
        assertEquals("1", text(second, R.id.itemCount));
        screenshot(main, "MusicAllListFragment");

        // The tap on the second row, PL0002, first triggers the ticket check and only then leads
        // to the detail start.
        second.performClick();
        // The detail start comes only after the ticket answer, so the next started intent is
        // awaited rather than read at once.
        Intent detail = await(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        assertEquals("MOVE_DETAIL", detail.getStringExtra("NAME"));
        assertEquals("MUSIC_PLAYLIST", detail.getStringExtra("DETAIL_TYPE"));
        assertEquals("PL0002", detail.getStringExtra("ID"));
        assertEquals(2, detail.getIntExtra("TYPE", 0));
        // The history path joins the MUSIC_HISTORY argument, the category name and the all-list
        // label, each separated by " > ".
        assertEquals("Music > K-Pop Stages > 전체보기", detail.getStringExtra("HISTORY_PATH"));
    }

    /** A music category's all-list announces a later page of playlists as the rows added after those listed. */
    @Test
    public void musicCategoryListLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putString("ID", "MCT01");
        // A typed reference is kept so the test can call the screen's onResult directly below.
        MusicAllListFragment screen = withArgs(new MusicAllListFragment(), args);
        RecyclerView list = show(main, screen).findViewById(R.id.contentList);
        // Waiting for the first page's three rows keeps that first load out of the inserts
        // recorded from here on.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        List<String> inserts = inserts(list);
        // The page counter is set to 2, so the answer below is handled as a later page added after
        // the listed rows.
        turnPage(screen, "page", 2);
        // The answer carries the two playlists PL091 and PL092, so the count goes from 3 to 5 and
        // the first insert reads 3+2.
        screen.onResult(1, answer("{\"musicpan_nm\":\"K-Pop Stages\",\"playlist_list\":" + playlists(1) + "}"));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 5 ? true : null));
        // (the list's end then in view, the screen asks for the page after, which adds nothing)
        assertEquals("3+2", inserts.get(0));
    }

    /** Without a ticket in use the playlist does not open: the ticket notice shows instead. */
    @Test
    public void playlistStaysClosedWithoutATicket() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        signInOnTheOlderLogin(main);
        SectionType.setShown("MUSIC", true);
        server.paths.clear();
        // A one-element array lets the lambda set a flag the test can read afterwards, which a
        // plain local boolean could not do from inside a lambda.
        boolean[] opened = {false};
        MusicPlaylistFragment.open(main, () -> opened[0] = true);

        // The latest dialog is returned only once it exists and is showing; until then the
        // supplier gives null.
        Dialog notice = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        assertTrue(DownloadJobsTest.texts(notice.getWindow().getDecorView()).contains(main.getString(R.string.scaleup_common_need_use_ticket)));
        // Pending main-thread work is run, so an open that was queued rather than run at once
        // would already have set the flag before it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(opened[0]);
    }

    /** A shared playlist shows its cover title split in two lines, its count and clips; a clip is added to MY music, and a clip opens in the player within the playlist. */
    @Test
    public void playlistAddsAClipToMyMusicAndPlaysAClip() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        signInOnTheOlderLogin(main);
        server.paths.clear();
        Bundle args = new Bundle();
        // TYPE 2 with a playlist ID opens a shared playlist, and HISTORY_PATH starts the path that
        // is later handed to the player.
        args.putInt("TYPE", 2);
        args.putString("ID", "PL0001");
        args.putString("HISTORY_PATH", "Music");
        View screen = show(main, withArgs(new MusicPlaylistFragment(), args));

        TextView count = screen.findViewById(R.id.count);
        // The count label is awaited as the sign that the playlist clips have loaded; the title
        // and rows below are read without further waits.
        assertNotNull(await(() -> "총 3곡".equals(count.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/playlistClips"));
        // The cover title is split across title and title2, and the player's history path below
        // joins the two parts with a newline.
        assertEquals("Morning Stage", text(screen, R.id.title));
        assertEquals("Live picks", text(screen, R.id.title2));
        // The like button shows for a shared playlist, whereas MY music hides it (see
        // myMusicListsTheAddedClips).
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fanButton).getVisibility());
        RecyclerView list = screen.findViewById(R.id.contentList);
        assertEquals(3, list.getAdapter().getItemCount());
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Blue Hour", text(first, R.id.itemTitle));
        assertEquals("Lumen", text(first, R.id.itemArtist));
        assertEquals("Stage Live 12화", text(first, R.id.itemProgram));
        assertEquals("3:35", text(first, R.id.itemPlayTime));
        screenshot(main, "MusicPlaylistFragment");

        // The clip is checked as absent first, so the assertion after the tap proves that the add
        // button put it into MY music.
        assertFalse(MusicArea.of(server).isMyClip("MC0001"));
        first.findViewById(R.id.itemAdd).performClick();
        assertEquals("MY 뮤직에 추가되었습니다.", await(ShadowToast::getTextOfLatestToast));
        assertTrue(MusicArea.of(server).isMyClip("MC0001"));

        first.performClick();
        // The player intent is read at once, with no wait, because the tap on a clip starts the
        // player directly.
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("MUSIC", player.getStringExtra("TYPE"));
        assertEquals("MC0001", player.getStringExtra("CLIP_ID"));
        assertEquals("PL0001", player.getStringExtra("PLAY_LIST_ID"));
        // The path joins the HISTORY_PATH argument, the playlist label and both lines of the cover
        // title.
        assertEquals("Music > 플레이리스트 > Morning Stage\nLive picks", player.getStringExtra("HISTORY_PATH"));
    }

    /** A clip added to MY music from a playlist reaches the lists of the user's music: MY music, open beneath, lists it, and the playlist loads again. */
    @Test
    public void clipAddedFromAPlaylistReloadsTheMusicLists() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        signInOnTheOlderLogin(main);
        Bundle mine = new Bundle();
        mine.putInt("TYPE", 1);
        // TYPE 1 without an ID opens MY music; it stays beneath the shared playlist shown next, so
        // its count label can still be read.
        View myMusic = show(main, withArgs(new MusicPlaylistFragment(), mine));
        TextView myCount = myMusic.findViewById(R.id.count);
        // MY music starts with one clip, so the count reaching two below can only come from the
        // add.
        assertNotNull(await(() -> "총 1곡".equals(myCount.getText().toString()) ? true : null));
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        args.putString("ID", "PL0001");
        View screen = show(main, withArgs(new MusicPlaylistFragment(), args));
        TextView count = screen.findViewById(R.id.count);
        assertNotNull(await(() -> "총 3곡".equals(count.getText().toString()) ? true : null));
        RecyclerView list = screen.findViewById(R.id.contentList);
        layOut(list);
        // Paths are cleared after both screens have loaded, so the playlistClips check below can
        // only see the reload that follows the add.
        server.paths.clear();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAdd).performClick();
        assertEquals("MY 뮤직에 추가되었습니다.", await(ShadowToast::getTextOfLatestToast));
        // The count beneath going from 1 to 2 shows that the add refreshed MY music, not just the
        // visible playlist.
        assertNotNull(await(() -> "총 2곡".equals(myCount.getText().toString()) ? true : null));
        assertNotNull(await(() -> server.paths.contains("GET /v1/playlistClips") ? true : null));
        // the playlist's own answer reaches the screen before it closes
        int[] turns = {0};
        // The supplier returns null until it has been called more than 20 times, which lets the
        // reload's answer be handled while the screen is still up.
        await(() -> ++turns[0] > 20 ? true : null);
    }

    /** A shared playlist announces a later page of clips as the rows added after those listed. */
    @Test
    public void playlistLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        args.putString("ID", "PL0001");
        MusicPlaylistFragment screen = withArgs(new MusicPlaylistFragment(), args);
        RecyclerView list = show(main, screen).findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        List<String> inserts = inserts(list);
        turnPage(screen, "page", 2);
        // Each clip needs only its id and fan flag here; the template's number gives MC091 and
        // MC092.
        String clip = "{\"pick_clip_id\":\"MC09%d\",\"fan_yn\":\"N\"}";
        // The answer holds two clips after the three listed rows, so the count goes from 3 to 5.
        screen.onResult(-2, answer("{\"playlist_id\":\"PL0001\",\"playlist_nm\":\"Morning Stage\",\"clip_list\":[" + String.format(clip, 1) + "," + String.format(clip, 2) + "]}"));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 5 ? true : null));
        // Comparing with a one-element list also proves that no other insert was announced.
        assertEquals(List.of("3+2"), inserts);
    }

    /** With the music menu hidden, a playlist first asks to add the menu; agreeing turns it on, reloads the menus and goes on to the ticket check. */
    @Test
    public void playlistAsksToAddTheHiddenMusicMenu() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        signInOnTheOlderLogin(main);
        // Hiding the music menu makes opening a playlist ask to add the menu before anything else
        // happens.
        SectionType.setShown("MUSIC", false);
        MusicArea.of(server).giveTicket("Music pass");
        server.paths.clear();
        boolean[] opened = {false};
        MusicPlaylistFragment.open(main, () -> opened[0] = true);

        Dialog ask = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(DownloadJobsTest.texts(ask.getWindow().getDecorView()).contains("MUSIC 메뉴를 추가 하시겠습니까?"));
        // No ticket call has been made yet: the question about the menu comes before the ticket
        // check.
        assertFalse(server.paths.contains("GET /v1/validTickets"));
        // The confirm tap has to find its button for the flow to go on; agreeing turns the menu on
        // and leads to the ticket check.
        assertTrue(tap(ask.getWindow().getDecorView(), "확인"));

        // The given ticket passes the check, so the open action runs once the answer arrives.
        assertNotNull(await(() -> opened[0] ? true : null));
        assertTrue(SectionType.isShown("MUSIC"));
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        // The menu reload shows up as a started intent named MOVE_CATEGORY.
        assertEquals("MOVE_CATEGORY", shadowOf(main).getNextStartedActivity().getStringExtra("NAME"));
    }

    /** A shared playlist's like button takes the user's like off and puts it back, each confirmed by the CMS. */
    @Test
    public void playlistLikeButtonTakesOffAndPutsBackTheLike() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        signInOnTheOlderLogin(main);
        Bundle args = new Bundle();
        args.putInt("TYPE", 2);
        args.putString("ID", "PL0001");
        View screen = show(main, withArgs(new MusicPlaylistFragment(), args));
        TextView count = screen.findViewById(R.id.count);
        assertNotNull(await(() -> "총 3곡".equals(count.getText().toString()) ? true : null));
        // The reset data has PL0001 liked, so the first tap takes the like off and the second puts
        // it back.
        assertTrue(MusicArea.of(server).isLiked("PL0001"));

        screen.findViewById(R.id.fanButton).performClick();
        assertEquals("찜 해제되었습니다.", await(ShadowToast::getTextOfLatestToast));
        // Removing a like goes through removeFan, and the server's like state is checked after
        // each toast.
        assertTrue(server.paths.contains("GET /v1/removeFan"));
        assertFalse(MusicArea.of(server).isLiked("PL0001"));

        // Clearing the toasts makes the next wait see only the toast from the second tap, not the
        // earlier one.
        ShadowToast.reset();
        screen.findViewById(R.id.fanButton).performClick();
        assertEquals("찜 등록되었습니다.", await(ShadowToast::getTextOfLatestToast));
        assertTrue(MusicArea.of(server).isLiked("PL0001"));
        // Each change reloads the playlist (first load and two reloads); its last answer reaches the screen before it closes.
        assertNotNull(await(() -> server.paths.stream().filter("GET /v1/playlistClips"::equals).count() == 3 ? true : null));
        int[] turns = {0};
        // More than 20 calls of the supplier pass before the wait ends, leaving time for the last
        // reload's answer to reach the screen.
        await(() -> ++turns[0] > 20 ? true : null);
    }

    /** MY music lists the clips the user added, under its own title and count. */
    @Test
    public void myMusicListsTheAddedClips() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        signInOnTheOlderLogin(main);
        server.paths.clear();
        Bundle args = new Bundle();
        // TYPE 1 with no ID shows the user's own added clips instead of a shared playlist.
        args.putInt("TYPE", 1);
        View screen = show(main, withArgs(new MusicPlaylistFragment(), args));

        TextView count = screen.findViewById(R.id.count);
        assertNotNull(await(() -> "총 1곡".equals(count.getText().toString()) ? true : null));
        // MY music loads from myClips, while shared playlists load from playlistClips.
        assertTrue(server.paths.contains("GET /v1/myClips"));
        assertEquals("MY 뮤직", text(screen, R.id.title));
        // MY music is a list of the user's own clips, so it has no like button.
        assertEquals(View.GONE, screen.findViewById(R.id.fanButton).getVisibility());
        RecyclerView list = screen.findViewById(R.id.contentList);
        layOut(list);
        // The clip's artists are shown in one line, joined by a comma and a space.
        assertEquals("Nova, Kite", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemArtist));
    }

    /** The history's music tab lists the liked playlists; a picked one is deleted from the likes and the list loads again. */
    @Test
    public void historyMusicTabDeletesALikedPlaylist() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        // No sign-in is done here; the tab loads its liked playlists all the same.
        server.paths.clear();
        View tab = show(main, new HistoryMusicFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        // The liked playlists come from the page path, and its answer sets the total label to two.
        assertTrue(server.paths.contains("GET /v1/page"));
        RecyclerView list = tab.findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Late Night Songs", text(first, R.id.itemTitle));
        assertEquals("총 1곡", text(first, R.id.itemDesc1));
        screenshot(main, "HistoryMusicFragment");

        // Edit mode is turned on and the list is laid out again before the first row is picked for
        // deletion.
        tab.findViewById(R.id.editMode).performClick();
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        tab.findViewById(R.id.selectDelete).performClick();
        Dialog ask = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(ask);
        // The delete label in the question dialog confirms; after that the tab calls delete and
        // loads the list again.
        assertTrue(tap(ask.getWindow().getDecorView(), "삭제"));

        assertNotNull(await(() -> "전체 1개".equals(total.getText().toString()) ? true : null));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/delete"));
        // The deleted first row is PL0002 (Late Night Songs), so its like is gone while PL0001
        // stays liked.
        assertFalse(MusicArea.of(server).isLiked("PL0002"));
        assertTrue(MusicArea.of(server).isLiked("PL0001"));
    }

    /** The history's music tab announces a later page of liked playlists as the rows added after those listed. */
    @Test
    public void historyMusicTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        HistoryMusicFragment tab = new HistoryMusicFragment();
        RecyclerView list = show(main, tab).findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        List<String> inserts = inserts(list);
        // This tab keeps its page counter in currentPage, not in page as the other screens do.
        turnPage(tab, "currentPage", 2);
        // Two playlists after two listed rows give the insert 2+2 and four rows in all.
        tab.onResult(1, answer(playlists(1)));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertEquals(List.of("2+2"), inserts);
    }

    /** The history's style tab lists the saved style feeds; a feed opens the saved feeds screen on it, which shows the feeds the tab loaded. */
    @Test
    public void historyStyleTabOpensTheSavedFeedsOnTheTappedFeed() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        server.paths.clear();
        View tab = show(main, new HistoryStyleFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 3개".equals(total.getText().toString()) ? true : null));
        // Saved feeds come from styleHistory; the saved-feeds screen opened later must not call it
        // again.
        assertTrue(server.paths.contains("GET /v1/styleHistory"));
        RecyclerView list = tab.findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        layOut(list);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("The scarf of episode 5", text(second, R.id.txt_title));
        assertEquals("City Lovers", text(second, R.id.txt_info));
        screenshot(main, "HistoryStyleFragment");

        // The tapped row is the second, index 1, and the saved-feeds screen is expected to open on
        // that position.
        second.performClick();
        Intent saved = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleZzimActivity.class.getName(), saved.getComponent().getClassName());
        // pageNo carries the tapped row's position, 1 here, and historyPath names where the screen
        // was opened from.
        assertEquals(1, saved.getIntExtra("pageNo", 0));
        assertEquals("기록 > 찜한스타일", saved.getStringExtra("historyPath"));
        // Paths are cleared before the launch, so the check below proves that the saved screen
        // made no styleHistory call of its own.
        server.paths.clear();
        Activity zzim = launch(saved);
        RecyclerView feeds = zzim.findViewById(R.id.styleZzimRecyclerView);
        // All three feeds are there right after the launch, with no wait, because the screen shows
        // the feeds the tab already loaded.
        assertEquals(3, feeds.getAdapter().getItemCount());
        layOut(feeds);
        assertEquals("Trench coats for the first cold week", text(feeds.findViewHolderForAdapterPosition(0).itemView, R.id.txt_title));
        assertFalse(server.paths.contains("GET /v1/styleHistory"));
        screenshot(zzim, "StyleZzimActivity");
    }

    /** A picked saved feed is deleted: the tab asks first, then lists the feeds left. */
    @Test
    public void historyStyleTabDeletesAPickedFeed() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        View tab = show(main, new HistoryStyleFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 3개".equals(total.getText().toString()) ? true : null));
        RecyclerView list = tab.findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        tab.findViewById(R.id.editMode).performClick();
        layOut(list);
        // Deleting the third row leaves two feeds, with The scarf of episode 5 still second.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        tab.findViewById(R.id.selectDelete).performClick();
        Dialog ask = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(tap(ask.getWindow().getDecorView(), "삭제"));

        // The total falls from 3 to 2 once styleHistoryDelete has answered and the list has loaded
        // again.
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/styleHistoryDelete"));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        // The list is laid out again because the rows changed after the reload.
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The scarf of episode 5", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txt_title));
    }

    /** The style tab announces a later page of saved feeds as the rows added after those listed. */
    @Test
    public void historyStyleTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        StyleArea.of(server).reset();
        HistoryStyleFragment tab = new HistoryStyleFragment();
        RecyclerView list = show(main, tab).findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        List<String> inserts = inserts(list);
        turnPage(tab, "page", 2);
        // Every feed uses template STTP0001, and the number goes into both the id and the title.
        String feed = "{\"style_feed_id\":\"SF090%d\",\"template_cd\":\"STTP0001\",\"main_title\":\"Feed %d\"}";
        // Two feeds, SF0901 and SF0902, arrive after three listed rows, giving the insert 3+2 and
        // five rows in all.
        tab.onResult(100, answer("[" + String.format(feed, 1, 1) + "," + String.format(feed, 2, 2) + "]"));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 5 ? true : null));
        assertEquals(List.of("3+2"), inserts);
    }

    /** A later page of the style tab that holds no result keeps the feeds shown. */
    @Test
    public void historyStyleTabKeepsItsFeedsWhenALaterPageHasNoResult() throws Exception {
        Activity main = startFromLauncher();
        StyleArea.of(server).reset();
        HistoryStyleFragment tab = new HistoryStyleFragment();
        View screen = show(main, tab);
        RecyclerView list = screen.findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        turnPage(tab, "page", 2);
        // The body has a total_count but no result key at all.
        tab.onResult(100, "{\"header\":{\"status\":200},\"body\":{\"total_count\":3}}");
        int[] turns = {0};
        // Running the supplier more than 20 times gives any change to the list time to show before
        // the count is read.
        await(() -> ++turns[0] > 20 ? true : null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The total label also keeps its earlier value instead of taking the later page's count.
        assertEquals("전체 3개", text(screen, R.id.totalCount));
    }

    /** A style curation's all-list, opened as its popular list, shows the curation's feeds most liked first under the title it is given. */
    @Test
    public void styleCurationListShowsTheMostLikedFeedsFirst() throws Exception {
        Activity main = startFromLauncher();
        MusicArea.of(server).reset();
        StyleArea.of(server).reset();
        server.paths.clear();
        Bundle args = new Bundle();
        // STYLE_POPULAR_TYPE 1 opens the popular list, which loads from curationFeedsSorted;
        // STYLE_TITLE_TYPE is shown as the title as given.
        args.putInt("STYLE_POPULAR_TYPE", 1);
        args.putString("STYLE_TITLE_TYPE", "Street picks");
        args.putString("STYLE_CATEGORY_TYPE", "STCT01");
        View screen = show(main, withArgs(new StyleCurationDetailFragment(), args));

        RecyclerView list = screen.findViewById(R.id.StyleFeedDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/curationFeedsSorted"));
        assertEquals("Street picks", text(screen, R.id.StyleFeedDetailTitle));
        // The empty view stays hidden because the curation has feeds.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());
        layOut(list);
        // The most liked feed comes first, so the two titles are checked in this order.
        assertEquals("Soft knits", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_title));
        assertEquals("Denim on denim", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txt_title));
        screenshot(main, "StyleCurationDetailFragment");
    }
}
