/*
 * Robolectric tests that drive the oldest main screen's exclusive-theme grid and its older ad
 * popup on the started app. The helpers build theme items, attach a populated
 * CNMainRecommendLayoutExclusive to a live activity's content view and tap grid rows through the
 * adapter. The grid tests then read the intent queued on the host activity to check the web
 * screen's page type, URL and title. They also check the six-item limit before "more", the hidden
 * state after removal, and the sign-in dialog for an adult theme seen by a signed-out user. The
 * popup test checks the two preference values that a "no more today" tap writes and then clears.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.common.data.CNExclusiveInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainRecommendLayoutExclusive;
import net.cj.cjhv.gs.tving.view.main.popup.CNShadowEggActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Parts and popups of the oldest generation's main screen, on the started program. */
public class OlderScreens6Test extends StartedApp {
    /**
     * Every built item starts with template type "T"; the banner case overrides it with "L"
     * afterwards.
     */
    private static CNExclusiveInfo theme(int seq, String title) {
        CNExclusiveInfo info = new CNExclusiveInfo();
        info.setThemeSeq(seq);
        info.setTitle(title);
        info.setTemplateType("T");
        return info;
    }

    /**
     * Items are added one by one and the change is announced once, and only then is the layout
     * attached under android.R.id.content, so it sits inside the host's real view tree.
     */
    private static CNMainRecommendLayoutExclusive shownOn(Activity host, CNExclusiveInfo... items) {
        CNMainRecommendLayoutExclusive exclusive = new CNMainRecommendLayoutExclusive(host);
        for (CNExclusiveInfo item : items) {
            exclusive.addExclusiveData(item);
        }
        // The grid counts asserted later are read after this single notification.
        exclusive.notifyDataSetChanged();
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(exclusive);
        return exclusive;
    }

    /**
     * The row comes from the adapter rather than from laid-out children, so a tap works before any
     * layout pass; the id passed is always 0, so any listener must go by the position.
     */
    private static void tap(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(row, position, 0);
    }

    /** A theme of the exclusive theaters opens its theater page in the web screen; a banner ("L") opens its own link as an ad banner. */
    @Test
    public void exclusiveItemsOpenTheirPagesInTheWebScreen() throws Exception {
        Activity main = startFromLauncher();
        CNExclusiveInfo banner = theme(0, "banner");
        banner.setTemplateType("L");
        banner.setListImageLinkUrl("https://m.example.test/event/banner.tving?id=5");
        CNMainRecommendLayoutExclusive exclusive = shownOn(main, theme(42, "theater"), banner);
        assertEquals(View.VISIBLE, exclusive.getVisibility());
        GridView grid = exclusive.findViewById(R.id.gv_exclusice);

        tap(grid, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("theme_OnlyContents", page.getStringExtra("setPage"));
        // The theater page URL gets "&ua=app" appended, e.g. the link for seq 42 followed by
        // "&ua=app".
        assertEquals(CNAPI.getTheaterLinkUrl(42) + "&ua=app", page.getStringExtra("setURL"));
        assertEquals("theater", page.getStringExtra("setTitle"));

        tap(grid, 1);
        page = shadowOf(main).getNextStartedActivity();
        assertEquals("banner_AD", page.getStringExtra("setPage"));
        // The banner's own link already carries "?id=5", so the app marker is joined with "&",
        // giving "...?id=5&ua=app".
        assertEquals("https://m.example.test/event/banner.tving?id=5&ua=app", page.getStringExtra("setURL"));
    }

    /** More than six items show three rows of two until "more" is tapped; an empty list hides the part. */
    @Test
    public void exclusiveListShowsSixUntilMoreIsTapped() throws Exception {
        Activity main = startFromLauncher();
        CNExclusiveInfo[] items = new CNExclusiveInfo[7];
        for (int i = 0; i < items.length; i++) {
            items[i] = theme(i + 1, "theme " + i);
        }
        CNMainRecommendLayoutExclusive exclusive = shownOn(main, items);
        GridView grid = exclusive.findViewById(R.id.gv_exclusice);
        // Seven items are given, but the adapter reports six, which is three rows of two.
        assertEquals(6, grid.getAdapter().getCount());

        exclusive.findViewById(R.id.ll_more_see).performClick();
        assertEquals(7, grid.getAdapter().getCount());

        // Once the list is emptied, the whole part goes GONE rather than showing an empty grid.
        exclusive.removeItems();
        assertEquals(View.GONE, exclusive.getVisibility());
    }

    /** An adult theme asks a signed-out user to sign in and opens nothing. */
    @Test
    public void adultThemeAsksForTheSignIn() throws Exception {
        // The stored sign-in is cleared before the app starts, so the adult check sees a
        // signed-out user.
        new CNLoginProcessor(RuntimeEnvironment.getApplication()).removeAppLoginData();
        Activity main = startFromLauncher();
        Activity host = launch(new Intent(main, CNSearchActivity.class));
        // CNSearchActivity starts its search link as soon as it opens; draining that intent here
        // means the final assertNull sees only what the tap started.
        shadowOf(host).getNextStartedActivity();
        CNExclusiveInfo adult = theme(7, "adult");
        adult.setAdultYN(true);
        CNMainRecommendLayoutExclusive exclusive = shownOn(host, adult);

        tap((GridView) exclusive.findViewById(R.id.gv_exclusice), 0);
        Dialog box = ShadowDialog.getLatestDialog();
        assertNotNull(box);
        assertTrue(box.isShowing());
        TextView text = box.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT);
        assertEquals(host.getString(R.string.dialog_description_need_login), text.getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The older ad popup keeps "no more today" with the time it was chosen, takes it back on a second tap, and its close button closes it. */
    @Test
    public void adPopupKeepsNoMoreTodayAndCloses() throws Exception {
        Activity main = startFromLauncher();
        Activity popup = launch(new Intent(main, CNShadowEggActivity.class));
        View noMore = popup.findViewById(R.id.img_notice_no_see);

        // The time is taken before the click, so the stored selection time must be at least this
        // value.
        long before = System.currentTimeMillis();
        noMore.performClick();
        assertTrue(noMore.isSelected());
        assertTrue(CNUtilPreference.get("PREF_AD_SDK_NO_MORE_SEE_TODAY", false));
        assertTrue(Long.parseLong(CNUtilPreference.get("PREF_AD_SDK_SELECT_TODAY")) >= before);

        noMore.performClick();
        assertFalse(noMore.isSelected());
        assertFalse(CNUtilPreference.get("PREF_AD_SDK_NO_MORE_SEE_TODAY", true));
        // A second tap undoes the choice, setting the flag to false and the stored time to "0"
        // rather than removing it.
        assertEquals("0", CNUtilPreference.get("PREF_AD_SDK_SELECT_TODAY"));
        assertFalse(popup.isFinishing());

        popup.findViewById(R.id.img_notice_close).performClick();
        assertTrue(popup.isFinishing());
    }
}
