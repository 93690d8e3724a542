/*
 * Kids tab fragment whose only own behavior is telling its base tab class it belongs to the KIDS
 * section.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * 키즈 탭 프래그먼트
 */
public class KidsFragment extends BaseTabFragment {
    @Override
    protected SectionType getSection() {
        return SectionType.KIDS;
    }

}
