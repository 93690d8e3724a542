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

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsConfirmActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingProfileActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsSettingTimerActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsTimeOverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's kids screens (view/scaleup/kids) on their base BaseScaleupActivity, opened on the started program. */
public class KidsScreensJobsTest extends StartedApp {
    private static final int[] KEYPAD = {
            R.id.kidsConfirmKeypad0, R.id.kidsConfirmKeypad1, R.id.kidsConfirmKeypad2, R.id.kidsConfirmKeypad3, R.id.kidsConfirmKeypad4,
            R.id.kidsConfirmKeypad5, R.id.kidsConfirmKeypad6, R.id.kidsConfirmKeypad7, R.id.kidsConfirmKeypad8, R.id.kidsConfirmKeypad9};

    /** The timer screen's plus button adds five minutes and OK saves the minutes, turns the timer on and asks the kids player to play. */
    @Test
    public void timerSettingIsSavedAndPlayResumes() throws Exception {
        Activity main = startFromLauncher();
        List<Boolean> playRequests = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                playRequests.add(intent.getBooleanExtra("play", false));
            }
        }, new IntentFilter("BROADCAST_PLAY_CONTROL"));
        PrefUtil.putInt("KIDS_TIMER_SET_TIME", 10);

        Activity timer = launch(new Intent(main, KidsSettingTimerActivity.class));
        TextView minutes = timer.findViewById(R.id.kidsSettingTimerMin);
        assertEquals("10", minutes.getText().toString());
        assertEquals("취소", ((TextView) timer.findViewById(R.id.kidsSettingTimerCancel)).getText().toString());
        timer.findViewById(R.id.kidsSettingTimerPlus).performClick();
        assertEquals("15", minutes.getText().toString());
        screenshot(timer, "KidsSettingTimerActivity");

        timer.findViewById(R.id.kidsSettingTimerOk).performClick();
        await(() -> playRequests.isEmpty() ? null : true);
        assertTrue(PrefUtil.getBoolean("KIDS_TIMER_YN", false));
        assertEquals(15, PrefUtil.getInt("KIDS_TIMER_SET_TIME", 0));
        assertEquals(15, PrefUtil.getInt("KIDS_TIMER_DURATION", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
        assertTrue(timer.isFinishing());
        assertEquals(List.of(true), playRequests);
    }

    /** The parents' check passes when the two digits keyed in are the product of the two numbers shown: the screen returns OK. */
    @Test
    public void confirmPassesOnTheRightProduct() throws Exception {
        Activity main = startFromLauncher();
        Activity confirm = launch(new Intent(main, KidsConfirmActivity.class));
        int product = product(confirm);
        assertTrue(product >= 16 && product <= 81);
        screenshot(confirm, "KidsConfirmActivity");

        confirm.findViewById(KEYPAD[product / 10]).performClick();
        assertEquals(String.valueOf(product / 10), ((TextView) confirm.findViewById(R.id.kidsConfirmAnswer1)).getText().toString());
        confirm.findViewById(KEYPAD[product % 10]).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    /** A wrong product is refused: the screen stays, tells so and clears both digits for a new try. */
    @Test
    public void confirmRefusesAWrongProduct() throws Exception {
        Activity main = startFromLauncher();
        Activity confirm = launch(new Intent(main, KidsConfirmActivity.class));
        int wrong = product(confirm) == 99 ? 98 : 99;

        confirm.findViewById(KEYPAD[wrong / 10]).performClick();
        confirm.findViewById(KEYPAD[wrong % 10]).performClick();
        assertFalse(confirm.isFinishing());
        assertEquals("정답이 올바르지 않습니다. 다시 한 번 입력해 주세요.", ((TextView) confirm.findViewById(R.id.kidsConfirmDesc)).getText().toString());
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
        PrefUtil.putBoolean("KIDS_TIMER_YN", true);
        PrefUtil.putInt("KIDS_TIMER_DURATION", 30);
        Activity timeOver = launch(new Intent(main, KidsTimeOverActivity.class));
        screenshot(timeOver, "KidsTimeOverActivity");

        timeOver.findViewById(R.id.kidsSettingTimeOverSetting).performClick();
        Intent toConfirm = shadowOf(timeOver).getNextStartedActivity();
        assertEquals(KidsConfirmActivity.class.getName(), toConfirm.getComponent().getClassName());
        assertTrue(toConfirm.getBooleanExtra("timeOver", false));

        Activity confirm = launch(toConfirm);
        int product = product(confirm);
        confirm.findViewById(KEYPAD[product / 10]).performClick();
        confirm.findViewById(KEYPAD[product % 10]).performClick();
        Intent toTimer = shadowOf(confirm).getNextStartedActivity();
        assertNotNull(toTimer);
        assertEquals(KidsSettingTimerActivity.class.getName(), toTimer.getComponent().getClassName());

        Activity timer = launch(toTimer);
        TextView cancel = timer.findViewById(R.id.kidsSettingTimerCancel);
        assertEquals("타이머 해제", cancel.getText().toString());
        cancel.performClick();
        assertFalse(PrefUtil.getBoolean("KIDS_TIMER_YN", true));
        assertEquals(1, PrefUtil.getInt("KIDS_TIMER_DURATION", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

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
        assertNotNull(await(() -> characters.getAdapter().getItemCount() > 0 ? true : null));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET ") && p.endsWith("/v1/banners")));
        assertEquals(4, characters.getAdapter().getItemCount());
        layout(screen);
        assertEquals(android.view.View.VISIBLE, characters.getChildAt(0).findViewById(R.id.kidsSettingProfileCheck).getVisibility());
        characters.getChildAt(2).performClick();
        layout(screen);
        assertEquals(android.view.View.GONE, characters.getChildAt(0).findViewById(R.id.kidsSettingProfileCheck).getVisibility());
        assertEquals(android.view.View.VISIBLE, characters.getChildAt(2).findViewById(R.id.kidsSettingProfileCheck).getVisibility());

        ((TextView) screen.findViewById(R.id.kidsSettingProfileName)).setText("Dino");
        screenshot(screen, "KidsSettingProfileActivity");
        screen.findViewById(R.id.kidsSettingProfileOk).performClick();
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("POST ") && p.endsWith("/v1/kids/profile")));
        assertFalse(PrefUtil.getBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", true));

        // The saved profile, read back as the kids settings screen reads it, holds the nickname and the third character.
        List<String> answer = new ArrayList<>();
        new wc.KidsApiRequest(main, (code, result) -> answer.add(result)).requestProfile();
        assertNotNull(await(() -> answer.isEmpty() ? null : true));
        net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo profile =
                new net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser().parseResult(answer.get(0), net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo.class);
        assertEquals("Dino", profile.profile_name);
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.paths.stream().noneMatch(p -> p.endsWith("/v1/kids/profile")));
    }

    private static void layout(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static int product(Activity confirm) {
        int one = Integer.parseInt(((TextView) confirm.findViewById(R.id.kidsConfirmQuestion1)).getText().toString());
        int two = Integer.parseInt(((TextView) confirm.findViewById(R.id.kidsConfirmQuestion2)).getText().toString());
        return one * two;
    }
}
