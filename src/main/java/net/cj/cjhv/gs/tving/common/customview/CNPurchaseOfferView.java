/*
 * Custom LinearLayout that fetches the purchase offers for one content item and shows price lines,
 * package and unit-product purchase controls, and a gift button, reporting user choices to a
 * ProductListener as integer action codes. A caller calls init(), which hides everything and, for
 * non-free content, sends a content-info request. The response is parsed into a CNProductInfo
 * array and handed to show(), which treats element 1 as the product and element 0 as the package.
 * show() fills the price lines and decides which of the two containers in m_vwContainers to
 * display, and for some offer types it sends a second, gift-info request whose parsed
 * CNStreamingInfo adjusts gift and price visibility. hideIfEmpty() hides the whole view whenever
 * neither container is visible, and detaching from the window releases the request object.
 */
package net.cj.cjhv.gs.tving.common.customview;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
public class CNPurchaseOfferView extends LinearLayout {

	/**
	 * Receives the action codes chosen by the click listener, the parsing callback and the login
	 * check, together with the product they apply to; when there is no login, the product is null.
	 */
	public interface ProductListener {
		public void onProductSelected(int nActionType, CNProductInfo prodValue);
	}

	private Context m_Context;

	/**
	 * Set from the content info in init(), or -1 when init() gets null; values 0 and 3 change
	 * which buttons and containers the display methods show, and setContentType() can overwrite
	 * it.
	 */
	private int m_nContentType;

	private ProductListener m_lsProductListener;
	private CNBaseContentInfo m_oContentInfo;
	private CNProductInfo m_oProductInfo;
	private CNProductInfo m_oPackageInfo;
	/**
	 * Holds the array last passed to show(). Every click action sends its element 0 to the
	 * listener, and the gift-info handler reads both elements only when the length is exactly 2.
	 */
	private CNProductInfo[] m_oProductInfos;

	private ViewGroup m_vwNormalContainer; // Regular Product View
	private TextView m_tvProductName;
	private TextView m_tvProductDescription;
	private TextView m_tvRecurPriceInfo;
	private LinearLayout m_llPriceCotainer;

	private LinearLayout m_llPriceMainContainer; // Main Container for Price
													// Information
	private Button m_btPurchase;
	private ViewGroup m_vwSubPurchaseButtonsView; // Recurring / Non-recurring
													// View
	private ViewGroup m_vwGiftButton;
	private LinearLayout m_vwOfferList;
	/**
	 * Two slots filled once in the constructor: index 0 is the package container and index 1 the
	 * sub-purchase-button container. hideIfEmpty() looks only at these two.
	 */
	private ViewGroup[] m_vwContainers;

	private boolean m_bShowOnlyPackage; // Show Product OR
										// Show Package+Product
	private boolean m_bOfferHidden; // Hide Package
	private TextView m_tvInfoForTvProduct;

	private EpisodeRequest m_Request;

	/**
	 * Request codes passed to EpisodeRequest and echoed back in onResult, where they choose
	 * between the product parser and the gift parser.
	 */
	private final int CODE_REQUEST_SERVERINFO = 100;
	private final int CODE_REQUEST_GIFTING = 101;

	private CNJsonParser m_oOfferParser;
	/**
	 * Shared by both requests. A null body is dropped silently, and the parser is created lazily
	 * here because onDetachedFromWindow() nulls it.
	 */
	private ResultCallback<String> m_rcbResponse = new ResultCallback<String>() {

		@Override
		public void onResult(int nCode, String sData) {
			Logger.debug(">> process()");

			if (sData != null) {
				if (m_oOfferParser == null) {
					m_oOfferParser = new CNJsonParser();
				}

				switch (nCode) {
				case CODE_REQUEST_SERVERINFO:
					m_oOfferParser.parseProductInfo(sData, m_cbParse);
					break;
				case CODE_REQUEST_GIFTING:
					m_oOfferParser.parseGiftInfo(sData, m_cbParse);
					break;
				default:
					break;
				}
			}
		}
	};

