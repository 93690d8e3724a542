package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * One section's entry of the category screen: a header that opens and closes the section's list.
 * A detail that the list opens goes to the screen through the MoveDetailListener.
 */
public class BaseCategoryListView extends LinearLayout {
    protected Context context;
    protected MoveDetailListener moveDetailListener;
    private CategoryTypeView typeView;

    public interface MoveDetailListener {
        void onMoveDetail(BaseScaleupFragment detailFragment, String tag);
    }

    public BaseCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setMoveDetailListener(MoveDetailListener listener) {
        moveDetailListener = listener;
        if (typeView != null) typeView.setMoveDetailListener(listener);
    }

    /** The section's header and its sub-sections, closed until the header is tapped. */
    protected void initSection(SectionType section) {
        View v = LinearLayout.inflate(context, R.layout.scaleup_layout_category_section, this);
        View header = v.findViewById(R.id.layout_header);
        LinearLayout subLayout = v.findViewById(R.id.sublayout);
        ((TextView) v.findViewById(R.id.title)).setText(section.getTitleResId());
        typeView = new CategoryTypeView(context, SectionType.getSubSections(section));
        subLayout.addView(typeView);
        subLayout.setVisibility(GONE);
        header.setOnClickListener(view -> {
            boolean open = subLayout.getVisibility() != VISIBLE;
            header.setSelected(open);
            subLayout.setVisibility(open ? VISIBLE : GONE);
        });
        ViewUtils.applyScale(v);
    }
}
