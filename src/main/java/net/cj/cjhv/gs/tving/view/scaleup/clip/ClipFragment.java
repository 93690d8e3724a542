/*
 * The clip tab: BaseTabFragment's shared behaviour, with getSection naming the section as CLIP.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import android.os.Bundle;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * 클립 Tab Fragment
 */
public class ClipFragment extends BaseTabFragment {

    public ClipFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected SectionType getSection() {
        return SectionType.CLIP;
    }
}