	/**
	 * Receives either a CNProductInfo array from the content-info request or a CNStreamingInfo
	 * from the gift request and branches on the runtime type; any other type is ignored.
	 */
	private CNJsonParser.CNParserListener m_cbParse = new CNJsonParser.CNParserListener() {

		@Override
		public void onParsingComplete(Object obParseResult) {
			Logger.debug(">> onParsingComplete()");

			if (obParseResult != null) {
				if (obParseResult instanceof CNProductInfo[]) {
					CNProductInfo[] arrProdInfo = (CNProductInfo[]) obParseResult;
					// An empty array changes nothing. With two or more entries the listener first
					// gets action 1200 with element 0. A single-entry array only reaches show(),
					// which stores it but displays nothing because show() needs more than one
					// entry.
					if (arrProdInfo.length > 0) {
						if (m_lsProductListener != null && arrProdInfo.length > 1) {
							m_lsProductListener.onProductSelected(1200, arrProdInfo[0]);
						}
						show(arrProdInfo);
					}
				} else if (obParseResult instanceof CNStreamingInfo) {
					CNStreamingInfo oStreamingInfo = (CNStreamingInfo) obParseResult;

					// Gift availability drives both the gift button and the sub-purchase container
					// below; when gifting is available, a non-empty service duration is copied
					// onto the content info kept since init().
					boolean nGiftYN = oStreamingInfo.isAvailablePurchaseUnitProduct();

					if (nGiftYN && !TextUtils.isEmpty(oStreamingInfo.getServiceDuration()))
						m_oContentInfo.setServiceDuration(oStreamingInfo.getServiceDuration());

					if (m_vwGiftButton != null) {
						m_vwGiftButton.setVisibility(nGiftYN ? View.VISIBLE : View.GONE);
					}

					if (m_vwSubPurchaseButtonsView != null) {
						m_vwSubPurchaseButtonsView.setVisibility(nGiftYN ? View.VISIBLE : View.GONE);
						CNProductInfo oProductInfo = null, oPackageInfo = null;
						if (m_oProductInfos != null && m_oProductInfos.length == 2) {
							Logger.debug(">> onParsingComplete()");
							oProductInfo = m_oProductInfos[0];
							oPackageInfo = m_oProductInfos[1];
						}

						// The price area stays visible when gifting is available or when element 0
						// of a two-entry offer array has offer type 2; e.g. gift unavailable with
						// element 0 of offer type 1 sets it GONE.
						if (!nGiftYN && (oProductInfo == null || oProductInfo.getOfferType() != 2)) {
							Logger.debug(">> onParsingComplete()");
							m_llPriceMainContainer.setVisibility(View.GONE);
						} else {
							Logger.debug(">> onParsingComplete()");
							m_llPriceMainContainer.setVisibility(View.VISIBLE);
						}
					}

					// Runs after the sub-purchase container may have been set GONE, so the whole
					// view disappears if the package container is not visible either.
					hideIfEmpty();
				}
			} else {
				Logger.debug("dev >> onParsingComplete() :: Gift Info is null ");
				m_vwGiftButton.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Maps the clicked view id to an action code, where -1 means nothing is sent. Actions that
	 * start a purchase or a gift go through checkLoggedIn(), which reports its own code and ends
	 * the click when there is no login.
	 */
	private View.OnClickListener m_clListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Without a listener no click does anything, not even the login check.
			if (m_lsProductListener == null) {
				return;
			}

			int viewId = v.getId();
			int actionType = -1;
			switch (viewId) {
			case R.id.ll_gift_button:
				if (checkLoggedIn()) {
					actionType = 1204;
				} else {
					return;
				}

				break;

			case R.id.tv_product_name:
			case R.id.tv_product_description:
			case R.id.tv_recur_price_info:
				// Tapping the package texts sends 1201 for every content type except 0 and 3; for
				// those the value stays -1 and nothing is sent.
				if (m_nContentType != 0 && m_nContentType != 3) {
					actionType = 1201;
				}

				break;

			case R.id.btn_purchase: // Unit Prod
				if (checkLoggedIn()) {
					actionType = 1205;
				} else {
					return;
				}
				break;

			case R.id.btn_recur_type:
				if (checkLoggedIn()) {
					actionType = 1203;
				} else {
					return;
				}
				break;

			case R.id.btn_non_recur_type:
				if (checkLoggedIn()) {
					actionType = 1202;
				} else {
					return;
				}
				break;

			case R.id.btn_offer_list:
			case R.id.ll_offer_list:
				// The offer-list button and its row mirror the text rows: they send 1201 only for
				// content type 0.
				if (m_nContentType == 0) {
					actionType = 1201;
				} else {
					actionType = -1;
				}
				break;
			// Clicks on other views carrying this listener, such as the normal container itself,
			// land here and send nothing.
			default:
				break;
			}

			// The product sent is always element 0 of the last array given to show(), whichever
			// button was pressed; with no array stored, the click is dropped.
			if (actionType != -1 && m_oProductInfos != null && m_oProductInfos.length > 0) {
				CNProductInfo info = m_oProductInfos[0];
				m_lsProductListener.onProductSelected(actionType, info);
			}
		}
	};

	/**
	 * Delegates with null attributes; the two-argument constructor already stores the context and
	 * inflates the layout.
	 */
	public CNPurchaseOfferView(Context _context) {
		this(_context, null);
		m_Context = _context;
	}

	public void setPurchaseOfferInfoListener(PurchaseOfferInfoListener purchase) {
		Logger.debug(">> setPurchaseOfferInfoListener()");
		m_lPurchaseOfferInfoListener = purchase;
	}

	public interface PurchaseOfferInfoListener {

		void onOfferSelected(CNProductInfo oProductInfo, CNProductInfo oPackageInfo);
	}

	/**
	 * Called from show() once for each offer array with two or more entries; it is public, so it
	 * can also be assigned directly.
	 */
	public PurchaseOfferInfoListener m_lPurchaseOfferInfoListener;

	/**
	 * Inflates the offer layout into this view and looks up each child once. The same click
	 * listener goes on the gift button, purchase button, normal container, text rows and
	 * offer-list views; the recur buttons get it later in settingDetailPackage().
	 */
	public CNPurchaseOfferView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);

