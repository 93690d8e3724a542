/*
 * Builds each tab page in code as a ScrollView around a vertical LinearLayout of rows.
 * instantiateItem adds the page, records its rows in pages and calls load. load looks up the tab's
 * category and asks for its address through a CNCMSPresenter, and show then fills the rows from
 * the parsed channels. reload repeats load for every page still in pages.
 */
package net.cj.cjhv.gs.tving.view.channellist;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/** The live channel list's pages, one a tab: the channels that the tab's category address answers; a row plays its channel. */
public class ChannelPagerAdapter extends PagerAdapter {
    /**
     * Given by the caller and used as the page count even when categories is shorter. Pages past
     * its end load nothing.
     */
    private final int count;
    private final ArrayList<CNAppCategoryInfo> categories;
    private final ArrayList<LinearLayout> pages = new ArrayList<>();

    public ChannelPagerAdapter(FragmentManager fragmentManager, int count, ArrayList<CNAppCategoryInfo> categories) {
        this.count = count;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScrollView scroll = new ScrollView(container.getContext());
        LinearLayout rows = new LinearLayout(container.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // The tag is the page's position, which load reads to pick its category.
        rows.setTag(position);
        scroll.addView(rows);
        container.addView(scroll);
        // Kept so reload can reach the shown pages. destroyItem takes it back out.
        pages.add(rows);
        load(rows);
        return scroll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The rows are the ScrollView's only child, the same object added to pages.
        pages.remove(((ScrollView) object).getChildAt(0));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Asks each shown page's list again. */
    public void reload() {
        for (LinearLayout rows : pages) load(rows);
    }

    private void load(final LinearLayout rows) {
        int position = (Integer) rows.getTag();
        CNAppCategoryInfo category = categories != null && position < categories.size() ? categories.get(position) : null;
        if (category == null || category.getApiUrl() == null || category.getApiUrl().isEmpty()) return;
        // A new presenter is made for each load, with the position as request id. The answer's
        // JSON is parsed and replaces the rows.
        new CNCMSPresenter(rows.getContext(), (reqId, json) -> show(rows, new CNJsonParser().parseChannelList(json)))
                .requestCategoryList(position, category.getApiUrl());
    }

    private static void show(LinearLayout rows, ArrayList<CNChannelInfo> channels) {
        // Cleared first so a reload replaces the rows instead of adding a second set. A null list
        // leaves the page empty.
        rows.removeAllViews();
        if (channels == null) return;
        for (final CNChannelInfo channel : channels) {
            TextView row = new TextView(rows.getContext());
            row.setText(channel.getName());
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> ContentLauncher.launch((Activity) v.getContext(), channel.getChannelCode()));
            rows.addView(row);
        }
    }
}
