package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** The category screen's entry of the live section: its sub-sections. */
public class CategoryLiveView extends BaseCategoryListView {
    public CategoryLiveView(Context context) {
        super(context, null);
        initSection(SectionType.LIVE);
    }
}
