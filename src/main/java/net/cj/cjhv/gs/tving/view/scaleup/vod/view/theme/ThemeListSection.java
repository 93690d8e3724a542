/*
 * Lays a theme section's contents out as a vertical list of banner rows. ThemeSection loads and
 * binds them; this kind only picks the layout.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;

/** A theme section of wide banners (contents type AMTP0500), one under another. */
public class ThemeListSection extends ThemeSection {
    public ThemeListSection(ThemeVo.Sections section) {
        super(section);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The one-argument constructor gives a vertical list, one content per row.
        return new LinearLayoutManager(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.scaleup_item_theme_list;
    }
}
