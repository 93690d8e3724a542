/*
 * Shows a horizontal strip of style feed cards on the home screen. bind keeps the exposure, sets
 * the strip title and requests that exposure's content, with this view as the callback. onResult
 * parses the response into StyleFeedVo items, decides whether the more button shows, reveals the
 * strip and hands the items to PopularStyleAdapter. The adapter picks a clip or image card layout
 * from each item's template_cd. PopularStyleSpacing adds edge and gap margins between the cards.
 * The strip stays hidden until a non-empty feed has arrived, and onResult reads the exposure that
 * bind stored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class AllHomePopularStyleView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;
    private LinearLayout moreButton;
    private RecyclerView contentList;
    private PopularStyleAdapter adapter;
    /**
     * Exposure from the last bind call, read by onResult when it decides the more button. bind
     * stores it before its null check, so bind(null) clears it and a later response then hides the
     * button.
     */
    private ExposuresVo.Expose expose;

    public AllHomePopularStyleView(Context context) {
        this(context, null);
    }

    public AllHomePopularStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        // Passing this view as the root attaches the inflated layout to it, so the findViewById
        // calls below search those children.
        View view = LinearLayout.inflate(context, R.layout.scaleup_layout_all_home_popular_style, this);
        ViewUtils.applyScale(view);

        TextView titiltText = (TextView) findViewById(R.id.txt_title);
        moreButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        contentList = (RecyclerView) findViewById(R.id.contentList);
        // Cards scroll sideways, in item order from the left.
        contentList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        contentList.addItemDecoration(new PopularStyleSpacing());
        adapter = new PopularStyleAdapter();
        contentList.setAdapter(adapter);
        // Hidden from the start; only onResult shows the strip, and only after a non-empty feed.
        this.setVisibility(View.GONE);
    }

    /** Takes the home's exposure, titles the strip with its name and asks for the feeds it names. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        // Without api_param_app nothing is requested and the strip keeps its state, which is
        // hidden if no feed has loaded. An empty expose_nm keeps the title the layout already has.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        if (!TextUtils.isEmpty(expose.expose_nm)) ((TextView) findViewById(R.id.txt_title)).setText(expose.expose_nm);
        // This view is the ResultCallback, so the response string comes back through onResult
        // below.
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void reloadData(boolean isSetHistory) {
        if (contentList != null && contentList != null) {
            // Detaching and reattaching the same adapter makes the list drop its item views and
            // bind every item again. The data itself is unchanged.
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int positionId, String history) {

        // Despite its name, the history argument is the response text, parsed here into a list of
        // StyleFeedVo.
        CNJsonParser api = new CNJsonParser();
        api.parseResultListAsync(history, StyleFeedVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<StyleFeedVo> items = (List<StyleFeedVo>) result;

                // A null or empty list changes nothing: the strip keeps its visibility and the
                // adapter keeps its previous items.
                if (items == null || items.size() == 0) {
                    return;
                }

                // The flag is compared without case and more than three items are needed. With "Y"
                // and 4 items the button shows; with 3 items, another flag or no exposure it is
                // hidden.
                if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && items.size() > 3) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }
                AllHomePopularStyleView.this.setVisibility(View.VISIBLE);

                adapter.replaceItems(items);
            }
        });
    }

    public void onRelease() {

    }

    /**
     * Holds the feed items and builds one card per item. The card layout is chosen from the item's
     * view type.
     */
    private class PopularStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same synchronized list is kept for the adapter's life; replaceItems refills it in
         * place.
         */
        private List<StyleFeedVo> items = java.util.Collections.synchronizedList(new ArrayList<StyleFeedVo>());

        class PopularStyleHolder extends RecyclerView.ViewHolder {

            private ImageView typeImage;
            private TextView mainText;
            private TextView subText;
            private ImageView itemImage;

            public PopularStyleHolder(@NonNull View itemView) {
                super(itemView);
                itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
                typeImage = (ImageView) itemView.findViewById(R.id.styleHeaderTypeImage);
                subText = (TextView) itemView.findViewById(R.id.styleHeaderSubText);
                mainText = (TextView) itemView.findViewById(R.id.styleHeaderMainText);
            }

            /**
             * Text and the type image are set on every bind, so a recycled holder keeps nothing
             * from its last item. For a template_cd outside the four cases, the item image keeps
             * whatever it showed before. A null template_cd is handled like any other unknown
             * code.
             */
            public void bindItem(StyleFeedVo item) {

                if (item == null) return;

                // The header type image is shown only for the first content image of type "001".
                typeImage.setVisibility(View.GONE);
                // Any exception from the loop or the loader, such as a null element in
                // contents_img_list, is printed and dropped, so the texts and item image below are
                // still bound.
                try {
                    if (item.contents_img_list != null) {
                        for (StyleFeedVo.contents_image image : item.contents_img_list) {
                            if ("001".equals(image.img_type_cd)) {
                                typeImage.setVisibility(View.VISIBLE);
                                ImageLoader.load(context, image.img_path, "360", typeImage, R.drawable.scaleup_bg_transparent);
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                mainText.setText(item.main_title);
                subText.setText(item.sub_title);

                // A switch on a null String throws NullPointerException, so null is turned into ""
                // first.
                switch (item.template_cd == null ? "" : item.template_cd) {
                    case "STTP0003":
                    case "STTP0004": {
                        // The image falls back in this order: the first image_list path, then the
                        // first product_list path with that product's tving_mall_yn, then the
                        // empty_square placeholder. Only index 0 is checked, so an empty first
                        // path in image_list moves on to product_list even when later entries have
                        // paths.
                        if (item.image_list != null && item.image_list.size() > 0 && !TextUtils.isEmpty(item.image_list.get(0).img_path)) {
                            ImageLoader.loadImage(item.image_list.get(0).img_path, itemImage, R.drawable.empty_square, "N");
                        } else if (item.product_list != null && item.product_list.size() > 0 && !TextUtils.isEmpty(item.product_list.get(0).img_path)) {
                            ImageLoader.loadImage(item.product_list.get(0).img_path, itemImage, R.drawable.empty_square, item.product_list.get(0).tving_mall_yn);
                        } else {
                            itemImage.setImageResource(R.drawable.empty_square);
                        }
                    }
                    break;
                    case "STTP0001":
                    case "STTP0002": {
                        // Clip cards use only the first clip's image, with empty_thumnail as the
                        // placeholder.
                        if (item.clip_list != null && item.clip_list.size() > 0 && !TextUtils.isEmpty(item.clip_list.get(0).img_path)) {
                            ImageLoader.loadImage(item.clip_list.get(0).img_path, itemImage, R.drawable.empty_thumnail, "N");
                        } else {
                            itemImage.setImageResource(R.drawable.empty_thumnail);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Types follow template_cd: STTP0001 and STTP0002 give 1, STTP0003 and STTP0004 give
            // 2.
            if (items != null && items.size() > position) {
                String templateCd = items.get(position).template_cd;
                switch (templateCd == null ? "" : templateCd) {
                    case "STTP0001":
                    case "STTP0002": {
                        return 1;
                    }
                    case "STTP0003":
                    case "STTP0004": {
                        return 2;
                    }
                }
            }
            // Any other code, null included, gets the default type 0, which onCreateViewHolder
            // serves with the image layout.
            return super.getItemViewType(position);
        }

        /**
         * Clears and refills the list rather than swapping it, then redraws every card. The
         * argument must not be null; onResult only passes non-empty lists.
         */
        public void replaceItems(List<StyleFeedVo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder == null) return;

            StyleFeedVo item = items.get(position);
            if (item == null) return;

            // onCreateViewHolder only returns PopularStyleHolder, so this check holds for every
            // holder.
            if (holder instanceof PopularStyleHolder) {
                PopularStyleHolder hd = (PopularStyleHolder) holder;
                hd.bindItem(item);

                hd.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Type 1 gets the clip card layout; types 2 and 0 both get the image card layout.
            switch (viewType) {
                case 1: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_all_home_popular_style_clip, parent, false);
                    ViewUtils.applyScale(view);
                    return (RecyclerView.ViewHolder) new PopularStyleHolder(view);
                }
                default: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_all_home_popular_style_image, parent, false);
                    ViewUtils.applyScale(view);
                    return (RecyclerView.ViewHolder) new PopularStyleHolder(view);
                }
            }
        }
    }

    /**
     * Sets card margins: 16 dp before the first card, 8 dp after each card, and 16 dp after the
     * last one.
     */
    public class PopularStyleSpacing extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // The adapter position of the view decides whether it gets the edge or the gap margin.
            int position = parent.getChildAdapterPosition(view);

            // A String tag stored on the list under its own id can ask for scaled margins. With
            // "setAutoLayout" in it, the margins are multiplied by a layout ratio.
            Object paramsObj = parent.getTag(parent.getId());
            if (paramsObj != null && paramsObj instanceof String) {
                String params = (String) paramsObj;
                if (params.contains("setAutoLayout")) {

                    float widthRatio = 1f;

                    // Any "1" in the tag picks ratio 1; otherwise any "2" picks ratio 2; otherwise
                    // the factor stays 1. With a factor of 1.5, the first card's left margin is
                    // the pixel value of 16 dp times 1.5, cut to an int.
                    if (params.contains(String.valueOf(1))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (params.contains(String.valueOf(2))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    // position 0 is tested first, so a lone card gets 16 dp on the left and 8 dp
                    // on the right, not 16 dp on the right.
                    if (position == 0) {
                        outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16.0f) * widthRatio);
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8.0f) * widthRatio);
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16.0f) * widthRatio);
                    } else {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8.0f) * widthRatio);
                    }
                    return;
                }
            }

            // Without a matching tag the same margins are used unscaled.
            if (position == 0) {
                outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 16.0f);
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8.0f);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 16.0f);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8.0f);
            }
        }
    }
}
