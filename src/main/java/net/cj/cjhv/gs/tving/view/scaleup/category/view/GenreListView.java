/*
 * Lists a section's genres as rows under a title row. Each element of the raw list is cast to
 * ProgramCatVo and shown by its name, and a tap passes its code to open. For the VOD section only,
 * open builds a VodGenreFragment with that code under the "CODE" argument and hands it to the
 * listener, tagged with the VOD genre section's code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodGenreFragment;

/** The genres of a section under a title; a genre opens the section's genre tab on it as the screen's detail. */
public class GenreListView extends LinearLayout {
    private final SectionType section;
    private BaseCategoryListView.MoveDetailListener moveDetailListener;

    /**
     * categories is a raw List, and an element that is not a ProgramCatVo throws
     * ClassCastException while the rows are built.
     */
    public GenreListView(Context context, SectionType section, List categories, String title) {
        super(context);
        this.section = section;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView titleView = (TextView) inflater.inflate(R.layout.scaleup_item_category_row, this, false);
        titleView.setText(title);
        addView(titleView);
        for (Object item : categories) {
            ProgramCatVo genre = (ProgramCatVo) item;
            TextView row = (TextView) inflater.inflate(R.layout.scaleup_item_category_row, this, false);
            row.setText(genre.cate_nm);
            row.setOnClickListener(v -> open(genre.cate_cd));
            addView(row);
        }
    }

    public void setMoveDetailListener(BaseCategoryListView.MoveDetailListener listener) {
        moveDetailListener = listener;
    }

    private void open(String code) {
        // Other sections and a missing listener leave the tap without effect.
        if (moveDetailListener == null || section != SectionType.VOD) return;
        VodGenreFragment fragment = new VodGenreFragment();
        Bundle args = new Bundle();
        args.putString("CODE", code);
        fragment.setArguments(args);
        moveDetailListener.onMoveDetail(fragment, SectionType.VOD_GENRE.getCode());
    }
}
