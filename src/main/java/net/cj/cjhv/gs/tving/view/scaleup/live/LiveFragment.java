/*
 * Tab container fragment that reports the LIVE section to its base class.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public class LiveFragment extends BaseTabFragment {

    @Override
    protected SectionType getSection() {
        return SectionType.LIVE;
    }
}
