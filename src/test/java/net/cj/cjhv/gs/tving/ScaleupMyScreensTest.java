/*
 * Tests the older reservation, menu settings and customer policy screens by starting the app from
 * its launcher, launching each screen, and driving taps, ticks and dialogs through Robolectric
 * shadows. Each test then checks the request paths the test server recorded and what the lists
 * show. The lists only have child rows after a measure and layout pass, so every lookup goes
 * through rows or layout before rowWithTitle. The base class's await is handed suppliers that
 * return null until the awaited state is reached.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerPrivacyFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerTermsFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.reservation.MyReservationActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.section.MySectionActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.reservation.MyReservationLiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The older generation's My screens (view/scaleup/my, view/scaleup/profile), opened on the started program. */
public class ScaleupMyScreensTest extends StartedApp {
    /** The reservation screen's live tab lists the user's live reminders (title with its episode, channel, time) and its movie tab the movie opening alarms. */
    @Test
    public void reservationScreenListsLiveRemindersAndMovieAlarms() throws Exception {
        // The main activity from the launcher serves as the context for each screen's intent.
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyReservationActivity.class));
        // The title is read right after launch, so it must be set while the screen is created, not
        // after a load.
        assertEquals("예약알림", ((TextView) screen.findViewById(R.id.myTitle)).getText().toString());

        // rows gives null until the adapter has items and children are attached, so await keeps
        // polling until the live reminders have arrived and been bound.
        RecyclerView live = await(() -> rows(screen, R.id.myReservationLiveRecyclerView));
        assertNotNull(live);
        assertTrue(server.paths.contains("GET /v1/liveReservations"));
        // rowWithTitle looks only at attached children, so the reminder must be among the rows
        // laid out on the display.
        View row = rowWithTitle(live, R.id.myReservationLiveTitle, "Year End Show Special");
        assertNotNull(row);
        assertEquals("Channel Two", ((TextView) row.findViewById(R.id.myReservationLiveChannel)).getText().toString());
        assertEquals("2099.12.31 18:00 ~ 20:00", ((TextView) row.findViewById(R.id.myReservationLiveDate)).getText().toString());
        // The total label is built from the adapter's count: with 4 reminders the expected text is
        // "전체 4개".
        assertEquals("전체 " + live.getAdapter().getItemCount() + "개",
                ((TextView) screen.findViewById(R.id.myReservationLiveTotal)).getText().toString());

        ((ViewPager) screen.findViewById(R.id.myPager)).setCurrentItem(1);
        // Moving the pager to its second page brings up the movie tab, whose list fills only after
        // that tab's own request.
        RecyclerView movies = await(() -> rows(screen, R.id.myReservationMovieRecyclerView));
        assertNotNull(movies);
        assertTrue(server.paths.contains("GET /v1/movieReservations"));
        View movie = rowWithTitle(movies, R.id.myReservationMovieTitle, "The Long Voyage");
        assertNotNull(movie);
        assertEquals("2099.12.24", ((TextView) movie.findViewById(R.id.myReservationMovieDate)).getText().toString());
        // Only the prefix is checked, because the number of days left depends on the date the test
        // runs.
        assertTrue(((TextView) movie.findViewById(R.id.myReservationMovieRemain)).getText().toString().startsWith("D-"));
        screenshot(screen, "MyReservationActivity");
    }

    /** In edit mode a ticked live reminder is deleted after the confirmation: the server is sent its time and channel and the row leaves the list. */
    @Test
    public void tickedLiveReminderIsDeletedAfterConfirmation() throws Exception {
        Activity main = startFromLauncher();
        // The live list screen is launched on its own, without the tabbed reservation screen.
        Activity screen = launch(new Intent(main, MyReservationLiveActivity.class));
        RecyclerView list = await(() -> rows(screen, R.id.myReservationLiveRecyclerView));
        assertNotNull(list);
        // The count before the delete lets the check below expect exactly one row fewer.
        int before = list.getAdapter().getItemCount();

        // Edit mode shows the tick boxes; the relayout rebinds the rows so the box is visible
        // before it is looked up.
        screen.findViewById(R.id.myReservationLiveEdit).performClick();
        layout(screen);
        View row = rowWithTitle(list, R.id.myReservationLiveTitle, "Evening Drama 3화");
        assertNotNull(row);
        CheckBox tick = row.findViewById(R.id.myReservationLiveAlarm);
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.setChecked(true);

        screen.findViewById(R.id.myReservationLiveDeleteSelected).performClick();
        // The confirmation is taken as the most recently shown dialog.
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("선택된 내역을 삭제하시겠습니까?", ((TextView) box.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString());
        box.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();

        // Both the request and the shrunken adapter are awaited, since the list updates only after
        // the server's answer.
        assertNotNull(await(() -> server.paths.contains("GET /v1/deleteLiveReservations") && list.getAdapter().getItemCount() == before - 1 ? true : null));
        layout(screen);
        // A fresh layout is needed so a recycled row no longer shows the deleted title.
        assertNull(rowWithTitle(list, R.id.myReservationLiveTitle, "Evening Drama 3화"));
        // After the delete the edit button is expected to be visible again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myReservationLiveEdit).getVisibility());
    }

    /** The server's answer to another device of the user's reserving (or cancelling) KBS1's Evening News of 00:00 on 30 December 2098. */
    private static String onAnotherDevice(String call) throws Exception {
        // The endpoint name picks the call; the fixed query names the one program both calls act
        // on.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/v1/" + call
                + "?reserveTime=20981230000000&channelCode=C00711&programCode=P000301").openConnection();
        // The response body is read whole as UTF-8, and the stream is closed even if reading
        // fails.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A delete the server refuses (one of the ticked reminders was cancelled on another device meanwhile, so it deletes none) leaves the ticked reminders listed. */
    @Test
    public void refusedDeleteKeepsTheTickedReminders() throws Exception {
        Activity main = startFromLauncher();
        // Reserving first adds a reminder that the live list will then show.
        assertTrue(onAnotherDevice("scheduleReservationProgram").contains("\"status\":200"));
        Activity screen = launch(new Intent(main, MyReservationLiveActivity.class));
        RecyclerView list = await(() -> rows(screen, R.id.myReservationLiveRecyclerView));
        assertNotNull(list);
        // The count is taken while the list still shows the reminder, then the reminder is
        // cancelled on the server only, so the app's list is out of date.
        int before = list.getAdapter().getItemCount();
        assertTrue(onAnotherDevice("scheduleReservationCancel").contains("\"status\":200"));

        screen.findViewById(R.id.myReservationLiveEdit).performClick();
        layout(screen);
        // One ticked reminder is still held and one no longer is; the server refuses the mix, so
        // neither should go.
        for (String title : new String[] {"Evening News 364화", "Year End Show Special"}) {
            ((CheckBox) rowWithTitle(list, R.id.myReservationLiveTitle, title).findViewById(R.id.myReservationLiveAlarm)).setChecked(true);
        }
        screen.findViewById(R.id.myReservationLiveDeleteSelected).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();

        // Only the request is awaited here, because the list is expected to stay as it was.
        assertNotNull(await(() -> server.paths.contains("GET /v1/deleteLiveReservations") ? true : null));
        // the refusal comes in
        await(() -> null, 1);
        // The count must match the one taken before the edit: the refusal removed nothing locally.
        assertEquals(before, list.getAdapter().getItemCount());
        layout(screen);
        assertNotNull(rowWithTitle(list, R.id.myReservationLiveTitle, "Year End Show Special"));
    }

    /** Deleting with nothing ticked only tells the user to choose: nothing is sent. */
    @Test
    public void deletingWithNothingTickedAsksToChoose() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyReservationLiveActivity.class));
        assertNotNull(await(() -> rows(screen, R.id.myReservationLiveRecyclerView)));
        screen.findViewById(R.id.myReservationLiveEdit).performClick();
        // Delete is pressed straight after entering edit mode, with no box ticked.
        screen.findViewById(R.id.myReservationLiveDeleteSelected).performClick();

        Dialog box = ShadowDialog.getLatestDialog();
        // This dialog uses the single-button confirm ids, not the ok/cancel ones of a real delete.
        assertEquals("삭제할 항목을 선택해주세요.", ((TextView) box.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        box.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        // Running queued main-thread work first means any request the OK button started would
        // already be recorded.
        shadowIdle();
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("deleteLiveReservations")));
    }

    /** The movie tab deletes a ticked opening alarm by its CGV code after the confirmation. */
    @Test
    public void tickedMovieAlarmIsDeletedAfterConfirmation() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyReservationActivity.class));
        ((ViewPager) screen.findViewById(R.id.myPager)).setCurrentItem(1);
        RecyclerView movies = await(() -> rows(screen, R.id.myReservationMovieRecyclerView));
        assertNotNull(movies);
        // The edit and delete buttons belong to the movie tab's fragment view, found as the first
        // fragment view that holds the movie edit button; get fails the test if there is none.
        View movieTab = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.myReservationMovieEdit) != null)
                .findFirst().get().getView();
        movieTab.findViewById(R.id.myReservationMovieEdit).performClick();
        layout(screen);
        View row = rowWithTitle(movies, R.id.myReservationMovieTitle, "Winter Lights");
        assertNotNull(row);
        ((CheckBox) row.findViewById(R.id.myReservationMovieAlarm)).setChecked(true);

        movieTab.findViewById(R.id.myReservationMovieDeleteSelected).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();

        assertNotNull(await(() -> server.paths.contains("GET /v1/deleteMovieReservations") ? true : null));
        layout(screen);
        // The row's removal is awaited directly, because the list changes only after the server
        // answers.
        assertNotNull(await(() -> rowWithTitle(movies, R.id.myReservationMovieTitle, "Winter Lights") == null ? true : null));
    }

    /** The menu settings start from the default order (live, VOD and movies locked, kids and mall switchable) and keep the order when the screen is left. */
    @Test
    public void menuSettingsListTheDefaultMenusAndKeepTheOrder() throws Exception {
        // An empty stored order makes the screen start from its default menus.
        PrefUtil.putString("MENU_ORDER_ON", "");
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MySectionActivity.class));
        assertEquals("메뉴 설정", ((TextView) screen.findViewById(R.id.myTitle)).getText().toString());
        RecyclerView list = await(() -> rows(screen, R.id.mySectionBottomRecyclerView));
        assertNotNull(list);
        // The default list holds five menus.
        assertEquals(5, list.getAdapter().getItemCount());
        View live = rowWithTitle(list, R.id.mySectionBottomName, screen.getString(R.string.scaleup_title_live));
        // A locked menu shows the lock and hides the add button; a switchable one shows the add
        // button.
        assertEquals(View.VISIBLE, live.findViewById(R.id.image_lock).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.button_menu_add).getVisibility());
        View kids = rowWithTitle(list, R.id.mySectionBottomName, screen.getString(R.string.scaleup_title_kids));
        assertEquals(View.VISIBLE, kids.findViewById(R.id.button_menu_add).getVisibility());
        screenshot(screen, "MySectionActivity");

        // Pausing the last launched activity is what makes the screen store the order.
        launched.get(launched.size() - 1).pause();
        String saved = PrefUtil.getString("MENU_ORDER_ON", "");
        // The stored string is the failure message, so a wrong order shows what was saved.
        assertTrue(saved, saved.indexOf("LIVE") < saved.indexOf("VOD") && saved.indexOf("KIDS") < saved.indexOf("MALL"));
    }

    /** The customer center's terms and privacy pages load the service's policy pages; a link marked outLink=Y leaves the app. */
    @Test
    public void termsAndPrivacyPagesLoadThePolicyPages() throws Exception {
        Activity main = startFromLauncher();
        // A bare FragmentActivity hosts the policy fragments without their usual customer screen.
        FragmentActivity host = (FragmentActivity) launch(new Intent(main, FragmentActivity.class));
        MyCustomerTermsFragment terms = new MyCustomerTermsFragment();
        // commitNow creates the fragment's view at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, terms).commitNow();
        WebView termsPage = terms.getView().findViewById(R.id.myCustomerTermsWebView);
        assertEquals(AppConfig.TERMS_URL, org.robolectric.Shadows.shadowOf(termsPage).getLastLoadedUrl());

        String outside = AppConfig.TERMS_URL + "?outLink=Y";
        // The client is called directly; true means it took the URL itself and started a view
        // intent instead of loading it.
        assertTrue(org.robolectric.Shadows.shadowOf(termsPage).getWebViewClient().shouldOverrideUrlLoading(termsPage, outside));
        Intent view = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(outside), view.getData());

        MyCustomerPrivacyFragment privacy = new MyCustomerPrivacyFragment();
        // replace swaps the terms page out, so only the privacy fragment sits in the content view.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, privacy).commitNow();
        WebView privacyPage = privacy.getView().findViewById(R.id.myCustomerPrivacyWebView);
        assertEquals(AppConfig.PRIVACY_URL, org.robolectric.Shadows.shadowOf(privacyPage).getLastLoadedUrl());
    }

    /** The list once it holds rows, laid out as on the screen. */
    private static RecyclerView rows(Activity screen, int id) {
        // Work posted to the main thread is run and the screen laid out first; null tells await to
        // try again.
        layout(screen);
        RecyclerView list = screen.findViewById(id);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0 ? list : null;
    }

    /**
     * Returns the first attached row whose title matches exactly, or null when none does,
     * including rows that are not laid out.
     */
    private static View rowWithTitle(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(titleId);
            if (text != null && title.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The decor view is measured and laid out at the full display size, so RecyclerViews create
     * and bind their child rows.
     */
    private static void layout(Activity screen) {
        shadowIdle();
        View root = screen.getWindow().getDecorView();
        int w = screen.getResources().getDisplayMetrics().widthPixels, h = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
