/*
 * Shows a product offer received as JSON and reports user actions through
 * ProductOfferEventListener using numeric codes. The EpisodeRequest built in the constructor
 * delivers results to offerCallback, which handles only request code 903. That response is parsed
 * by CNJsonParser, stored, rendered and then announced as event 1200. Rendering hides the whole
 * view unless the product is offerable. Clicks become 1201 (info area, only while purchase buttons
 * are hidden), 1202 (one-time button) or 1203 (recurring button), each carrying the stored
 * product. Detaching cancels the request.
 */
package net.cj.cjhv.gs.tving.common.customview;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
public class CNProductOfferView extends LinearLayout {

    public interface ProductOfferEventListener {
        /**
         * 
         * @param event
         *            1200: 상품 정보 수신, 1201: 상품 정보 영역 클릭,
         *            1202: 비정기 결제 버튼 클릭, 1203: 정기 결제 버튼 클릭
         * @param productInfo
         *            offer request 성공 시 offer info, 구입 선택 시 현재 선택된 offer 정보
         */
        public void onProductOfferEvent(int event, CNProductInfo productInfo);
    }

    private ProductOfferEventListener eventListener;

    public void setProductOfferEventListener(ProductOfferEventListener eventListener) {
        this.eventListener = eventListener;
    }

    private TextView       productNameText;
    private TextView       productDescriptionText;
    private TextView       recurPriceText;

    private CNProductInfo  productInfo;
    /**
     * Chooses between two layouts. When true, setProductInfo builds the purchase buttons and hides
     * the price summary, and taps on the info area stop producing event 1201.
     */
    private boolean        showPurchaseButtons;

    private EpisodeRequest offerRequester;
    private CNJsonParser      productParser;

    public CNProductOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Logger.info(">> CNProductOfferView()");

        showPurchaseButtons = false;

        inflate(context, R.layout.layout_product_offer_view, this);

        productNameText = ((TextView) findViewById(R.id.tv_product_name));
        productNameText.setOnClickListener(clickListener);

        productDescriptionText = ((TextView) findViewById(R.id.tv_product_description));
        productDescriptionText.setOnClickListener(clickListener);

        recurPriceText = ((TextView) findViewById(R.id.tv_recur_price_info));
        recurPriceText.setOnClickListener(clickListener);

        findViewById(R.id.ll_normal_cotainer).setOnClickListener(clickListener);

