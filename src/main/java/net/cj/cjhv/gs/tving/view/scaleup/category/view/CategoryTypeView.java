/*
 * Builds one tappable row for each given sub-section, labelled with the sub-section's name. A tap
 * creates that sub-section's fragment class by reflection and hands it to the listener passed down
 * from the parent list view, tagged with the sub-section's code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/** A section's sub-sections, one row each; a row opens its sub-section's fragment as the screen's detail. */
public class CategoryTypeView extends LinearLayout {
    private BaseCategoryListView.MoveDetailListener moveDetailListener;

    public CategoryTypeView(Context context, List<SectionType> types) {
        super(context);
        setOrientation(VERTICAL);
        for (SectionType type : types) {
            // Inflated with attachToRoot false, so the call returns the row itself, which can be
            // cast to TextView and added here.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.scaleup_item_category_row, this, false);
            row.setText(type.getSubSectionName(context));
            row.setOnClickListener(v -> open(type));
            addView(row);
        }
    }

    public void setMoveDetailListener(BaseCategoryListView.MoveDetailListener listener) {
        moveDetailListener = listener;
    }

    private void open(SectionType type) {
        Class<?> fragmentClass = type.getFragmentClass();
        // Without a listener or a fragment class, the tap does nothing.
        if (moveDetailListener == null || fragmentClass == null) return;
        try {
            moveDetailListener.onMoveDetail((BaseScaleupFragment) fragmentClass.newInstance(), type.getCode());
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
