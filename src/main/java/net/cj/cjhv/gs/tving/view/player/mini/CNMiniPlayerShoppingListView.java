/*
 * Shows up to three smart-shopping products for a content item as rows in a vertical layout, or a
 * shared empty view when nothing comes back. updateShoppingList sends one request for page 1 of
 * ten products. The response callback filters the parsed items, appends each kept one to
 * productList and adds its row, so a row's index is its productList position. setProductList fills
 * the list and rows straight from given products instead. A tapped row passes its product to the
 * listener, and setSmallLayout must be called before rows are built because each row reads it when
 * constructed.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.presenter.CNSmartShoppingPresenter;
class CNMiniPlayerShoppingListView extends LinearLayout {

    private CNSmartShoppingPresenter shoppingPresenter;
    private CNJsonParser productRepository;
    private View emptyView;
    /**
     * Category sent with every request; the constructor sets it to an empty string and nothing
     * here changes it.
     */
    private String categoryCode;
    /**
     * Product id left out of response results; null leaves nothing out.
     */
    private String excludeProductId;
    /**
     * Chooses the compact row layout, which shows a struck-through original price instead of the
     * channel name; read when each row is built and bound.
     */
    private boolean smallLayout;
    private OnShoppingItemSelectedListener listener;
    private ArrayList<CNShoppingItem> productList = new ArrayList<CNShoppingItem>();
    private ResultCallback<String> responseCallback = new ResultCallback<String>() {
        @Override
        public void onResult(int resultCode, String response) {
            Logger.debug(">> process()");
            // onDetachedFromWindow clears the parser, so it is rebuilt before parsing a response
            // that arrives after detaching.
            if (productRepository == null) {
                productRepository = new CNJsonParser();
            }
            ArrayList<CNShoppingItem> resultList = productRepository.refineSmartShoppingVodInfoList(response);
            int listCount = 0;
            if (resultList != null) {
                listCount = resultList.size();
                // Only responses with code 1020, the code the request is sent with, and at least
                // one item become rows.
                if (resultCode == 1020
                        && productList != null && listCount > 0) {
                    // 에피소드별 상품 정보 응답(1020)만 처리한다
                    String exceptedProductId = excludeProductId != null ? excludeProductId : "";
                    for (CNShoppingItem item : resultList) {
                        // Null items, items without a streaming URL and the excluded product are
                        // skipped, e.g. excluding P2 from results P1 to P4 adds rows P1, P3 and
                        // P4.
                        if (item != null && !TextUtils.isEmpty(item.getStreamingUrl())) {
                            if (!exceptedProductId.equals(item.getProductId())) {
                                productList.add(item);
                                // The cap counts the whole productList, so with three or more
                                // products already listed each response adds just one before
                                // breaking.
                                int index = productList.size();
                                addProductView(item, index - 1);
                                // 최대 3개까지만 추가한다
                                if (index >= 3) break;
                            }
                        }
                    }
                }
            }
            // 쇼핑 정보가 있으면 "사용 불가" 이미지를 노출시키지 않는다
            int emptyVisibility = listCount > 0 ? View.GONE : View.VISIBLE;
            // Visibility follows the parsed count, not the rows kept, and a null parse result also
            // shows the empty view.
            emptyView.setVisibility(emptyVisibility);
            // The empty view joins the list only when it is shown, so the list's children stay its rows.
            if (emptyVisibility == View.VISIBLE && emptyView.getParent() == null)
                addView(emptyView);
        }
    };

    private long lastClickTime = 0;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted one are ignored.
            if (clickTime - lastClickTime < 1000) {
                return;
            }
            lastClickTime = clickTime;
            if (listener != null && v instanceof CNListWithMoreSeeView.CNItemView) {
                int index = ((CNListWithMoreSeeView.CNItemView) v).getIndex();
                CNShoppingItem clickedEpisode = productList.get(index);
                listener.onItemSelected(clickedEpisode);
            }
        }
    };

    public CNMiniPlayerShoppingListView(Context context) {
        this(context, null);
    }

    public CNMiniPlayerShoppingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        categoryCode = "";
        shoppingPresenter = new CNSmartShoppingPresenter(context, responseCallback);
        productRepository = new CNJsonParser();
        // Inflated without a parent; only the response callback attaches it.
        emptyView = inflate(context, R.layout.layout_empty_view, null);
        setOrientation(LinearLayout.VERTICAL);
    }

    protected void onDetachedFromWindow() {
        Logger.debug("onDetachedFromWindow() - destroying presenter...");
        productRepository = null;
        super.onDetachedFromWindow();
    }

    void setItemClickListener(OnShoppingItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 콘텐츠 ID에 따라 쇼핑 리스트를 요청한다.
     */
    void updateShoppingList(String contentId, String excludeProductId) {
        // A null content id hides the whole list and sends no request.
        if (contentId == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Stored before the request so the response callback filters against this call's product
        // id.
        this.excludeProductId = excludeProductId;
        requestShoppingList2(contentId);
        applyChannelBoxBackground();
    }

    private void applyChannelBoxBackground() {
        setBackgroundResource(R.drawable.cmn_channelbox_bg);
    }

    /**
     * 콘텐츠 ID에 따라 쇼핑 리스트를 요청한다.
     */
    private void requestShoppingList2(String contentId) {
        Logger.debug(">> requestShoppingList()");
        if (shoppingPresenter == null) {
            shoppingPresenter = new CNSmartShoppingPresenter(CNApplication.getAppContext(), responseCallback);
        }
        // Asks for page 1 with up to ten products for the content; at most three of them become
        // rows.
        shoppingPresenter.requestSmartShoppingVodList(1020, 1, 10, categoryCode,
                contentId, null, "");
    }

    public void setSmallLayout(boolean smallLayout) {
        this.smallLayout = smallLayout;
    }

    public void setProductList(ArrayList<CNShoppingItem> products) {
        // Null or empty input changes nothing; otherwise the list is emptied and refilled with
        // products that have a buying link, each getting a row at its new position.
        if (products != null && products.size() > 0) {
            if (this.productList == null) {
                this.productList = new ArrayList<CNShoppingItem>();
            } else {
                this.productList.clear();
            }
            for (CNShoppingItem item : products) {
                if (item != null && !TextUtils.isEmpty(item.getProductBuyingLink())) {
                    this.productList.add(item);
                    addProductView(item, productList.size() - 1);
                }
            }
        }
    }

    /**
     * The index must be set before bindProduct, which reads it to hide the divider on the first
     * row.
     */
    private void addProductView(CNShoppingItem product, int index) {
        ShoppingItemView itemView = new ShoppingItemView(getContext());
        itemView.setIndex(index);
        itemView.bindProduct(product);
        itemView.setOnClickListener(itemClickListener);
        addView(itemView);
    }

    /**
     * Row whose layout depends on smallLayout when built: the small layout has a struck-through
     * original price and no channel name, the normal one the reverse.
     */
    private class ShoppingItemView extends CNListWithMoreSeeView.CNItemView {

        private TextView productNameView;
        /**
         * Set only in the normal layout.
         */
        private TextView channelNameView;
        private TextView priceView;
        /**
         * Set only in the small layout.
         */
        private TextView originalPriceView;
        private ImageView thumbView;
        private View dividerView;
        /**
         * Reused by bindProduct to build each price string.
         */
        private StringBuilder priceBuilder = new StringBuilder();

        public ShoppingItemView(Context context) {
            this(context, null);
        }

        public ShoppingItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Context ctx = context;
            int layoutResId = smallLayout
                    ? R.layout.layout_mini_player_smartshopping_item_small
                    : R.layout.layout_mini_player_smartshopping_item;
            inflate(ctx, layoutResId, this);
            productNameView = (TextView) findViewById(R.id.tv_product_name);
            priceView = (TextView) findViewById(R.id.tv_price);
            thumbView = (ImageView) findViewById(R.id.iv_thumb);
            dividerView = findViewById(R.id.div);
            if (smallLayout) {
                originalPriceView = (TextView) findViewById(R.id.tv_original_price);
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                channelNameView = (TextView) findViewById(R.id.tv_channel_name);
            }
        }

        private void bindProduct(CNShoppingItem product) {
            if (product == null) return;
            // 구분선
            if (getIndex() == 0) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
            // 썸네일 이미지
            ImageLoader.displayImage(product.getProductImageUrl(), thumbView, true);
            // 채널명
            if (smallLayout) {
                // 축소 버전으로 노출되는 경우
            } else {
                String channelName = product.getChannelName();
                channelNameView.setText(channelName != null ? channelName : "");
            }
            // 상품명
            String productName = product.getProductTitle();
            productNameView.setText(productName != null ? productName : "");
            // 가격
            long price = product.getPriceDiscount();
            String priceString;
            // A positive discount price shows as the formatted amount plus 원; zero or less shows
            // the fixed consultation text.
            if (price > 0) {
                priceBuilder.delete(0, priceBuilder.length());
                priceBuilder.append(PriceFormatter.format(price)).append("원");
                priceString = priceBuilder.toString();
            } else {
                priceString = "상담 후 결정";
            }
            priceView.setText(priceString);
            if (smallLayout) {
                // 정가
                long originalPrice = product.getPriceBasic();
                // Shown only when positive and above the displayed price, e.g. basic 30000 with
                // discount 25000 shows both; with discount 0, any positive basic price appears
                // beside the consultation text.
                if (originalPrice > 0 && originalPrice > price) {
                    priceBuilder.delete(0, priceBuilder.length());
                    priceBuilder.append(PriceFormatter.format(originalPrice)).append("원");
                    String originalPriceString = priceBuilder.toString();
                    originalPriceView.setText(originalPriceString);
                    originalPriceView.setVisibility(View.VISIBLE);
                } else {
                    // 정가 안 보이게
                    originalPriceView.setVisibility(View.GONE);
                }
            }
            // 구매링크를 태그로 설정
            setTag(product.getProductBuyingLink());
        }

    }

    /**
     * Receives the product of a tapped row.
     */
    interface OnShoppingItemSelectedListener {
        void onItemSelected(CNShoppingItem shoppingItem);
    }

}
