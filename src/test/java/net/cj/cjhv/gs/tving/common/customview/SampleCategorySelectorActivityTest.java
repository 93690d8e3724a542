/*
 * Robolectric test of the category selector on its sample screen. Ten categories load, and
 * clicking a row sets the selected label. Afterwards the count is still ten, and the chosen title
 * shows in no row.
 */
package net.cj.cjhv.gs.tving.common.customview;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNChannelCategorySelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleCategorySelectorActivityTest {
    @Test
    public void chosenCategoryBecomesTheLabelAndLeavesTheList() {
        SampleCategorySelectorActivity activity = Robolectric.buildActivity(SampleCategorySelectorActivity.class).setup().get();
        CNChannelCategorySelector selector = activity.findViewById(R.id.content_category_selector);
        assertEquals(10, selector.getItemCount());
        ListView list = selector.findViewById(R.id.lv_expanding_list);
        // The click is sent through the list itself, with no row view and id 0, as a tap on
        // position 2 would be.
        list.performItemClick(null, 2, 0);
        assertEquals("드라마/영화/애니", ((TextView) selector.findViewById(R.id.tv_selected_category)).getText().toString());
        assertEquals(10, selector.getItemCount());
        for (int i = 0; i < selector.getItemCount(); i++) {
            assertEquals(false, "드라마/영화/애니".equals(selector.getAdapter().getItem(i).getTitle()));
        }
    }
}