		m_Context = _context;

		inflate(m_Context, R.layout.layout_purchase_offer_product, this);

		m_llPriceMainContainer = (LinearLayout) findViewById(R.id.ll_price_main_container);

		m_llPriceCotainer = (LinearLayout) findViewById(R.id.ll_price_cotainer);
		m_tvInfoForTvProduct = (TextView) findViewById(R.id.tv_info_for_tv_product);
		m_vwSubPurchaseButtonsView = (ViewGroup) findViewById(R.id.ll_sub_purchase_buttons_view);
		m_vwGiftButton = (ViewGroup) findViewById(R.id.ll_gift_button);
		m_vwGiftButton.setOnClickListener(m_clListener);
		m_btPurchase = (Button) findViewById(R.id.btn_purchase);
		m_btPurchase.setOnClickListener(m_clListener);
		m_vwNormalContainer = (ViewGroup) findViewById(R.id.ll_normal_cotainer);
		m_vwNormalContainer.setOnClickListener(m_clListener);

		m_tvProductName = (TextView) findViewById(R.id.tv_product_name);
		m_tvProductName.setOnClickListener(m_clListener);
		m_tvProductDescription = (TextView) findViewById(R.id.tv_product_description);
		m_tvProductDescription.setOnClickListener(m_clListener);
		m_tvRecurPriceInfo = (TextView) findViewById(R.id.tv_recur_price_info);
		m_tvRecurPriceInfo.setOnClickListener(m_clListener);
		m_vwOfferList = (LinearLayout) findViewById(R.id.ll_offer_list);
		m_vwOfferList.setOnClickListener(m_clListener);
		findViewById(R.id.btn_offer_list).setOnClickListener(m_clListener);

		// Built once, so the visibility helpers can address the package container as index 0 and
		// the sub-purchase buttons as index 1.
		if (m_vwContainers == null) {
			m_vwContainers = new ViewGroup[2];
			m_vwContainers[0] = m_vwNormalContainer;
			m_vwContainers[1] = m_vwSubPurchaseButtonsView;
		}

