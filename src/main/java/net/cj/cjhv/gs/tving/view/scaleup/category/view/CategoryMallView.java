package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** The category screen's entry of the mall section: its sub-sections. */
public class CategoryMallView extends BaseCategoryListView {
    public CategoryMallView(Context context) {
        super(context, null);
        initSection(SectionType.MALL);
    }
}
