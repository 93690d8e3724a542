/*
 * Supplies SectionType.VOD as the section that the inherited BaseTabFragment behaviour works with.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * VOD main folder fragment.
 */
public class VodFragment extends BaseTabFragment {

    @Override
    protected SectionType getSection() {
        return SectionType.VOD;
    }

}
