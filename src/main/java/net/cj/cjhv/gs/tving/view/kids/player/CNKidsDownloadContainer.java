/*
 * Drives a single action button in the kids player panel. The button shows buy, free,
 * stopped-sale, download, download-progress, resume or play-file states, along with optional price
 * and period text. The host calls setProductContentInfo or setUserBuyContentInfo. These store the
 * content and derive permission and download flags. For downloadable content, updateButtonUI2 then
 * posts a runnable that picks the label and runs initDownloadData2, which matches a local file and
 * a DownloadManager item; updateDownloadButton then turns that item's state into a label. onClick
 * branches on the button's current text, so the label doubles as the panel's state. Playing a
 * key-protected file goes through requestDrmPermission and drmListener, which share fileList and
 * fileIndex with the lookup and delete code.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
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
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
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
import net.cj.cjhv.gs.tving.download.DownloadManager.DownloadListener;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.local.DrmInfoRequester;
import net.cj.cjhv.gs.tving.view.player.local.DrmInfoRequester.DrmInfoCallback;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment.FragmentListener;

/**
 * Acts as its own click listener for the buy layout. It also receives onPlayDownloadedContent and
 * onDeleteConfirmed from the mini player fragment through FragmentListener, once setFragment has
 * registered it.
 */
public class CNKidsDownloadContainer extends LinearLayout implements OnClickListener, ContainerCallback, FragmentListener
{
	/**
	 * Cast from the constructor's context. Dialogs, toasts, resources and startActivity all go
	 * through it, so the view must be created with a CNKidsPlayerActivity context or the cast
	 * throws ClassCastException.
	 */
	private CNKidsPlayerActivity	activity;
	private Context context;
	private LinearLayout downloadContainer;

	private TextView buyButton;
	private TextView buyInfoText;
	private TextView streamingInfoText;
	private ImageView pauseButton;
	private LinearLayout progressLayout;
	private LinearLayout buyLayout;
	private LinearLayout streamingInfoLayout;
	/**
	 * Only values 2 and 5 change behaviour: they enable the price/period text and the download
	 * branches. onAttachedToWindow replays stored info only when the value is above 0.
	 */
	private int contentType;
	private CNBaseContentInfo contentInfo;
	private CNProductInfo[] productInfos;
	private ArrayList<CNUserBuyInfo> userBuyInfos;

	/**
	 * These flags are reset together at the start of setProductContentInfo and refilled from the
	 * product entries. They are read later by the posted button runnable and by
	 * checkDownloadPermission.
	 */
	private boolean isOfferable = false;
	private boolean hasPermission = false;
	private boolean hasStreamPermission = false;
	private boolean isAvailableDownload = false;
	private boolean isDownloadYn = false;
	/**
	 * Kept as text and parsed with Integer.parseInt before a download label is offered. An empty
	 * string counts as no downloads left.
	 */
	private String remainDownCount;
	private boolean isMyCatchOn;

	/**
	 * Derived in setProductContentInfo and passed to getPurchaseInfo2 as nPurchaseType and
	 * nPurchaseContentType to pick the info strings.
	 */
	private int provideType, offerType;
	
	private DownloadManager downloadManager;
	/**
	 * DownloadManager entry matched to the current content. null means no known download, which
	 * updateDownloadButton renders as the plain download label.
	 */
	private CNDownloadItem downloadItem;
	
	private enum PurchaseStatus
	{
		NOT_CLIP, 
		PURCHASE_UNAVAILABLE,
		PURCHASE_AVAILABLE
	}
	/**
	 * Set to PURCHASE_UNAVAILABLE only when both product entries are absent. In that state the
	 * button shows a disabled buy label and clicks only produce a toast.
	 */
	private PurchaseStatus purchaseStatus = PurchaseStatus.NOT_CLIP;
	
    /**
     * Replaced by a fresh directory scan on every initDownloadData2 call. fileIndex and the DRM
     * callback's listIndex both index into this list.
     */
    private ArrayList<CNFileContentData> fileList = new ArrayList<CNFileContentData>();
    private CNFileContentData downloadData;
    private MiniPlayerFragment miniPlayerFragment;

	private DownloadFileLoader downloadHelper;
    /**
     * -1 means no local file matched the content. It is set together with downloadData and cleared
     * again after a delete.
     */
    private int fileIndex = -1;

	/**
	 * Registers itself with the activity through setPlayer before inflating. The second
	 * constructor does the same for layout inflation with attributes.
	 */
	public CNKidsDownloadContainer(Context context)
	{
		super(context);
		this.context = context;
		this.activity = (CNKidsPlayerActivity) context;
		activity.setPlayer(this);

		initViews();
	}

	public CNKidsDownloadContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;
		this.activity = (CNKidsPlayerActivity) context;

		activity.setPlayer(this);

