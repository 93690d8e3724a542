/*
 * Shows the programs an exposure recommends as a kids home section, titling each by its Korean
 * name.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsRecommendVO;

/** Kids home recommendations (KPM): the programs the exposure recommends. */
public class KpmView extends KidsHomeSectionView<KidsRecommendVO> {

    public KpmView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    @Override
    protected Class<KidsRecommendVO> itemType() {
        return KidsRecommendVO.class;
    }

    @Override
    protected String titleOf(KidsRecommendVO item) {
        // kids_title is used only when the name object itself is absent, so a name whose ko is
        // null still gives null.
        return item.name != null ? item.name.ko : item.kids_title;
    }
}
