/*
 * Lists a program's episodes in the mini player, page by page through a CMS presenter, and
 * switches to genre-popular videos when the program has too few episodes. setContentInfo sends a
 * three-item first request, and each more-see click goes through onMoreSeeClick, which picks the
 * episode or genre request by genreFallback. Both request methods share requestCount to choose
 * page, size and exclusions. The one response callback appends parsed items to episodeList and to
 * the base list's rows in step, so a row's index is its position in episodeList, and a tapped row
 * hands that entry to the listener.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
class CNMiniPlayerEpisodeListView extends CNListWithMoreSeeView {

    private CNCMSPresenter episodePresenter;
    private CNJsonParser vodRepository;
    private CNVodInfo currentVod;
    /**
     * Requests sent in the current mode; each request method raises it before choosing the page,
     * and the fallback resets it to 0 so the genre list starts again from its first page.
     */
    private int requestCount;
    /**
     * Set when the first episode response leaves the list empty; from then on every more-see click
     * asks for the genre list instead of episodes.
     */
    private boolean genreFallback;
    private OnEpisodeSelectedListener listener;
    /**
     * Episodes in row order; rows store their position here, so entries must be added together
     * with their views and never reordered.
     */
    private ArrayList<CNVodInfo> episodeList = new ArrayList<CNVodInfo>();
    private IViewMessageReceiver trackingLogger;
    /** 1. 1~3회차까지의 에피소드에 대해 요청/응답 후 "| 전체보기" 버튼이 나타남 */
    /** 2. "| 전체보기" 버튼 클릭 시 중복된 에피소드를 제외하고, 7개의 리스트를 추가로 요청/응답 */
    /** 3. 응답이 없을 경우에는 장르별 인기 동영상 리스트("다른 동영상 찾아보기")를 요청/응답 */
    /** 4. 응답에 따라 에피소드 리스트 추가 또는 "다른 동영상 찾아보기" 버튼 추가 */
    /** 5. 이후, "| 전체보기" 버튼 클릭 시에 장르별 인기 동영상 리스트를 요청/응답 */
    private IProcessable<String> responseCallback = new IProcessable<String>() {
        @Override
        public void process(int resultCode, String response) {
            Logger.debug(">> process()");
            boolean finishNeeded = true;
            // A null parse result skips both branches and just finishes loading with the list as
            // it is.
            ArrayList<CNVodInfo> resultList = vodRepository.parseVodList(response);
            if (resultList != null) {
                int listCount = resultList.size();
                // A first response of three episodes is appended whole, while a first response of
                // one episode (or none) falls to the next branch.
                if ((episodeList != null && episodeList.size() > 0 && listCount > 0)
                        || (requestCount == 1 && listCount > 1)) {
                    for (int i = 0; i < listCount; i++) {
                        CNVodInfo vod = resultList.get(i);
                        episodeList.add(vod);
                        addEpisodeView(vod);
                    }
                    finishNeeded = true;
                } else if (resultCode == 1020
                        && requestCount == 1 && listCount <= 1
                        && (episodeList == null || episodeList.size() == 0)) {
                    // 에피소드 리스트(1020) 응답이 1개 이하이면 장르별 인기 동영상 리스트를 자동 요청한다.
                    genreFallback = true;
                    setMoreSeeButtonText(CNApplication.getAppContext().getString(R.string.more_see_genre_famouse));
                    // Resetting to 0 makes requestGenreFamousList2 count this as its first call:
                    // page 1, three items, no exclusions; the single episode received is not kept.
                    requestCount = 0;
                    requestGenreFamousList2(currentVod, 3);
                    // Loading stays shown because the genre request is still pending, and its
                    // response runs this callback again.
                    finishNeeded = false;
                }
            }
            if (finishNeeded) {
                boolean hasList = false;
                if (episodeList.size() > 0) {
                    // "전체보기"가 가능한 상태에서는 전체보기 버튼 보이게 하기 위함
                    CNVodInfo lastVod = episodeList.get(episodeList.size() - 1);
                    // The more-see button stays offered only when the last entry reports that more
                    // items exist.
                    hasList = lastVod.hasMoreList();
                }
                finishLoading(hasList);
                // 에피소드 정보가 있으면 "사용 불가" 이미지를 노출시키지 않는다
                int emptyVisibility = getListCount() > 0 ? View.GONE : View.VISIBLE;
                setEmptyViweVisibility(emptyVisibility);
            }
        }
    };

    private long lastClickTime = 0;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted one are dropped, e.g. taps at 0 ms and
            // 600 ms give one selection, a third at 1200 ms gives another.
            if (clickTime - lastClickTime < 1000) {
                return;
            }
            lastClickTime = clickTime;
            if (listener != null && v instanceof CNListWithMoreSeeView.CNItemView) {
                int index = ((CNListWithMoreSeeView.CNItemView) v).getIndex();
                CNVodInfo clickedEpisode = episodeList.get(index);
                listener.onEpisodeSelected(clickedEpisode);
            }
        }
    };

    public CNMiniPlayerEpisodeListView(Context context) {
        this(context, null);
    }

    public CNMiniPlayerEpisodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        episodePresenter = new CNCMSPresenter(context, responseCallback);
        vodRepository = new CNJsonParser();
        View emptyView = inflate(context, R.layout.layout_empty_view, null);
        setEmptyView(emptyView);
        setMoreSeeButtonText(R.string.more_see_all_episode);
    }

    /** Lists the VOD's program's episodes, three first (as the paging scheme below starts). */
    void setContentInfo(CNVodInfo vod) {
        // A null VOD is ignored, keeping the current list and VOD.
        if (vod != null) {
            currentVod = vod;
            requestEpisodeList2(vod, 3);
        }
    }

    void setEpisodeItemClickListener(OnEpisodeSelectedListener l) {
        listener = l;
    }

    public void setViewMessageReceiver(IViewMessageReceiver receiver) {
        trackingLogger = receiver;
    }

    /**
     * Exits the presenter and drops it and the parser when the view leaves the window.
     */
    protected void onDetachedFromWindow() {
        Logger.debug("onDetachedFromWindow() - destroying presenter...");
        episodePresenter.exit();
        episodePresenter = null;
        vodRepository = null;
        super.onDetachedFromWindow();
    }

    private void requestEpisodeList2(CNVodInfo vod, int initialLoadCount) {
        Logger.debug(">> requestEpisodeList()");
        showLoading();
        // The first call asks for page 1 with initialLoadCount items; the second, a more-see click
        // with 10, asks for page 1 again with 7 items while excluding the codes already shown; the
        // n-th call after that asks for page n-1 with 10 items, so the third fetches page 2.
        int pageNum = ++requestCount;
        int listCount = initialLoadCount;
        String exceptionEpisodeCodes = null;
        if (pageNum == 2) {
            listCount = initialLoadCount - 3;
            exceptionEpisodeCodes = buildExceptionEpisodeCodes();
            pageNum--;
        } else if (pageNum > 2) {
            pageNum--;
        }
        episodePresenter.requestEpisodeList(1020, vod.getProgramCode(),
                pageNum, listCount, "frequencyDesc",
                exceptionEpisodeCodes, "simple");
    }

    private void requestGenreFamousList2(CNVodInfo vod, int initialLoadCount) {
        Logger.debug(">> requestGenreFamousList()");
        showLoading();
        int pageNum = ++requestCount;
        int listCount = initialLoadCount;
        String exceptionEpisodeCodes = null;
        if (pageNum == 2) {
            listCount = initialLoadCount - 3;
            exceptionEpisodeCodes = buildExceptionEpisodeCodes();
            pageNum--;
        } else if (pageNum > 2) {
            pageNum--;
        }
        // Same paging as the episode request, over the VOD's main category, sent with code 1021.
        episodePresenter.requestVODGenre(1021, pageNum,
                listCount, vod.getMainCategoryCode(), exceptionEpisodeCodes,
                "simple");
    }

    /**
     * Joins the listed episode codes with commas in list order, e.g. codes A, B, C give "A,B,C";
     * used only on a mode's second request.
     */
    private String buildExceptionEpisodeCodes() {
        String calueString = "";
        if (episodeList != null) {
            StringBuilder sb = new StringBuilder();
            int length = episodeList.size();
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(episodeList.get(i).getEpisodeCode());
            }
            calueString = sb.toString();
            sb.delete(0, sb.length());
        }
        Logger.debug(">> makeExceptionEpisodeCodesParameter() "+calueString);
        return calueString;
    }

    @Override
    protected void onMoreSeeClick() {
        // Each click continues in the current mode with ten-item requests.
        if (genreFallback) {
            requestGenreFamousList2(currentVod, 10);
        } else {
            requestEpisodeList2(currentVod, 10);
        }
        if (trackingLogger != null) {
            trackingLogger.onMessageFromView(1300, "/listmore");
        }
    }

    private void addEpisodeView(CNVodInfo vod) {
        EpisodeItemView itemView = new EpisodeItemView(getContext());
        // The row count before adding equals this episode's slot in episodeList, since the
        // callback adds the entry just before its view.
        itemView.setIndex(getListCount());
        itemView.bindEpisode(vod);
        itemView.setOnClickListener(itemClickListener);
        addListItem(itemView);
    }

    /**
     * Row showing an episode's number, name, price and new/adult badges.
     */
    private class EpisodeItemView extends CNItemView {

        private TextView frequencyView;
        private TextView episodeView;
        private TextView priceView;
        private ImageView newBadge;
        private ImageView adultBadge;

        public EpisodeItemView(Context context) {
            this(context, null);
        }

        public EpisodeItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Context ctx = context;
            inflate(ctx, R.layout.layout_mini_player_all_episode_item, this);
            frequencyView = (TextView) findViewById(R.id.tv_frequency);
            episodeView = (TextView) findViewById(R.id.tv_episode);
            priceView = (TextView) findViewById(R.id.tv_price);
            newBadge = (ImageView) findViewById(R.id.iv_new);
            adultBadge = (ImageView) findViewById(R.id.iv_19);
        }

        private void bindEpisode(CNVodInfo vod) {
            if (vod == null) return;
            Resources r = getResources();
            String frequency = "-";
            // A frequency of 0 or less shows "-"; otherwise the number is followed by the episode
            // suffix string.
            if (vod.getFrequency() > 0) {
                frequency = vod.getFrequency() + r.getString(R.string.episode);
            }
            frequencyView.setText(frequency);
            episodeView.setText(vod.getEpisodeName());
            // Free episodes get red price text, others gray.
            int priceTextColor = vod.isFree()
                    ? Color.rgb(0xcd, 0x25, 0x1d) : Color.rgb(0x99, 0x99, 0x99);
            priceView.setText(vod.getPriceWithUnit());
            priceView.setTextColor(priceTextColor);
            if (vod.isNewItem(1)) {
                ViewUtil.show(newBadge);
            } else {
                ViewUtil.hide(newBadge);
            }
            if (vod.isForAdult()) {
                ViewUtil.show(adultBadge);
            } else {
                ViewUtil.hide(adultBadge);
            }
        }

    };

    /**
     * Receives the episode entry of a tapped row.
     */
    interface OnEpisodeSelectedListener {
        void onEpisodeSelected(CNVodInfo vod);
    }

}