		requestLayout();
	}

	/**
	 * Hides the whole view, the info text and both containers, so nothing from an earlier offer
	 * stays visible until show() runs.
	 */
	private void initView() {
		Logger.debug(">> initView()");

		setVisibility(View.GONE);
		if (m_tvInfoForTvProduct != null) {
			m_tvInfoForTvProduct.setVisibility(View.GONE);
		}
		if (m_vwContainers != null && m_vwContainers.length > 1) {
			m_vwContainers[0].setVisibility(View.GONE);
			m_vwContainers[1].setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the view and state for a new content item. When the content info is null, the content
	 * type stays -1, no request is sent and the view stays hidden.
	 */
	public void init(CNBaseContentInfo oContentInfo, boolean bOfferHidden) {
		Logger.debug(">> init()");

		initView();

		m_nContentType = -1;
		m_oContentInfo = oContentInfo;
		m_bOfferHidden = bOfferHidden;
		if (m_oContentInfo != null) {
			m_nContentType = CNBaseContentInfo.getContentTypeInteger(oContentInfo);
			// Only non-free content with a non-empty content code sends a request; free content
			// leaves the view hidden.
			requestServerInfo(oContentInfo.getContentCode(), oContentInfo.getSameCode(), oContentInfo.isFree());
		}
	}

	public void setProductListener(ProductListener listener) {
		Logger.debug(">> setProductListener()");
		m_lsProductListener = listener;
	}

	public void setShowPackageOnly(boolean bShow) {
		Logger.debug(">> setShowPackageOnly()");
		m_bShowOnlyPackage = bShow;
	}

	public void setContentType(int nType) {
		Logger.debug(">> setContentType()");
		m_nContentType = nType;
	}

	/**
	 * Creates the shared EpisodeRequest on first use, bound to the response callback, and reuses
	 * it for the gift request.
	 */
	private void requestServerInfo(String sContentid, String sStructId, boolean bFree) {
		Logger.debug(">> requestServerInfo()");

		if (m_Context != null && m_Request == null) {
			m_Request = new EpisodeRequest(m_Context, m_rcbResponse);
		}

		if (!TextUtils.isEmpty(sContentid) && !bFree) {
			m_Request.requestContentInfo(CODE_REQUEST_SERVERINFO, sContentid, sStructId);
		}
	}

	private void requestAvailableGifting(String sContentid) {
		Logger.debug(">> requestAvailableGifting()");

		if (m_Context != null && m_Request == null) {
			m_Request = new EpisodeRequest(m_Context, m_rcbResponse);
		}

		if (!TextUtils.isEmpty(sContentid)) {
			m_Request.requestGiftInfo(CODE_REQUEST_GIFTING, sContentid);
		}
	}

	/**
	 * Clears the price container and adds one or two lines chosen by the product's offer type and
	 * provide type. Offer types 1 and 3 produce the same lines, type 2 uses the package, and any
	 * other offer type leaves the container empty.
	 */
	private void setOfferPriceInfo(CNProductInfo prodInfo, CNProductInfo packageInfo) {
		int PURCHASETYPE_OFFERTYPE = prodInfo.getOfferType();
		int PURCHASETYPE2 = prodInfo.getProvideType();

		boolean isDownload = prodInfo.isAvailableDownlaod();

		String strDownLoadInfo = "";
		String strViewInfo = "";
		String strProductPrice = "";
		String strProductRentalPrice = "";
		String strPackagePrice = "";
		String strPackageRecurPrice = "";

		if (prodInfo != null) {

			// The two suffixes differ only in the ownership text, which gains the
			// unlimited-after-download part when isDownloadYN() is true; e.g. a rental duration of
			// 3 puts 3 into the rental suffix.
			if (prodInfo.isDownloadYN()) {
				strViewInfo = " (구매 후 " + prodInfo.getRentalDuration() + "일간 이용)";
				strDownLoadInfo = " (구매 후 " + prodInfo.getProductDuration() + "일간 이용, 다운로드 후 무제한)";

			} else {

				strViewInfo = " (구매 후 " + prodInfo.getRentalDuration() + "일간 이용)";
				strDownLoadInfo = " (구매 후 " + prodInfo.getProductDuration() + "일간 이용)";
			}

			String strViewingInfo = "스트리밍 " + prodInfo.getReminaDay() + "일 남음";
			String strViewingDownloadInfo = "스트리밍/다운로드  " + prodInfo.getReminaDay() + "일 남음";

			// Prices are formatted from their numeric values turned into strings; the package
			// prices stay empty strings when packageInfo is null.
			strProductPrice = PriceFormatter.formatNumberText(prodInfo.getPrice() + "");
			strProductRentalPrice = PriceFormatter.formatNumberText(prodInfo.getRentalPrice() + "");

			if (packageInfo != null) {
				Logger.debug("dev---> setPurchaseInfo() - packageInfo is not null");
				strPackagePrice = PriceFormatter.formatNumberText(packageInfo.getPrice() + "");
				strPackageRecurPrice = PriceFormatter.formatNumberText(packageInfo.getRecurPrice() + "");
			}
		} else {
			Logger.debug("dev---> setOfferViewPriceInfo() :: prodInfo is null");
		}

		Logger.debug("dev---> setOfferViewPriceInfo() ::===========================================================");
		Logger.debug("dev---> setOfferViewPriceInfo() :: PURCHASETYPE_OFFERTYPE = " + PURCHASETYPE_OFFERTYPE);
		Logger.debug("dev---> setOfferViewPriceInfo() :: PURCHASETYPE = " + PURCHASETYPE2);
		Logger.debug("dev---> setOfferViewPriceInfo() :: [소장] strProductPrice = " + strProductPrice);
		Logger.debug("dev---> setOfferViewPriceInfo() :: [대여] strProductRentalPrice = " + strProductRentalPrice);
		Logger.debug("dev---> setOfferViewPriceInfo() :: [30일권] strPackagePrice = " + strPackagePrice);
		Logger.debug("dev---> setOfferViewPriceInfo() :: [정기권] strPackageRecurPrice = " + strPackageRecurPrice);

		removeAllPriceLines();

		switch (PURCHASETYPE_OFFERTYPE) {

		// 단품
		case 1:
			// Provide type 1 shows only the ownership line, 2 only the rental line, and any other
			// value both, rental first; createPriceLine() styles each line later.
			if (PURCHASETYPE2 == 1) {
				addPriceLine("소장 " + strProductPrice + "원" + strDownLoadInfo);
			} else if (PURCHASETYPE2 == 2) {
				addPriceLine("대여 " + strProductRentalPrice + "원" + strViewInfo);
			} else {
				addPriceLine("대여 " + strProductRentalPrice + "원" + strViewInfo);
				addPriceLine("소장 " + strProductPrice + "원" + strDownLoadInfo);
			}
			break;
		// 정기권
		case 2:
			// Both package lines read the package name, recurring price, duration text and price
			// from packageInfo.
			addPriceLine(packageInfo.getPackageName() + " 전용상품 입니다.");
			addPriceLine("정기권 " + strPackageRecurPrice + "원, " + packageInfo.getProductDurationText() + " " + strPackagePrice
					+ "원");
			break;
		// 단품 + 정기권
		case 3: // item + recur
			if (PURCHASETYPE2 == 1) {
				addPriceLine("소장 " + strProductPrice + "원" + strDownLoadInfo);
			} else if (PURCHASETYPE2 == 2) {
				addPriceLine("대여 " + strProductRentalPrice + "원" + strViewInfo);
			} else {
				addPriceLine("대여 " + strProductRentalPrice + "원" + strViewInfo);
				addPriceLine("소장 " + strProductPrice + "원" + strDownLoadInfo);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A blank text adds nothing, because createPriceLine() returns null for it.
	 */
	public void addPriceLine(String sName) {
		if (m_llPriceCotainer != null) {
			ViewGroup vwGroup = createPriceLine(sName);
			if (vwGroup != null) {
				m_llPriceCotainer.addView(vwGroup);
			}
		}
	}

	/**
	 * removeAllViewsInLayout() does not itself request a new layout; the addView() calls that
	 * normally follow do.
	 */
	public void removeAllPriceLines() {
		if (m_llPriceCotainer != null && m_llPriceCotainer.getChildCount() > 0) {
			Logger.debug("dev>>>CNPurchaseOfferView()::setRemoveChildView() >> removeAllViews");
			m_llPriceCotainer.removeAllViewsInLayout();
		}
	}

	/**
	 * Turns one price text into an inflated line view with colour and bold spans. The keyword
	 * checks run in order and the first match wins, so a text with both labels is styled by the
	 * first branch and never by the single-label branches. Returns null for null, empty or
	 * space-only text.
	 */
	private ViewGroup createPriceLine(String sName) {
		ViewGroup vwGroup = (ViewGroup) inflate(getContext(), R.layout.layout_detail_info_line_price, null);

		if (TextUtils.isEmpty(sName)) {
			return null;
		}

		if (TextUtils.isEmpty(sName.replaceAll(" ", ""))) { // Blank after
															// removing spaces:
															// no line
			return null;
		}

		TextView tvContent = (TextView) vwGroup.findViewById(R.id.tv_content);
		SpannableStringBuilder builder = new SpannableStringBuilder();;
		builder.append(sName);
		int iStart;
		int iEnd;
		int iFirst;
		int iSecond;

		// For a two-label text, the first label and its price up to the first won sign get gray,
		// blue and bold spans. Indexes for the second label are then found in the remainder and
		// shifted back; e.g. for text starting "대여 500원", iSecond is 7. A newline is finally
		// inserted before the second label so it starts a new row.
		if (sName.contains("대여") && sName.contains("소장")) {
			iFirst = sName.indexOf("대여");
			iSecond = sName.indexOf("원") + 1;
			sName = sName.substring(iSecond);
			iStart = sName.indexOf("소장") + iSecond;
			iEnd = sName.indexOf("원") + iSecond + 1;

			builder.setSpan(new ForegroundColorSpan(0xFF666666), iFirst, 2, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), 3, iSecond, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iFirst, iSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(0xFF666666), iStart, iStart + 2, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), iStart + 3, iEnd, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iStart, iEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			builder.insert(iStart, "\n");

			tvContent.setText(builder);
			return vwGroup;
		}

		// 정기권 + 30일권
		if (sName.contains("정기권") && sName.contains("30일권")) {
			iFirst = sName.indexOf("정기권");
			iSecond = sName.indexOf("원") + 1;
			sName = sName.substring(iSecond);
			iStart = sName.indexOf("30일권") + iSecond;
			iEnd = sName.indexOf("원") + iSecond + 1;

			builder.setSpan(new ForegroundColorSpan(0xFF666666), iFirst, 3, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), 4, iSecond, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iFirst, iSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(0xFF666666), iStart, iStart + 4, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), iStart + 5, iEnd, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iStart, iEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			tvContent.setText(builder);
			return vwGroup;
		}

		// On a single-label line the first two characters get gray, index 3 up to and including
		// the first won sign gets blue, and the whole prefix is bold. E.g. for a rental line with
		// formatted price 1000, the won sign is at index 7, so blue covers 3 to 8 and bold covers
		// 0 to 8.
		if (sName.contains("대여")) {
			iFirst = sName.indexOf("대여");
			iStart = sName.indexOf("원");
			builder.setSpan(new ForegroundColorSpan(0xFF666666), iFirst, 2, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), 3, iStart + 1, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iFirst, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			tvContent.setText(builder);
			return vwGroup;
		}

		if (sName.contains("소장")) {
			iFirst = sName.indexOf("소장");
			iStart = sName.indexOf("원");
			builder.setSpan(new ForegroundColorSpan(0xFF666666), iFirst, 2, 0);
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), 3, iStart + 1, 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), iFirst, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			tvContent.setText(builder);
			return vwGroup;
		}

		// The fixed ranges of 8 and 3 characters style a DRM label of that length at the start of
		// the line.
		if (sName.contains("DRM Free") || sName.contains("DRM")) {
			if (sName.contains("DRM Free")) {
				builder.setSpan(new ForegroundColorSpan(0xFF666666), 0, 8, 0);
				builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			} else if (sName.contains("DRM")) {
				builder.setSpan(new ForegroundColorSpan(0xFF666666), 0, 3, 0);
				builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			tvContent.setText(builder);
			return vwGroup;
		}

		// Colours the whole line purple and makes its first five characters bold.
		if (sName.contains("마이캐치온")) {
			builder.setSpan(new ForegroundColorSpan(0xFF532F91), 0, sName.length(), 0);
			builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvContent.setText(builder);
			return vwGroup;
		}

		if (sName.contains("playy")) {
			builder.setSpan(new ForegroundColorSpan(0xFF666666), 0, sName.length(), 0);
			tvContent.setText(builder);
			return vwGroup;
		}

		if (sName.contains("이용 가능")) {
			builder.setSpan(new ForegroundColorSpan(0xFF466ADA), 0, sName.length(), 0);
			tvContent.setText(builder);
			return vwGroup;
		}

		if (sName.contains("판매 불가")) {
			builder.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, sName.length(), 0);
			tvContent.setText(builder);
			return vwGroup;
		}
		
		// A usage-period line from setPermissionInfo() keeps its first seven characters, the label
		// and the separator bar at index 6, in light gray and the rest in darker gray. Lines of
		// seven characters or fewer get no colour.
		if (sName.contains("이용기간")) {
			int nLength = sName.length();
			if (nLength > 7) {
				builder.setSpan(new ForegroundColorSpan(0xFF999999), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				builder.setSpan(new ForegroundColorSpan(0xFF666666), 7, nLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			
			tvContent.setText(builder);
			return vwGroup;
		}

		// Any text that matches no keyword is drawn fully in gray.
		builder.setSpan(new ForegroundColorSpan(0xFF666666), 0, sName.length(), 0);
		tvContent.setText(builder);
		return vwGroup;
	}

	/**
	 * Stores the array for the click handler. For two or more entries it shows the view and routes
	 * element 1 as the product and element 0 as the package through the listener, the price lines
	 * and the container setup. With null or a single entry, only the stored array changes.
	 */
	public void show(CNProductInfo[] arrProductInfo) {
		Logger.debug(">> show()");
		m_oProductInfos = arrProductInfo;
		if (arrProductInfo != null && arrProductInfo.length > 1) {
			CNProductInfo oProductInfo = arrProductInfo[0]; // Package
			CNProductInfo oPackageInfo = arrProductInfo[1]; // Product

			// Set Visibility ON
			setVisibility(View.VISIBLE);

			CNProductInfo productInfo = null;
			CNProductInfo packageInfo = null;

			// A product with offer type 2 forces the info text, sub-purchase buttons and price
			// area visible and hides the gift button and package container; the calls below may
			// change these again.
			if (oPackageInfo != null && oPackageInfo.getOfferType() == 2) {
				Logger.debug(">> onParsingComplete()");
				m_tvInfoForTvProduct.setVisibility(View.VISIBLE);
				m_vwSubPurchaseButtonsView.setVisibility(View.VISIBLE);
				m_llPriceMainContainer.setVisibility(View.VISIBLE);
				m_vwGiftButton.setVisibility(View.GONE);

				m_vwContainers[0].setVisibility(View.GONE);
			}

			if (m_lPurchaseOfferInfoListener != null) {
				// The listener receives the product (element 1) first and the package (element 0)
				// second.
				m_lPurchaseOfferInfoListener.onOfferSelected(oPackageInfo, oProductInfo);
			} else {
				Logger.debug(">> m_lPurchaseOfferInfoListener is null()");
			}
			productInfo = oPackageInfo;
			packageInfo = oProductInfo;

			setProductInfo(productInfo);
			setPackageInfo(packageInfo);

			// A product the user already has permission for shows its remaining usage period
			// instead of purchase prices.
			if (productInfo != null) {
				if (productInfo.hasPremission()) {
					setPermissionInfo(productInfo);
				} else {
					setOfferPriceInfo(productInfo, packageInfo);
				}
			}

			// For content type 0 only one container is filled: the package when element 0 exists,
			// otherwise the product.
			if (m_nContentType == 0) {
				if (packageInfo != null) {
					settingDetailPackage(packageInfo);
					settingDetailProduct(null);
					hideIfEmpty();
				} else {
					settingDetailPackage(null);
					settingDetailProduct(productInfo);
					hideIfEmpty();
				}
			} else {
				if (m_bShowOnlyPackage) {
					Logger.debug("dev---> show() ::===========================================================");

					settingDetailPackage(packageInfo);
					settingDetailProduct(null);
					hideIfEmpty();
				} else {

					// An offer type of -1 means there is no product, and then this branch sets up
					// no container. Offer type 2 shows only the package; any other type shows both
					// and also requests gift availability.
					int nOfferType = -1;
					if (productInfo != null) {
						nOfferType = productInfo.getOfferType();
					}

					if (nOfferType == 2) {
						Logger.debug("dev---> show() ::===========================================================");

						settingDetailProduct(null);
						settingDetailPackage(packageInfo);
					} else if (nOfferType != -1) {
						Logger.debug("dev---> show() ::===========================================================");

						settingDetailPackage(packageInfo);
						settingDetailProduct(productInfo);

						// The gift response arrives later through m_rcbResponse and adjusts the
						// gift button and price area set here.
						requestAvailableGifting(m_oContentInfo.getContentCode());

					}
				}
			}
		}
	}

	/**
	 * Replaces the price lines with one usage-period line, using the streaming-and-download
	 * wording when the product allows download, and sets the info text.
	 */
	private void setPermissionInfo(CNProductInfo prodInfo) {
		removeAllPriceLines();

		boolean isDownload = prodInfo.isAvailableDownlaod();
		String strViewingInfo = "스트리밍 " + prodInfo.getReminaDay() + "일 남음";
		String strViewingDownloadInfo = "스트리밍/다운로드  " + prodInfo.getReminaDay() + "일 남음";

		if (isDownload) {
			addPriceLine("이용기간  |  " + strViewingDownloadInfo);
		} else {
			addPriceLine("이용기간  |  " + strViewingInfo);
		}
		m_tvInfoForTvProduct.setText("이용 가능한 콘텐츠 입니다.");
	}

	public void setProductInfo(CNProductInfo oInfo) {
		m_oProductInfo = oInfo;
	}

	public CNProductInfo getProductInfo() {
		return m_oProductInfo;
	}

	public void setPackageInfo(CNProductInfo oInfo) {
		m_oPackageInfo = oInfo;
	}

	public CNProductInfo getPackageInfo() {
		return m_oPackageInfo;
	}

	/**
	 * Treats GONE and INVISIBLE alike: the whole view is hidden unless at least one of the two
	 * containers is VISIBLE. It never makes the view visible again.
	 */
	public void hideIfEmpty() {
		boolean isGone = true;

		for (ViewGroup vw : m_vwContainers) {
			if (vw != null) {
				if (vw.getVisibility() == View.VISIBLE) {
					isGone = false;
					break;
				}
			}
		}

		if (isGone) {
			setVisibility(View.GONE);
		}
	}

	/**
	 * Configures the package container (index 0) and the recurring-purchase buttons from the
	 * package info. A null, non-offerable or hidden offer hides the container and returns before
	 * any text is set.
	 */
	private void settingDetailPackage(CNProductInfo oPkgInfo) {
		Logger.debug(">> settingDetailPackage()");

		if (oPkgInfo == null || !oPkgInfo.isOfferable() || m_bOfferHidden) {
			m_vwContainers[0].setVisibility(View.GONE);
			return;
		} else {
			// Packages with offer type 2 appear only when showing packages only or for content
			// type 0; other offer types always appear. Text and buttons are still filled below
			// even when the container ends up hidden.
			if (oPkgInfo.getOfferType() == 2) {
				if (m_bShowOnlyPackage) {
					Logger.debug(">> settingDetailPackage() m_bShowOnlyPackage = true");
					m_vwContainers[0].setVisibility(View.VISIBLE);
				} else {
					Logger.debug(">> settingDetailPackage() m_bShowOnlyPackage = false");
					if (m_nContentType == 0) {
						m_vwContainers[0].setVisibility(View.VISIBLE);
					} else {
						m_vwContainers[0].setVisibility(View.GONE);
					}
				}
			} else {
				m_vwContainers[0].setVisibility(View.VISIBLE);
			}
		}

		// The sub-purchase container becomes visible whenever a package gets this far, even if
		// settingDetailProduct() hides it afterwards.
		m_vwSubPurchaseButtonsView.setVisibility(View.VISIBLE);

		m_tvProductName.setText(oPkgInfo.getProductName());
		m_tvProductDescription.setText(oPkgInfo.getProductDescriptionShort());
		String PRICE_AND_PAID = PriceFormatter.formatPrice(oPkgInfo.getRecurPrice());
		m_tvRecurPriceInfo.setText(PRICE_AND_PAID);

		// For content type 0 the package is bought through the recur and non-recur buttons and the
		// offer list rather than the price wrapper.
		if (m_nContentType == 0) {
			Logger.debug("dev---> settingDetailPackage() :: m_nContentType = CONTENT_TYPE_LIVE_TV");
			findViewById(R.id.ll_purchase_product_buttons).setVisibility(View.VISIBLE);
			m_vwOfferList.setVisibility(View.VISIBLE);
			findViewById(R.id.ll_wrapper_info_price).setVisibility(View.GONE);

			Button btRecur = (Button) findViewById(R.id.btn_recur_type);
			btRecur.setOnClickListener(m_clListener);
			String strBuiingRecur = getResources().getString(R.string.buy_recursive_bill_price, PRICE_AND_PAID);
			// The bold span covers the formatted recurring price wherever the string resource
			// places it, using its first occurrence.
			int startRecurPrice = strBuiingRecur.indexOf(PRICE_AND_PAID);
			int endRecurPrice = startRecurPrice + PRICE_AND_PAID.length();
			SpannableStringBuilder spanRecur = new SpannableStringBuilder(strBuiingRecur);
			spanRecur.setSpan(new StyleSpan(Typeface.BOLD), startRecurPrice, endRecurPrice,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			btRecur.setText(spanRecur);

			Button btNonRecur = (Button) findViewById(R.id.btn_non_recur_type);
			btNonRecur.setOnClickListener(m_clListener);

			String strNonRecurPrice = PriceFormatter.formatPrice(oPkgInfo.getPrice());
			btNonRecur.setVisibility(View.GONE);

			// The same builder is cleared and refilled with the duration text, the non-recurring
			// price and the won suffix, with the price drawn red and bold.
			StringBuffer buffer = new StringBuffer(oPkgInfo.getProductDurationText());
			buffer.append(" ").append(strNonRecurPrice).append(getResources().getString(R.string.won));
			spanRecur.clearSpans();
			spanRecur.clear();
			strBuiingRecur = buffer.toString();
			spanRecur.append(strBuiingRecur);
			startRecurPrice = strBuiingRecur.indexOf(strNonRecurPrice);
			endRecurPrice = startRecurPrice + strNonRecurPrice.length();
			spanRecur.setSpan(new ForegroundColorSpan(0xFFD90000), startRecurPrice, endRecurPrice,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanRecur.setSpan(new StyleSpan(Typeface.BOLD), startRecurPrice, endRecurPrice,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			btNonRecur.setText(spanRecur);

			// Billing flag 2 hides the recurring button and flag 3 hides the non-recurring one;
			// other values leave both as set above.
			int nRecuringTypeFlag = oPkgInfo.getRecursiveBillingFlag();
			if (nRecuringTypeFlag == 2) {
				btRecur.setVisibility(View.GONE);
			} else if (nRecuringTypeFlag == 3) {
				btNonRecur.setVisibility(View.GONE);
			}

		} else {
			Logger.debug(">> settingDetailPackage()");
			m_vwOfferList.setVisibility(View.GONE);
		}

		// Showing packages only hides the info text and the price area; otherwise the info text is
		// shown.
		if (m_bShowOnlyPackage) {
			Logger.debug(">> settingDetailPackage()");
			m_tvInfoForTvProduct.setVisibility(View.GONE);
			m_llPriceMainContainer.setVisibility(View.GONE);
		} else {
			Logger.debug(">> settingDetailPackage()");
			m_tvInfoForTvProduct.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Configures the unit-product container (index 1), the purchase button and the gift button. A
	 * null product hides the container and leaves everything else unchanged.
	 */
	private void settingDetailProduct(CNProductInfo oProdInfo) {
		Logger.debug(">> settingDetailProdcunt()");
		if (oProdInfo == null) {
			m_vwContainers[1].setVisibility(View.GONE);

			Logger.debug(">> settingDetailProdcunt()");

			return;
		}

		m_vwContainers[1].setVisibility(View.VISIBLE);

		Logger.debug(">> settingDetailProdcunt()");

		boolean isPermission = oProdInfo.hasPremission();

		boolean isPurchase1Data = oProdInfo.isPurchase1Item();

		// With permission the purchase controls are hidden. Outside content type 0 the info text
		// says the content is available, and the gift button takes the purchase button's layout
		// params with zero margins.
		if (isPermission) {
			m_vwContainers[1].setVisibility(View.GONE);
			Logger.debug(">> settingDetailProdcunt()");
			m_btPurchase.setVisibility(View.GONE);
			m_tvInfoForTvProduct.setVisibility(View.GONE);
			if (m_nContentType == 0) {
				m_vwGiftButton.setVisibility(View.GONE);
			} else {
				m_tvInfoForTvProduct.setVisibility(View.VISIBLE);

				m_tvInfoForTvProduct.setText("이용 가능한 콘텐츠입니다.");

				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_btPurchase.getLayoutParams();

				lp.setMargins(0, 0, 0, 0);

				m_vwGiftButton.setLayoutParams(lp);
				m_vwGiftButton.requestLayout();
			}
		} else {

			// A product purchasable as a unit shows the purchase button; the price is the
			// recurring price for content type 0 and the one-off price otherwise.
			if (isPurchase1Data) {
				m_btPurchase.setVisibility(View.VISIBLE);

				String strData = PriceFormatter.formatPrice(m_nContentType == 0 ? oProdInfo
						.getRecurPrice() : oProdInfo.getPrice());
				String strBuiing = getResources().getString(R.string.buy_unit_product_price, strData);
				int start = strBuiing.indexOf(strData);
				int end = start + strData.length();
				SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strBuiing);
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				m_btPurchase.setText(getResources().getString(R.string.purchase));

				m_tvInfoForTvProduct.setVisibility(View.VISIBLE);
				
				Logger.debug(">> settingDetailProdcunt()");
				
			} else {

				// A product that is neither owned nor purchasable as a unit hides its container
				// and both buttons.
				m_tvInfoForTvProduct.setVisibility(View.GONE);

				m_vwGiftButton.setVisibility(View.GONE);
				m_btPurchase.setVisibility(View.GONE);

				m_vwContainers[1].setVisibility(View.GONE);
				
				Logger.debug(">> settingDetailProdcunt()");
			}
		}

		// After this method, content types 0 and 3 never show the gift button, whatever the
		// branches above did.
		if (m_nContentType == 0 || m_nContentType == 3) {
			m_vwGiftButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when logged in. Otherwise it notifies the listener with action 1206 and a null
	 * product and returns false, so the caller ends the click.
	 */
	private boolean checkLoggedIn() {
		if (!LoginManager.isLoggedIn()) {
			if (m_lsProductListener != null)
				m_lsProductListener.onProductSelected(1206, null);
			return false;
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Releases and drops the request, and also drops the parser; both are created again on the
		// next request or response, so init() can run again after the view is reattached.
		if (m_Request != null) {
			m_Request.release();
			m_Request = null;
		}
		m_oOfferParser = null;

		super.onDetachedFromWindow();
	}
}
