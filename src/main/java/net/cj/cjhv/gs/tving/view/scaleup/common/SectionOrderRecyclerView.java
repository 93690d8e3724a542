/*
 * Shows a horizontal row of numbered section titles, one per MenuVo, once setupWithViewPager has
 * supplied the menu list. The inner adapter inflates and scales one title item per entry. Each
 * item's number badge gets a background chosen by menu id and text from its 1-based position, and
 * the name comes from getMenuTitle. Calling invalidate also rebinds every item, so code that
 * changes the shared list can refresh the row that way.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MenuVo;

public class SectionOrderRecyclerView extends RecyclerView {

    private final int loopOffset = 10000;
    /**
     * Stored by reference in setupWithViewPager and read on every count and bind, so edits to the
     * caller's list appear after invalidate. It is null until setup, so the adapter is only
     * created after it is set.
     */
    private List<MenuVo> menus;

    private SectionTitleAdapter sectionAdapter;
    private LinearLayoutManager layoutManager;

    public SectionOrderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only the menu list. Each call builds a new adapter and a horizontal, non-reversed
     * layout manager, replacing any earlier ones.
     */
    public void setupWithViewPager(List<MenuVo> menus) {
        this.menus = menus;
        sectionAdapter = new SectionTitleAdapter();
        layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(sectionAdapter);
    }


    /**
     * Overridden so a redraw request rebinds every title; before setupWithViewPager runs there is
     * no adapter and only the view is redrawn.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Maps the eight known menu ids, ignoring case, to fixed display titles. A null, empty or
     * unknown id returns an empty string, which leaves the name view blank.
     */
    private String getMenuTitle(String menuId) {
        String title = "";
        if (menuId != null && menuId.length() > 0) {
            if (menuId.equalsIgnoreCase("LIVE")) {
                title = "라이브";
            } else if (menuId.equalsIgnoreCase("VOD")) {
                title = "방송";
            } else if (menuId.equalsIgnoreCase("MOVIE")) {
                title = "영화";
            } else if (menuId.equalsIgnoreCase("CLIP")) {
                title = "클립";
            } else if (menuId.equalsIgnoreCase("KIDS")) {
                title = "키즈";
            } else if (menuId.equalsIgnoreCase("MALL")) {
                title = "티빙몰";
            } else if (menuId.equalsIgnoreCase("MUSIC")) {
                title = "뮤직";
            } else if (menuId.equalsIgnoreCase("STYLE")) {
                title = "스타일";
            }
        }
        return title;
    }

    private class SectionTitleAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindTitle((TitleViewHolder) holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTitleHolder(parent, viewType);
        }

        private class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView indexView;
            TextView nameView;
            TitleViewHolder(View itemView) {
                super(itemView);
                indexView = (TextView) itemView.findViewById(R.id.sectionOrderTitleIndex);
                nameView = (TextView) itemView.findViewById(R.id.sectionOrderTitleName);
            }
        }

        /**
         * Inflates against the parent without attaching it, because RecyclerView adds the item
         * itself. The view type is not used because there is only one kind of item.
         */
        public TitleViewHolder createTitleHolder(ViewGroup parent, int unusedType) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View titleView = inflater.inflate(R.layout.scaleup_item_section_order_title, parent, false);
            ViewUtils.applyScale(titleView);
            return new TitleViewHolder(titleView);
        }

        public void bindTitle(TitleViewHolder holder, int position) {
            // Because getItemCount equals menus.size(), position is always below the size and the
            // modulo returns it unchanged; for example, position 2 of 5 menus reads the third
            // entry.
            String menuId = menus.get(position % menus.size()).getMenu();
            // Unlike getMenuTitle, this switch matches only exact uppercase ids. A lowercase
            // "movie" gets a title, but the badge keeps whatever background the holder already
            // had.
            switch (menuId) {
                case "MOVIE":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_movie);
                    break;
                case "KIDS":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_kids);
                    break;
                case "LIVE":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_live);
                    break;
                case "VOD":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_vod);
                    break;
                case "CLIP":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_clip);
                    break;
                case "MALL":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_mall);
                    break;
                case "MUSIC":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_music);
                    break;
                case "STYLE":
                    holder.indexView.setBackgroundResource(R.drawable.scaleup_bg_menu_order_top_style);
                    break;
            }
            holder.nameView.setText(getMenuTitle(menuId));

            // The badge shows the 1-based order: position 2 of 5 menus gives 2 % 5 + 1, so it
            // shows "3".
            holder.indexView.setText(String.valueOf(position % menus.size() + 1));
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }
    }
}
