/*
 * Turns one ThemeVo into a tappable row of the theme list. attachTo inflates the row, fills its
 * title, subtitle and list image, and appends it to the parent. The tap hands the theme's sequence
 * number to VodThemeActivity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeActivity;

/** One theme of the theme list: its image, title and subtitle; a tap opens the theme's screen. */
public class ThemeItemView implements Activatable {
    private final ThemeVo theme;

    public ThemeItemView(ThemeVo theme) {
        // The title, subtitle and image are read once in attachTo, so later changes to the theme
        // don't show. theme_seq is read again at tap time.
        this.theme = theme;
    }

    /** Adds the theme's row at the end of the layout. */
    public void attachTo(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.scaleup_item_vod_theme, parent, false);
        ((TextView) view.findViewById(R.id.vodThemeTitleText)).setText(theme.title);
        ((TextView) view.findViewById(R.id.vodThemeDescText)).setText(theme.sub_title);
        // Loads the list background image, with the default poster as the fallback.
        ImageLoader.load(context, theme.list_background_image, "720", (ImageView) view.findViewById(R.id.vodThemeImage), R.drawable.scaleup_b_default_poster);
        view.setOnClickListener(v -> VodThemeActivity.start(v.getContext(), theme.theme_seq));
        ViewUtils.applyScale(view);
        parent.addView(view);
    }
}
