package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCharacterVO;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo;

/** Profile characters (PCRT): the characters of the exposure, titled with the kids profile's name when there is one. */
public class PcrtView extends KidsHomeSectionView<KidsCharacterVO> {

    public PcrtView(Context context, ExposuresVo.Expose expose, KidsProfileVo profile) {
        super(context, expose);
        if (profile != null && profile.profile_name != null) {
            setTitle(profile.profile_name + " " + expose.expose_nm);
        }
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
