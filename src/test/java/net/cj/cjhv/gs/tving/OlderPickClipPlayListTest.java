package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipPlayListActivity;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;

import org.junit.Test;

/**
 * The oldest generation's pick clip play list, opened as a tag in a clip's tag line opens it (the tag playlist's item type
 * and the tag), on the started program.
 */
public class OlderPickClipPlayListTest extends StartedApp {

    @Test
    public void aTagsPlayListShowsTheClipsOfThatTagNewestFirst() throws Exception {
        Activity list = openTagPlayList(1003, "drama");
        View rows = list.findViewById(R.id.pickClipPlayList);
        assertNotNull(await(() -> titles(rows).equals(Arrays.asList("Morning Drama ep.1 highlight",
                "Weekend Comedy ep.2 best scene", "Weekend Comedy ep.1 highlight")) ? true : null));
        assertTrue(server.paths.contains("GET /v1/pickClips"));
        // The tag is not the user's yet: the bar offers to add it.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tagInsertButton).getVisibility());
        screenshot(list, "CNPickClipPlayListActivity");
    }

    @Test
    public void theTagsPopularPlayListShowsItsClipsMostViewedTodayFirst() throws Exception {
        Activity list = openTagPlayList(1015, "comedy");
        View rows = list.findViewById(R.id.pickClipPlayList);
        assertNotNull(await(() -> titles(rows).equals(Arrays.asList("Weekend Comedy ep.2 best scene",
                "Weekend Comedy ep.1 highlight", "Weekend Comedy ep.2 opening")) ? true : null));
        // Only the tag playlists offer to add their tag.
        assertEquals(View.GONE, list.findViewById(R.id.tagInsertButton).getVisibility());
    }

    private static Activity openTagPlayList(int itemType, String tag) throws Exception {
        Activity main = startFromLauncher();
        CNPickTagInfo tagInfo = new CNPickTagInfo();
        tagInfo.setmPickClipItemType(1003);
        tagInfo.setTag(tag);
        PickClipPlayList<String> playList = new PickClipPlayList<>();
        playList.setItemType(itemType);
        return launch(new Intent(main, CNPickClipPlayListActivity.class)
                .putExtra("PLAY_ITEM_LIST", playList).putExtra("PLAYLIST_TAG", tagInfo));
    }

    /** The clip titles the list shows, in its order. */
    private static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        if (view.getId() == R.id.pickClipSubTitle) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }
}