        // Instance field initializers run before the constructor body, so offerCallback is already
        // set when passed here.
        offerRequester = new EpisodeRequest(context, offerCallback);
        productParser = new CNJsonParser();
    }

    private ResultCallback<String> offerCallback     = new ResultCallback<String>() {

                                                         @Override
                                                         public void onResult(int requestCode, String json) {
                                                             // Results with any other request code are ignored.
                                                             if (requestCode == 903) {
                                                                 onOfferReceived(json);
                                                             }
                                                         }

                                                     };

    private void onOfferReceived(String json) {
        Logger.debug(">> onReceiveOfferingProduct()");
        // A null response causes neither a UI update nor event 1200. If the parser returns null,
        // the view is hidden and the listener still gets 1200 with null.
        if (json != null) {

            CNProductInfo productInfo = productParser.parseProductInfo(json);
            // 정보 저장, 만약 null 이 아니면 버튼, 타이틀 정보 세팅
            setProductInfo(productInfo);

            if (eventListener != null) {
                eventListener.onProductOfferEvent(1200, productInfo);
            }
        }
    }

    private void setProductInfo(CNProductInfo productInfo) {
        Logger.debug(">> setProductInfo()");

        this.productInfo = productInfo;

        // A product that is not offerable is handled like null: the view goes GONE, but the
        // product is still stored and passed with later click events.
        if (productInfo != null && productInfo.isOfferable()) {
            Logger.debug("-- CNProductInfo is not null.");

            productNameText.setText(productInfo.getProductName());
            productDescriptionText.setText(productInfo.getProductDescriptionShort());

            String recurPrice = PriceFormatter.format(productInfo.getRecurPrice());
            recurPriceText.setText(recurPrice);

            if (showPurchaseButtons) {
                findViewById(R.id.ll_purchase_product_buttons).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_wrapper_info_price).setVisibility(View.GONE);

                Button recurTypeButton = (Button) findViewById(R.id.btn_recur_type);
                recurTypeButton.setOnClickListener(clickListener);

                String recurBillText = getResources().getString(R.string.buy_recursive_bill_price,
                        recurPrice);

                // Finds the formatted price inside the localized string so that only that
                // substring is bolded. The string resource must contain the price text for this
                // range to be valid.
                int recurPriceIndex = recurBillText.indexOf(recurPrice);

                // The span flag 0x21 used below equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                // inserted at either edge of a span is not styled.
                SpannableStringBuilder ssb = new SpannableStringBuilder(recurBillText);

                // 굵게
                ssb.setSpan(new StyleSpan(Typeface.BOLD), recurPriceIndex, recurPriceIndex
                        + recurPrice.length(), 0x21);

                recurTypeButton.setText(ssb);

                Button nonRecurTypeButton = (Button) findViewById(R.id.btn_non_recur_type);
                nonRecurTypeButton.setOnClickListener(clickListener);

                String nonRecurPrice = PriceFormatter.format(productInfo.getPrice());
                // Builds the duration text, a space, the formatted price and the currency word.
                // The price part is then colored with an opaque red ARGB value and bolded.
                StringBuffer nonRecurText = new StringBuffer(productInfo.getProductDurationText())
                        .append(" ").append(nonRecurPrice)
                        .append(getResources().getString(R.string.won));

                // The same builder is reused for the second button; clearing spans and text first
                // keeps the recurring button's bold range from carrying over.
                ssb.clearSpans();
                ssb.clear();
                String reText = nonRecurText.toString();
                ssb.append(reText);

                int noRecurPriceIndex = reText.indexOf(nonRecurPrice);

                // 색
                ssb.setSpan(new ForegroundColorSpan(0xffd90000), noRecurPriceIndex, noRecurPriceIndex
                        + nonRecurPrice.length(), 0x21);

                // 굵게
                ssb.setSpan(new StyleSpan(Typeface.BOLD), noRecurPriceIndex, noRecurPriceIndex
                        + nonRecurPrice.length(), 0x21);

                nonRecurTypeButton.setText(ssb);

                int recurType = productInfo.getRecursiveBillingFlag();

                // Flag 2 hides the recurring button and 3 hides the one-time button; any other
                // value keeps both.
                if (recurType == 2) {
                    recurTypeButton.setVisibility(View.GONE);
                } else if (recurType == 3) {
                    nonRecurTypeButton.setVisibility(View.GONE);
                }
            }

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
                                              @Override
                                              public void onClick(View v) {

                                                  // With no listener registered, clicks do nothing.
                                                  if (eventListener == null) {
                                                      return;
                                                  }

                                                  // -1 means no event. Taps on the info area while the
                                                  // purchase buttons are shown stay at -1 and are
                                                  // dropped.
                                                  int eventType = -1;

                                                  switch (v.getId()) {
                                                  case R.id.tv_product_name:
                                                  case R.id.tv_product_description:
                                                  case R.id.tv_recur_price_info:
                                                  case R.id.ll_normal_cotainer:
                                                      // Taps on the info area count as event 1201 only
                                                      // while the purchase buttons are hidden.
                                                      if (!showPurchaseButtons) {
                                                          eventType = 1201;
                                                      }
                                                      break;
                                                  case R.id.btn_recur_type:
                                                      eventType = 1203;
                                                      break;
                                                  case R.id.btn_non_recur_type:
                                                      eventType = 1202;
                                                      break;
                                                  }

                                                  if (eventType != -1) {
                                                      eventListener.onProductOfferEvent(eventType,
                                                              productInfo);
                                                  }
                                              }
                                          };

    @Override
    protected void onDetachedFromWindow() {

        // Cancels any pending offer request. The requester and parser are created only in the
        // constructor, so they stay null if this view is attached again.
        if (offerRequester != null) {
            offerRequester.cancel();
            offerRequester = null;
        }

        productParser = null;

        super.onDetachedFromWindow();
    }
}
