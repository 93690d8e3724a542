package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCharacterVO;

/** Kids home characters (HCRT): the characters of the exposure; the kids home refreshes them. */
public class HcrtView extends KidsHomeSectionView<KidsCharacterVO> {

    public HcrtView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    /** Asks for the characters again. */
    public void refresh() {
        load();
    }

    @Override
    protected Class<KidsCharacterVO> itemType() {
        return KidsCharacterVO.class;
    }

    @Override
    protected String titleOf(KidsCharacterVO item) {
        return item.kids_title;
    }
}
