/*
 * Shows a ranked, vertical list of VOD items that are loaded page by page through a
 * CmsContentPresenter and appended to vodList, which the adapter reads from. onActivityCreated
 * sets up the list and the scroll listener, then initLoader builds the presenter and asks for page
 * 1. Each response is parsed into VodLoadCallback, which appends the items and notifies the
 * adapter. isLoadable is cleared before every request and set again when a response arrives, so a
 * downward scroll near the end fetches the next page, up to page 5. Tapping a row opens the item
 * by its episode code and records a GA event and a screen-history entry.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class PopularVodFragment extends BaseScaleupFragment {

  private RecyclerView recyclerView;
  private VodAdapter vodAdapter;
  private LinearLayoutManager layoutManager;
  private CmsContentPresenter channelRequester;
  /**
   * Current page number. It starts at 1 for the first request and is raised before each later one.
   */
  private int page = 1;
  /**
   * Gate against overlapping requests: false while a request is in flight, true once its response
   * has been handled.
   */
  private boolean isLoadable = true;

  /**
   * Shared by the adapter and VodLoadCallback. It only ever grows, so row positions stay stable
   * between pages.
   */
  private ArrayList<CNVodInfo> vodList = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.scaleup_fragment_popular_vod, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    vodAdapter = new VodAdapter();
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    recyclerView = getView().<RecyclerView>findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(vodAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Paging is checked only on downward scrolls, so scrolling back up never starts a load.
        if(dy > 0) {
          int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
          // Example: with 10 items loaded and item 8 the last fully visible, 10 <= 8 + 2 holds and
          // the next page is requested. Because page < 5 is checked before the increment, the
          // highest page requested is 5.
          if(layoutManager.getItemCount() <= lastPosition + 2 && page < 5 && isLoadable == true) {
            page ++;
            requestPage();
          }
        }
      }
    });

    // Must run after the adapter is attached, because page 1 results are pushed straight into
    // vodAdapter.
    initLoader();
  }

  private void initLoader() {
    channelRequester = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
      @Override
      public void onResult(int reqCode, String xml) {
        // On a null response the gate is reopened so that a later scroll can request again.
        if (xml == null) {
          isLoadable = true;
          return;
        }
        CNJsonParser apiReq = new CNJsonParser();
        if (apiReq.isSuccess(xml)) {
          apiReq.getVodList(xml, new VodLoadCallback());
        } else {
          isLoadable = true;
        }
      }
    });
    requestPage();
  }

  private void requestPage() {
    // The gate closes before the request goes out, so scroll events arriving while it is pending
    // are ignored.
    isLoadable = false;
    channelRequester.requestVodList(100, "", "", page, 10);
  }

  @Override
  public void onLayoutModeChanged(boolean isGridLayout) {
    if (recyclerView != null && vodAdapter != null) {
      // Detaching and reattaching the same adapter makes the RecyclerView drop its current item
      // views and rebind them for the new layout mode.
      recyclerView.setAdapter(null);
      recyclerView.setAdapter(vodAdapter);
    }
  }

  //VOD Click
  private void logVodClick(CNVodInfo vodInfo) {

    Logger.debug("GA screenView : vodInfo=" + vodInfo);

    StringBuilder sb = new StringBuilder();

    if (vodInfo != null) {
      // Picks the first non-empty label: episode name, then formatted title, then program name,
      // else "". Example: an empty episode name and a title of "A" give the label "A_VOD".
      String valName = vodInfo.getEpisodeName();
      if(TextUtils.isEmpty(valName)) {
        valName = vodInfo.getFormattedTitleString();
        if(TextUtils.isEmpty(valName)) {
          valName = vodInfo.getProgramName();
          if(TextUtils.isEmpty(valName)) {
            valName = "";
          }
        }
      }
      sb.append(valName).append("_VOD");

      Logger.debug("ga log : " + sb.toString());

      GaTracker.sendEvent("APP_TRENDING","CONTENTS_CLICK", sb.toString());

      CNApplication app = CNApplication.getInstance();
      // The screen-history entry is added only when the application instance exists.
      if (app != null) {
        CNApplication.getScreenHistory().add(sb.toString());
      }
    }
  }

  @Override
  public void onDataLoaded() {
    recyclerView.scrollToPosition(0);
  }


  @SuppressLint("HandlerLeak")
  private class VodLoadCallback extends CNJsonParser.ResultHandler {
    @Override
    public void onResult(Object data) {
      if (data != null) {
        // The old size is taken before appending so that the inserted range can be reported.
        // Example: 10 existing items plus 10 new ones give notifyItemRangeInserted(10, 10). The
        // first page, from empty, uses a full refresh instead.
        int curSize = vodList.size();
        vodList.addAll((ArrayList<CNVodInfo>)data);
        if (curSize == 0) {
          vodAdapter.notifyDataSetChanged();
        } else {
          vodAdapter.notifyItemRangeInserted(curSize,  vodList.size() - curSize);
        }
      }
      // Reopens the gate whether or not data was parsed, so a null result does not stop later
      // paging.
      if (isLoadable == false) {
        isLoadable = true;
      }
    }
  }

  private class VodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewGroup inflate = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_pop_vod, parent, false);
      ViewUtils.applyScale(inflate);
      return new VodViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Skips binding when the fragment is no longer attached to a context.
      if (getContext() == null)
        return;

      CNVodInfo vodInfo = vodList.get(position);
      VodViewHolder vodHolder = (VodViewHolder) holder;

      // The rank shown is the list position plus 1, so the order of vodList is the displayed
      // ranking.
      vodHolder.rankView.setText(String.valueOf(position + 1));
      vodHolder.titleView.setText(vodInfo.getEpisodeName());
      vodHolder.channelView.setText(vodInfo.getChannelName());

      ImageLoader.load(hContext, vodInfo.getEpisodeImageUrl(), "480", vodHolder.thumbnailView, R.drawable.empty_thumnail);
    }

    @Override
    public int getItemCount() {
      if (vodList == null)
        return 0;
      else
        return vodList.size();
    }

    private class VodViewHolder extends RecyclerView.ViewHolder {
      ImageView thumbnailView;
      ImageView progressView;
      TextView rankView;
      TextView titleView;
      TextView channelView;

      VodViewHolder(View itemView) {
        super(itemView);
        thumbnailView = itemView.findViewById(R.id.image_thumbnail);
        progressView = itemView.findViewById(R.id.image_progress);
        rankView = itemView.findViewById(R.id.txt_rank);
        titleView = itemView.findViewById(R.id.txt_title);
        channelView = itemView.findViewById(R.id.txt_channel);
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // NO_POSITION is returned for a holder that is not bound to an item, for example
            // during removal. Such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            CNVodInfo vod = vodList.get(position);
            if(vod != null) {
              String code = vod.getEpisodeCode();
              // A row without an episode code neither navigates nor logs.
              if(code != null) {
                Navigator.openContent(getActivity(), ContentType.VOD, code);
                logVodClick(vod);
              }
            }
          }
        });
      }
    }
  }
}
