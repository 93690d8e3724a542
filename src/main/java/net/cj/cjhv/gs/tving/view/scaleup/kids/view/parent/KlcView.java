/*
 * Shows an exposure's kids live channels as a kids home section, titling each channel by its
 * Korean name and opening a tapped channel as live content.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsVO;

/** 키즈 라이브 채널 (KLC): the kids live channels of the exposure. */
public class KlcView extends KidsHomeSectionView<KidsVO> {

    public KlcView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    @Override
    protected Class<KidsVO> itemType() {
        return KidsVO.class;
    }

    @Override
    protected String titleOf(KidsVO item) {
        // A channel with no name object gets a null title instead of failing on item.name.ko.
        return item.name == null ? null : item.name.ko;
    }

    /** A channel plays in the player. */
    @Override
    protected void onItemClick(KidsVO item) {
        // Opens the channel by its code as LIVE content, with a trail made of the fixed kids home
        // prefix followed by this section's exposure name.
        Navigator.openContent(getContext(), ContentType.LIVE, item.code, "키즈 홈 > " + expose.expose_nm);
    }
}
