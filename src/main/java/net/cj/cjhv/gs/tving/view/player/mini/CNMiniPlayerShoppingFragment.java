/*
 * Abstract fragment that shows shopping content in the mini player; subclasses supply the layout
 * and the banner view ids. On first creation it asks the CMS presenter for event banners.
 * m_callback passes the raw response to the JSON parser, whose listener shows the banner matching
 * m_strChannelCode, and the banner area appears only once its image loads. The layout also holds a
 * shopping VOD list; picking an item restarts the player with that video. Outgoing actions (buying
 * link, phone call, benefit page) open their target and then report a statistic through the
 * smart-shopping presenter.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNSmartShoppingPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public abstract class CNMiniPlayerShoppingFragment extends
        CNMiniPlayerInfoFragment {
    private final int REQ_SMART_SHOPPING_STATISTICS = 103;
    private final int REQ_EVENT_BANNER = 106;
    public static final int GO_SHOPPING_MALL = 202;
    private ImageView m_imgEventBanner;
    private View m_vEventBannerRoot;
    private CNMiniPlayerShoppingListView m_listShoppingForVod;

    private CNShoppingSchedule m_shoppingLiveInfo;
    public CNShoppingItem m_shoppingVODInfo;
    private CNSmartShoppingPresenter m_smartShoppingPresenter;
    private CNJsonParser m_jsonParser;
    private CNCMSPresenter m_cmsPresenter;
    public String m_strChannelCode;

    /**
     * Callback shared by both presenters; the parser is created when the first response arrives.
     * Banner responses are parsed asynchronously into m_parserListener, and statistics responses
     * are ignored.
     */
    private IProcessable<String> m_callback = new IProcessable<String>() {

        @Override
        public void process(int nReqId, String param) {
            if (m_jsonParser == null)
                m_jsonParser = new CNJsonParser();
            switch (nReqId) {
                case REQ_EVENT_BANNER:// async

                    m_jsonParser.requestData(param, m_parserListener);
                    break;
                case REQ_SMART_SHOPPING_STATISTICS:

                    break;

            }
        }
    };
    /**
     * Shows the first banner whose title equals the channel code, with a null channel code treated
     * as "", and hides the banner area when none matches. A null or non-list result changes
     * nothing. Example: channel "C1" with titles null, "C2", "C1" shows the third banner.
     */
    private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
        public void onParsingComplete(Object result) {
            CNTrace.Debug(">> onParsingComplete()");
            if (result != null) {
                if (result instanceof ArrayList<?>) {
                    ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) result;
                    String strCurrentContentCode = "";
                    if (m_strChannelCode != null)
                        strCurrentContentCode = m_strChannelCode;
                    for (CNBannerInfo banner : banners) {
                        String strBannerContentCode = banner.getBannerTitle();
                        if (strBannerContentCode != null
                                && strBannerContentCode
                                .equals(strCurrentContentCode)) {
                            updateEvnetBannerUI(true, banner);
                            return;
                        }
                    }
                    updateEvnetBannerUI(false, null);
                }
            }
        }
    };
    /**
     * A null selection is ignored; otherwise the player restarts with the item's video id.
     */
    private CNMiniPlayerShoppingListView.OnShoppingItemSelectedListener m_vodItemClickListener = new CNMiniPlayerShoppingListView.OnShoppingItemSelectedListener() {
        @Override
        public void onItemSelected(
                CNShoppingItem selectedSmartShopping) {
            if (selectedSmartShopping != null) {
                startPlayerActivityWithNewContent(
                        6,
                        selectedSmartShopping.getVideoId());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner is requested only on a fresh creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            CNTrace.Debug(">> onCreate()");
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            requestEvnetBanner();

        }
    }

    /**
     * Gives the layout that onCreateView inflates; the banner image and root ids below are looked
     * up in it.
     */
    abstract int getLayoutId();

    abstract int getBannerImageViewId();

    abstract int getBannerRootId();

    abstract void setEventBanner();

    abstract int getVodListViewId();

    abstract int getTotalShoppingPageId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CNTrace.Debug(">> onCreateView()");

        // The banner views come from subclass ids, but the VOD list uses a fixed id, so every
        // subclass layout must contain smart_shopping_vod_list as a CNMiniPlayerShoppingListView.
        ViewGroup vgRoot = (ViewGroup) inflater.inflate(getLayoutId(),
                null);

        m_imgEventBanner = (ImageView) vgRoot
                .findViewById(getBannerImageViewId());
        m_vEventBannerRoot = vgRoot.findViewById(getBannerRootId());
        m_listShoppingForVod = (CNMiniPlayerShoppingListView) vgRoot
                .findViewById(R.id.smart_shopping_vod_list);
        // Channel code and VOD product are read only here, when the view is created. Values set
        // later do not reach the list, and with no VOD info the product id is "".
        m_listShoppingForVod.updateShoppingList(m_strChannelCode,
                m_shoppingVODInfo != null ? m_shoppingVODInfo.getProductId()
                        : "");
        m_listShoppingForVod
                .setItemClickListener(m_vodItemClickListener);

        setContentView4AvoidMemoryLeak(vgRoot);
        return vgRoot;
    }

    @Override
    public void onDestroy() {
        CNTrace.Debug(">> onDestroy()");
        if (m_listShoppingForVod != null) {
            m_listShoppingForVod = null;
        }
        super.onDestroy();

    }

    public void requestEvnetBanner() {

        // Created on the first banner request and reused after that.
        if (m_cmsPresenter == null)
            m_cmsPresenter = new CNCMSPresenter(getActivity(), m_callback);
        m_cmsPresenter.requestShoppingEventBanner(REQ_EVENT_BANNER);
    }

    /**
     * Type 0 is sent as "ars", 1 as "inquiry", 2 as "link" and any other value as "", so
     * moveToTvingBenefit's 4 sends "". The broadcast name is "" when no live schedule is held.
     */
    public void requestShoppingStatistics(int nSelType, String strItemId) {
        CNTrace.Debug(">> requestShoppingStatistics()");
        if (m_smartShoppingPresenter == null)
            m_smartShoppingPresenter = new CNSmartShoppingPresenter(
                    getActivity(), m_callback);
        String strSelectedItem = "";
        if (nSelType == 0) {
            strSelectedItem = "ars";
        } else if (nSelType == 1) {
            strSelectedItem = "inquiry";
        } else if (nSelType == 2) {
            strSelectedItem = "link";
        }
        String strBroadcastName = m_shoppingLiveInfo != null ? m_shoppingLiveInfo
                .getBroadcastName() : "";
        m_smartShoppingPresenter.requestSmartShoppingStatistics(
                REQ_SMART_SHOPPING_STATISTICS, strItemId, strBroadcastName,
                strSelectedItem);
    }

    /**
     * Uses the banner views found in onCreateView. When a banner is shown, it is kept as the
     * image's tag. The root becomes visible only when the image finishes loading. A failed load
     * hides the root, and a cancelled load leaves it as it was.
     */
    private void updateEvnetBannerUI(boolean isEventNoti, CNBannerInfo bannerInfo) {
        if (isEventNoti) {
            m_imgEventBanner.setTag(bannerInfo);
            CNImageLoader.displayImage(bannerInfo.getBannerImageUrl(),
                    m_imgEventBanner, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            CNTrace.Debug("onLoadingStarted()");
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            CNTrace.Debug("onLoadingFailed()");
                            if (m_vEventBannerRoot != null)
                                m_vEventBannerRoot.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            CNTrace.Debug("onLoadingComplete()");
                            if (m_vEventBannerRoot != null)
                                m_vEventBannerRoot.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            CNTrace.Debug("onLoadingCancelled()");
                        }
                    });
        } else {
            m_vEventBannerRoot.setVisibility(View.GONE);
            m_imgEventBanner.setTag(null);
        }
    }

    /**
     * Does nothing for a null item or an empty buying link; otherwise opens the link and records a
     * "link" statistic.
     */
    public void moveToShoppingMall(CNShoppingItem item) {
        if (item != null && !TextUtils.isEmpty(item.getProductBuyingLink())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item
                    .getProductBuyingLink()));
            startActivity(intent);
            requestShoppingStatistics(2, item.getProductId());
        }

    }

    /**
     * Dials first, then records the statistic with the same type: 0 or 1 is sent as "ars" or
     * "inquiry", 2 as "link", anything else as "".
     */
    public void call(int nCallType, String strPhoneNum, String strItemId) {
        CNUtilNetwork.call(getActivity(), strPhoneNum);
        requestShoppingStatistics(nCallType, strItemId);

    }

    /**
     * Passes URL, title and page type as extras; does nothing while the fragment has no activity.
     */
    public void goWebView(String strWebPageType, String strTitle, String strUrl) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CNWebViewActivity.class);
            intent.putExtra("setURL", strUrl);
            intent.putExtra("setTitle", strTitle);
            intent.putExtra("setPage", strWebPageType);
            startActivity(intent);
        }
    }

    /**
     * Opens the detail guide and records type 4, which is sent with an empty selection.
     */
    public void moveToTvingBenefit() {
        goWebView("shopping_detail_guide", "자세히 보기",
                CNAPI.tvingShoppingDetailUrl());
        requestShoppingStatistics(4, "");

    }

    /**
     * Uses the same page type as the benefit page; no statistic is recorded.
     */
    public void moveToTatlaVODListPage() {
        goWebView("shopping_detail_guide", "상품 전체 보기",
                CNAPI.tvingSmartShoppingTotalVodList());
    }

    @Override
    public void setCastIconVisibility(int nVisibility) {
        super.setCastIconVisibility(nVisibility);
    }

    /**
     * The base class handles the message first, then the same message is forwarded to the owner.
     */
    @Override
    public void onMessageFromView(int nWhat, Object param) {
        super.onMessageFromView(nWhat, param);

        sendMessage2Owner(nWhat, param);
    }
}
