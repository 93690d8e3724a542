package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** The category screen's entry of the kids section: its sub-sections. */
public class CategoryKidsView extends BaseCategoryListView {
    public CategoryKidsView(Context context) {
        super(context, null);
        initSection(SectionType.KIDS);
    }
}
