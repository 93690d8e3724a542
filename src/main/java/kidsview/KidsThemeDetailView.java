/*
 * Shows one kids theme's detail: the base view requests section type KTHM for the code, and show
 * passes the title, the theme's content count and its total duration to the detail screen, then
 * adds one episode row per content.
 */
package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsThemeVO;

/** Kids mode's theme detail (KTHM): the theme's name over its episodes. */
public class KidsThemeDetailView extends KidsDetailView<KidsThemeVO> {

    public KidsThemeDetailView(Context context, String code) {
        super(context, "KTHM", code, KidsThemeVO.class);
    }

    @Override
    protected void show(KidsThemeVO detail) {
        if (activity != null) {
            activity.setTitleText(detail.kids_title);
            activity.updateThemeInfo(detail.contents_count, detail.contents_total_duration);
        }
        if (detail.contents_list == null) return;
        for (KidsThemeVO.ContentsList content : detail.contents_list) {
            addEpisode(content.vod_name == null ? null : content.vod_name.ko, content.vod_code);
        }
    }
}
