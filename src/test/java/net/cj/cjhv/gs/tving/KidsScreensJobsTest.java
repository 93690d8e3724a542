/*
 * Robolectric tests that open each kids screen of the older generation on top of the
 * launcher-started main screen, press its buttons and check what it saves, which screen it starts
 * next and what result it returns. The screens share their state through the app's preferences
 * (PrefUtil keys such as KIDS_TIMER_YN and KIDS_MODE_FIRST_ENTRANCE_YN) and the test server, whose
 * request log server.paths the tests clear and then search with asked. Started activities are read
 * back from the shadow and then launched in turn, so one test can walk from the time-over screen
 * through the parents' check to the timer screen. The helpers product, layout and asked read the
 * shown question, lay views out so list rows exist, and search the request log.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsConfirmActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsConfirmProfileActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingActivity;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularKidsFragment;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingProfileActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingTimerActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsTimeOverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's kids screens (view/scaleup/kids) on their base BaseScaleupActivity, opened on the started program. */
public class KidsScreensJobsTest extends StartedApp {
    /**
     * Indexed by digit: KEYPAD[d] is the button for d, so the tens and units of a product pick
     * their buttons directly; the order must stay 0 to 9.
     */
    private static final int[] KEYPAD = {
            R.id.kidsConfirmKeypad0, R.id.kidsConfirmKeypad1, R.id.kidsConfirmKeypad2, R.id.kidsConfirmKeypad3, R.id.kidsConfirmKeypad4,
            R.id.kidsConfirmKeypad5, R.id.kidsConfirmKeypad6, R.id.kidsConfirmKeypad7, R.id.kidsConfirmKeypad8, R.id.kidsConfirmKeypad9};

