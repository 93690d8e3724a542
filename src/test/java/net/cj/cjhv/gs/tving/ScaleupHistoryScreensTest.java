package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.download.service.db.CNDownloadDBHelper;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryDownloadFragment;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryProgramFragment;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryPurchaseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older history's purchase, download and program tabs, shown in the main screen as the older history's pager shows them. */
public class ScaleupHistoryScreensTest extends StartedApp {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finished download as the downloader leaves it: the media file in the download folder and its row in the download table. */
    private static File downloaded(CNDownloadDBHelper table, String code, String name) throws IOException {
        File file = new File(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, name + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        CNDownloadItem item = new CNDownloadItem();
        item.setContentCode(code);
        item.setContentName(name);
        item.setFilePath(file.getPath());
        item.setDownloadUrl("http://download/" + code);
        item.setTotalSize(2048);
        item.setDownloadedSize(2048);
        item.setState(2);
        item.stampQueuingTime();
        item.setDuration("6000");
        table.insertDownloadItem(item);
        return file;
    }

    /** The signed-in user's purchase tab lists the purchased episodes, then the movies, of the last 90 days with the sum of both totals. */
    @Test
    public void purchaseTabListsTheBoughtEpisodesThenMovies() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        server.paths.clear();
        View tab = show(main, new HistoryPurchaseFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/purchaseList"));

        RecyclerView list = tab.findViewById(R.id.contentList);
        assertEquals(2, list.getAdapter().getItemCount());
        layOut(list);
        View episode = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Evening Drama 3화", text(episode, R.id.itemTitle));
        assertTrue(text(episode, R.id.itemDesc2).startsWith("만료 "));
        View movie = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(text(movie, R.id.itemTitle).endsWith("Night Train"));
        // Bought five days ago for two days.
        assertEquals("시청 가능 기간 만료", text(movie, R.id.itemDesc2));
        screenshot(main, "HistoryPurchaseFragment");
    }

    /** The purchase tab announces a later page of movies (its page raised as its scroller does at the list's end) as the rows added after those listed. */
    @Test
    public void purchaseTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        HistoryPurchaseFragment tab = new HistoryPurchaseFragment();
        View screen = show(main, tab);
        RecyclerView list = screen.findViewById(R.id.contentList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        List<String> inserts = inserts(list);
        turnPage(tab, "page", 2);
        tab.onResult(2, "{\"header\":{\"status\":200},\"body\":{\"total_count\":3,\"result\":[{\"chargeno\":\"C9\",\"status\":1,"
                + "\"regdate\":\"20261201120000\",\"expdate\":\"20261231120000\",\"movie\":{\"code\":\"M000000009\",\"product_year\":2020,\"name\":{\"ko\":\"Harbor Lights\"}}}]}}");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(List.of("2+1"), inserts);
    }

    /** Signed out, the purchase tab has nothing to list and says so. */
    @Test
    public void purchaseTabSignedOutShowsNoPurchases() throws Exception {
        Activity main = startFromLauncher();
        View tab = show(main, new HistoryPurchaseFragment());
        View none = tab.findViewById(R.id.noDataLayout);
        assertNotNull(await(() -> none.getVisibility() == View.VISIBLE ? true : null));
        assertEquals(main.getString(R.string.scaleup_history_purchase_no_data_title), text(tab, R.id.noDataTitle));
    }

    /**
     * The download tab lists the downloaded movies that the download table knows, drops a file it does not know, and
     * deletes a picked download with its file and its row.
     */
    @Test
    public void downloadTabListsStoredDownloadsAndDeletesOne() throws Exception {
        Activity main = startFromLauncher();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh downloader on this run's application and table.
        CNContentDownloadHelper.getInstance();
        CNContentDownloadHelper.destroy();
        CNDownloadDBHelper table = new CNDownloadDBHelper(RuntimeEnvironment.getApplication());
        assertTrue(table.initWithOpen());
        File night = downloaded(table, "M000000001", "Night Train");
        File harbor = downloaded(table, "M000000002", "Harbor Lights");
        File stray = new File(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, "Unknown.mp4");
        try (FileOutputStream out = new FileOutputStream(stray)) {
            out.write(1);
        }

        View tab = show(main, new HistoryDownloadFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/useList"));
        assertFalse(stray.exists());
        RecyclerView list = tab.findViewById(R.id.contentList);
        layOut(list);
        assertEquals("Harbor Lights", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemTitle));
        assertEquals("Night Train", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.itemTitle));
        screenshot(main, "HistoryDownloadFragment");

        tab.findViewById(R.id.editMode).performClick();
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemCheck).performClick();
        tab.findViewById(R.id.selectDelete).performClick();
        Dialog ask = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(tap(ask.getWindow().getDecorView(), "삭제"));

        assertNotNull(await(() -> "전체 1개".equals(total.getText().toString()) ? true : null));
        assertFalse(night.exists());
        assertTrue(harbor.exists());
        assertNull(table.getDownloadItemByFilePath(night.getPath()));
        layOut(list);
        assertEquals("Harbor Lights", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemTitle));
    }

    /** The program tab announces a later page of picked programs (its page raised as its scroller does at the list's end) as the rows added after those listed. */
    @Test
    public void programTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        HistoryProgramFragment tab = new HistoryProgramFragment();
        View screen = show(main, tab);
        // the stand-in keeps no picked programs, so the first page is empty
        assertNotNull(await(() -> screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE ? true : null));
        String program = "{\"program\":{\"code\":\"P000%d\",\"name\":{\"ko\":\"Show %d\"}}}";
        String page = "{\"header\":{\"status\":200},\"body\":{\"total_count\":4,\"result\":[%s]}}";
        tab.onResult(1, String.format(page, String.format(program, 1, 1) + "," + String.format(program, 2, 2)));
        RecyclerView list = screen.findViewById(R.id.contentList);
        List<String> inserts = inserts(list);
        turnPage(tab, "page", 2);
        tab.onResult(1, String.format(page, String.format(program, 3, 3) + "," + String.format(program, 4, 4)));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("2+2"), inserts);
    }
}
