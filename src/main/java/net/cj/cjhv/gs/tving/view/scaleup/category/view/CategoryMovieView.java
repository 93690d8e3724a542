package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** The category screen's entry of the movie section: its sub-sections. */
public class CategoryMovieView extends BaseCategoryListView {
    public CategoryMovieView(Context context) {
        super(context, null);
        initSection(SectionType.MOVIE);
    }
}
