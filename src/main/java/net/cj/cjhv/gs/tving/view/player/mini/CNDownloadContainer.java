/*
 * Shows one buy/download button for the mini player, with a label, colour and progress bar that
 * follow the user's purchase rights, remaining download count and the state of any local or queued
 * download. Callers pass either product info (setProductContentInfo) or purchase history
 * (setUserBuyContentInfo); both store their input so onAttachedToWindow can apply it again.
 * updateButtonUI posts the label decision to the view's queue, and where a download is allowed,
 * initDownloadData finds a matching local file or queued item and showDownloadButton turns its
 * state into a label. onClick acts on the current label: it opens a purchase page, starts or
 * pauses a download, or plays a local file, going through a key file and a license request for DRM
 * files. The download listener is added in initDownloadData, keeps the label in step with download
 * events, and is removed on detach.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ContainerCallback;
import net.cj.cjhv.gs.tving.common.util.ChannelCodeChecker;
import net.cj.cjhv.gs.tving.common.util.DrmFileUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.download.DownloadFileLoader;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.local.DrmInfoRequester;

/**
 * 다운로드 버튼 컨테이너 뷰
 * 
 */
public class CNDownloadContainer extends LinearLayout implements
		View.OnClickListener, ContainerCallback,
		MiniPlayerFragment.FragmentListener {

	// 구매 가능 여부 상태
	private static enum PurchaseStatus {
		/**
		 * Default state. setProductContentInfo also sets it whenever at least one product slot is
		 * non-null. The button flow only ever tests for PURCHASE_UNAVAILABLE.
		 */
		NOT_CLIP,
		PURCHASE_UNAVAILABLE, // 구매 불가능한 컨텐츠
		PURCHASE_AVAILABLE // 구매 가능한 컨텐츠
	}

	/**
	 * host is set only when this context implements PlayerHost. Registering then lets the host
	 * deliver ContainerCallback events to this view; with any other context, host stays null.
	 */
	private Context context;
	private MiniPlayerFragment fragment;
	private PlayerHost host;

	/**
	 * The four edge lines of the button, filled in by initViews in the order top, left, right,
	 * bottom. setButtonsBackground always switches all four together.
	 */
	private LinearLayout[] buttonLines = new LinearLayout[4];
	private ImageView pauseButton;
	private LinearLayout buyLayout;
	private TextView buyText;
	private TextView buyInfoText;
	private LinearLayout progressLayout;
	private LinearLayout streamingInfoLayout;
	private TextView streamingInfoText;

	private boolean offerable = false; // 단품 구매 가능
	/**
	 * Selects the case in getPurchaseInfo's switch. 0, or any value without a case, yields two
	 * empty strings.
	 */
	private int offerType;
	/**
	 * Passed to getPurchaseInfo as PlayType. 1 and 2 pick own-only or rent-only wording, 10 and 11
	 * are used by offer type 5, and any other value, including 777 and 888, falls into the
	 * both-prices branch of cases 1 and 3.
	 */
	private int provideType;
	private boolean hasPermission = false; // 30일권, 정기권 등의 구매 여부
	private boolean hasStreamPermission = false; // 스트리밍권 구매 여부
	private boolean isAvailableDownload = false; // 다운로드 가능 유료 상품 여부
	private boolean isProductDownloadable = false; // 다운로드 가능 기기별 제한 여부
	/**
	 * Kept as text. updateButtonUI calls Integer.parseInt on it only when it is non-empty, so a
	 * non-empty value has to be numeric.
	 */
	private String remainDownloadCount; // 다운로드 가능 횟수
	/**
	 * Set to true by the channel code check or the package attribute check. It only decides which
	 * purchase page onClick opens and whether the price line is hidden.
	 */
	private boolean isMyCatchOn;

	private DownloadManager downloadManager;
	private DownloadFileLoader fileLoader;

	private CNBaseContentInfo contentInfo;
	private CNProductInfo[] productInfos;
	private ArrayList<CNUserBuyInfo> userBuyInfoList;

	/**
	 * Only values 2 and 5 change behaviour: they get purchase text, and only they can reach the
	 * download labels. onAttachedToWindow re-applies stored info only when this is above 0.
	 */
	private int contentType; // 컨텐츠 타입
	private PurchaseStatus purchaseStatus = PurchaseStatus.NOT_CLIP;

	/**
	 * Replaced as a whole on each initDownloadData. fileIndex, drmCallback, showPlaybackError and
	 * deleteDownloadedFile all index into whatever list is current.
	 */
	private ArrayList<CNFileContentData> fileList = new ArrayList<CNFileContentData>();
	private CNFileContentData fileContentData;
	private CNDownloadItem downloadItem;
	/**
	 * -1 means no local file matched the current content. It is set only by a match in
	 * initDownloadData and cleared by deleteDownloadedFile.
	 */
	private int fileIndex = -1;

	/**
	 * Both constructors do the same work: keep the context, register with the host when there is
	 * one, and inflate the child views before any setter can touch them.
	 */
	public CNDownloadContainer(Context context) {
		super(context);
		this.context = context;
		if (context instanceof PlayerHost) {
			this.host = (PlayerHost) context;
			host.registerCallback(this);
		}
		initViews();
	}

	public CNDownloadContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;		
		if (context instanceof PlayerHost) {
			this.host = (PlayerHost) context;
			host.registerCallback(this);
		}
		initViews();
	}

	/**
	 * Used to skip toasts once the screen is going away. When context is non-null it calls
	 * host.isFinishing, so host must be set in that case.
	 */
	private boolean isHostUnavailable() {
		return (context == null || host.isFinishing());
	}

	/** The code a download of this content carries: a clip's episode code, else its content code. */
	private String getDeliveryContentCode() {
		return (contentInfo instanceof CNClipInfo) ? ((CNClipInfo) contentInfo).getEpisodeCode()
				: contentInfo.getContentCode();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The listener is removed here but re-added only by initDownloadData. A view that is
		// re-attached gets download events again only after updateButtonUI reaches a download
		// branch.
		if (downloadManager != null) {
			downloadManager.removeListener(downloadListener);
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Product info is checked first, so when both kinds were stored, the product path wins.
		// The setters reject only negative types, but a stored type of 0 is not re-applied here.
		if (contentInfo != null && productInfos != null && contentType > 0) {
			setProductContentInfo(contentInfo, productInfos, contentType);
		} else if (contentInfo != null && userBuyInfoList != null
				&& contentType > 0) {
			setUserBuyContentInfo(contentInfo, userBuyInfoList, contentType);
		}
	}

	// 다운로드 리스너 등록 및 다운로드 데이터 초기화
	private void initDownloadData(CNBaseContentInfo contentInfo) {
		Logger.trace(">> initDownloadData()");
		// Clears the previous match so a stale file cannot survive a search that finds nothing.
		// downloadItem is not cleared here: callers null it first, because a leftover value would
		// skip the queue lookup below.
		this.fileContentData = null;
		this.fileIndex = -1;

		// 로컬 폴더에서 다운로드 파일 리스트 가져오기
		try {
			Logger.trace("contentInfo code = " + contentInfo.getContentCode());
			// 다운로드 매니저 세팅
			downloadManager = DownloadManager.getInstance();
			// Added on every call and removed only in onDetachedFromWindow.
			downloadManager.addListener(downloadListener);
			if (fileLoader == null)
				fileLoader = new DownloadFileLoader();

			// 다운로드 아이템 로딩
			fileLoader.load();
			fileList = fileLoader.getFileList(DownloadManager.DOWNLOAD_DIR,
					DownloadFileLoader.FILE_TYPE);
			
			Logger.trace("m_fileList size = " + fileList.size());
			// fileIndex is set only on a match. With no match it stays -1.
			if (fileList != null && fileList.size() > 0) {
				for (int i = 0; i < fileList.size(); i++) {
					CNFileContentData item = fileList.get(i);
					String filePath = item.getFilePath();
					CNDownloadItem downloadItem = downloadManager
							.getItemByPath(filePath);

					Logger.trace("downloadItem = " + downloadItem);
					
					if (contentInfo != null && downloadItem != null) {
						
						// Runs for every file that has a manager record, before the code
						// comparison, so files ahead of the match also get their DRM info
						// attached.
						item.setDownLoadDrmInfo(downloadItem);
						
						String strContentId = getDeliveryContentCode();

						Logger.trace("content.getContentCode() = "+strContentId);
						Logger.trace("downloadItem.getContentCode() = "+downloadItem.getContentCode());
						Logger.trace("downloadItem.isDrmContent() = "+downloadItem.isDrmContent());
								
						// Matched by delivery code: the episode code for a clip, otherwise the
						// content code. The loop stops at the first hit, so the earliest matching
						// file in the list wins.
						if (strContentId.equals(downloadItem.getContentCode())) {
							this.downloadItem = downloadItem;
							this.fileContentData = item;
							this.fileIndex = i;
							break;
						}
					}
				}
				Logger.trace("downloadItem = " + downloadItem);
			}

			// 로컬에 다운로드 된 파일이 아닌경우
			if (this.downloadItem == null) {
				// 다운로드 아이템 큐 정보 조회
				CNDownloadItem[] queueItems = downloadManager.getQueueItems();
				for (CNDownloadItem item : queueItems) {
					String strContentId = getDeliveryContentCode();
					if (strContentId.equals(item.getContentCode())) {
						this.downloadItem = item;
						// A queued item sets downloadItem but does not set fileContentData or
						// fileIndex.
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers this view as the fragment's listener so the fragment can call back into it.
	 * Several click paths and the purchase-info icon call this fragment.
	 */
	public void setFragment(MiniPlayerFragment fragment) {
		this.fragment = fragment;
		if (this.fragment != null)
			this.fragment.setListener(this);
	}

	// 컨텐츠 타입 설정
	private void setContentType(int nContentType) {
		// Type 2 makes the price line visible. Other types leave its current visibility as it is
		// rather than hiding it.
		this.contentType = nContentType;
		if (contentType == 2) {
			buyInfoText.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		// Must run before any setter, because every setter and updateButtonUI write to these
		// views. It leaves the default state: buy area hidden, progress weight 0, default
		// backgrounds.
		inflate(context, R.layout.layout_download_container, this);
		pauseButton = (ImageView) findViewById(R.id.LL_PAUSE);
		buttonLines[0] = (LinearLayout) findViewById(R.id.LL_BUTTON_LINE_TOP);
		buttonLines[1] = (LinearLayout) findViewById(R.id.LL_BUTTON_LINE_LEFT);
		buttonLines[2] = (LinearLayout) findViewById(R.id.LL_BUTTON_LINE_RIGHT);
		buttonLines[3] = (LinearLayout) findViewById(R.id.LL_BUTTON_LINE_BOTTOM);
		buyLayout = (LinearLayout) findViewById(R.id.LL_BUY);
		buyText = (TextView) findViewById(R.id.TV_BUY);
		buyInfoText = (TextView) findViewById(R.id.TV_BUY_INFO);
		progressLayout = (LinearLayout) findViewById(R.id.LL_PROGRESS);
		streamingInfoLayout = (LinearLayout) findViewById(R.id.LL_STREAMING_INFO);
		streamingInfoText = (TextView) findViewById(R.id.TV_STREAMING_INFO);
		pauseButton.setVisibility(View.GONE);
		buyText.setTextColor(context.getResources().getColorStateList(
				R.color.selector_btn_download_text_normal));
		setButtonsBackground(false);
		setViewWeight(progressLayout, 0);
		buyLayout.setVisibility(View.GONE);
		buyInfoText.setVisibility(View.GONE);
		streamingInfoLayout.setVisibility(View.GONE);
		buyInfoText.setText("");
		streamingInfoText.setText("");
		buyLayout.setOnClickListener(this);
	}

	/**
	 * Returns true as soon as any record with status 1 matches one of three channel-specific
	 * attribute pairs, or has attribute 120422 on any channel. For example, channel C06941 with a
	 * record (266902, 1) returns true, while the same record under C00544 returns false unless
	 * another record matches. A null or empty channel code or list returns false.
	 */
	private boolean isShowable(String strChannelCode,
			ArrayList<CNUserBuyInfo> userBuyHistoryList) {
		// 채널 코드나 구매 내역이 없으면
		if (PriceFormatter.isEmpty(strChannelCode)
				|| userBuyHistoryList == null
				|| userBuyHistoryList.size() == 0) {
			return false;
		}

		int nPackageattr = 0;
		int nStatus = 0;

		for (CNUserBuyInfo userBuyInfo : userBuyHistoryList) {
			nPackageattr = userBuyInfo.getPackageattr();
			nStatus = userBuyInfo.getStatus();

			Logger.trace(">> chkIsShowable():::::channelCode = "
					+ strChannelCode);
			Logger.trace(">> chkIsShowable():::::nPackageattr = " + nPackageattr);
			Logger.trace(">> chkIsShowable():::::nStatus = " + nStatus);

			if (strChannelCode.equals("C00544") && nPackageattr == 272142
					&& nStatus == 1) {
				return true;
			} else if (strChannelCode.equals("C06941") && nPackageattr == 266902
					&& nStatus == 1) {
				return true;
			} // 마이캐치온 채널과 상품 매칭
			else if (strChannelCode.equals("C08021") && nPackageattr == 273161
					&& nStatus == 1) {
				return true;
			} else if (nPackageattr == 120422 && nStatus == 1) {
				return true;
			}

		}

		return false;
	}

	// 외부에서 CNContentInfo, ArrayList<CNUserBuyInfo>, nContentType을 입력받는
	// 경우
	public void setUserBuyContentInfo(CNBaseContentInfo contentInfo,
			ArrayList<CNUserBuyInfo> userBuyInfoList, int nContentType) {
		Logger.info(">> setContentInfo():::::contentInfo = "
				+ contentInfo);
		Logger.info(">> setContentInfo():::::userBuyInfoList = "
				+ userBuyInfoList);
		Logger.info(">> setContentInfo():::::nContentType = "
				+ nContentType);
		// Reset only here. setProductContentInfo can set it to true but never back to false.
		isMyCatchOn = false;

		if (contentInfo == null || userBuyInfoList == null || nContentType < 0) {
			this.setVisibility(View.GONE);
			return;
		}

		if (contentInfo instanceof CNClipInfo) {
			CNVodInfo vodInfo = new CNVodInfo();
			vodInfo.setContentCode(((CNClipInfo) contentInfo)
					.getEpisodeCode());
			vodInfo.setEpisodeCode(((CNClipInfo) contentInfo)
					.getEpisodeCode());
			vodInfo.setEpisodeName(((CNClipInfo) contentInfo)
					.getEpisodeName());
			this.contentInfo = contentInfo;

		} else {
			this.contentInfo = contentInfo;
		}
		this.userBuyInfoList = userBuyInfoList;
		setContentType(nContentType);
		// Hidden first. Only the branches below show the view again.
		setVisibility(View.GONE);

		if (contentInfo instanceof CNChannelInfo) {
			CNChannelInfo channelInfo = (CNChannelInfo) contentInfo;
			Logger.info(">> setContentInfo():::::isFree = "
					+ channelInfo.isFree());

			// A free channel stays hidden. A paid channel shows the purchase label only when
			// isShowable finds no matching purchase, so a matching purchase leaves the view
			// hidden.
			if (channelInfo.isFree()) {
				this.setVisibility(View.GONE);
			} else {
				// This channel code sets isMyCatchOn, which makes onClick open the purchase page
				// with "buy_mycatchon".
				if (channelInfo.getChannelCode().equals("C08021")) {
					isMyCatchOn = true;
				}
				if (!isShowable(channelInfo.getChannelCode(), userBuyInfoList)) {
					buyText.setText("이용권 구매하기");
					buyText.setTextColor(context.getResources()
							.getColorStateList(
									R.color.selector_btn_download_text_normal));
					buyLayout.setVisibility(View.VISIBLE);
					setButtonsBackground(false);
					this.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// 방송을 제외한 나머지 컨텐츠에 대해서만 노출
			buyText.setText("이용권 구매하기");
			buyText.setTextColor(context.getResources().getColorStateList(
					R.color.selector_btn_download_text_normal));
			buyLayout.setVisibility(View.VISIBLE);
			setButtonsBackground(false);
			this.setVisibility(View.VISIBLE);
		}
	}

	public void setProductContentInfo(CNBaseContentInfo contentInfo,
			CNProductInfo[] productInfos, int nContentType) {
		Logger.info(">> setContentInfo():::::contentInfo = " + contentInfo);
		Logger.info(">> setContentInfo():::::productInfos = "
				+ productInfos);
		Logger.info(">> setContentInfo():::::nContentType = " + nContentType);

		// Every derived flag is reset first, so when a product slot is null, values from the
		// previous content cannot carry over.
		offerType = 0;
		provideType = 0;
		offerable = false;
		hasPermission = false; // 30일권, 정기권 등의 구매 여부
		hasStreamPermission = false; // 스트리밍권 구매 여부
		isAvailableDownload = false; // 다운로드 가능 유료 상품 여부
		isProductDownloadable = false; // 다운로드 가능 기기별 제한 여부
		remainDownloadCount = "";

		if (contentInfo == null || productInfos == null || nContentType < 0) {
			this.setVisibility(View.GONE);
			return;
		}

		this.contentInfo = contentInfo;
		this.productInfos = productInfos;
		setContentType(nContentType);

		Logger.info(">> setContentInfo():::::isFree = "
				+ this.contentInfo.isFree());

		// 무료 상품이면 버튼 노출 x
		if (this.contentInfo.isFree()) {
			// Free content is hidden only when it is a channel or the package slot is null. Free
			// content that has a package product goes on to the normal button flow.
			if (this.contentInfo instanceof CNChannelInfo
					|| (this.productInfos == null || this.productInfos[1] == null)) {
				Logger.info(">> updateButtonUI() = 무료 컨텐츠");
				this.setVisibility(View.GONE);
				return;
			}
		}

		if (productInfos == null)
			return;

		CNProductInfo contentProduct = null;
		CNProductInfo packageProduct = null;

		// Each slot is read in its own try, so an array shorter than two leaves that product null
		// instead of stopping the method.
		try {
			contentProduct = this.productInfos[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			packageProduct = this.productInfos[1];
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The package product's permissions take precedence. The content product is used only when
		// there is no package product.
		if (packageProduct != null) {
			hasPermission = packageProduct.hasPremission();
			hasStreamPermission = packageProduct.hasStreamPremission();
		} else if (contentProduct != null) {
			hasPermission = contentProduct.hasPremission();
			hasStreamPermission = contentProduct.hasStreamPremission();
		}

		// 마이캐치온 여부
		if (contentProduct != null
				&& (contentProduct.getPackageAttr() == 120422 || contentProduct
						.getPackageAttr() == 273161)) {
			isMyCatchOn = true; // 마이 캐치온
		}

		if (packageProduct != null) {
			isAvailableDownload = packageProduct.isAvailableDownlaod();
			isProductDownloadable = packageProduct.isDownloadYN();
			remainDownloadCount = packageProduct.getRemainDownCount();
		} else if (contentProduct != null) {
			isAvailableDownload = contentProduct.isAvailableDownlaod();
			isProductDownloadable = contentProduct.isDownloadYN();
			remainDownloadCount = contentProduct.getRemainDownCount();
		}

		// Unit purchase is taken only from the package product, so with no package it stays false
		// and updateButtonUI takes the not-unit-purchasable path.
		boolean isAvailablePurchaceUnitItem = false;
		if (packageProduct != null)
			isAvailablePurchaceUnitItem = packageProduct
					.isPurchase1Item();

		Logger.info(">> setContentInfo():::::m_hasPermission = "
				+ hasPermission);
		Logger.info(">> setContentInfo():::::m_hasStreamPermission = "
				+ hasStreamPermission);
		Logger.info(">> setContentInfo():::::m_isAvailableDownload = "
				+ isAvailableDownload);
		Logger.info(">> setContentInfo():::::m_isAvailableProductDownload = "
				+ isProductDownloadable);
		Logger.info(">> setContentInfo():::::m_isAvailableProductDownloadCount = "
				+ remainDownloadCount);
		Logger.info(">> setContentInfo():::::m_isMyCatchOn = "
				+ isMyCatchOn);

		if (packageProduct == null && contentProduct == null) {
			// 구매불가
			purchaseStatus = PurchaseStatus.PURCHASE_UNAVAILABLE;
		} else {
			purchaseStatus = PurchaseStatus.NOT_CLIP;
		}
		// updateButtonUI posts its work, so the offer fields computed below are already set by the
		// time it runs. It does not read them anyway.
		updateButtonUI(isAvailablePurchaceUnitItem);

		// 판매 정보 표시 및 설정
		try {
			// Permission and purchasable: the package's own offer/provide types. Permission but
			// not purchasable: offer 5, provide 11 when downloads are available, else 10. No
			// permission and purchasable: own types. Not purchasable with a content product:
			// offerable comes from that product, with provide 888 or 777. No content product: only
			// offerType is set. For example, permission, not purchasable and downloads available
			// give (5, 11), which getPurchaseInfo turns into the streaming/download days-remaining
			// text.
			if (packageProduct != null) {
				Logger.info("productInfo.getOfferType() = "
						+ packageProduct.getOfferType());
				if (packageProduct.hasPremission()) {
					if (packageProduct.isPurchasableProduct()) {
						Logger.info("showPurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 가능함");
						offerType = packageProduct.getOfferType();
						provideType = packageProduct.getProvideType();
					} else {
						Logger.info("showPurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 불가능함");

						/** 구매 기능 있음 > 구매 불가능 케이스 **/
						offerable = false;

						offerType = 5;
						if (isAvailableDownload)
							provideType = 11;
						else
							provideType = 10;
					}
				} else {
					Logger.info("showPurchaseInfo() :: 상품 구매 안함");
					if (packageProduct.isPurchasableProduct()) // 단품 구매 가능
					{
						offerType = packageProduct.getOfferType();
						provideType = packageProduct.getProvideType();
					} else if (contentProduct != null) {
						if (contentProduct.isOfferable())
						{
							offerable = true;
							offerType = packageProduct.getOfferType();
							provideType = 888;
						} else
						{
							offerable = false;
							offerType = packageProduct.getOfferType();
							provideType = 777;
						}
					} else {
						offerable = false;
						offerType = packageProduct.getOfferType();
					}
				}
			} else {
				Logger.info("PURCHASETYPE_OFFERTYPE = productInfo is null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only content types 2 and 5 get purchase text. Every other type leaves the info views as
		// they are.
		if (nContentType == 2
				|| nContentType == 5) {
			// The package product is passed into the productInfo parameter and the content product
			// into packageInfo.
			String[] strResult = getPurchaseInfo(
					packageProduct, contentProduct, offerType,
					provideType, offerable);
			Logger.info("result[0] = " + strResult[0] + ", result[1] = "
					+ strResult[1]);

			if (nContentType == 2
					&& !isMyCatchOn) {
				buyInfoText.setText(strResult[0]);
				buyInfoText.setVisibility(View.VISIBLE);
			} else {
				buyInfoText.setVisibility(View.GONE);
			}

			if (!PriceFormatter.isEmpty(strResult[1])) {
				Logger.info("DOWNLOAD Msg : " + strResult[1]);
				String strTemp = strResult[1];

				if (nContentType == 5) {
					// For type 5, the word for download and every slash are removed. For example,
					// "스트리밍/다운로드 3일 남음" first becomes "스트리밍/ 3일 남음" and then "스트리밍 3일 남음".
					strTemp = strTemp.replaceAll("다운로드", "").replaceAll("/", "");
				}

				ChannelCodeChecker.setTextWithIcon(context,
						streamingInfoText, strTemp,
						R.drawable.selector_btn_contentdetail_info,
						new Handler() {
							@Override
							public void handleMessage(Message msg) {
								fragment.showPurchaseInfo(CNDownloadContainer.this.contentInfo);
							}
						});

				streamingInfoLayout.setVisibility(View.VISIBLE);
			} else {
				streamingInfoLayout.setVisibility(View.GONE);
			}
		}
	}

	// 버튼 UI 업데이트
	public void updateButtonUI(final boolean isAvailablePurchaceUnitItem) {
		Logger.info(">> updateButtonUI():::::m_nContentType = "
				+ contentType);
		Logger.info(">> updateButtonUI():::::isAvailablePurchaceUnitItem = "
				+ isAvailablePurchaceUnitItem);
		Logger.info(">> updateButtonUI():::::m_downloadItem = "
				+ downloadItem);
		Logger.info(">> updateButtonUI():::::m_tv_buy = " + buyText);

		this.setVisibility(View.GONE);
		buyLayout.setVisibility(View.GONE);

		if (buyText == null)
			return;

		this.post(new Runnable() {
			@Override
			public void run() {
				pauseButton.setVisibility(View.GONE);
				setViewWeight(progressLayout, 0);

				// 구매 불가능한 정보의 컨텐츠일 경우
				if (purchaseStatus == PurchaseStatus.PURCHASE_UNAVAILABLE) {
					buyText.setText("구매하기");
					buyText.setTextColor(context.getResources()
							.getColorStateList(
									R.color.selector_btn_download_text_normal_disable));
					buyLayout.setVisibility(View.VISIBLE);
					setButtonsBackground(false);
					setVisibility(View.VISIBLE);
					return;
				}
				// 단품 구매가 불가능한 경우
				else if (!isAvailablePurchaceUnitItem) {
					if (contentInfo.isFreeContent()) {
						Logger.info(">> updateButtonUI() = 무료상품");
						buyText.setText("무료");
						buyText.setTextColor(context
								.getResources()
								.getColorStateList(
										R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setButtonsBackground(false);
						setVisibility(View.VISIBLE);
					} else if (contentInfo.getSaleSatus() == -1) // 판매상태가
																	// -1(판매중지) 일때
					{
						Logger.info(">> updateButtonUI() = 판매중지");
						buyText.setText("판매중지");
						buyText.setTextColor(context
								.getResources()
								.getColorStateList(
										R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setButtonsBackground(false);
						setVisibility(View.VISIBLE);
					} else if (!hasPermission || !hasStreamPermission) // permission
																		// 여부
					{
						if (contentType == 2
								|| contentType == 5) {
							buyText.setText("구매하기");
						} else {
							buyText.setText("이용권 구매하기");
						}

						buyText.setTextColor(context.getResources()
								.getColorStateList(
										R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setButtonsBackground(false);
						setVisibility(View.VISIBLE);
					} else {
						if (hasStreamPermission
								&& (contentType == 2 || contentType == 5)) {
							/** 단품 구매함 **/
							if (isProductDownloadable) // 다운로드 가능
							{
								// 잔여 다운로드 수가 남아 있는 경우에만 다운로드
								if ((!PriceFormatter.isEmpty(remainDownloadCount) && Integer
										.parseInt(remainDownloadCount) > 0)) {
									buyText.setText("다운로드");
									buyText.setTextColor(context
											.getResources()
											.getColorStateList(
													R.color.selector_btn_download_text_download));
									buyLayout.setVisibility(View.VISIBLE);
									setButtonsBackground(true);
									setVisibility(View.VISIBLE);
									// downloadItem is cleared so initDownloadData also searches
									// the queue. showDownloadButton may then replace "다운로드" with a
									// play, progress, waiting or resume label.
									downloadItem = null;
									initDownloadData(contentInfo);
									showDownloadButton();
								} else {
									// 잔여 다운로드 수가 없으면 구매 버튼 노출
									buyText.setText("구매하기");
									buyText.setTextColor(context
											.getResources()
											.getColorStateList(
													R.color.selector_btn_download_text_normal));
									buyLayout.setVisibility(View.VISIBLE);
									setButtonsBackground(false);
									setVisibility(View.VISIBLE);
								}
							} else // 다운로드 불가능
							{
								// 다운로드 불가능 케이스
								buyText.setText("다운로드 불가");
								buyText.setTextColor(context
										.getResources()
										.getColorStateList(
												R.color.selector_btn_download_text_normal_disable));
								buyLayout.setVisibility(View.VISIBLE);
								setButtonsBackground(false);
								setVisibility(View.VISIBLE);
							}
						}
					}
					return;
				}

				// 단품 구매가 가능한 경우
				if (isAvailablePurchaceUnitItem) {
					// 권한 유무에 따라 결정
					if (hasPermission && hasStreamPermission) {
						/** 단품 구매함 **/
						if (hasStreamPermission
								&& (contentType == 2 || contentType == 5)) {
							// Here downloadability comes from the content type alone and
							// overwrites the value taken from the product: type 2 gives true, type
							// 5 gives false.
							isProductDownloadable = (contentType == 2);
							if (isProductDownloadable) // 다운로드 가능
							{
								if (!PriceFormatter.isEmpty(remainDownloadCount)
										&& Integer
												.parseInt(remainDownloadCount) > 0) {
									buyText.setText("다운로드");
									buyText.setTextColor(context
											.getResources()
											.getColorStateList(
													R.color.selector_btn_download_text_download));
									buyLayout.setVisibility(View.VISIBLE);
									setButtonsBackground(true);
									setVisibility(View.VISIBLE);
									downloadItem = null;
									initDownloadData(contentInfo);
									showDownloadButton();
								} else {
									// 허용 건수 초과
									buyText.setText("구매하기");
									buyText.setTextColor(context
											.getResources()
											.getColorStateList(
													R.color.selector_btn_download_text_normal));
									buyLayout.setVisibility(View.VISIBLE);
									setButtonsBackground(false);
									setVisibility(View.VISIBLE);
								}
							} else // 다운로드 불가능
							{
								if (contentType == 5) {
									buyText.setText("구매완료");
									setVisibility(View.GONE);
								} else {
									buyText.setText("다운로드 불가");
								}
								buyText.setTextColor(context
										.getResources()
										.getColorStateList(
												R.color.selector_btn_download_text_normal_disable));
								buyLayout.setVisibility(View.VISIBLE);
								setButtonsBackground(false);
								setVisibility(View.VISIBLE);
							}
						}

					} else // 단품 미구매함
					{
						if (contentType == 2
								|| contentType == 5) {
							buyText.setText("구매하기");
						} else {
							buyText.setText("이용권 구매하기");
						}

						buyText.setTextColor(context.getResources()
								.getColorStateList(
										R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setButtonsBackground(false);
						setVisibility(View.VISIBLE);
					}

					return;
				}
			}
		});

	}

	/**
	 * 구매 정보 문구를 만든다.
	 * 
	 * @return [0] 가격 문구, [1] 이용 기간 문구
	 */
	private String[] getPurchaseInfo(CNProductInfo productInfo,
			CNProductInfo packageInfo, int OfferType, int PlayType,
			boolean bOfferable) {
		String strResult[] = { "", "" };
		Logger.info("getPurchaseInfo()");

		String strRentalDuration = "null"; // 에피소드 대여권 설명
		String strProductDuration = "null"; // 에피소드 소장권 설명
		String strPackageRecurPrice = ""; // 정기 구매 가격
		String strPackagePrice = ""; // 30일 이용권 가격
		String strProductPrice = "null"; // 에피소드 소장가격
		String strRentalPrice = "null"; // 에피소드 대여가격
		String strStreamingReminaDays = ""; // 스트리밍 남은 일자
		String strStreamingDownloadReminaDays = ""; // 스트리밍/다운로드 남은 일자

		if (productInfo != null) {
			// isMovie is true only when the content code is non-empty and does not start with "M".
			boolean isMovie = false;
			if (contentInfo != null) {
				String strMediaCode = contentInfo.getContentCode();
				if (!TextUtils.isEmpty(strMediaCode)) {
					isMovie = strMediaCode.startsWith("M") ? false : true;
				}
			}

			// A download-capable product whose code gives isMovie false gets the longer ownership
			// text with the permanent-keep clause.
			if (productInfo.isDownloadYN() && !isMovie) {
				strRentalDuration = "대여: " + productInfo.getRentalDuration()
						+ "일간 시청 가능";
				strProductDuration = "소장: "
						+ productInfo.getProductDuration()
						+ "일간 시청 가능/다운로드 시, 영구 소장";
			} else {
				strRentalDuration = "대여: " + productInfo.getRentalDuration()
						+ "일간 시청 가능";
				strProductDuration = "소장: "
						+ productInfo.getProductDuration() + "일간 시청 가능";
			}

			// A product returning 5 from getReminaDay gives "스트리밍 5일 남음" and "스트리밍/다운로드 5일 남음".
			strStreamingReminaDays = "스트리밍 " + productInfo.getReminaDay()
					+ "일 남음";
			strStreamingDownloadReminaDays = "스트리밍/다운로드 "
					+ productInfo.getReminaDay() + "일 남음";
			strProductPrice = PriceFormatter
					.formatPrice(String.valueOf(productInfo.getPrice()));
			strRentalPrice = PriceFormatter
					.formatPrice(String.valueOf(productInfo.getRentalPrice()));

			// Package prices are formatted only when both products are present. Otherwise they
			// stay "", which is what case 2 then shows.
			if (packageInfo != null) {
				Logger.info("getPurchaseInfo() - packageInfo is not null");
				strPackagePrice = PriceFormatter
						.formatPrice(String.valueOf(packageInfo.getPrice()));
				strPackageRecurPrice = PriceFormatter
						.formatPrice(String.valueOf(packageInfo.getRecurPrice()));
			}
		} else {
			Logger.info("getPurchaseInfo() :: productInfo is null");
		}

		Logger.info("getPurchaseInfo() ::===========================================================");
		// Dereferences contentInfo unconditionally. The only caller sets it before calling here.
		Logger.info("getPurchaseInfo() :: Media Code = " + contentInfo.getContentCode());
		Logger.info("getPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = "
				+ OfferType);
		Logger.info("getPurchaseInfo() :: PURCHASETYPE = " + PlayType);
		Logger.info("getPurchaseInfo() :: PURCHASETYPE_AVAILABLE = "
				+ bOfferable);
		Logger.info("getPurchaseInfo() :: [30일권] strPackagePrice = " + strPackagePrice);
		Logger.info("getPurchaseInfo() :: [정기권] strPackageRecurPrice = "
				+ strPackageRecurPrice);

		switch (OfferType) {
		case 0:
			break;

		case 1:
			// PlayType 1 shows the owning price, 2 the rental price, and any other value both, as
			// "소장 X원 / 대여 Y원" with the formatted prices and the two duration lines joined by a
			// newline.
			if (PlayType == 1) {
				// 소장만
				strResult[0] = "소장 " + strProductPrice + "원"; // 가격
				strResult[1] = strProductDuration; // 구매 기간
			} else if (PlayType == 2) // 대여만
			{
				strResult[0] = "대여 " + strRentalPrice + "원"; // 가격
				strResult[1] = strRentalDuration; // 구매 기간
			} else // 소장, 대여 둘 다 일때
			{
				strResult[0] = "소장 " + strProductPrice + "원 / 대여 "
						+ strRentalPrice + "원"; // 가격
				strResult[1] = strProductDuration + "\n" + strRentalDuration; // 구매
																				// 기간
			}

			break;

		// 정기권
		case 2:
			// The recurring-pass text goes only in [1], so for type 2 content the price line ends
			// up empty.
			if (bOfferable)
			{
				strResult[0] = "";
				strResult[1] = "정기권 " + strPackageRecurPrice + "원\n"
						+ "(이용 기간 동안 무제한 스트리밍 가능)";
			} else {
				strResult[0] = "";
				strResult[1] = "판매 불가 상품입니다.";
			}
			break;

		case 3:
			// Calls productInfo unconditionally, so this case needs a non-null first product. With
			// permission it shows the days remaining; without, it uses the same pricing as case 1.
			if (productInfo.hasPremission()) {
				strResult[0] = "";
				if (isAvailableDownload)
					strResult[1] = strStreamingDownloadReminaDays;
				else
					strResult[1] = strStreamingReminaDays;
			} else {
				if (PlayType == 1) {
					// 소장만
					strResult[0] = "소장 " + strProductPrice + "원"; // 가격
					strResult[1] = strProductDuration; // 구매 기간
				} else if (PlayType == 2) // 대여만
				{
					strResult[0] = "대여 " + strRentalPrice + "원"; // 가격
					strResult[1] = strRentalDuration; // 구매 기간
				} else // 소장, 대여 둘 다 일때
				{
					strResult[0] = "소장 " + strProductPrice + "원 / 대여 "
							+ strRentalPrice + "원"; // 가격
					strResult[1] = strProductDuration + "\n" + strRentalDuration; // 구매
																					// 기간
				}
			}
			break;

		case 4:
			if (bOfferable) {
				strResult[0] = "";
				if (isAvailableDownload)
					strResult[1] = strStreamingDownloadReminaDays;
				else
					strResult[1] = strStreamingReminaDays;
			} else {
				strResult[0] = "";
				strResult[1] = "판매 불가능한 상품입니다.";
			}
			break;

		case 5:
			/**
			 * 5. 구매 불가능
			 */

			if (!bOfferable) {
				// Only PlayType 10 or 11 fills [1]. Any other PlayType leaves both strings empty.
				if (PlayType == 10) {
					strResult[0] = "";
					strResult[1] = strStreamingReminaDays;
				} else if (PlayType == 11) {
					strResult[0] = "";
					strResult[1] = strStreamingDownloadReminaDays;
				}
			} else {
				strResult[0] = "";
				strResult[1] = "판매 불가능한 상품입니다.";
			}
			break;
		}

		return strResult;
	}

	@Override
	public void onClick(View view) {
		Logger.info("onClick():::::view = " + view);
		Logger.info("onClick():::::m_tv_buy.getText() = " + buyText.getText().toString());

		if (view.getId() == R.id.LL_BUY) {
			// Checked before the label, so even the purchase label only shows a toast here.
			if (purchaseStatus == PurchaseStatus.PURCHASE_UNAVAILABLE) {
				Toast.makeText(context, "컨텐츠 준비 중입니다.", Toast.LENGTH_LONG)
						.show();
				return;
			}

			// 이용권 구매하기
			if (buyText.getText().equals("구매하기")
					|| buyText.getText().equals("이용권 구매하기")) {
				Logger.info(" v():::::구매하기:::::m_fragment = " + fragment);
				if (fragment != null) {
					if (contentInfo instanceof CNMovieInfo) {
						fragment.trackPage(false,"/android/movie/purchase/");
					} else if (contentInfo instanceof CNVodInfo
							|| contentInfo instanceof CNClipInfo) {
						fragment.trackPage(false,"/android/program/purchase/");
					} else if (contentInfo instanceof CNChannelInfo) {
						fragment.trackPage(false,"/android/"
								+ contentInfo.getName() + "/purchase/");
					}
					
					AnalyticsTracker.sendEvent("D000012");

					// Chooses between the two purchase page variants. isMyCatchOn may still hold a
					// value from earlier input.
					if (isMyCatchOn) {
						fragment.openPurchasePage("buy_mycatchon");
					} else {
						fragment.openPurchasePage();
					}
				}
			}
			// 다운로드
			else if (buyText.getText().equals("다운로드")
					|| buyText.getText().toString().startsWith("이어받기")) {
				// The page is tracked and the fragment starts the download only after
				// checkDownloadPermission has passed. A resume label is also handled here.
				if (checkDownloadPermission()) {
					if (contentInfo instanceof CNMovieInfo) {
						fragment.trackPage(false,"/android/movie/download/");
					} else if (contentInfo instanceof CNVodInfo
							|| contentInfo instanceof CNClipInfo) {
						fragment.trackPage(false,"/android/program/download/");
					} else if (contentInfo instanceof CNChannelInfo) {
						fragment.trackPage(false,"/android/"
								+ contentInfo.getName() + "/download/");
					}
					
					if (fragment != null) {
						fragment.startDownload(false);
					}
				}
			}
			// 다운로드 불가
			else if (buyText.getText().equals("다운로드 불가")) {
				Toast.makeText(context,
						"다운로드 기능을 지원하지 않는 상품입니다.", Toast.LENGTH_SHORT)
						.show();
			}
			// 다운로드 중입니다
			else if (buyText.getText().toString().startsWith("다운로드 중")) {
				// Pauses only when the manager's current item has this content's code. The label
				// is switched to the resume text at once, without waiting for a listener event,
				// and showDownloadButton keeps that text while downloadItem is null.
				if (downloadManager != null
						&& contentInfo != null
						&& downloadManager.getCurrentItem() != null
						&& downloadManager.getCurrentItem().getContentCode()
								.equals(contentInfo.getContentCode())) {
					downloadManager.pause();
					buyText.setText("이어받기");
					buyText.setTextColor(context.getResources()
							.getColorStateList(
									R.color.selector_btn_download_text_active));
					setButtonsBackground(true);
					setVisibility(View.VISIBLE);
				}
			}
			// 파일 재생하기
			else if (buyText.getText().equals("파일재생")) {
				// The fragment decides whether local playback is allowed right now.
				if (fragment.canPlayLocalFile()) {
					playLocalContent();
				}
			}
		}
	}


	// 재생 모듈 재생 실행
	private void playLocalContent() {
		if (contentInfo != null) {
			if (fileContentData == null) {
				downloadItem = null;
				initDownloadData(contentInfo);
			}
			playFile(fileContentData);
		}
	}

	/**
	 * Returns true only when all three flags are set and the content supports mobile. No
	 * permission shows a purchase toast, and a stream-only purchase shows a cancelable upsell
	 * popup. Permission without stream permission returns false with no message.
	 */
	private boolean checkDownloadPermission() {

		if (hasPermission && isAvailableDownload && hasStreamPermission) {
			if (isSupportedOnMobile(contentInfo)) // 모바일에서 다운로드 지원 컨텐츠
			{
				return true;
			} else {
				Toast.makeText(context, "모바일에서는 다운로드가 불가합니다",
						Toast.LENGTH_SHORT).show();
			}
		} else if (!hasPermission) {
			Toast.makeText(context,
					"구매가 필요한 콘텐츠입니다\n" + "구매 후 이용해주세요", Toast.LENGTH_SHORT)
					.show();
		} else if (hasPermission && !isAvailableDownload && hasStreamPermission) {
			showCancelableMessage("스트리밍으로 시청 가능합니다\n"
					+ "다운로드용까지 구매하시겠습니까?");
		}

		return false;
	}

	private void playFile(CNFileContentData item) {
		try {
			String strFilePath = item.getFilePath();
			File file = new File(strFilePath);

			// 파일이 존재하는 경우
			if (file.exists()) {
				// The file is checked in order: an invalid DRM file gives a DRM error, a DRM file
				// goes through the key file path, and any other file opens in an external player.
				if (DrmFileUtil.isInvalidDrmFile(strFilePath)) {
					showPlaybackError(0, false, true);
					return;
				}
				// 로컬 DRM Content
				else if (DrmFileUtil.isDrmFile(strFilePath)) {
					// drm file exists
					StringBuilder strKeyFilePath = new StringBuilder(
							DrmFileUtil.getExtension(strFilePath));
					String strKeyPath = strFilePath.replace(strKeyFilePath,
							".key");
					File keyfile = new File(strKeyPath);
					if (keyfile.exists()) {
						try {
							BufferedReader buff = new BufferedReader(
									new FileReader(keyfile));
							String strKeyFile = buff.readLine();
							String[] strTemp = null;

							Logger.info("strKeyFile : " + strKeyFile);

							// The first line must contain "|" after its first character. For
							// example, "ABC|XYZ" gives code "ABC" and package key "XYZ", and any
							// fields after the second are ignored.
							if (!TextUtils.isEmpty(strKeyFile)
									&& strKeyFile.indexOf("|") > 0) {
								strTemp = strKeyFile.split("\\|");
								if (strTemp != null) {
									if (strTemp.length >= 2) {
										String strCode = strTemp[0];
										String strPkgKey = strTemp[1];

										Logger.info("strCode : " + strCode);
										Logger.info("strPkgKey : " + strPkgKey);

										requestDrmPermission(strCode,
												strPkgKey);

									}
								}
								buff.close();
								// The license request answers later through drmCallback, which
								// starts playback, so nothing more happens here.
								return;
							} else {
								buff.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
							showMessageResource(R.string.dialog_play_unable);
							return;
						}
					}
					// 키 파일이 없거나 내용이 올바르지 않은 경우
					Logger.trace("key file is not exist.");
					// Reached when the key file is missing or its first line has no usable
					// separator.
					showMessageResource(R.string.error_no_local_key_file);
					return;
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The FileProvider authority is the package name plus ".fileprovider". A
					// provider with that authority has to be declared for getUriForFile to
					// succeed, and the read grant lets the receiving player open the content URI.
					intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "video/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					context.startActivity(intent);
				}
			} // if file.exists() is false
			else {
				host.showFileNotFoundError();
			}
		} catch (Exception e) {
			host.showFileNotFoundError();
			e.printStackTrace();
		}
	}

	/**
	 * fileIndex goes out with the request and comes back as onResult's index, which picks the file
	 * to play from fileList at the time the answer arrives.
	 */
	private void requestDrmPermission(String strCode, String strPkgKey) {
		Logger.info("requestDrmContentPermissionInfo() "
				+ strCode + ", " + strPkgKey);

		if (!NetworkUtil.isConnected()) {
			if (context != null) {
				host.showNetworkError();
				return;
			}
		}

		DrmInfoRequester leacyDrmInfo = new DrmInfoRequester(context.getApplicationContext(),
				drmCallback);
		leacyDrmInfo.request(fileIndex, strCode, strPkgKey);
	}

	/**
	 * "000" launches the local player with the license values. "051" shows a playback error
	 * flagged as a server error, "060", "050", "100" and "090" each have a fixed message, any
	 * other code shows the server's block reason, and a null result means the request failed.
	 */
	private DrmInfoRequester.DrmInfoCallback drmCallback = new DrmInfoRequester.DrmInfoCallback() {
		@Override
		public void onResult(int index, String downloadCode,
				CNStreamingInfo streamingInfo) {
			if (streamingInfo != null) {
				String strResultCode = streamingInfo.getResultCode();
				if ("000".equals(strResultCode)) {
					// Only the upper bound is checked, because the list may have been reloaded or
					// shortened while the request was pending.
					if (fileList == null || index >= fileList.size()) {
						showMessageResource(R.string.drm_info_req_fail);
						return;
					}

					CNFileContentData item = fileList.get(index);
					String filePath = item.getFilePath();
					File strFile = new File(filePath);

					if (strFile.exists()) {
						Intent intent = new Intent(context, CNLocalPlayerActivity.class);
						intent.setData(Uri.fromFile(strFile));
						// These extra names are the keys the local player is started with.
						// Renaming one here requires the same name on the receiving side.
						intent.putExtra(
								"INTENT_PARAM_LICENSE_SERVER_URLS",
								streamingInfo.getDrmLicenseServerUrls());
						intent.putExtra(
								"INTENT_PARAM_LICENSE_ASSERTION",
								streamingInfo.getDrmLicenseAssertion());
						intent.putExtra(
								"INTENT_PARAM_WIDEVINE_LICENSE_SERVER_URLS",
								streamingInfo.getWideVineLicenseServerUrl());
						intent.putExtra(
								"INTENT_PARAM_WIDEVINE_LICENSE_ASSERTION",
								streamingInfo.getWideVineDrmLicenseAssertion());
						context.startActivity(intent);
					}

				} else if ("051".equals(strResultCode)) {
					showPlaybackError(index, true, false);
				} else {
					if ("060".equals(strResultCode)) {
						host.showAccessBlockedError();
					} else if ("050".equals(strResultCode)) {
						showMessageResource(R.string.error_no_purchased_content);
					} else if ("100".equals(strResultCode)) {
						showMessageResource(R.string.error_no_logined);
					} else if ("090".equals(strResultCode)) {
						showMessageResource(R.string.error_nonvalidated_content);
					} else {
						showMessage(streamingInfo.getBlockReasonMessage());
					}
				}
			} else {
				showMessageResource(R.string.drm_info_req_fail);
			}
		}
	};

	/**
	 * The path is read from fileList at fileIndex, so fileIndex must point at a valid entry. A
	 * file that is still downloading takes priority over the server, DRM and generic errors.
	 */
	private void showPlaybackError(int index, boolean isServerError,
			boolean isDrmError) {

		String strPath = fileList.get(fileIndex).getFilePath();

		if (isCurrentDownload(strPath)) {
			host.showDownloadingError();
		} else if (isServerError) {
			host.showServerError();
		} else if (isDrmError) {
			host.showDrmError();
		} else {
			host.showPlayError();
		}

	}

	/**
	 * Deletes the media file and its key file, removes the list entry, clears the match and tells
	 * the manager to drop its record. A missing media file shows an error but the rest still runs.
	 */
	public void deleteDownloadedFile() {
		if (fileList == null || fileIndex < 0 || fileIndex >= fileList.size())
			return;

		// Nothing is deleted unless fileIndex was set by a successful match in initDownloadData.
		CNFileContentData item = fileList.get(fileIndex);

		if (item == null)
			return;

		String filePath = item.getFilePath();

		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		} else {
			host.showFileNotFoundError();
		}

		StringBuilder strKeyFilePath = new StringBuilder(
				DrmFileUtil.getExtension(filePath));
		// Uses the same key-path rule as playFile, so the key file written next to a DRM download
		// is removed with it.
		String strKeyPath = filePath.replace(strKeyFilePath, ".key");
		File keyfile = new File(strKeyPath);
		if (keyfile.exists()) {
			keyfile.delete();
		}

		fileList.remove(fileIndex);
		fileIndex = -1;
		fileContentData = null;
		// Needs downloadManager, which initDownloadData sets. A valid fileIndex can only come from
		// that method, so it has run by this point.
		downloadManager.deleteItem(item.getFilePath());
	}

	/**
	 * The three popup helpers differ only in the values and button texts passed to the host. A
	 * null host shows nothing.
	 */
	private void showMessageResource(int messageResId) {
		try {
			if (host != null) {
				host.showPopup(context, 17, 0,
						context.getString(messageResId), "확인", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showMessage(String strMsg) {
		if (host != null) {
			host.showPopup(context, 17, 0, strMsg, "확인", "");
		}
	}

	private void showCancelableMessage(String strMsg) {
		try {
			if (host != null) {
				host.showPopup(context, 71, 1, strMsg, "취소", "확인");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares by file path against the manager's current item, so it is true only for the file
	 * being downloaded right now. A null path returns false.
	 */
	private boolean isCurrentDownload(String strPath) {
		if (strPath != null) {
			CNDownloadItem mCurrentDonwloadItem = downloadManager
					.getCurrentItem();

			if (mCurrentDonwloadItem != null) {
				String downPath = mCurrentDonwloadItem.getFilePath();
				if (strPath.equals(downPath)) {
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * Each callback matches the item by delivery code before storing it and redrawing the button.
	 * The ready, complete and cancel toasts are shown for any item, not only this content's,
	 * unless isHostUnavailable is true.
	 */
	private DownloadManager.DownloadListener downloadListener = new DownloadManager.DownloadListener() {

		@Override
		public void onDownloadStart(CNDownloadItem item) {
			Logger.debug(">> onDownloadStart()");
			if (item == null || contentInfo == null)
				return;

			String contentCode = getDeliveryContentCode();
			if (item.getContentCode().equals(contentCode)) {
				downloadItem = item;
				showDownloadButton();
			}
		}

		@Override
		public void onDownloadReady(CNDownloadItem item) {
			Logger.debug(">> onDownloadReady()");
			if (item != null && contentInfo != null) {
				String contentCode = getDeliveryContentCode();
				if (item.getContentCode().equals(contentCode)) {
					downloadItem = item;
					showDownloadButton();
				}
			}

			if (!isHostUnavailable()) {
				Toast.makeText(
						CNDownloadContainer.this.context,
						"다른 파일을 다운로드 중입니다\n이어서 다운로드 합니다",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onDownloadProgress(CNDownloadItem item, int nProgressPercentage) {
			// contentInfo and item are dereferenced here, before the null check below. A null
			// value throws inside the listener. Clip content is matched by its episode code, as in
			// the other callbacks.
			String contentCode = getDeliveryContentCode();

			Logger.debug(">> onDownloadProgress() nProgressPercentage = " + nProgressPercentage);
			Logger.debug(">> onDownloadProgress() downloadItem = " + item);
			Logger.debug(">> onDownloadProgress() m_contentInfo = " + contentInfo);
			Logger.debug(">> onDownloadProgress() downloadItem.getContentCode() = " + item.getContentCode());
			Logger.debug(">> onDownloadProgress() m_contentInfo.getContentCode() = " + contentCode);

			if (item == null || contentInfo == null)
				return;

			if (item.getContentCode().equals(contentCode)) {
				downloadItem = item;
				showDownloadButton();
			}
		}

		@Override
		public void onDownloadError(CNDownloadItem item, int errorCode,
				String errorMessage) {
			Logger.debug(">> onDownloadError()");
			if (item == null || contentInfo == null)
				return;

			String contentCode = getDeliveryContentCode();
			if (item.getContentCode().equals(contentCode)) {
				downloadItem = item;
				showDownloadButton();
			}
		}

		@Override
		public void onDownloadComplete(CNDownloadItem item) {
			Logger.debug(">> onDownloadComplete()");
			if (item != null && contentInfo != null) {
				String contentCode = getDeliveryContentCode();
				if (item.getContentCode().equals(contentCode)) {
					downloadItem = item;
					showDownloadButton();
				}
			}

			if (!isHostUnavailable()) {
				Toast.makeText(context,
						R.string.download_complete, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onDownloadCancel(CNDownloadItem item) {
			Logger.debug(">> onDownloadCancel()");
			if (item != null && contentInfo != null) {
				String contentCode = getDeliveryContentCode();
				if (item.getContentCode().equals(contentCode)) {
					downloadItem = item;
					showDownloadButton();
				}
			}

			if (!isHostUnavailable()) {
				Toast.makeText(context,
						R.string.download_pause, Toast.LENGTH_SHORT).show();
			}
		}

	};

	/**
	 * Maps downloadItem to a label. Null gives the download label, state 3 the play label, state 1
	 * that is also the manager's current item "다운로드 중 N%", and state 0 the waiting label. State 2,
	 * or state 1 when another item is current, gives the resume label. For example, state 1 at 42%
	 * shows "다운로드 중 42%" and a progress weight of 42.
	 */
	private void showDownloadButton() {
		Logger.verbose(">> showDownloadButton()");
		try {
			Logger.verbose("downloadItem = " + downloadItem);

			// 큐에 등록되기 전인경우
			if (downloadItem == null) {
				// Keeps the resume label that onClick sets when pausing, which would otherwise be
				// replaced because downloadItem is still null.
				if (buyText.getText().equals("이어받기")) {
					return;
				}

				pauseButton.setVisibility(View.GONE);
				buyText.setText("다운로드");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_download));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, 0);
				return;
			}

			Logger.verbose("downloadItem.getState() = " + downloadItem.getState());

			// 다운로드 완료된 경우
			if (downloadItem.getState() == 3) {
				pauseButton.setVisibility(View.GONE);
				buyText.setText("파일재생");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_active));
				buyLayout.setVisibility(View.VISIBLE);
				buyInfoText.setVisibility(View.GONE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);

				// The progress layout's weight equals the percentage, so its share of spare space
				// grows with the download. Weight 0 gives it no share.
				setViewWeight(progressLayout,
						downloadItem.getProgress());
				return;
			}
			// 다운로드 중일때
			else if (downloadItem.getState() == 1
					&& downloadManager != null
					&& downloadManager.getCurrentItem() != null
					&& downloadManager.getCurrentItem().getContentCode()
							.equals(downloadItem.getContentCode())) {
				pauseButton.setVisibility(View.VISIBLE);
				int progress = downloadItem.getProgress();
				buyText.setText("다운로드 중 " + progress + "%");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_active));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout,
						downloadItem.getProgress());
				return;
			}
			// 다운로드 큐 대기상태인 경우
			else if (downloadItem.getState() == 0) {
				pauseButton.setVisibility(View.GONE);
				buyText.setText("대기중");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_active));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, 0);
				return;
			} else if (downloadItem.getState() == 2) {
				pauseButton.setVisibility(View.VISIBLE);
				buyText.setText("이어받기");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_active));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout,
						downloadItem.getProgress());
				return;
			} else // 그 외 상태
			{
				pauseButton.setVisibility(View.VISIBLE);
				buyText.setText("이어받기");
				buyText.setTextColor(context.getResources()
						.getColorStateList(
								R.color.selector_btn_download_text_active));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setButtonsBackground(true);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout,
						downloadItem.getProgress());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing line view throws inside the loop, and the catch then leaves the remaining lines
	 * unchanged.
	 */
	private void setButtonsBackground(boolean active) {
		try {
			for (int i = 0; i < buttonLines.length; i++) {
				if (active)
					buttonLines[i]
							.setBackgroundResource(R.drawable.selector_btn_download_active_bg);
				else
					buttonLines[i]
							.setBackgroundResource(R.drawable.selector_btn_download_default_bg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Assumes LinearLayout.LayoutParams. Any other params type throws a ClassCastException, which
	 * is only logged, leaving the weight as it was.
	 */
	private void setViewWeight(View view, int weight) {
		try {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			layoutParams.weight = weight;
			view.setLayoutParams(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Substring tests on the supported-codes text. For example, "CSSD0100,CSSD0200" returns true
	 * because it contains "CSSD0200". Null content or an empty code text returns false.
	 */
	private boolean isSupportedOnMobile(CNBaseContentInfo content) {
		if (content == null) {
			return false;
		}

		String codes = content.getSupportedCodes();

		if (PriceFormatter.isEmpty(codes)) {
			return false;
		}

		if (codes.contains("CSSD0100")) {

		}

		if (codes.contains("CSSD0200")) {
			return true;
		}

		if (codes.contains("CSSD0300")) {
			return true;
		}

		if (codes.contains("CSSD0500")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Download Refresh Listener Callback Method.
	 */
	@Override
	public void onDownloadRefresh(boolean isRequested) {
		// Only a true request triggers local playback. False is ignored.
		if (isRequested) {
			playLocalContent();
		}
	}
	
	/**
	 * Download Delete Listener Callback Method.
	 */
	@Override
	public void onDeleteRequested() {
		// Ignored unless an earlier initDownloadData matched a file, because deleteDownloadedFile
		// returns early while fileIndex is -1.
		deleteDownloadedFile();
	}
}
