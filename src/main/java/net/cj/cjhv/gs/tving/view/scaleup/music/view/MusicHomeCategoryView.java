/*
 * Shows a horizontal row of music categories on the music home. setData stores the exposure,
 * recomputes the history path and asks a CmsContentPresenter for the category list. The answer
 * arrives in onResult, which parses MusicCategoryVo items and passes a non-empty list to
 * CategoryAdapter. Each row opens the music list detail with its category id and the history path
 * current at tap time. CategorySpacingDecoration adds edge and gap spacing, scaled when the list
 * carries an auto-layout tag, and mode changes re-apply scaling and reset the adapter.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music.view;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicCategoryVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class MusicHomeCategoryView extends LinearLayout implements AdBannerListener, ResultCallback<String>, Activatable {

    private Context context;
    private RecyclerView categoryList;
    private CategoryAdapter adapter;

    /**
     * Stays null until setData runs; updateHistoryPath reads it to choose between the exposure
     * name and the fixed section name.
     */
    private ExposuresVo.Expose mBannerExpose;

    /**
     * Each row's click listener reads this at tap time, so a tap sends the path from the latest
     * setData.
     */
    private String historyPath;

    public MusicHomeCategoryView(Context context) {
        this(context, null);
    }

    public MusicHomeCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {
        View layout = inflate(context, R.layout.scaleup_layout_music_category, this);
        ViewUtils.applyScale(layout);

        // mBannerExpose is assigned only by setData, after construction, so the history path starts
        // as "뮤직 홈 > 카테고리" and setData updates it.
        updateHistoryPath();

        categoryList = (RecyclerView) findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The decoration is added only when the list has none, so the spacing offsets are not
        // applied twice.
        if (categoryList.getItemDecorationCount() == 0)
            categoryList.addItemDecoration(new CategorySpacingDecoration());

        adapter = new CategoryAdapter();
        categoryList.setAdapter(adapter);
    }

    @Override
    public void onScreenModeChanged(boolean isTablet) {
        // Scaling is re-applied to the whole view before the null checks, so the rest of the view
        // is rescaled even when the list is missing.
        ViewUtils.applyScale(this);
        if (categoryList == null || adapter == null) return;

        // Detaching and reattaching the adapter makes the list rebuild its rows, so
        // onCreateViewHolder scales each new row again and the decoration recomputes the offsets.
        categoryList.setAdapter(null);
        categoryList.setAdapter(adapter);
    }

    /** Asks for the categories that the music home's exposure names. */
    public void setData(ExposuresVo.Expose expose) {
        mBannerExpose = expose;
        updateHistoryPath();
        // expose must not be null, since its api_param_app is read here. Each call builds a fresh
        // presenter with this view as the callback, so results land in onResult.
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    /** The history path names the exposure when it has a name, else the category section. */
    private void updateHistoryPath() {
        if (mBannerExpose != null && !TextUtils.isEmpty(mBannerExpose.expose_nm)) {
            // For example, expose_nm "Moods" gives "뮤직 홈 > Moods"; a null or empty name gives "뮤직
            // 홈 > 카테고리".
            historyPath = new StringBuilder().append("뮤직 홈").append(" > ").append(mBannerExpose.expose_nm).toString();
        } else {
            historyPath = new StringBuilder().append("뮤직 홈").append(" > ").append("카테고리").toString();
        }
    }

    @Override
    public void onLayoutModeChanged(boolean applied) {
        // A layout mode change is handled exactly like a screen mode change.
        onScreenModeChanged(applied);
    }

    public void onRelease() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int adbn_idx, String apiURL) {
        CNJsonParser client = new CNJsonParser();
        client.parseResultListAsync(apiURL, MusicCategoryVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object obj) {
                List<MusicCategoryVo> resultList = (List<MusicCategoryVo>) obj;
                // A null or empty list leaves the current rows in place; this view never hides
                // itself.
                if (resultList != null && resultList.size() != 0) {
                    adapter.setItems(resultList);
                }
            }
        });
    }

    /**
     * 카테고리 어댑터
     */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced as a whole by setItems: it is cleared, refilled, and then every row is rebound.
         */
        private List<MusicCategoryVo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_category, parent, false);
            // Every row is scaled on creation, whatever the device mode.
            ViewUtils.applyScale(view);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            final MusicCategoryVo category = items.get(position);
            if (category == null) return;

            if (holder instanceof CategoryViewHolder) {
                CategoryViewHolder mh = (CategoryViewHolder) holder;
                mh.bind(category);
                // The listener is set again on each bind so it captures the category now at this
                // position.
                mh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 1);
                            // The category's musicpan_id travels as "ID" with type 1, and
                            // historyPath is read at the moment of the tap.
                            bundle.putString("ID", category.musicpan_id);

                            bundle.putString("MUSIC_HISTORY", historyPath);

                            Navigator.openDetail(context, "MUSIC_ALLLIST", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<MusicCategoryVo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private class CategoryViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv;
            private TextView itemCategory;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.itemImage);
                itemCategory = (TextView) itemView.findViewById(R.id.itemCategory);
            }

            public void bind(MusicCategoryVo obj) {
                String url = obj.img2_path;
                // The background color is set only in the branch with an image URL; with no URL
                // just the placeholder is shown.
                if (TextUtils.isEmpty(url)) {
                    iv.setImageResource(R.drawable.empty_genre);
                } else {
                    try {
                        // Loads at size "480" with the placeholder as fallback. An exception from
                        // loading, parsing the color or casting the background is swallowed, and
                        // the name below is still set.
                        ImageLoader.load(context, obj.img2_path, "480", iv, R.drawable.empty_genre);
                        if (!TextUtils.isEmpty(obj.img2_bg_rgb)) {
                            String rgb = obj.img2_bg_rgb;
                            // The color gets a hash prefix when it lacks one, e.g. "1a2b3c"
                            // becomes "#1a2b3c", so that Color.parseColor accepts it.
                            if (!rgb.startsWith("#")) {
                                rgb = "#" + rgb;
                            }
                            GradientDrawable shadowShapeDrawable = (GradientDrawable) iv.getBackground().mutate();
                            shadowShapeDrawable.setColor(Color.parseColor(rgb));
                        }
                    } catch (Exception e) {

                    }
                }

                itemCategory.setText(obj.musicpan_nm);
            }
        }
    }


    /**
     * Sets spacing for the horizontal list: the first item gets 16dp left and 8dp right, the last
     * 16dp right, and the others 8dp right. So each gap between items is 8dp and both ends have
     * 16dp.
     */
    public class CategorySpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(itemView);

            // The tag is looked up with the list's own id as key; only a String tag containing
            // "setAutoLayout" switches to scaled offsets.
            Object tag = parent.getTag(parent.getId());
            if (tag != null && tag instanceof String) {
                String set = (String) tag;
                if (set.contains("setAutoLayout")) {
                    float ratio = 1.0f;
                    // The digits are checked in order, so a tag holding both "1" and "2" uses the
                    // ratio for 1, and a tag with neither keeps 1.0.
                    if (set.contains(String.valueOf(1))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (set.contains(String.valueOf(2))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    if (position == 0) {
                        // For example, with ratio 1.5 the first item gets the pixel sizes of 16dp
                        // and 8dp times 1.5, cut to whole pixels by the int cast.
                        outRect.left = (int) (ViewUtils.dpToPx(itemView.getContext(), 16) * ratio);
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 8) * ratio);
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 16) * ratio);
                    } else {
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 8) * ratio);
                    }
                    // Returning here keeps the unscaled offsets below from overwriting the scaled
                    // ones.
                    return;
                }
            }

            // Without the auto-layout tag, the same rules apply at the plain dp sizes.
            if (position == 0) {
                outRect.left = (int) ViewUtils.dpToPx(itemView.getContext(), 16);
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 8);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 16);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 8);
            }
        }
    }
}
