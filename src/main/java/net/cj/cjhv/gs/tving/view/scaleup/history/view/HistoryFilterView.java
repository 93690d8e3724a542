/*
 * Filter bar for a history list that shows the current filter name and, when its button is tapped,
 * opens a filter dialog seeded with the last confirmed list. On confirmation the returned list
 * replaces filterList, the first selected entry's name goes to the label, and its code is reported
 * through OnFilterSelectListener. A listener must be set for the label and the code to update.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.FilterDialogHelper;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.HistoryFilterVo;

public class HistoryFilterView extends LinearLayout {
    /**
     * Holds HistoryFilterVo entries; it is null until the first confirmation and then holds
     * whatever list the dialog returned.
     */
    private List filterList = null;
    private Context context;
    private TextView filterText;
    private RelativeLayout filterFab;
    private OnFilterSelectListener filterSelectListener;

    public HistoryFilterView(Context context) {
        this(context, null);
    }

    public HistoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.scaleup_layout_history_filter, this);
        filterText = findViewById(R.id.historyFilterText);
        filterFab = findViewById(R.id.historyFilterFab);
        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogHelper.show(getContext(), filterList, new FilterDialogHelper.OnFilterConfirmedListener() {
                    @Override
                    public void onFilterConfirmed(List items) {
                        // Saved even when no listener is set, so the next dialog opens with these
                        // choices.
                        filterList = items;

                        if (filterSelectListener != null) {
                            // 선택된 항목이 없을 때의 코드값
                            int selectedFilterCode = 100;

                            // The scan stops at the first selected entry. With entries A
                            // (unselected) and B (selected, code 3), the label shows B and 3 is
                            // reported; with none selected, 100 is reported and the label keeps
                            // its old text.
                            if (filterList != null) {
                                for (Object entry : filterList) {
                                    // Each non-null entry must be a HistoryFilterVo or this cast
                                    // throws.
                                    HistoryFilterVo item = (HistoryFilterVo) entry;
                                    if (item != null && item.isSelected) {
                                        selectedFilterCode = item.filterCode;
                                        if (filterText != null) {
                                            filterText.setText(item.filterName);
                                        }
                                        break;
                                    }
                                }
                            }
                            filterSelectListener.onFilterSelected(selectedFilterCode);
                        }
                    }
                });
            }
        });
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        filterSelectListener = listener;
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int filterCode);
    }
}
