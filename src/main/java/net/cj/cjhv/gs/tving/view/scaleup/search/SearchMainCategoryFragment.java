/*
 * Shows the search screen's category menu as a list in which a category that has sub-sections
 * expands in place, and any other category opens its section. onActivityCreated builds the list.
 * LIVE, VOD and MOVIE are always added, and KIDS, CLIP, MALL, MUSIC and STYLE are added only when
 * SectionType.isMenuEnabled reports them on. It then collapses every entry and hands the list to
 * CategoryAdapter. A tap flips the expanded flag kept on the SectionType value itself, and
 * toggleSection then inserts or removes that category's sub-sections in the same list the adapter
 * was given.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
public class SearchMainCategoryFragment extends BaseScaleupFragment {
    private RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_search_main_category, container, false);
        ViewUtils.applyScale(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a view the method returns before creating the adapter, which leaves recyclerView
        // and categoryAdapter null; onLayoutModeChanged checks for that.
        if(getView() == null){
            return;
        }

        recyclerView = getView().findViewById(R.id.contentList);


        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 20.0F));
        recyclerView.addItemDecoration(new BottomSpaceDecoration());
        categoryAdapter = new CategoryAdapter();
        recyclerView.setAdapter(categoryAdapter);


        List<SectionType> categories = new ArrayList<>();
        categories.add(SectionType.LIVE);
        categories.add(SectionType.VOD);
        categories.add(SectionType.MOVIE);

        if(SectionType.isMenuEnabled("KIDS")){
            categories.add(SectionType.KIDS);
        }
        if(SectionType.isMenuEnabled("CLIP")){
            categories.add(SectionType.CLIP);
        }
        if(SectionType.isMenuEnabled("MALL")){
            categories.add(SectionType.MALL);
        }
        if(SectionType.isMenuEnabled("MUSIC")){
            categories.add(SectionType.MUSIC);
        }
        if(SectionType.isMenuEnabled("STYLE")){
            categories.add(SectionType.STYLE);
        }

        // The expanded flag is kept on the SectionType values, not in this fragment, so it is
        // reset here. Otherwise a category left open could draw as selected while its sub-sections
        // are missing from the new list.
        collapseAll(categories);

        categoryAdapter.setCategories(categories);
    }

    /**
     * Sets every non-null entry to collapsed; a null or empty list is left alone.
     */
    private void collapseAll(List<SectionType> categories) {
        if(categories != null && categories.size() > 0){
            for (int i = 0; i < categories.size(); i++) {
                SectionType category = categories.get(i);
                if(category != null){
                    category.setExpanded(false);
                }
            }
        }
    }

    /**
     * Detaching and reattaching the adapter drops the existing rows, so every row is created again
     * through inflateHolder and rescaled by ViewUtils.applyScale for the new orientation.
     */
    @Override
    public void onLayoutModeChanged(boolean isPortrait) {
        if(recyclerView != null && categoryAdapter != null){
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(categoryAdapter);
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        recyclerView.scrollToPosition(0);
    }

    /**
     * Holds the very list passed to setCategories and edits it in toggleSection, so the list
     * contents and the adapter's notifications must stay in step.
     */
    private class CategoryAdapter extends RecyclerView.Adapter {
        private List<SectionType> categories;

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((CategoryViewHolder) holder, position);
        }

        /**
         * viewType 0, which getItemViewType returns for categories with sub-sections, gets the
         * parent row layout; any other value gets the child row layout.
         */
        public CategoryViewHolder inflateHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View v = null;
            if(viewType == 0){
                v = inflater.inflate(R.layout.scaleup_item_search_category_list, parent, false);
            }else{
                v = inflater.inflate(R.layout.scaleup_item_search_category_list_child, parent, false);
            }
            ViewUtils.applyScale(v);
            return new CategoryViewHolder(v);
        }

        public void bindViewHolder(CategoryViewHolder holder, int position) {

            SectionType category = categories.get(position);
            holder.titleView.setText(category.getTitleResId());
            // Only a category that is its own parent section takes its selected state from the
            // expanded flag, so an open parent row draws as selected after toggleSection rebinds
            // it.
            if(SectionType.getParentSection(category) == category){
                holder.itemView.setSelected(category.isExpanded());
            }
        }

        @Override
        public int getItemViewType(int position) {
            SectionType category = categories.get(position);
            if(SectionType.hasChildren(category)){
                return 0;
            }else{
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // Before setCategories runs, the list is null and the adapter reports no rows.
            return categories == null ? 0 : categories.size();
        }

        public void setCategories(List<SectionType> categories) {
            this.categories = categories;
        }

        /**
         * Reads the flag the click handler has just flipped: when expanded, the sub-sections are
         * inserted right after the category, and when collapsed they are removed. For example,
         * with [LIVE, VOD, MOVIE] and VOD opening two sub-sections, the list becomes [LIVE, VOD,
         * s1, s2, MOVIE] and rows 2 and 3 are reported inserted. A category not found in the list
         * changes nothing.
         */
        public void toggleSection(SectionType category) {
            List<SectionType> children = SectionType.getSubSections(category);

            for (int i = 0; i < categories.size(); i++) {
                SectionType type = categories.get(i);
                if(type != category){
                    continue;
                }

                if(category.isExpanded()) {
                    categories.addAll(i+1, children);
                    notifyItemRangeInserted(i+1, children.size());
                }else{
                    categories.removeAll(children);
                    notifyItemRangeRemoved(i+1, children.size());
                }
                // Rebinds the parent row so its selected state follows the new flag; the loop
                // stops at the first match.
                notifyItemChanged(i);
                break;
            }
        }

        private class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public CategoryViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.searchCategoryTitle);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Any exception here, for example from a holder whose adapter position
                            // is -1 while the list is changing, is caught below, and the tap then
                            // does nothing.
                            SectionType type = categories.get(getAdapterPosition());
                            if(SectionType.hasChildren(type)) {
                                // The flag must be flipped before toggleSection, which decides
                                // between inserting and removing by reading it.
                                type.setExpanded(!type.isExpanded());

                                toggleSection(type);
                            }else{
                                Navigator.openSection(v.getContext(), type);
                            }

                        }catch(Exception e) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Gives the last adapter position a bottom offset and leaves every other row without one.
     */
    private class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            if(position == categoryAdapter.getItemCount() - 1){
                outRect.bottom = (int) ViewUtils.getScaledPixel(view.getContext(), 48.0F); // 여백은 블록값 48로 고정
            }
        }
    }
}
