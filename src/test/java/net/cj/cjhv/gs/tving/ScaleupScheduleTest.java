package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.cj.cjhv.gs.tving.view.scaleup.live.ScheduleActivity;

import org.junit.Test;

/**
 * The older live schedule (ScheduleActivity), opened as the movie channel's schedule button opens it: each channel's
 * broadcast of the asked date and hour, as the API stand-in computed that day's schedule.
 */
public class ScaleupScheduleTest extends StartedApp {
    private static final Set<String> PROGRAMS = Set.of("Morning Kitchen", "City Detectives", "Travel Notes", "Late Night Talk",
            "Crime Files", "Night Thriller", "Evening News", "Nature Hour", "After Hours");

    private static Activity openSchedule() throws Exception {
        return openSchedule(startFromLauncher());
    }

    private static Activity openSchedule(Activity main) throws Exception {
        return launch(new Intent(main, ScheduleActivity.class).putExtra("TYPE", "MOVIE_CHANNEL"));
    }

    /** The rows' title and time texts once the four channels of the asked day have come, else null. */
    private static List<String[]> rows(Activity schedule, String frequency) {
        RecyclerView list = schedule.findViewById(R.id.recycler_schedule_view);
        layOut(schedule.getWindow().getDecorView());
        if (list.getAdapter() == null || list.getAdapter().getItemCount() != 4 || list.getChildCount() != 4) return null;
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
            if (!title.endsWith(frequency)) return null;
            rows.add(new String[] {title, ((TextView) row.findViewById(R.id.txt_time)).getText().toString()});
        }
        return rows;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /** Today at this hour: each channel's broadcast on air now, numbered by the day of the year. */
    @Test
    public void showsEachChannelsBroadcastOnAirNow() throws Exception {
        Activity schedule = openSchedule();
        String frequency = " " + LocalDate.now().getDayOfYear() + "회";
        List<String[]> rows = await(() -> rows(schedule, frequency));
        assertNotNull(rows);
        assertTrue(server.paths.contains("GET /v1/scheduleListOnTimeScope"));
        int now = LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
        for (String[] row : rows) {
            assertTrue(row[0], PROGRAMS.contains(row[0].substring(0, row[0].length() - frequency.length())));
            int start = minutes(row[1].substring(0, 5)), end = minutes(row[1].substring(6, 11));
            if (end <= start) end += 24 * 60;
            assertTrue(row[1], start <= now && now < end);
        }
        screenshot(schedule, "ScheduleActivity");
        // A tapped broadcast plays its channel live and closes the schedule.
        ((RecyclerView) schedule.findViewById(R.id.recycler_schedule_view)).getChildAt(0).performClick();
        assertNotNull(shadowOf(schedule).getNextStartedActivity());
        assertTrue(schedule.isFinishing());
    }

    /** A tap on tomorrow asks for tomorrow's schedule: the rows become tomorrow's broadcasts. */
    @Test
    public void aTappedDayShowsThatDaysBroadcasts() throws Exception {
        Activity schedule = openSchedule();
        String today = " " + LocalDate.now().getDayOfYear() + "회";
        assertNotNull(await(() -> rows(schedule, today)));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertTrue(tap(schedule.findViewById(R.id.recycler_day_view), tomorrow.getMonthValue() + "." + tomorrow.getDayOfMonth()));
        String frequency = " " + tomorrow.getDayOfYear() + "회";
        List<String[]> rows = await(() -> rows(schedule, frequency));
        assertNotNull(rows);
        assertEquals(4, rows.size());
    }

    /**
     * A second day tapped while the first tapped day's schedule is still on its way: the rows are the second day's
     * broadcasts only, the first day's answer coming after the reset is not added to them.
     */
    @Test
    public void aDayTappedWhileAnotherDayIsLoadingShowsOnlyItsOwnBroadcasts() throws Exception {
        Activity schedule = openSchedule();
        assertNotNull(await(() -> rows(schedule, " " + LocalDate.now().getDayOfYear() + "회")));
        LocalDate tomorrow = LocalDate.now().plusDays(1), dayAfter = LocalDate.now().plusDays(2);
        assertTrue(tap(schedule.findViewById(R.id.recycler_day_view), tomorrow.getMonthValue() + "." + tomorrow.getDayOfMonth()));
        assertTrue(tap(schedule.findViewById(R.id.recycler_day_view), dayAfter.getMonthValue() + "." + dayAfter.getDayOfMonth()));
        assertNotNull(await(() -> rows(schedule, " " + dayAfter.getDayOfYear() + "회")));
    }

    /** The alarm of the row at [index] once its rows are tomorrow's, after the screen asked for [path] (else null). */
    private static View alarm(Activity schedule, String frequency, int index, String path) {
        if (!server.paths.contains(path) || rows(schedule, frequency) == null) return null;
        return ((RecyclerView) schedule.findViewById(R.id.recycler_schedule_view)).getChildAt(index).findViewById(R.id.image_reservation);
    }

    /** Confirms the reservation dialog that tapping the row's alarm opens. */
    private static void tapAlarmAndConfirm(Activity schedule, View alarm) throws Exception {
        server.paths.clear();
        ((View) alarm.getParent()).performClick();
        androidx.fragment.app.DialogFragment dialog = await(() -> (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) schedule).getSupportFragmentManager().findFragmentByTag("TdsDialog"));
        String confirm = schedule.getString(R.string.common_confirm);
        assertNotNull(await(() -> dialog.getDialog() != null && AccountJobsTest.clickText(dialog.getDialog().getWindow().getDecorView(), confirm) ? true : null));
    }

    /**
     * Signed in, a reservation of tomorrow's broadcast is a live reminder: the screen reloads the reminders list and the
     * row's alarm is on; cancelled, it is off again.
     */
    @Test
    public void aReservedBroadcastShowsItsAlarmOnAfterTheReload() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity schedule = openSchedule(main);
        assertNotNull(await(() -> rows(schedule, " " + LocalDate.now().getDayOfYear() + "회")));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertTrue(tap(schedule.findViewById(R.id.recycler_day_view), tomorrow.getMonthValue() + "." + tomorrow.getDayOfMonth()));
        String frequency = " " + tomorrow.getDayOfYear() + "회";
        String off = schedule.getString(R.string.content_description_alarm_reservation);
        String on = schedule.getString(R.string.content_description_alarm_reservation_cancel);
        // A row not reserved yet (another test may have reserved one of tomorrow's broadcasts).
        Integer index = await(() -> {
            for (int i = 0; i < 4; i++) {
                View alarm = alarm(schedule, frequency, i, "GET /v1/scheduleListOnTimeScope");
                if (alarm != null && off.contentEquals(alarm.getContentDescription())) return i;
            }
            return null;
        });
        assertNotNull(index);

        tapAlarmAndConfirm(schedule, alarm(schedule, frequency, index, "GET /v1/scheduleListOnTimeScope"));
        View reserved = await(() -> {
            View alarm = alarm(schedule, frequency, index, "GET /v1/liveReservations");
            return alarm != null && on.contentEquals(alarm.getContentDescription()) ? alarm : null;
        });
        assertNotNull(reserved);
        assertTrue(server.paths.contains("GET /v1/scheduleReservationProgram"));

        tapAlarmAndConfirm(schedule, reserved);
        assertNotNull(await(() -> {
            View alarm = alarm(schedule, frequency, index, "GET /v1/liveReservations");
            return alarm != null && server.paths.contains("GET /v1/scheduleReservationCancel") && off.contentEquals(alarm.getContentDescription()) ? true : null;
        }));
    }
}
