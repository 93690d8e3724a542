/*
 * Fills one kids home row with creators: the base section requests and parses the list as
 * KidsCreatorsVO and labels each by kids_title, while taps keep the base class's empty handler.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCreatorsVO;

/** Kids creators (KCRE): the creators of the exposure. */
public class KcreView extends KidsHomeSectionView<KidsCreatorsVO> {

    public KcreView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    @Override
    protected Class<KidsCreatorsVO> itemType() {
        return KidsCreatorsVO.class;
    }

    @Override
    protected String titleOf(KidsCreatorsVO item) {
        return item.kids_title;
    }
}