		initViews();
	}

	/**
	 * Listener callbacks can arrive after the activity has begun finishing, so toasts are skipped
	 * in that case.
	 */
	private boolean isActivityFinished()
	{
		return activity == null || activity.isFinishing();
	}

	/**
	 * Clips are keyed in the download manager by episode code, and all other content by content
	 * code. A CNClipInfo therefore matches items whose code equals its episode code.
	 */
	private String getDeliveryContentCode()
	{
		if ( contentInfo instanceof CNClipInfo )
			return ((CNClipInfo) contentInfo).getEpisodeCode();
		return contentInfo.getContentCode();
	}

	/**
	 * Unregisters so the shared manager stops calling into a detached view. Registration happens
	 * again only in initDownloadData2, not on attach.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		if ( downloadManager != null )
			downloadManager.removeDownloadListener(downloadListener);

		super.onDetachedFromWindow();
	}

	/**
	 * Rebuilds the panel from the last stored info after a reattach. Product info is checked
	 * first, so user-buy info is replayed only when no product array was ever stored.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		if ( this.contentInfo != null && this.productInfos != null
				&& this.contentType > 0 )
		{
			setProductContentInfo(this.contentInfo, this.productInfos, this.contentType);
		}
		else if ( this.contentInfo != null && this.userBuyInfos != null
				&& this.contentType > 0 )
		{
			setUserBuyContentInfo(this.contentInfo, this.userBuyInfos, this.contentType);
		}
	}

    /**
     * Locates the local file and manager item for the content in two passes. First it scans the
     * download directory: for each file it looks up the manager item by path, attaches that item's
     * DRM info to the file entry, and stops at the first item whose code matches. That match sets
     * downloadItem, downloadData and fileIndex. If nothing matched, it searches all manager items
     * by code, which can set downloadItem without any file. Callers clear downloadItem first,
     * because the second pass runs only while it is null. Any exception is logged and leaves the
     * fields as they were.
     */
    private void initDownloadData2(CNBaseContentInfo content)
    {
		Logger.trace(">> initDownloadData()");

        try
        {
		    Logger.trace("contentInfo code = " + content.getContentCode());

			downloadManager = DownloadManager.getInstance();	
			// The listener is added on every call, and onDetachedFromWindow is the only place it
			// is removed.
			downloadManager.addDownloadListener(this.downloadListener);
			
			if(downloadHelper == null) {
				downloadHelper = new DownloadFileLoader();
			}
			
			// The loader is created once and reused, so it is reset before each scan.
			downloadHelper.reset();
            fileList = downloadHelper.loadFileList(DownloadManager.DOWNLOAD_PATH, DownloadFileLoader.FILE_FILTER);
            Logger.trace("m_fileList size = " + fileList.size());
        
            if(fileList != null && fileList.size() > 0)
            {
                for(int i = 0; i < fileList.size(); i++)
                {
                    CNFileContentData data = fileList.get(i);
                    String filePath = data.getFilePath();
                    CNDownloadItem downloadItem2 = downloadManager.getItemByFilePath(filePath);

                    Logger.trace("downloadItem = " + downloadItem2);

                    if (content != null && downloadItem2 != null) {
                        // DRM info is attached to each scanned file that has a manager item,
                        // including files checked before the match is found.
                        data.setDownLoadDrmInfo(downloadItem2);

                        String deliveryContentCode = "";
                        if (content instanceof CNClipInfo) {
                            CNClipInfo clipInfo = (CNClipInfo) content;
                            deliveryContentCode = clipInfo.getEpisodeCode();
                        } else {
                            deliveryContentCode = content.getContentCode();
                        }

                        Logger.trace("content.getContentCode() = " + deliveryContentCode);
                        Logger.trace("downloadItem.getContentCode() = " + downloadItem2.getContentCode());
                        Logger.trace("downloadItem.isDrmContent() = " + downloadItem2.isDrmContent());

                        // A match here ties the file position to fileIndex. Delete and the DRM
                        // request later use that index to reach the same list entry.
                        if (deliveryContentCode.equals(downloadItem2.getContentCode())) {
                            this.downloadItem = downloadItem2;
                            downloadData = data;
                            fileIndex = i;
                            break;
                        }
                    }
                }

                Logger.trace("downloadItem = " + downloadItem);
            }

            // This fallback finds items the manager knows about that have no file in the scanned
            // directory. It leaves downloadData and fileIndex untouched.
            if (downloadItem == null) {
                CNDownloadItem[] downloadItem2s = downloadManager.getItems();

                for (CNDownloadItem item : downloadItem2s) {
                    String contentCode;
                    if (content instanceof CNClipInfo) {
                        CNClipInfo clipInfo = (CNClipInfo) content;
                        contentCode = clipInfo.getEpisodeCode();
                    } else {
                        contentCode = content.getContentCode();
                    }

                    if (contentCode.equals(item.getContentCode())) {
                        this.downloadItem = item;
                        break;
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	}

	/**
	 * Each callback compares the event item's code with the current content's code. Events for
	 * other content do not change the button, while a matching event replaces downloadItem and
	 * re-renders through updateDownloadButton.
	 */
	private DownloadListener downloadListener = new DownloadListener()
	{
		@Override
		public void onDownloadStart(CNDownloadItem downloadItem)
		{
			Logger.debug(">> onDownloadStart()");

			// Start and ready compare against the content code, while progress, error, complete
			// and cancel compare against the episode code for clips.
			if ( downloadItem != null && contentInfo != null )
			{
				if ( downloadItem.getContentCode().equals(
						contentInfo.getContentCode()) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = downloadItem;
					updateDownloadButton();
				}
			}
		}

		@Override
		public void onDownloadReady(CNDownloadItem downloadItem)
		{
			Logger.debug(">> onDownloadReady()");

			if ( downloadItem != null && contentInfo != null )
			{
				if ( downloadItem.getContentCode().equals(
						contentInfo.getContentCode()) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = downloadItem;
					updateDownloadButton();
				}
			}

			// This toast sits outside the code check, so it appears for every ready event,
			// including events for other content.
			if ( !isActivityFinished() )
				Toast.makeText(activity, "다른 파일을 다운로드 중입니다\n이어서 다운로드 합니다", Toast.LENGTH_LONG)
						.show();
		}

		@Override
		public void onDownloadProgress(CNDownloadItem downloadItem, int nProgressPercentage)
		{
			String contentCode = "";
    		if (contentInfo instanceof CNClipInfo) {
                CNClipInfo clipInfo = (CNClipInfo) contentInfo;
                contentCode = clipInfo.getEpisodeCode();
            } else {
                contentCode = contentInfo.getContentCode();
            }

			Logger.debug(">> onDownloadProgress() nProgressPercentage = " + nProgressPercentage);
			Logger.debug(">> onDownloadProgress() downloadItem = " + downloadItem);
			Logger.debug(">> onDownloadProgress() m_contentInfo = " + contentInfo);
			Logger.debug(">> onDownloadProgress() downloadItem.getContentCode() = " + downloadItem.getContentCode());
			Logger.debug(">> onDownloadProgress() m_contentInfo.getContentCode() = " + contentCode);

			// Progress updates re-render the label on each call. updateDownloadButton shows the
			// percentage only while this item is also the manager's current item.
			if ( downloadItem != null && contentInfo != null )
			{
				if ( downloadItem.getContentCode().equals(contentCode) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = downloadItem;
					updateDownloadButton();
				}
			}
		}

		@Override
		public void onDownloadError(CNDownloadItem poDownloadItem, int npStatus, String spErrContent)
		{
			// Errors only refresh the button for matching content. No message is shown here.
			Logger.debug(">> onDownloadError()");

			if ( poDownloadItem != null && contentInfo != null )
			{
				if ( poDownloadItem.getContentCode().equals(
						getDeliveryContentCode()) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = poDownloadItem;
					updateDownloadButton();
				}
			}
		}

		@Override
		public void onDownloadComplete(CNDownloadItem downloadItem)
		{
			Logger.debug(">> onDownloadComplete()");

			if ( downloadItem != null && contentInfo != null )
			{
				if ( downloadItem.getContentCode().equals(
						getDeliveryContentCode()) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = downloadItem;
					updateDownloadButton();
				}
			}

			// The completion toast is shown for any completed item, whether or not it belongs to
			// this content.
			if ( !isActivityFinished() )
				Toast.makeText(activity, R.string.download_complete, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onDownloadCancel(CNDownloadItem downloadItem)
		{
			Logger.debug(">> onDownloadCancel()");

			if ( downloadItem != null && contentInfo != null )
			{
				if ( downloadItem.getContentCode().equals(
						getDeliveryContentCode()) == true )
				{
					CNKidsDownloadContainer.this.downloadItem = downloadItem;
					updateDownloadButton();
				}
			}

			// The pause toast is shown for any cancelled item. The matching item's new state
			// normally turns the label into the resume label.
			if ( !isActivityFinished() )
				Toast.makeText(activity, R.string.download_pause, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * The fragment is needed for purchase screens, starting downloads, tracking and the info-icon
	 * tap. Registering this view as its listener routes play and delete confirmations back here.
	 */
	public void setFragment(MiniPlayerFragment fragment) {
        this.miniPlayerFragment = fragment;
        if (miniPlayerFragment != null) {
            miniPlayerFragment.setFragmentListener(this);
        }
    }

	/**
	 * Type 2 makes the price line visible. Other types leave its visibility as it was, so hiding
	 * is handled by the callers.
	 */
	private void setContentType(int nContentType)
	{
		this.contentType = nContentType;
		if(this.contentType == 2)
			buyInfoText.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the starting state: pause icon hidden, progress weight 0, buy, info and streaming rows
	 * hidden, and texts cleared. Only the buy row gets a click listener, which is the only view
	 * onClick reacts to.
	 */
	private void initViews()
	{
		inflate(context, R.layout.layout_kids_download_container, this);

		pauseButton = (ImageView) findViewById(R.id.LL_PAUSE);
		buyLayout = (LinearLayout) findViewById(R.id.LL_BUY);
		downloadContainer = (LinearLayout) findViewById(R.id.ll_download_container);
		buyButton = (TextView) findViewById(R.id.TV_BUY);
		buyInfoText = (TextView) findViewById(R.id.TV_BUY_INFO);
		progressLayout = (LinearLayout) findViewById(R.id.LL_PROGRESS);

		streamingInfoLayout = (LinearLayout) findViewById(R.id.LL_STREAMING_INFO);
		streamingInfoText = (TextView) findViewById(R.id.TV_STREAMING_INFO);

		pauseButton.setVisibility(View.GONE);

		buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));

		setViewWeight(progressLayout, 0);
		buyLayout.setVisibility(View.GONE);
		buyInfoText.setVisibility(View.GONE);
		streamingInfoLayout.setVisibility(View.GONE);
		buyInfoText.setText("");
		streamingInfoText.setText("");

		buyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color._fdd835));

		buyLayout.setOnClickListener(this);

		// The cast requires the rounded drawable to be a shape drawable, otherwise
		// ClassCastException is thrown during construction.
		GradientDrawable gradientDrawable = (GradientDrawable)ChannelCodeChecker.getDrawable(context, R.drawable.kids_imageview_rounding);

		// setBackground needs API 16. Older devices use the deprecated setBackgroundDrawable with
		// the same drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			downloadContainer.setBackground(gradientDrawable);
		} else {
			downloadContainer.setBackgroundDrawable(gradientDrawable);
		}

        // Clipping to the outline (API 21+) keeps child backgrounds inside the rounded corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            downloadContainer.setClipToOutline(true);
        }
	}

	/** 노출여부 체크 */
	private boolean isShowable(String contentCode, ArrayList<CNUserBuyInfo> userBuyInfoList)
	{
		// Returns true as soon as any buy record matches one of the listed rules: specific channel
		// codes paired with a package attribute and status 1, or the one attribute accepted for
		// every channel with status 1. For example, code "C06941" with a record (266902, 1) yields
		// true. The same code with only (272142, 1) yields false. Empty codes and null or empty
		// lists return false before the loop.
		if ( PriceFormatter.isEmpty(contentCode)
				|| userBuyInfoList == null || userBuyInfoList.size() == 0 )
			return false;

		for ( int i = 0; i < userBuyInfoList.size(); i++ )
		{
			CNUserBuyInfo buyInfo = userBuyInfoList.get(i);
			int nPackageattr = buyInfo.getPackageattr();
			int nStatus = buyInfo.getStatus();

			Logger.trace(">> chkIsShowable():::::channelCode = " + contentCode);
			Logger.trace(">> chkIsShowable():::::nPackageattr = "  + nPackageattr);
			Logger.trace(">> chkIsShowable():::::nStatus = " + nStatus);

			if ( contentCode.equals("C00544")
					&& nPackageattr == 272142 && nStatus == 1 ) {
				return true;
			} else if ( contentCode.equals("C06941")
					&& nPackageattr == 266902 && nStatus == 1 ) {
				return true;
			} else if ( contentCode.equals("C08021")
					&& nPackageattr == 273161 && nStatus == 1 ) {
					return true;
			}  else if ( nPackageattr == 120422 && nStatus == 1 ) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Shows only purchase prompts and never touches download state or updateButtonUI2. The panel
	 * is hidden first and made visible again only when a purchase label should appear.
	 */
	public void setUserBuyContentInfo(final CNBaseContentInfo poContentInfo, final ArrayList<CNUserBuyInfo> poUserBuyInfoList, final int pnContentType)
	{
		Logger.info(">> setContentInfo():::::contentInfo = " + poContentInfo);
		Logger.info(">> setContentInfo():::::userBuyInfoList = " + poUserBuyInfoList);
		Logger.info(">> setContentInfo():::::nContentType = " + pnContentType);

		isMyCatchOn = false;
		// Negative types are rejected. A type of 0 is accepted here, but onAttachedToWindow will
		// not replay it because it requires a value above 0.
		if(poContentInfo == null || poUserBuyInfoList == null || pnContentType < 0)
		{
			setVisibility(View.GONE);
			return ;
		}
		
		if(poContentInfo instanceof CNClipInfo) {
		    CNVodInfo vodInfo = new CNVodInfo();
		    CNClipInfo clipInfo = (CNClipInfo)poContentInfo;
		    vodInfo.setContentCode(clipInfo.getEpisodeCode());
		    vodInfo.setEpisodeCode(clipInfo.getEpisodeCode());
		    vodInfo.setEpisodeName(clipInfo.getEpisodeName());
		    this.contentInfo = poContentInfo;
        } else {
            this.contentInfo = poContentInfo;
        }
		
		// Stored so onAttachedToWindow can replay this call. Because productInfos is checked first
		// there, an earlier product call takes precedence on reattach.
		this.userBuyInfos = poUserBuyInfoList;
		setContentType(pnContentType);

		setVisibility(View.GONE);

		// For channels, free ones stay hidden, and paid ones stay hidden when isShowable finds a
		// covering purchase. Otherwise the pass-purchase label "이용권 구매하기" is shown.
		if ( poContentInfo instanceof CNChannelInfo )
		{
			CNChannelInfo channelInfo = (CNChannelInfo) poContentInfo;

			Logger.info(">> setContentInfo():::::isFree = " + channelInfo.isFree());
			if ( channelInfo.isFree() == false )
			{
				// This flag later makes a purchase click open the purchase screen with
				// "buy_mycatchon" instead of the episode or ticket purchase.
				if ( channelInfo.getChannelCode().equals("C08021") ) isMyCatchOn = true;

				if ( !isShowable(channelInfo.getChannelCode(), poUserBuyInfoList) )
				{
					buyButton.setText("이용권 구매하기");
					buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));

					buyLayout.setVisibility(View.VISIBLE);

					setVisibility(View.VISIBLE);
				}
			}
		}
		else
		{
			buyButton.setText("이용권 구매하기");
			buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));

			buyLayout.setVisibility(View.VISIBLE);

			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Index 0 of the product array is treated as the package product and index 1 as the per-title
	 * product. Permission, download and remaining-count flags come from index 1 when present and
	 * from index 0 otherwise. After deriving the flags, the method posts the button render,
	 * derives offerType and provideType, and for content types 2 and 5 fills the price and period
	 * rows.
	 */
	public void setProductContentInfo(final CNBaseContentInfo poContentInfo, final CNProductInfo[] poProductInfo, final int pnContentType)
	{
		Logger.info(">> setContentInfo():::::contentInfo = " + poContentInfo);
		Logger.info(">> setContentInfo():::::productInfos = " + poProductInfo);
		Logger.info(">> setContentInfo():::::nContentType = " + pnContentType);

		// Resetting everything first keeps flags from a previously shown content from carrying
		// into this one when an entry is missing.
		offerType = 0;
		provideType = 0;
		isOfferable = false;
		hasPermission = false;
		hasStreamPermission = false;
		isAvailableDownload = false;
		isDownloadYn = false;
		remainDownCount = "";
		isMyCatchOn = false;

		if(poContentInfo == null || poProductInfo == null || pnContentType < 0)
		{
			setVisibility(View.GONE);
			return ;
		}

		this.contentInfo = poContentInfo;        
        this.productInfos = poProductInfo;
		setContentType(pnContentType);
		
		Logger.info(">> setContentInfo():::::isFree = " + this.contentInfo.isFree());

		// Free content is hidden when it is a channel or has no entry at index 1.
		if (this.contentInfo.isFree() && (this.contentInfo instanceof CNChannelInfo || this.productInfos == null || this.productInfos.length < 2 || this.productInfos[1] == null)) {
			Logger.info(">> updateButtonUI() = 무료 컨텐츠");
			setVisibility(View.GONE);            
			return;
		}
		
		if(poProductInfo == null) {
            return;
        }
		
		CNProductInfo productInfo_movie = null;
		CNProductInfo productInfo_tv = null;

		// Each element read is wrapped so a one-element array leaves productInfo_tv null instead
		// of throwing ArrayIndexOutOfBoundsException.
		try{
			productInfo_movie = this.productInfos[0];
		} catch(Exception e) {
			e.printStackTrace();
		}

		try{
			productInfo_tv = this.productInfos[1];
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		if(productInfo_tv != null) {
			this.hasPermission = productInfo_tv.hasPremission();		
			hasStreamPermission = productInfo_tv.hasStreamPremission();
		} else if (productInfo_movie != null){
			this.hasPermission = productInfo_movie.hasPremission();		
			hasStreamPermission = productInfo_movie.hasStreamPremission();
		}
		
		// Either package attribute on index 0 turns on isMyCatchOn. That flag routes purchases in
		// onClick and suppresses the price line below.
		if(productInfo_movie != null) {
            if(productInfo_movie.getPackageAttr() == 120422
				|| productInfo_movie.getPackageAttr() == 273161) {
                isMyCatchOn = true;
            }
        }

		if(productInfo_tv != null) {
			this.isAvailableDownload = productInfo_tv.isAvailableDownlaod();
			this.isDownloadYn = productInfo_tv.isDownloadYN();
			this.remainDownCount = productInfo_tv.getRemainDownCount();
		} else if (productInfo_movie != null){
			this.isAvailableDownload = productInfo_movie.isAvailableDownlaod();
			this.isDownloadYn = productInfo_movie.isDownloadYN();
			this.remainDownCount = productInfo_movie.getRemainDownCount();
		}

		// Only index 1 can enable the unit-purchase branch of updateButtonUI2. Without it the flag
		// stays false.
		boolean isAvailablePurchaceUnitItem = false;		
		if(productInfo_tv != null) {
			isAvailablePurchaceUnitItem = productInfo_tv.isPurchase1Item();			
		}

		Logger.info(">> setContentInfo():::::m_hasPermission = " + this.hasPermission);
		Logger.info(">> setContentInfo():::::m_hasStreamPermission = " + this.hasStreamPermission);
		Logger.info(">> setContentInfo():::::m_isAvailableDownload = " + this.isAvailableDownload);
		Logger.info(">> setContentInfo():::::m_isAvailableProductDownload = " + this.isDownloadYn);
		Logger.info(">> setContentInfo():::::m_isAvailableProductDownloadCount = " + this.remainDownCount);
		Logger.info(">> setContentInfo():::::m_isMyCatchOn = " + this.isMyCatchOn);
		
		// With both entries missing, the posted render shows a disabled buy label and clicks are
		// blocked.
		if(productInfo_movie == null && productInfo_tv == null) {
			this.purchaseStatus = PurchaseStatus.PURCHASE_UNAVAILABLE;
		} else {
			this.purchaseStatus = PurchaseStatus.NOT_CLIP;
		}
		
		// Rendering is posted to the view's message queue, so it runs after this method returns
		// and reads the flags set above at that time.
		updateButtonUI2(isAvailablePurchaceUnitItem);

		// offerType stays 0 unless index 1 exists, so getPurchaseInfo2 returns empty strings
		// without it. For example, with permission and a non-purchasable index 1, offerType
		// becomes 5 and provideType becomes 11 when download is available, or 10 otherwise.
		// getPurchaseInfo2 then shows the matching remaining-days line. Without permission and not
		// purchasable, an offerable index 0 gives provideType 888 with isOfferable true, and
		// otherwise 777.
		try {
		    // 변수 설정
		    if (productInfo_tv != null) {
		        Logger.info("productInfo.getOfferType() = " + productInfo_tv.getOfferType());
		        if (productInfo_tv.hasPremission()) {
                    if (productInfo_tv.isPurchasableProduct()) {
		                Logger.info("showPurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 가능함");
		                offerType = productInfo_tv.getOfferType();
		                provideType = productInfo_tv.getProvideType();
                    } else {
                        Logger.info("showPurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 불가능함");
		                isOfferable = false;
                        offerType = 5;
                        if(isAvailableDownload == true)
                            provideType = 11;
                        else
                            provideType = 10;
                    }
		        } else {
		            Logger.info("showPurchaseInfo() :: 상품 구매 안함");
		            if (productInfo_tv.isPurchasableProduct()) {
		                offerType = productInfo_tv.getOfferType();
		                provideType = productInfo_tv.getProvideType();
                    } else {
		                if(productInfo_movie != null) {
		                    if (productInfo_movie.isOfferable()) {
                                isOfferable  = true;
                                offerType = productInfo_tv.getOfferType();
                                provideType = 888;
                            } else {
                                isOfferable = false;
                                offerType = productInfo_tv.getOfferType();
                                provideType = 777;
                            }
		                } else {
		                    isOfferable = false;
		                    offerType = productInfo_tv.getOfferType();
		                }
		            }
                }
            } else {
                Logger.info("PURCHASETYPE_OFFERTYPE = productInfo is null");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

		// result[0] is the price line, shown only for type 2 when isMyCatchOn is off. result[1] is
		// the period line with an info icon, shown whenever it is non-empty.
		if(pnContentType == 2 || pnContentType == 5){
			String[] result = getPurchaseInfo2(productInfo_movie, productInfo_tv, offerType, provideType, isOfferable);

			Logger.info("result[0] = " + result[0]+", result[1] = " + result[1]);
			if(pnContentType == 2 && !isMyCatchOn)
			{
				buyInfoText.setText(result[0]);
				buyInfoText.setVisibility(View.VISIBLE);
			}
			else
				buyInfoText.setVisibility(View.GONE);
			if(!PriceFormatter.isEmpty(result[1]))
			{
				Logger.info("DOWNLOAD Msg : "+result[1]);
				String text = result[1];
				
				// For type 5 the word "다운로드" and all slashes are removed. For example, "스트리밍/다운로드
				// 7일 남음" becomes "스트리밍 7일 남음".
				if(pnContentType == 5){
					
					text = text.replaceAll("다운로드","");
					text = text.replaceAll("/", "");						
				}

				ChannelCodeChecker.setTextWithIcon(context,streamingInfoText,text,R.drawable.selector_btn_contentdetail_info,
		 		new Handler(){
			 		@Override
			 		public void handleMessage(Message msg) {
			 			miniPlayerFragment.showContentInfo(contentInfo);
			 		}
		 		});
				streamingInfoLayout.setVisibility(View.VISIBLE);				
			}
			else
			{
				streamingInfoLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Hides the whole panel at once, then picks the label in a posted runnable. The priority is:
	 * unavailable purchase, then (without a unit item) free, stopped sale, missing permission and
	 * download eligibility, or (with a unit item) missing permission and download eligibility.
	 * Paths that end at a download label also run the local lookup, which may replace the label
	 * with a progress, resume or play-file label.
	 */
	public void updateButtonUI2(final boolean isAvailablePurchaceUnitItem)
	{    	    	
		Logger.info(">> updateButtonUI():::::m_nContentType = " + contentType);
		Logger.info(">> updateButtonUI():::::isAvailablePurchaceUnitItem = " + isAvailablePurchaceUnitItem);
		Logger.info(">> updateButtonUI():::::m_downloadItem = " + downloadItem);
		Logger.info(">> updateButtonUI():::::m_tv_buy = " + buyButton);

		setVisibility(View.GONE);
		buyLayout.setVisibility(View.GONE);

		if ( buyButton == null ) return;

		post(new Runnable()
		{
			@Override
			public void run()
			{
			    pauseButton.setVisibility(View.GONE);
				setViewWeight(progressLayout, 0);

				if(purchaseStatus == PurchaseStatus.PURCHASE_UNAVAILABLE) {

				    buyButton.setText("구매하기");
					buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal_disable));
				    buyLayout.setVisibility(View.VISIBLE);
				    setVisibility(View.VISIBLE);
				    return ;
                }
				
				// When both permissions exist but the type is neither 2 nor 5, no branch makes
				// anything visible, so the panel stays hidden.
				if(!isAvailablePurchaceUnitItem)
				{
					if(contentInfo.isFreeContent()) {
						// 무료 상품인 경우 - 무료 버튼 처리
						Logger.info(">> updateButtonUI() = 무료상품");
						buyButton.setText("무료");
						buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setVisibility(View.VISIBLE);

					} else if (contentInfo.getSaleSatus() == -1) {
						Logger.info(">> updateButtonUI() = 판매중지");
						buyButton.setText("판매중지");
						buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setVisibility(View.VISIBLE);

					} else if (!hasPermission || !hasStreamPermission){
						if(contentType == 2 || contentType == 5) {
							buyButton.setText("구매하기");
						} else {
							buyButton.setText("이용권 구매하기");
						}
						buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setVisibility(View.VISIBLE);
                    } else if (hasStreamPermission && (contentType == 2 || contentType == 5) ) {
						if(isDownloadYn) {
							// The count must parse to a value above 0. For example, "3" shows the
							// download label and then checks local state, while "0" or empty shows
							// the buy label instead.
							if(!PriceFormatter.isEmpty(remainDownCount)
                                && Integer.parseInt(remainDownCount) > 0) {

								buyButton.setText("다운로드");
								buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));

								buyLayout.setVisibility(View.VISIBLE);
								setVisibility(View.VISIBLE);

								// Cleared so initDownloadData2's fallback search runs and an item
								// from earlier content is not kept.
								downloadItem = null;
								initDownloadData2(contentInfo);
								// May override the label set just above with play-file, progress,
								// waiting or resume, based on the matched item's state.
								updateDownloadButton();

							} else {

								buyButton.setText("구매하기");
								buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));

								buyLayout.setVisibility(View.VISIBLE);
								setVisibility(View.VISIBLE);
							}
						} else {
							// The server reported no download for this product, so a
							// disabled-colour label is shown, and its click only produces a toast.
							buyButton.setText("다운로드 불가");
							buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal_disable));

							buyLayout.setVisibility(View.VISIBLE);
							setVisibility(View.VISIBLE);
						}
					}

					return ;
				}

				if(isAvailablePurchaceUnitItem)
				{
					if(!hasPermission || !hasStreamPermission)
					{
						if(contentType == 2 || contentType == 5) 
							buyButton.setText("구매하기");
						 else {
							buyButton.setText("이용권 구매하기");
						}

						buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
						buyLayout.setVisibility(View.VISIBLE);
						setVisibility(View.VISIBLE);
					}
					else if (hasStreamPermission && (contentType == 2 || contentType == 5))
					{
						// In the unit-item branch the server's download flag is ignored: type 5
						// never downloads and type 2 always goes on to the count check.
						if(contentType == 5)
							isDownloadYn = false;
						else
						{
							
							isDownloadYn = true;
							
						}

						if(isDownloadYn) {
							if(!PriceFormatter.isEmpty(remainDownCount)
                                && Integer.parseInt(remainDownCount) > 0) {

								buyButton.setText("다운로드");
								buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));

								buyLayout.setVisibility(View.VISIBLE);
								setVisibility(View.VISIBLE);

								downloadItem = null;
								initDownloadData2(contentInfo);
								updateDownloadButton();

							}
							else
							{
								buyButton.setText("구매하기");
								buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal));

								buyLayout.setVisibility(View.VISIBLE);
								setVisibility(View.VISIBLE);
							}
						} else {
							// Type 5 gets the "구매완료" (purchase complete) label, while type 2 gets
							// the no-download label. Both use the disabled colour, and the panel
							// ends visible.
							if(contentType == 5){
								buyButton.setText("구매완료");
								setVisibility(View.GONE);
							}else{
								buyButton.setText("다운로드 불가");
							}
							buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_download_text_normal_disable));
							buyLayout.setVisibility(View.VISIBLE);
							setVisibility(View.VISIBLE);
						}
                    }
				}
			}
		});
	}

	/**
	 * Returns two strings: [0] is a price line and [1] is a period or remaining-days line. Texts
	 * are built from the per-title product, and the package product supplies package prices, of
	 * which only the recurring price reaches a result, in offer type 2. The switch on
	 * nPurchaseType picks which texts to return. Unknown offer types and type 0 return two empty
	 * strings.
	 */
	private String[] getPurchaseInfo2(CNProductInfo movie_productInfo, CNProductInfo tving_productInfo, int nPurchaseType, int nPurchaseContentType, boolean b_PossibleSale) 
	{
		String strPrice        = "", 
			   strRentalPrice  = "",
			   strDuration     = "", 
			   strOwnDuration  = "",
			   strRemainDay    = "", 
			   strDownloadRemainDay = "",
			   strPackagePrice = "", 
			   strPackageRecurPrice = "";
		String results[] = {"",""};
		Logger.info("getPurchaseInfo()");		
				
		if(tving_productInfo != null) {	
			// A content code that does not begin with "M" drops the
			// permanent-ownership-on-download clause from the ownership period text, even when the
			// product allows download.
			boolean chennel = false;
			if(contentInfo != null && !TextUtils.isEmpty(contentInfo.getContentCode())){
				if(!contentInfo.getContentCode().startsWith("M")){
					chennel = true;
				}
			}
				
			if(tving_productInfo.isDownloadYN() && !chennel){
				strDuration     = "대여: " + tving_productInfo.getRentalDuration() + "일간 시청 가능";
				strOwnDuration  = "소장: " + tving_productInfo.getProductDuration() + "일간 시청 가능/다운로드 시, 영구 소장";
			}else{
				strDuration     = "대여: " + tving_productInfo.getRentalDuration() + "일간 시청 가능";
				strOwnDuration  = "소장: " + tving_productInfo.getProductDuration() + "일간 시청 가능";
			}
			strRemainDay    = "스트리밍 " + tving_productInfo.getReminaDay() + "일 남음";
			strDownloadRemainDay = "스트리밍/다운로드 " + tving_productInfo.getReminaDay() + "일 남음";
			strPrice        = PriceFormatter.formatPrice(String.valueOf(tving_productInfo.getPrice()));
			strRentalPrice  = PriceFormatter.formatPrice(String.valueOf(tving_productInfo.getRentalPrice()));

			if(movie_productInfo != null) {
				Logger.info("getPurchaseInfo() - packageInfo is not null");

				strPackagePrice = PriceFormatter.formatPrice(String.valueOf(movie_productInfo.getPrice()));
				strPackageRecurPrice = PriceFormatter.formatPrice(String.valueOf(movie_productInfo.getRecurPrice()));
			}
		}  else {
			Logger.info("getPurchaseInfo() :: productInfo is null");
			strPrice        = "null";
			strRentalPrice  = "null";
			strDuration     = "null";
			strOwnDuration  = "null";
			strDownloadRemainDay = "";
		}
		
		Logger.info("getPurchaseInfo() ::===========================================================");

		Logger.info("getPurchaseInfo() :: Media Code = " + contentInfo.getContentCode()); 
		Logger.info("getPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + nPurchaseType);
		Logger.info("getPurchaseInfo() :: PURCHASETYPE = " + nPurchaseContentType);

		Logger.info("getPurchaseInfo() :: PURCHASETYPE_AVAILABLE = " + b_PossibleSale);                        
		Logger.info("getPurchaseInfo() :: [30일권] strPackagePrice = " + strPackagePrice);                                
		Logger.info("getPurchaseInfo() :: [정기권] strPackageRecurPrice = " + strPackageRecurPrice);                        
		switch(nPurchaseType)
		{
            case 0:
                return results;
            // provideType 1 gives the ownership price and period, and 2 gives the rental price and
            // period. Any other value, including 777 or 888, gives both joined, with the periods
            // on separate lines.
            case 1:
				if(nPurchaseContentType == 1) {
                    results[0] = "소장 " + strPrice + "원";
					results[1] = strOwnDuration;
                } else if(nPurchaseContentType == 2) {
                    results[0] = "대여 " + strRentalPrice + "원";
					results[1] = strDuration;
                } else {
                    results[0] = "소장 " + strPrice + "원 / 대여 " + strRentalPrice + "원";
                    results[1] = strOwnDuration+"\n"+strDuration;
                }
				return results;
            case 2:
                if(b_PossibleSale) {
                    results[0] = "";
                    results[1] = "정기권 " + strPackageRecurPrice + "원\n(이용 기간 동안 무제한 스트리밍 가능)";
                } else {
                    results[0] = "";
                    results[1] = "판매 불가 상품입니다.";
                }
				return results;
            // Without permission this lists prices exactly as offer type 1 does. With permission
            // it shows the remaining days, including download wording when isAvailableDownload is
            // set.
            case 3:
                if((tving_productInfo.hasPremission() == false))
                {
                        if( nPurchaseContentType == 1){

                            results[0] = "소장 " + strPrice + "원";
                            results[1] = strOwnDuration;

                        } else if (nPurchaseContentType == 2){

                            results[0] = "대여 " + strRentalPrice + "원";
                            results[1] = strDuration;
                        } else {

                            results[0] = "소장 " + strPrice + "원 / 대여 " + strRentalPrice + "원";
                            results[1] = strOwnDuration+"\n"+strDuration;
                        }
                } else {
                    results[0] = "";
                    if(isAvailableDownload){
                        results[1] = strDownloadRemainDay;
                    }else{
                        results[1] = strRemainDay;
                    }
                }
				return results;
            case 4:
                if(b_PossibleSale) {
					results[0] = "";
					if(isAvailableDownload)
						results[1] = strDownloadRemainDay;
					else
						results[1] = strRemainDay;
                } else {
                    results[0] = "";
                    results[1] = "판매 불가능한 상품입니다.";
                }
				return results;
            // When the product is not for sale, provideType 10 shows streaming days left and 11
            // shows streaming/download days left. Any other provideType returns empty strings.
            // When it is for sale, a not-for-sale message is returned instead.
            case 5:
                if(!b_PossibleSale) {
                    if(nPurchaseContentType == 10) {
						results[0] = "";
						results[1] = strRemainDay;
                    }
                    else if(nPurchaseContentType == 11) {
						results[0] = "";
                        results[1] = strDownloadRemainDay;
                    }
                } else {
                    results[0] = "";
                    results[1] = "판매 불가능한 상품입니다.";
                }
				return results;
            default:
                return results;
		}
	}

	/**
	 * Branches on the button's text, so every label literal written by the render methods must
	 * match a check here. Changing a label in one place without the other leaves that click doing
	 * nothing. Clicks on any view are reported to AnalyticsHelper as user interaction.
	 */
	@Override
	public void onClick(View view)
	{
		Logger.info("onClick():::::view = " + view);
		Logger.info("onClick():::::m_tv_buy.getText() = " + buyButton.getText().toString());

		if (view.getId() == R.id.LL_BUY)
		{
			// Checked before the label because the unavailable state also shows "구매하기", which
			// would otherwise open a purchase screen.
			if(purchaseStatus == PurchaseStatus.PURCHASE_UNAVAILABLE)
			{
				Toast.makeText(context, "컨텐츠 준비 중입니다.", Toast.LENGTH_LONG).show();
				return ;
			}

			// Sends a tracking path chosen by content type, logs the purchase event, then opens a
			// purchase screen. isMyCatchOn takes precedence, VOD content opens the episode
			// purchase by episode code, and everything else opens the ticket purchase. Nothing
			// happens without a fragment.
			if (buyButton.getText().equals("구매하기") || buyButton.getText().equals("이용권 구매하기"))
			{
				Logger.info(" v():::::구매하기:::::m_fragment = " + miniPlayerFragment);

				if (miniPlayerFragment != null)
				{
					if(contentInfo instanceof CNMovieInfo)
						miniPlayerFragment.sendTracking(false,"/android/movie/purchase/");
					else if(contentInfo instanceof CNVodInfo || contentInfo instanceof CNClipInfo )
						miniPlayerFragment.sendTracking(false,"/android/program/purchase/");
					else if (contentInfo instanceof CNChannelInfo)
						miniPlayerFragment.sendTracking(false,"/android/"+contentInfo.getName()+"/purchase/");
					
					AnalyticsTracker.sendEvent("D000012");
					if (isMyCatchOn)
					{
						miniPlayerFragment.showPurchase("buy_mycatchon");
					}
					else if (contentInfo instanceof CNVodInfo)
					{
						CNVodInfo vodInfo = (CNVodInfo) contentInfo;
						miniPlayerFragment.showEpisodePurchase(vodInfo.getEpisodeCode());
					}
					else
					{
						miniPlayerFragment.showTicketPurchase();
					}
				}
			}
			else if (buyButton.getText().equals("다운로드")
					|| buyButton.getText().toString().startsWith("이어받기"))
			{
				// Downloading starts only when checkDownloadPermission passes, and the resume
				// label takes the same route to startDownload.
				if ( checkDownloadPermission() )
				{
					// Tracking and the download start both run only when the fragment is set.
					if (miniPlayerFragment != null) {
						if(contentInfo instanceof CNMovieInfo)
							miniPlayerFragment.sendTracking(false,"/android/movie/download/");
						else if(contentInfo instanceof CNVodInfo || contentInfo instanceof CNClipInfo )
							miniPlayerFragment.sendTracking(false,"/android/program/download/");
						else if (contentInfo instanceof CNChannelInfo)
							miniPlayerFragment.sendTracking(false,"/android/"+contentInfo.getName()+"/download/");

						miniPlayerFragment.startDownload(false);
                    }
				}
			}
			else if (buyButton.getText().equals("다운로드 불가"))
			{
				Toast.makeText(context, "다운로드 기능을 지원하지 않는 상품입니다.", Toast.LENGTH_SHORT).show();
			}
			else if (buyButton.getText().toString().startsWith("다운로드 중"))
			{
				if ( downloadManager != null && contentInfo != null )
				{
					if ( downloadManager.getCurrentItem() != null &&
							downloadManager.getCurrentItem().getContentCode().equals(contentInfo.getContentCode()) )
					{
						// pause downloading...
						downloadManager.pauseDownload();
						buyButton.setText("이어받기");
						buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
						setVisibility(View.VISIBLE);
					}
				}
			}
			else if (buyButton.getText().equals("파일재생")) {
			    if (miniPlayerFragment.canPlayFile()) {
                    playDownloadedContent();
                }
			}
		}

		AnalyticsHelper.getInstance().onUserInteraction();
	}

	/**
	 * Runs the lookup lazily when no file was matched yet. If it still finds none, downloadData
	 * stays null. The resulting exception in playLocalFile is caught there and shown as the file
	 * error dialog.
	 */
	private void playDownloadedContent()
	{
		if (contentInfo == null) {
            return;
        }
		if (downloadData == null) {
            downloadItem = null;
            initDownloadData2(contentInfo);
        }
		playLocalFile(downloadData);
	}

	/**
	 * Needs purchase, download and streaming permission plus a supported download code. Missing
	 * purchase permission gives a toast. Having purchase and streaming but not download offers an
	 * upgrade confirm dialog. Permission without streaming returns false with no message.
	 */
	private boolean checkDownloadPermission()
	{
		if ( this.hasPermission && this.isAvailableDownload && this.hasStreamPermission )
		{
			if ( isSupportedDownload(contentInfo) ) return true;

			Toast.makeText(context, "모바일에서는 다운로드가 불가합니다", Toast.LENGTH_SHORT).show();
		}
		else if ( !this.hasPermission )
		{
			Toast.makeText(context, "구매가 필요한 콘텐츠입니다\n구매 후 이용해주세요", Toast.LENGTH_SHORT).show();
		}
		else if ( this.hasPermission && !this.isAvailableDownload && this.hasStreamPermission )
		{
			showConfirm("스트리밍으로 시청 가능합니다\n다운로드용까지 구매하시겠습니까?");
		}

		return false;
	}

	/**
	 * Handles three file kinds. An unsupported DRM file goes to the error dialogs. A key-based DRM
	 * file reads a sibling key file and requests a license. Any other file opens in an external
	 * video app. A missing file, or any exception, shows the activity's file error dialog.
	 */
	private void playLocalFile(CNFileContentData data)
    {
        try
        {
            String path = data.getFilePath();
       		File file = new File(path);

       		if (file.exists()) // 파일이 존재할경우
       		{
                if ( DrmFileUtil.isUnsupportedDrmFile(path) ) {
					showDownloadError(0, false, true);
				} else if ( DrmFileUtil.isKeyDrmFile(path) ) {
                    StringBuilder extendName = new StringBuilder(DrmFileUtil.getExtension(path));

                    // String.replace substitutes every occurrence of the extension text. For an
                    // extension string ".ext", "a/b.ext" becomes "a/b.key".
                    String strKeyFile = path.replace(extendName.toString(), ".key");

                    File keyFile = new File(strKeyFile);
                    if (keyFile.exists())
                    {
                        BufferedReader reader = null;
                        try
                        {
                            reader = new BufferedReader(new FileReader(keyFile));
                            String readLine = reader.readLine();

                            // The first line must contain "|" after at least one character. For
                            // example, "ABC|K1" splits into code "ABC" and package key "K1". The
                            // split pattern escapes the pipe because String.split takes a regular
                            // expression.
                            if (!TextUtils.isEmpty(readLine) && readLine.indexOf("|") > 0)
                            {
                                String [] splitKeyData = readLine.split("\\|");
                                if (splitKeyData != null && splitKeyData.length >= 2)
                                {
                                    String strCode = splitKeyData[0];
                                    String strPkgKey = splitKeyData[1];

                                    Logger.info("strCode : " + strCode);

                                    requestDrmPermission(strCode, strPkgKey);
                                }
                                reader.close();

                                // After a request is sent, the license result continues
                                // asynchronously in drmListener, so nothing more happens here.
                                return;
                            }
                            else
                            {
                                reader.close();
                            }
                        }
                        catch (IOException ioe)
                        {
                            ioe.printStackTrace();
                            showAlert(R.string.dialog_play_unable);
                            return;
                        }

                    }

                    // Reached when the key file is missing or its first line has no usable
                    // separator.
                    Logger.trace("key file is not exist.");
                    showAlert(R.string.error_no_local_key_file);
                } 
                else 
                {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// The authority is the package name plus ".fileprovider", which must match the
					// provider declared for the app. The read grant lets the receiving player open
					// the content URI.
					i.setDataAndType( FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), "video/*" );
					i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					activity.startActivity(i);
				}
       		}
       		else
       		{
       			activity.showFileErrorDialog();
       		}
		}
		catch(Exception e)
		{
			activity.showFileErrorDialog();
			e.printStackTrace();
		}
    }

	private void requestDrmPermission(String strContentCode, String strPkgKey)
    {
    	Logger.info("requestDrmContentPermissionInfo() " + strContentCode);

    	// Without a network the license cannot be fetched, so a disconnected dialog is shown
    	// instead.
    	if (!NetworkUtil.isConnected() && activity != null) {
    		activity.showNetworkDisconnectedDialog();
    		return;
    	}

		DrmInfoRequester drmInfoRequester = new DrmInfoRequester(activity.getApplicationContext(), drmListener);
		// fileIndex is sent along so the callback can find the same entry in fileList when the
		// result arrives.
		drmInfoRequester.requestDrmInfo(fileIndex, strContentCode, strPkgKey);
    }

	/**
	 * Result "000" plays the file in CNLocalPlayerActivity after confirming listIndex is inside
	 * fileList and the file still exists. If the file is gone, nothing is shown. Other known codes
	 * each map to a specific dialog, unknown codes show the server's block reason, and a null
	 * result shows the request-failed alert.
	 */
	private DrmInfoCallback drmListener = new DrmInfoCallback()
	{
		@Override
		public void onDrmInfoReceived(int listIndex, String url, CNStreamingInfo streamingInfo)
		{
			if (streamingInfo != null)
			{
				String resultCode = streamingInfo.getResultCode();
				if ("000".equals(resultCode))
				{
					if(fileList == null || listIndex >= fileList.size())
					{
						showAlert(R.string.drm_info_req_fail);
						return ;
					}
					
					CNFileContentData fileInfo = fileList.get(listIndex);
					File file = new File(fileInfo.getFilePath());
					if (file.exists()) // 파일이 존재할경우
					{
						Intent intent = new Intent(activity, CNLocalPlayerActivity.class);
						intent.setData(Uri.fromFile(file));
						// Two sets of license server URLs and assertions are passed as extras so
						// the local player has license data for both DRM paths.
						intent.putExtra("INTENT_PARAM_LICENSE_SERVER_URLS", streamingInfo.getDrmLicenseServerUrls());
						intent.putExtra("INTENT_PARAM_LICENSE_ASSERTION", streamingInfo.getDrmLicenseAssertion());

						intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_SERVER_URLS", streamingInfo.getWideVineLicenseServerUrl());
						intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_ASSERTION", streamingInfo.getWideVineDrmLicenseAssertion());

						activity.startActivity(intent);
					}
				}
				else if ("051".equals(resultCode))
				{
					showDownloadError(listIndex, true, false);
				}
				else if ("060".equals(resultCode))
				{
					activity.showDeviceRegistrationDialog();
				}
				else if ("050".equals(resultCode)) {
					showAlert(R.string.error_no_purchased_content);
				}
				else if ("100".equals(resultCode)) {
					showAlert(R.string.error_no_logined);
				}
				else if ("090".equals(resultCode)) {
					showAlert(R.string.error_nonvalidated_content);
				}
				// 기타 오류
				else {
					showAlert(streamingInfo.getBlockReasonMessage());
				}
			}
			else
			{
				showAlert(R.string.drm_info_req_fail);
			}
		}
	};

	/**
	 * Checks the entry at fileIndex, not listIndex. An entry still being downloaded gets the
	 * no-delete dialog. Otherwise a DRM error, DRM content or plain file each gets its own delete
	 * dialog.
	 */
	private void showDownloadError(int listIndex, boolean isDrmError, boolean isDrmContent)
	{
		if ( isCurrentDownload(
				fileList.get(fileIndex).getFilePath()) )
		{
			activity.showNoDeleteDialog();
		}
		else if (isDrmError)
		{
			activity.showDeleteDrmContentDialog();
		}
		else if (isDrmContent)
		{
			activity.showDeleteDrmDialog();
		}
		else
		{
			activity.showDeleteDownloadDialog();
		}
	}

	/**
	 * Resolves the string through the activity. Failures such as an unknown resource id are logged
	 * instead of thrown. The String overload below has no such guard.
	 */
	private void showAlert(int stringId)
	{
		try
		{
			if ( activity != null )
				activity.showMsgBoxWithText(activity, 17, 0, activity.getString(stringId), "확인", "");
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

    private void showAlert(String message)
    {
        if ( activity != null )
            activity.showMsgBoxWithText(activity, 17, 0, message, "확인", "");
	}

	private void showConfirm(String msg)
	{
		try
		{
			if ( activity != null )
			{
				// Two-button box, with the cancel label passed before the confirm label.
				activity.showMsgBoxWithText(activity, 71, 1,
						msg, "취소", "확인");
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Despite the parameter name, the value is compared with the current item's file path, and
	 * showDownloadError passes a file path. A null path returns false.
	 */
	private boolean isCurrentDownload(String contentCode)
	{
		if ( contentCode != null )
		{
			CNDownloadItem current = downloadManager.getCurrentItem();

			if ( current != null && contentCode.equals(current.getFilePath()) )
				return true;
		}

		return false;
	}

	/**
	 * Turns downloadItem into a label, pause-icon visibility and progress weight. null shows
	 * "다운로드", but an existing "이어받기" label is kept so a pause from onClick is not overwritten.
	 * State 3 shows play-file. State 1 shows "다운로드 중 N%" only while this item is the manager's
	 * current item, and otherwise falls through to the resume label. State 0 shows waiting, and
	 * every other state shows resume. Exceptions are logged and leave the button as it was.
	 */
	private void updateDownloadButton()
	{
		Logger.verbose(">> showDownloadButton()");

		try
		{
			Logger.verbose("downloadItem = " + downloadItem);

			if(downloadItem == null)
			{
				if(buyButton.getText().equals("이어받기"))
					return ;
				
				pauseButton.setVisibility(View.GONE);

				buyButton.setText("다운로드");
				buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_download));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, 0);

				return ;
			}

			Logger.verbose("downloadItem.getState() = " + downloadItem.getState());

			if(downloadItem.getState() == 3)
			{
				pauseButton.setVisibility(View.GONE);
				buyButton.setText("파일재생");
				buyButton.setTextColor(this.activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
				buyLayout.setVisibility(View.VISIBLE);
				buyInfoText.setVisibility(View.GONE);
				setVisibility(View.VISIBLE);
				// The progress row's layout weight is set to the progress value. For example, 42
				// percent gives weight 42, sized against the weights of its siblings in the
				// layout.
				setViewWeight(progressLayout, downloadItem.getProgress());
			}
			else if(downloadItem.getState() == 1 && (downloadManager != null && downloadManager.getCurrentItem() != null && (downloadManager.getCurrentItem().getContentCode().equals(downloadItem.getContentCode()) )))
			{
				pauseButton.setVisibility(View.VISIBLE);

				int percent = downloadItem.getProgress();
				buyButton.setText("다운로드 중 " + percent + "%");
				buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);

				setViewWeight(progressLayout, downloadItem.getProgress());
			}
			else if(downloadItem.getState() == 0)
			{
				pauseButton.setVisibility(View.GONE);
				buyButton.setText("대기중");
				buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, 0);
			}
			else if(downloadItem.getState() == 2)
			{
				pauseButton.setVisibility(View.VISIBLE);
				buyButton.setText("이어받기");
				buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, downloadItem.getProgress());
			}
			else
			{
				pauseButton.setVisibility(View.VISIBLE);
				buyButton.setText("이어받기");
				buyButton.setTextColor(activity.getResources().getColorStateList(R.color.selector_btn_kids_download_text_normal));
				buyInfoText.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				setVisibility(View.VISIBLE);
				setViewWeight(progressLayout, downloadItem.getProgress());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	// set download button layout weight
	private void setViewWeight(View view, int weightValue)
	{
		try
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams.weight = weightValue;
			view.setLayoutParams(layoutParams);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	private boolean isSupportedDownload(CNBaseContentInfo content)
	{
		// Returns true when the content's supported-code string contains any of the three codes
		// that return below. An empty string, or one holding only "CSSD0100", gives false.
		if ( content == null ) return false;

		String sptCodes = content.getSupportedCodes();
		if ( PriceFormatter.isEmpty(sptCodes) ) return false;

		if ( sptCodes.contains("CSSD0100") == true ) {
		}

		if ( sptCodes.contains("CSSD0200") == true ) {
			return true;
		}

		if ( sptCodes.contains("CSSD0300") == true ) {
			return true;
		}

		if ( sptCodes.contains("CSSD0500") == true ) {
			return true;
		}

		return false;
	}

	/**
	 * The fragment asks for playback through this callback, and it is ignored when the flag is
	 * false.
	 */
	@Override
	public void onPlayDownloadedContent(boolean isStartDownloadedContent) {
        if(isStartDownloadedContent)
            playDownloadedContent();
	}
	
	/**
	 * Deletion starts only from the fragment's confirmation callback.
	 */
	@Override
	public void onDeleteConfirmed() {
		deleteDownloadedFile();
	}

	/**
	 * Deletes the file at fileIndex and its ".key" sibling, drops the list entry, clears the index
	 * and removes the manager item. An index outside the list aborts without changes. A missing
	 * media file shows the error dialog but still clears the key file, the list entry and the
	 * manager record.
	 */
	public void deleteDownloadedFile()
	{

		if(fileList == null) 
		{
			return ;
		}
		if(fileIndex < 0 || fileIndex >= fileList.size())
		{
			return ;
		}
		CNFileContentData targetFileInfo = fileList.get(fileIndex);

		if(targetFileInfo == null)
		{
			return ;
		}

		String filePath = targetFileInfo.getFilePath();
		File targetFile = new File(filePath);
		if(targetFile.exists()) // 파일이 존재할경우
		{
			targetFile.delete();
		}
		else // 파일이 존재하지 않을경우
		{
			activity.showFileErrorDialog();
		}
		
		// filePath is reused for the key path, so the manager call below reads the original path
		// from targetFileInfo instead.
		StringBuilder extendName = new StringBuilder(DrmFileUtil.getExtension(filePath));		
		filePath = filePath.replace(extendName.toString(), ".key");
        targetFile = new File(filePath);
        if(targetFile.exists())
        {
            targetFile.delete();
        }
        // Removing by index shifts later entries, so fileIndex is cleared after this call.
        fileList.remove(fileIndex);
        fileIndex = -1;
        downloadManager.deleteItem(targetFileInfo.getFilePath());
	}
}
