/*
 * Lays a theme section's contents out as a three-column poster grid, while ThemeSection loads and
 * binds them.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;

/** A theme section of VOD posters (contents type AMTP0300), three to a row. */
public class ThemeGridSection extends ThemeSection {
    public ThemeGridSection(ThemeVo.Sections section) {
        super(section);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // With three columns, the 20 contents of one requested page fill six full rows plus a
        // seventh holding two.
        return new GridLayoutManager(context, 3);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.scaleup_item_theme_grid;
    }
}
