/*
 * Fills one kids home row with videos: the base section requests and parses the exposure's list as
 * KidsVO, labels each video by its Korean name, and sends a tap to the player as VOD content.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsVO;

/** Kids home videos (HVD): the episodes of the exposure. */
public class HvdView extends KidsHomeSectionView<KidsVO> {

    public HvdView(Context context, ExposuresVo.Expose expose) {
        super(context, expose);
    }

    @Override
    protected Class<KidsVO> itemType() {
        return KidsVO.class;
    }

    @Override
    protected String titleOf(KidsVO item) {
        // A video without a name gets a null label, which shows as empty text.
        return item.name == null ? null : item.name.ko;
    }

    /** A video plays in the player. */
    @Override
    protected void onItemClick(KidsVO item) {
        Navigator.openContent(getContext(), ContentType.VOD, item.code, "키즈 홈 > " + expose.expose_nm);
    }
}
