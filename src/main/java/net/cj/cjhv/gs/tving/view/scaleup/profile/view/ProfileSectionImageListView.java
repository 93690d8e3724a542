/*
 * Shows one titled group of images as a horizontal strip and reports image and program taps to an
 * OnImageListener. setData stores the group in the shared data field, sets the title and tells
 * ImageAdapter to rebuild its items. The adapter creates each square image view in code, loads the
 * image URL into it and tags it with its position for ImageViewHolder's click handler.
 * ImageSpacingDecoration supplies the edge and gap spacing, and refresh or updateSpacing recompute
 * it from the current scale.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileImageListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileImageVo;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class ProfileSectionImageListView extends LinearLayout implements AdBannerListener {
    private RecyclerView recyclerView;

    private View marginView;
    private TextView titleView;

    /**
     * Current group; while it is null the strip is empty and the program link does nothing.
     */
    private ProfileImageListVo data;
    private ImageAdapter adapter;
    private OnImageListener listener;

    public void release() {

    }

    public ProfileSectionImageListView(Context context) {
        super(context);
        initViews();
    }

    public ProfileSectionImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileSectionImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this view itself, so the findViewById calls below search the
        // inflated children.
        View root                       = inflate(getContext(), R.layout.scaleup_layout_profile_section_image_list, this);
        ViewUtils.applyScale(root);

        View gotoProgramView                   = findViewById(R.id.text_goto_program);
        gotoProgramView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setData, or while no listener is set, are ignored.
                if(listener != null && data != null) {
                    listener.onProgramClick(data.programCode);
                }
            }
        });

        marginView                      = findViewById(R.id.view_margin);

        titleView                       = (TextView) findViewById(R.id.text_title);

        recyclerView                    = findViewById(R.id.list_image);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // Must stay the first decoration, because updateSpacing finds it at index 0.
        recyclerView.addItemDecoration(new ImageSpacingDecoration());

        adapter                         = new ImageAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void refresh(boolean isLandscape) {
        // Spacing is recomputed first; the adapter is then detached and reattached so every item
        // is rebound and offset with the new values.
        updateSpacing();

        if(recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    public void updateSpacing() {
        if(recyclerView != null) {
            RecyclerView.ItemDecoration itemDecoration  = recyclerView.getItemDecorationAt(0);
            if(itemDecoration instanceof ImageSpacingDecoration) {
                ((ImageSpacingDecoration)itemDecoration).computeSpacing();
            }
        }
    }

    public void setMarginVisible(boolean visible) {
        if(marginView != null) {
            marginView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setData(ProfileImageListVo data) {
        this.data       = data;
        // A null group empties the strip but leaves the previous title text in place.
        if(data != null) {
            titleView.setText(data.groupName);
        }
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setEventListener(OnImageListener listener) {
        this.listener = listener;
    }

    /**
     * Insets the first item by edgeSpacing on the left and the last by edgeSpacing on the right,
     * and separates neighbours with innerSpacing on each item's left. For example, with display
     * density 2 and scale 1, edge is 32px and inner is 16px. A single item matches position 0
     * first, so it gets only the left edge and no right inset.
     */
    private static class ImageSpacingDecoration extends RecyclerView.ItemDecoration {
        private int edgeSpacing;
        private int innerSpacing;

        private ImageSpacingDecoration() {
            computeSpacing();
        }

        private int countItems(RecyclerView parent) {
            if(parent.getAdapter() != null) {
                return parent.getAdapter().getItemCount();
            } else {
                return 0;
            }
        }

        private void computeSpacing() {
            float density               = ViewUtils.getScale();
            edgeSpacing                 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, CNApplication.getDisplayMetrics()) * density);
            innerSpacing                = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  8.0f, CNApplication.getDisplayMetrics()) * density);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int position          = parent.getChildAdapterPosition(view);
            // The count is read on every call, so after setData the new last item gets the right
            // edge inset.
            final int lastIndex         = countItems(parent) - 1;
            if(position == 0) {
                outRect.left            = edgeSpacing;
                outRect.right           = 0;
            } else if(position == lastIndex) {
                outRect.left            = innerSpacing;
                outRect.right           = edgeSpacing;
            } else {
                outRect.left            = innerSpacing;
                outRect.right           = 0;
            }
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return (data != null && data.imageList != null) ? data.imageList.size() : 0;
        }

        public ProfileImageVo getImageAt(int index) {
            // Null for indices at or past the count.
            return getItemCount() > index ? data.imageList.get(index) : null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ImageViewHolder holder    = (ImageViewHolder) viewHolder;
            // The position tag lets onClick find the item again; a null entry leaves the
            // placeholder image untouched.
            holder.itemView.setTag(position);
            final ProfileImageVo profileImageVo = getImageAt(position);
            if(profileImageVo != null) {
                ImageLoader.loadImage(getContext(), profileImageVo.imgUrl, (ImageView) holder.itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item is a square ImageView of 94dp converted to pixels, cropped to fill and
            // showing emptyimg_id until ImageLoader replaces it; applyScale runs on it last.
            final int imageSize         = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94.0f, CNApplication.getDisplayMetrics());
            ImageView imageView         = new ImageView(getContext());
            ViewGroup.LayoutParams lp   = new ViewGroup.LayoutParams(imageSize, imageSize);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.emptyimg_id);
            GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.scaleup_bg_44_radius3);
            imageView.setBackground(background);
            // Outline clipping on API 21 and later keeps the image within the rounded background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setClipToOutline(true);
            }
            ViewUtils.applyScale(imageView);
            return new ImageViewHolder(imageView);
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final Integer index                     = (Integer) view.getTag();
            // getImageAt returns null for an index past the current list, and that null is still
            // passed to onImageClick.
            if(index != null && adapter != null && listener != null) {
                final ProfileImageVo profileImageVo = adapter.getImageAt(index);
                listener.onImageClick(profileImageVo);
            }
        }
    }

    /**
     * onImageClick may receive null; onProgramClick receives the current group's programCode.
     */
    public interface OnImageListener {
        void onImageClick(ProfileImageVo profileImageVo);
        void onProgramClick(String programCode);
    }
}
