/*
 * Shows one kids creator's detail: the base view requests section type KCRE for the code, and show
 * sets the screen title and adds one episode row per listed content.
 */
package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCreatorsVO;

/** Kids mode's creator detail (KCRE): the creator's name over its episodes. */
public class KidsCreatorDetailView extends KidsDetailView<KidsCreatorsVO> {

    public KidsCreatorDetailView(Context context, String code) {
        super(context, "KCRE", code, KidsCreatorsVO.class);
    }

    @Override
    protected void show(KidsCreatorsVO detail) {
        if (activity != null) {
            activity.setTitleText(detail.kids_title);
        }
        // Without a content list no rows are added; onResult has already cleared the earlier ones.
        if (detail.contents_list == null) return;
        for (KidsCreatorsVO.ContentsList content : detail.contents_list) {
            addEpisode(content.vod_name == null ? null : content.vod_name.ko, content.vod_code);
        }
    }
}
