/*
 * Shows an exposure's kids themes as a kids home section, each titled by its kids_title.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsThemeVO;

/** Kids themes (KTHM): the themes of the exposure. */
public class KthmView extends KidsHomeSectionView<KidsThemeVO> {

    public KthmView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    @Override
    protected Class<KidsThemeVO> itemType() {
        return KidsThemeVO.class;
    }

    @Override
    protected String titleOf(KidsThemeVO item) {
        // kids_title is returned as it stands, so a missing title reaches the base view as null.
        return item.kids_title;
    }
}
