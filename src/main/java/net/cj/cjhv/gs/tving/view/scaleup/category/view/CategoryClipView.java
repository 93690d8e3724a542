package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** The category screen's entry of the clip section: its sub-sections. */
public class CategoryClipView extends BaseCategoryListView {
    public CategoryClipView(Context context) {
        super(context, null);
        initSection(SectionType.CLIP);
    }
}
