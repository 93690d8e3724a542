package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNEPGActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The oldest generation's TV guide, opened as the older main menu's schedule item opens it, on the started program. */
@Config(shadows = OlderGenreScreensTest.LaidOutSelection.class)
public class OlderEpgScreensTest extends StartedApp {

    private static long requests(String path) {
        return server.paths.stream().filter(path::equals).count();
    }

    /** The guide's channels (the name of each row's channel) as its list holds them. */
    private static List<String> channels(ListView list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CNScheduleInfo) adapter.getItem(i)).getBroadCastInfoList().get(0).getChannelInfo().getName());
        }
        return names;
    }

    /** The program of a channel's day (its programs in turn from 00:00, each its minutes) on air at a minute of today. */
    private static String onAirAt(int minute, String[] names, int[] minutes) {
        for (int i = 0, start = 0; ; i++) {
            start += minutes[i % minutes.length];
            if (minute < start) return names[i % names.length];
        }
    }

    private static int minuteOfDay(boolean hourStart) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + (hourStart ? 0 : now.get(Calendar.MINUTE));
    }

    private static Activity openGuide() throws Exception {
        Activity main = startFromLauncher();
        // The older main menu's schedule item opens the guide with a plain intent.
        return launch(new Intent(main, CNEPGActivity.class));
    }

    /**
     * The guide asks for the terrestrial channels, then lists every channel of the hour shown (no adult channel while
     * adult mode is off), each from the program the schedule API has on air at the hour's start.
     */
    @Test
    public void guideListsTheChannelsOnAirThisHour() throws Exception {
        Activity epg = openGuide();
        assertEquals(epg.getString(R.string.main_top_submenu_timetable), ((AppCompatActivity) epg).getSupportActionBar().getTitle());
        ListView list = epg.findViewById(R.id.EPG_LV_EPGLIST);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null));
        assertEquals(1, requests("GET /v1/liveTVList"));
        assertEquals(List.of("tvN", "OCN", "KBS1"), channels(list));

        // The hour's programs of each channel, from the one on air at the hour's start; with no server time kept (SERVER_DATE),
        // no program is marked as on air and each row stands on its first.
        CNScheduleInfo tvn = (CNScheduleInfo) list.getAdapter().getItem(0);
        String expected = onAirAt(minuteOfDay(true), new String[] {"Morning Kitchen", "City Detectives", "Travel Notes", "Late Night Talk"}, new int[] {90, 70, 60, 80});
        assertEquals(expected, tvn.getBroadCastInfoList().get(0).getChannelInfo().getProgramInfo().getName());
        assertEquals(-1, tvn.getNowProgramPosition());

        View row = list.getAdapter().getView(0, null, list);
        Gallery gallery = row.findViewById(R.id.gallery_horizontal_view);
        View cell = gallery.getAdapter().getView(0, null, gallery);
        assertTrue(((TextView) cell.findViewById(R.id.tv_prgram_title)).getText().toString().startsWith(expected));
        screenshot(epg, "CNEPGActivity");
    }

    /** Before 09:00 the guide's hour still ends at a six-digit HHmmss time: the hour from 05:00 ends at 060000. */
    @Test
    public void earlyHourEndsAtASixDigitTime() throws Exception {
        Activity epg = openGuide();
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT+%02d:00", Math.floorMod(5 - utcHour, 24))));
        try {
            java.lang.reflect.Method params = CNEPGActivity.class.getDeclaredMethod("currentTimeParams");
            params.setAccessible(true);
            assertEquals("060000", ((java.util.Map<?, ?>) params.invoke(epg)).get("time_end"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * Choosing the terrestrial category lists the channels of that service only, for the same hour, each on the program on
     * air now (the time table's time).
     */
    @Test
    public void terrestrialCategoryListsItsChannelsOnly() throws Exception {
        Activity epg = openGuide();
        ListView list = epg.findViewById(R.id.EPG_LV_EPGLIST);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null));
        long before = requests("GET /v1/scheduleListOnTimeScope");

        // The selector's list holds the categories after "all", the terrestrial one first.
        ListView categories = epg.findViewById(R.id.lv_expanding_list);
        assertEquals(epg.getString(R.string.live_category_01), ((net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector.Item) categories.getAdapter().getItem(0)).getTitle());
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        assertNotNull(await(() -> requests("GET /v1/scheduleListOnTimeScope") > before && channels(list).size() == 1 ? true : null));
        assertEquals(List.of("KBS1"), channels(list));
        CNScheduleInfo kbs = (CNScheduleInfo) list.getAdapter().getItem(0);
        CNBroadcastInfo now = kbs.getBroadCastInfoList().get(kbs.getNowProgramPosition());
        assertEquals(onAirAt(minuteOfDay(false), new String[] {"Evening News", "Nature Hour"}, new int[] {60, 50}), now.getChannelInfo().getProgramInfo().getName());
    }
}
