/*
 * Shows an HCRT character detail: the title goes to the host activity when one is set, then each
 * listed content adds an episode.
 */
package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCharacterVO;

/** Kids mode's character detail (HCRT): the character's name over its episodes. */
public class KidsCharacterDetailView extends KidsDetailView<KidsCharacterVO> {

    public KidsCharacterDetailView(Context context, String code) {
        super(context, "HCRT", code, KidsCharacterVO.class);
    }

    @Override
    protected void show(KidsCharacterVO detail) {
        if (activity != null) {
            activity.setTitleText(detail.kids_title);
        }
        // A null list still leaves the title set, adding no episodes.
        if (detail.contents_list == null) return;
        for (KidsCharacterVO.ContentsList content : detail.contents_list) {
            // A missing vod_name passes a null name along with the code.
            addEpisode(content.vod_name == null ? null : content.vod_name.ko, content.vod_code);
        }
    }
}
