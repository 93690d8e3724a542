/*
 * Tab fragment that only reports the mall section type to its base class.
 */
package net.cj.cjhv.gs.tving.view.scaleup.mall;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public class MallFragment extends BaseTabFragment {

    @Override
    protected SectionType getSection() {
        return SectionType.MALL;
    }

}