    /** The timer screen's plus button adds five minutes and OK saves the minutes, turns the timer on and asks the kids player to play. */
    @Test
    public void timerSettingIsSavedAndPlayResumes() throws Exception {
        Activity main = startFromLauncher();
        // Collects the "play" extra of each play-control broadcast, so the test sees both that a
        // request went out and its value; a broadcast without the extra would show up as false.
        List<Boolean> playRequests = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                playRequests.add(intent.getBooleanExtra("play", false));
            }
        }, new IntentFilter("BROADCAST_PLAY_CONTROL"));
        // Seeds the saved minutes so the screen opens on "10" and one plus press gives 10 + 5 =
        // 15.
        PrefUtil.putInt("KIDS_TIMER_SET_TIME", 10);

        Activity timer = launch(new Intent(main, KidsSettingTimerActivity.class));
        TextView minutes = timer.findViewById(R.id.kidsSettingTimerMin);
        assertEquals("10", minutes.getText().toString());
        assertEquals("취소", ((TextView) timer.findViewById(R.id.kidsSettingTimerCancel)).getText().toString());
        timer.findViewById(R.id.kidsSettingTimerPlus).performClick();
        assertEquals("15", minutes.getText().toString());
        screenshot(timer, "KidsSettingTimerActivity");

        timer.findViewById(R.id.kidsSettingTimerOk).performClick();
        // The play broadcast may arrive after the click returns, so the test waits for it before
        // it reads the saved preferences.
        await(() -> playRequests.isEmpty() ? null : true);
        assertTrue(PrefUtil.getBoolean("KIDS_TIMER_YN", false));
        assertEquals(15, PrefUtil.getInt("KIDS_TIMER_SET_TIME", 0));
        // After OK the set time and the running duration both hold the new 15 minutes.
        assertEquals(15, PrefUtil.getInt("KIDS_TIMER_DURATION", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
        assertTrue(timer.isFinishing());
        // Exactly one broadcast, carrying play=true.
        assertEquals(List.of(true), playRequests);
    }

    /** The parents' check passes when the two digits keyed in are the product of the two numbers shown: the screen returns OK. */
    @Test
    public void confirmPassesOnTheRightProduct() throws Exception {
        Activity main = startFromLauncher();
        Activity confirm = launch(new Intent(main, KidsConfirmActivity.class));
        int product = product(confirm);
        // The range keeps the answer at two digits, so both product / 10 and product % 10 index
        // into KEYPAD; for 7 × 8 = 56 the buttons are 5 and then 6.
        assertTrue(product >= 16 && product <= 81);
        screenshot(confirm, "KidsConfirmActivity");

        // The tens digit goes in first and shows in the first answer field.
        confirm.findViewById(KEYPAD[product / 10]).performClick();
        assertEquals(String.valueOf(product / 10), ((TextView) confirm.findViewById(R.id.kidsConfirmAnswer1)).getText().toString());
        // The second digit completes the answer, and the check runs on it with no further button.
        confirm.findViewById(KEYPAD[product % 10]).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    /** A wrong product is refused: the screen stays, tells so and clears both digits for a new try. */
    @Test
    public void confirmRefusesAWrongProduct() throws Exception {
        Activity main = startFromLauncher();
        Activity confirm = launch(new Intent(main, KidsConfirmActivity.class));
        // The product is asserted elsewhere to be at most 81, so 99 is wrong; the guard keeps the
        // answer wrong even for a 99, and 99 is keyed as 9 and 9.
        int wrong = product(confirm) == 99 ? 98 : 99;

        confirm.findViewById(KEYPAD[wrong / 10]).performClick();
        confirm.findViewById(KEYPAD[wrong % 10]).performClick();
        assertFalse(confirm.isFinishing());
        assertEquals("정답이 올바르지 않습니다. 다시 한 번 입력해 주세요.", ((TextView) confirm.findViewById(R.id.kidsConfirmDesc)).getText().toString());
        // Both answer fields are emptied so the next try starts on the tens digit again.
        assertEquals("", ((TextView) confirm.findViewById(R.id.kidsConfirmAnswer1)).getText().toString());
        assertEquals("", ((TextView) confirm.findViewById(R.id.kidsConfirmAnswer2)).getText().toString());
    }

    /**
     * When the kids timer ran out, the settings button leads through the parents' check to the timer screen, whose
     * cancel button then turns the timer off; the exit button goes back to the main screen.
     */
    @Test
    public void timeOverLeadsThroughTheCheckToTurningTheTimerOff() throws Exception {
        Activity main = startFromLauncher();
        // The timer is on with a 30-minute duration when the time-over screen opens.
        PrefUtil.putBoolean("KIDS_TIMER_YN", true);
        PrefUtil.putInt("KIDS_TIMER_DURATION", 30);
        Activity timeOver = launch(new Intent(main, KidsTimeOverActivity.class));
        screenshot(timeOver, "KidsTimeOverActivity");

        timeOver.findViewById(R.id.kidsSettingTimeOverSetting).performClick();
        // The started intent is only recorded by the shadow; it is checked here and launched by
        // hand below.
        Intent toConfirm = shadowOf(timeOver).getNextStartedActivity();
        assertEquals(KidsConfirmActivity.class.getName(), toConfirm.getComponent().getClassName());
        assertTrue(toConfirm.getBooleanExtra("timeOver", false));

        // The very intent from the time-over screen is launched, so the check screen gets its
        // timeOver extra, and the right answer here starts the timer screen.
        Activity confirm = launch(toConfirm);
        int product = product(confirm);
        confirm.findViewById(KEYPAD[product / 10]).performClick();
        confirm.findViewById(KEYPAD[product % 10]).performClick();
        Intent toTimer = shadowOf(confirm).getNextStartedActivity();
        assertNotNull(toTimer);
        assertEquals(KidsSettingTimerActivity.class.getName(), toTimer.getComponent().getClassName());

        Activity timer = launch(toTimer);
        TextView cancel = timer.findViewById(R.id.kidsSettingTimerCancel);
        // With the timer on, the cancel button reads "타이머 해제", where the first test's timer screen
        // showed "취소".
        assertEquals("타이머 해제", cancel.getText().toString());
        cancel.performClick();
        assertFalse(PrefUtil.getBoolean("KIDS_TIMER_YN", true));
        // Cancelling turns the timer off and leaves the duration at 1, not 0.
        assertEquals(1, PrefUtil.getInt("KIDS_TIMER_DURATION", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

        // The time-over screen is still alive after the other screens, and its exit button starts
        // the main screen.
        timeOver.findViewById(R.id.kidsSettingTimeOverExit).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(timeOver).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The profile screen lists the kids characters from the server with the first one picked; a nickname and OK save
     * the profile (nickname and picked character) on the server, and the screen returns OK.
     */
    @Test
    public void kidsProfileIsSavedWithTheNicknameAndPickedCharacter() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(KidsSettingProfileActivity.newIntent(main, null));
        RecyclerView characters = screen.findViewById(R.id.kidsSettingProfileRecyclerView);
        // The characters load from the server after the screen opens, so the count is awaited; the
        // request that brings them ends in /v1/banners.
        assertNotNull(await(() -> characters.getAdapter().getItemCount() > 0 ? true : null));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET ") && p.endsWith("/v1/banners")));
        assertEquals(4, characters.getAdapter().getItemCount());
        // RecyclerView has children for getChildAt only after a measure and layout pass, which the
        // test window does not run by itself.
        layout(screen);
        assertEquals(android.view.View.VISIBLE, characters.getChildAt(0).findViewById(R.id.kidsSettingProfileCheck).getVisibility());
        // Picking the third row moves the check mark from the first row to it; a second layout
        // pass rebinds the rows before they are read.
        characters.getChildAt(2).performClick();
        layout(screen);
        assertEquals(android.view.View.GONE, characters.getChildAt(0).findViewById(R.id.kidsSettingProfileCheck).getVisibility());
        assertEquals(android.view.View.VISIBLE, characters.getChildAt(2).findViewById(R.id.kidsSettingProfileCheck).getVisibility());

        ((TextView) screen.findViewById(R.id.kidsSettingProfileName)).setText("Dino");
        screenshot(screen, "KidsSettingProfileActivity");
        screen.findViewById(R.id.kidsSettingProfileOk).performClick();
        // The profile is posted to the server before the screen finishes, so the finish is
        // awaited.
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("POST ") && p.endsWith("/v1/kids/profile")));
        // A saved profile also marks the kids mode's first entrance as done.
        assertFalse(PrefUtil.getBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", true));

        // The saved profile, read back as the kids settings screen reads it, holds the nickname and the third character.
        List<String> answer = new ArrayList<>();
        // The profile is read back through the same API request class, and its raw answer is
        // parsed into KidsProfileVo.
        new wc.KidsApiRequest(main, (code, result) -> answer.add(result)).requestProfile();
        assertNotNull(await(() -> answer.isEmpty() ? null : true));
        net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo profile =
                new net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser().parseResult(answer.get(0), net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo.class);
        assertEquals("Dino", profile.profile_name);
        // The picked row at index 2 is the character named "Robo Pup".
        assertEquals("Robo Pup", profile.character_name);
    }

    /** Without a nickname the profile is not sent: the screen stays and asks for the nickname. */
    @Test
    public void kidsProfileWithoutNicknameIsRefused() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(KidsSettingProfileActivity.newIntent(main, null));
        RecyclerView characters = screen.findViewById(R.id.kidsSettingProfileRecyclerView);
        assertNotNull(await(() -> characters.getAdapter().getItemCount() > 0 ? true : null));

        screen.findViewById(R.id.kidsSettingProfileOk).performClick();
        // Runs the main looper's queue so that the dialog shown by the click is up before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No profile request of any method went to the server.
        assertTrue(server.paths.stream().noneMatch(p -> p.endsWith("/v1/kids/profile")));
    }

    /**
     * Signed in, the kids settings show the user's ID, the kids profile and the age saved on the server; deleting the
     * profile after the confirmation leaves the empty profile row.
     */
    @Test
    public void settingsShowTheSignedInUsersProfileAndAgeAndDeleteTheProfile() throws Exception {
        Activity main = startFromLauncher();
        // The profile row shows only when signed in, so the sign-in comes before the settings
        // screen opens.
        signInOnTheOlderLogin(main);
        List<String> saved = new ArrayList<>();
        // Saves a profile named "Mina" and a kids config on the server before the screen opens;
        // the 6 given to saveKidsConfig is what the age-six radio button shows below.
        new wc.KidsApiRequest(main, (code, result) -> saved.add(result)).saveProfile("KC002", "Star Rabbit", "/kids/characters/KC002.png", "Mina", 2019, "F", "Y");
        new wc.KidsApiRequest(main, (code, result) -> saved.add(result)).saveKidsConfig(0, 6, "Y", "Y");
        // Each request answers through its own callback, so the test waits for both answers.
        assertNotNull(await(() -> saved.size() == 2 ? true : null));
        // Clears the request log so the later asked checks see only the settings screen's
        // requests.
        server.paths.clear();

        Activity settings = launch(new Intent(main, KidsSettingActivity.class));
        TextView name = settings.findViewById(R.id.kidsSettingProfileName);
        // The name and the age arrive from separate server answers, so each is awaited.
        assertNotNull(await(() -> "Mina".equals(name.getText().toString()) ? true : null));
        assertNotNull(await(() -> ((RadioButton) settings.findViewById(R.id.kidsSettingAgeSix)).isChecked() ? true : null));
        assertEquals("viewer01", ((TextView) settings.findViewById(R.id.kidsSettingLoginId)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.kidsSettingLogoutButton).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.kidsSettingLoginButton).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.kidsSettingProfileArea).getVisibility());
        assertTrue(asked("GET", "/v1/kids/profile"));
        screenshot(settings, "KidsSettingActivity");

        settings.findViewById(R.id.kidsSettingProfileDelete).performClick();
        // The delete button first opens a confirmation dialog; the profile goes only after its OK
        // button.
        Dialog confirm = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        assertNotNull(await(() -> settings.findViewById(R.id.kidsSettingProfileEmptyArea).getVisibility() == View.VISIBLE ? true : null));
        assertEquals(View.GONE, settings.findViewById(R.id.kidsSettingProfileArea).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The server holds no kids profile any more.
        List<String> answer = new ArrayList<>();
        new wc.KidsApiRequest(main, (code, result) -> answer.add(result)).requestProfile();
        assertNotNull(await(() -> answer.isEmpty() ? null : true));
        // Reading the profile back now fails, which is what the parser's isSuccess reports.
        assertFalse(new net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser().isSuccess(answer.get(0)));
    }

    /** Signed out, the kids settings ask for no profile and show neither profile row; the login button opens the login screen. */
    @Test
    public void settingsSignedOutOfferTheLogin() throws Exception {
        Activity main = startFromLauncher();
        // Cleared so the checks below see only the settings screen's own requests.
        server.paths.clear();
        Activity settings = launch(new Intent(main, KidsSettingActivity.class));
        // The config request marks the screen as loaded, so the missing profile request below is
        // checked after the screen has made its requests.
        assertNotNull(await(() -> asked("GET", "/v1/kids/config") ? true : null));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.kidsSettingLoginButton).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.kidsSettingLoginId).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.kidsSettingProfileArea).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.kidsSettingProfileEmptyArea).getVisibility());
        assertFalse(asked("GET", "/v1/kids/profile"));

        settings.findViewById(R.id.kidsSettingLoginButton).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(OnBoardingLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is handed the settings screen's class name under RedirectActivity.
        assertEquals(KidsSettingActivity.class.getName(), login.getStringExtra("RedirectActivity"));
    }

    /**
     * The kids profile question marks the first entrance done and tells kids mode it is entered; "no" opens kids mode,
     * "yes" the profile screen, whose OK the question passes on.
     */
    @Test
    public void profileQuestionOpensKidsModeOrTheProfileScreen() throws Exception {
        Activity main = startFromLauncher();
        // Set to true first, so opening the question screen is what clears it.
        PrefUtil.putBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", true);
        List<String> entries = new ArrayList<>();
        // Records each kids-mode entry broadcast; opening the question screen sends one before any
        // tap.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                entries.add(intent.getAction());
            }
        }, new IntentFilter(KidsModeActivity.ENTRY_ACTION));

        Activity question = launch(new Intent(main, KidsConfirmProfileActivity.class));
        // Already cleared when launch returns, before any tap.
        assertFalse(PrefUtil.getBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", true));
        assertNotNull(await(() -> entries.isEmpty() ? null : true));
        screenshot(question, "KidsConfirmProfileActivity");

        question.findViewById(R.id.txt_profile_no).performClick();
        Intent kids = shadowOf(question).getNextStartedActivity();
        assertEquals(KidsModeActivity.class.getName(), kids.getComponent().getClassName());
        // The kids mode intent carries "키즈 홈" as its KIDS_HISTORY.
        assertEquals("키즈 홈", kids.getStringExtra("KIDS_HISTORY"));

        // After "no" the question screen is still open, so "yes" is pressed on the same screen.
        question.findViewById(R.id.txt_profile_ok).performClick();
        Intent profile = shadowOf(question).getNextStartedActivity();
        assertEquals(KidsSettingProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Feeds an OK result back as the profile screen's answer; the question screen then returns
        // OK itself and finishes.
        shadowOf(question).receiveResult(profile, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
        assertTrue(question.isFinishing());
    }

    /**
     * The popular section's kids tab ranks the kids episodes most viewed first, each titled by its kids type; signed
     * out a tap asks for the login, signed in it opens kids mode on the episode's tab and kids id.
     */
    @Test
    public void popularKidsRankTheEpisodesAndOpenKidsMode() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        PopularKidsFragment fragment = new PopularKidsFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // The list fills from the popular list request, so the test waits for its four items.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(asked("GET", "/v1/popularList"));
        // A measure and layout at 1080 × 1920 makes view holders exist for positions 0 and 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.txt_rank)).getText().toString());
        assertEquals("Building a Rocket", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Captain Make", ((TextView) first.findViewById(R.id.txt_sub_title)).getText().toString());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Bear's Picnic", ((TextView) third.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Little Bear Stories", ((TextView) third.findViewById(R.id.txt_sub_title)).getText().toString());
        screenshot(main, "PopularKidsFragment");

        first.performClick();
        // Signed out, the tap shows a login dialog and starts no activity.
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null));
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
        // Dismissed so the dialog is not left over the screen for the signed-in tap.
        ShadowDialog.getLatestDialog().dismiss();

        signInOnTheOlderLogin(main);
        // The same row view is tapped again, now signed in.
        first.performClick();
        Intent kids = shadowOf(main).getNextStartedActivity();
        assertEquals(KidsModeActivity.class.getName(), kids.getComponent().getClassName());
        // The extras take the episode's code, the "creator" tab and its kids category code.
        assertEquals("KE002", kids.getStringExtra("KIDS_PLAY_CODE"));
        assertEquals("creator", kids.getStringExtra("KIDS_SELECT_VIEW"));
        assertEquals("KID002", kids.getStringExtra("KIDS_CATEGORY_CODE"));
    }

    /** A tap on the older kids main screen's top menu, then on one of its submenus, sends one click hit each. */
    @Test
    public void kidsMenuTapIsTrackedOnce() throws Exception {
        Activity main = startFromLauncher();
        // An array, so the anonymous tracker below can change the count.
        int[] hits = {0};
        // The analytics tracker is a static field, replaced by reflection; the previous value is
        // kept so it can be put back.
        java.lang.reflect.Field tracker = net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis.class.getDeclaredField("m_tracker");
        tracker.setAccessible(true);
        Object before = tracker.get(null);
        // Counts every hit the analytics code sends, whatever it holds.
        tracker.set(null, new com.google.analytics.tracking.android.Tracker() {
            @Override
            public void send(java.util.Map<String, String> hit) {
                hits[0]++;
            }
        });
        try {
            // The menu is built directly with the main screen as its context and is never attached
            // to a window.
            View menu = new net.cj.cjhv.gs.tving.view.kids.main.CNKidsMainNavigationMenuLayout(main);
            menu.findViewById(R.id.layout_kids_video).performClick();
            // One hit after the top menu tap and two after the submenu tap: each tap sends exactly
            // one.
            assertEquals(1, hits[0]);
            menu.findViewById(R.id.button_kids_video_movie).performClick();
            assertEquals(2, hits[0]);
        } finally {
            // Put back in finally, so later tests get the tracker from before even when an
            // assertion fails.
            tracker.set(null, before);
        }
    }

    /**
     * Log entries start with the method and a space; the path is matched as a suffix, so an entry
     * with anything after the path does not count.
     */
    private static boolean asked(String method, String path) {
        return server.paths.stream().anyMatch(p -> p.startsWith(method + " ") && p.endsWith(path));
    }

    /**
     * Measures the whole window at exactly 1080 × 1920 and lays it out, so list rows exist for
     * getChildAt; nothing is drawn.
     */
    private static void layout(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Reads the two shown numbers and multiplies them; a field that does not hold a number throws
     * NumberFormatException.
     */
    private static int product(Activity confirm) {
        int one = Integer.parseInt(((TextView) confirm.findViewById(R.id.kidsConfirmQuestion1)).getText().toString());
        int two = Integer.parseInt(((TextView) confirm.findViewById(R.id.kidsConfirmQuestion2)).getText().toString());
        return one * two;
    }
}
