/*
 * Shows the kids category of the popular screen as a ranked vertical list, paging in 10 items at a
 * time. initLoader builds a CmsContentPresenter whose callback parses the response into CNVodInfo
 * entries through KidsResponseHandler, which appends them to vodList and notifies KidsAdapter. A
 * scroll listener asks for further pages near the end of the list. The hasMore flag acts as an
 * in-flight guard: requestNextPage clears it and each response path shown sets it back, so only
 * one request is outstanding at a time. A tap needs login and otherwise shows a login dialog;
 * logged-in taps open KidsModeActivity with the item's codes and log an analytics event.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Intent;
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
import net.cj.cjhv.gs.tving.common.data.CNKidsInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.KidsModeKeys;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;

public class PopularKidsFragment extends BaseScaleupFragment {
    private RecyclerView recyclerView;
    private KidsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Number of the last requested page, starting at 1 after initLoader; the scroll listener stops
     * at 5, so at most five pages of 10 are requested.
     */
    private int page = 0;
    /**
     * True when no request is outstanding; it does not record whether the server has more items.
     */
    private boolean hasMore = true;
    private CmsContentPresenter dataLoader;
    private ArrayList<CNVodInfo> vodList = new ArrayList<>();
    /**
     * The most recent dialog created by showLoginDialog.
     */
    private CNDialog loginDialog = null;
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_popular_kids, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new PopularKidsFragment.KidsAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can ask for more.
                if (dy > 0) {
                    // Example: 10 rows loaded and row index 8 fully visible gives 10 <= 10, so
                    // page goes from 1 to 2 and page 2 is requested.
                    int lastChild = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // load the next page (up to 5) when the list end is nearly reached
                    if (((itemCount) <= (lastChild + 2))) {
                        if (page < 5 && hasMore) {
                            page++;
                            requestNextPage();
                        }
                    }
                }
            }
        });

        initLoader();
    }

    private void initLoader() {
        // A null or unsuccessful result only re-allows requests; page was already advanced, so the
        // next trigger asks for the following page rather than retrying the failed one.
        dataLoader = new CmsContentPresenter(getContext(), new ResultCallback<String>(){
            @Override
            public void onResult(int resultCode, String result) {
                if (result == null) {
                    hasMore = true;
                    return;
                }
                CNJsonParser parser = new CNJsonParser();
                if (parser.isSuccess(result)) {
                    parser.getVodList(result, new KidsResponseHandler());
                } else {
                    hasMore = true;
                }
            }
        });

        // The first page number is 1, and the guard keeps a later page if initLoader runs again.
        if (page == 0) {
            page++;
        }
        // Only issues the first request when nothing has been loaded yet.
        if (vodList.isEmpty() && hasMore) {
            requestNextPage();
        }
    }

    private void requestNextPage() {
        // Cleared before the request so scroll events during it don't send duplicates.
        hasMore = false;
        // Requests page number page with 10 items per page.
        dataLoader.requestPopularList(100, page, 10);
    }

    @SuppressLint("HandlerLeak")
    private class KidsResponseHandler extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object response) {

            // A null response adds nothing but still releases the request guard below.
            if (response != null) {
                int prevCount = vodList.size();
                vodList.addAll((ArrayList<CNVodInfo>) response);

                // The first batch refreshes the whole list; later batches insert a range, e.g. 10
                // old and 10 new items give notifyItemRangeInserted(10, 10).
                if (prevCount == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(prevCount, vodList.size() - prevCount);
                }
            }

            if(!hasMore) {
                hasMore = true;
            }
        }
    }

    /**
     * Builds the login prompt; only dialog id 3 with button id 3 starts the login activity, with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void showLoginDialog() {
        final CNDialog dialog = DialogFactory.create(
                getContext(),
                3,
                1,
                getResources().getString(R.string.scaleup_common_need_login_try),
                getResources().getString(R.string.scaleup_common_cancel),
                getResources().getString(R.string.scaleup_common_ok),
                false,
                0,
                true);

        // When no dialog is created nothing is shown and loginDialog keeps its previous value.
        if (dialog == null) return;
        loginDialog = dialog;

        loginDialog.setOnDialogResultListener(new DialogResultListener() {
            @Override
            public void onDialogResult(int dialogId, int buttonId) {
                if (dialogId == 3) {
                    if (buttonId == 3) {
                        Intent memberLogin = new Intent(getContext(), OnBoardingLoginActivity.class);
                        memberLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(memberLogin);
                    }
                }
            }
        });

        // The message box is drawn before show, and outside-touch cancelling is turned off after
        // it.
        loginDialog.uiDrawMsgBox();
        loginDialog.show();
        loginDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onLayoutModeChanged(boolean isTablet) {
        // Reattaching the adapter rebinds and rescales every row for the new layout mode.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    private class KidsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_pop_kids, parent, false);
            ViewUtils.applyScale(root);
            return new KidsViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are left unbound when the fragment is detached.
            if (getActivity() == null) {
                return;
            }

            CNVodInfo vodInfo = vodList.get(position);

            CNKidsInfo kidsInfo = vodInfo.getKidsInfo();

            KidsViewHolder vh = (KidsViewHolder)holder;
            // The rank is list position plus one, so list order is rank order.
            vh.rank.setText(String.valueOf(position + 1));
            if(kidsInfo != null) {
                // Type codes A, B and D choose the title pair; any other code uses the same
                // titles as an item without kids info.
                if(kidsInfo.getKidsTypeCd().equals("A")) {
                    vh.title.setText(vodInfo.getEpisodeName());
                    vh.subTitle.setText(vodInfo.getProgramName());
                } else if(kidsInfo.getKidsTypeCd().equals("B")) {
                    vh.title.setText(vodInfo.getEpisodeName());
                    vh.subTitle.setText(kidsInfo.getKidsTitle());
                } else if(kidsInfo.getKidsTypeCd().equals("D")) {
                    vh.title.setText(vodInfo.getSubTitle());
                    vh.subTitle.setText(kidsInfo.getKidsTitle());
                } else {
                    vh.title.setText(vodInfo.getEpisodeName());
                    vh.subTitle.setText(vodInfo.getName());
                }
            } else {
                vh.title.setText(vodInfo.getEpisodeName());
                vh.subTitle.setText(vodInfo.getName());
            }

            //display thumbnail
            if(!TextUtils.isEmpty(vodInfo.getImageUrl(true))) {
                ImageLoader.load(hContext, vodInfo.getImageUrl(true),"720", vh.thumbnail, R.drawable.empty_thumnail);
            }
            else {
                // Falls back to the episode image when the main image URL is empty.
                ImageLoader.load(hContext, vodInfo.getEpisodeImgUrl(true),"720", vh.thumbnail, R.drawable.empty_thumnail);
            }
        }

        @Override
        public int getItemCount() {
            if (vodList == null) {
                return 0;
            }
            return vodList.size();
        }

        private class KidsViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ImageView progress;
            TextView rank;
            TextView title;
            TextView subTitle;

            KidsViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.image_thumbnail);
                progress = (ImageView) itemView.findViewById(R.id.image_progress);
                rank = (TextView) itemView.findViewById(R.id.txt_rank);
                title = (TextView) itemView.findViewById(R.id.txt_title);
                subTitle = (TextView) itemView.findViewById(R.id.txt_sub_title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login is checked before the position, so a logged-out tap shows the
                        // dialog and nothing else.
                        if (!LoginManager.isLoggedIn()) {
                            showLoginDialog();
                            return;
                        }

                        // Can be NO_POSITION (-1) during a layout change; the tap is ignored then.
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        CNVodInfo vodInfo = vodList.get(pos);
                        if (vodInfo != null) {

                            CNKidsInfo kidsInfo = vodInfo.getKidsInfo();
                            //KIDS모드 화면 열기
                            Intent intent = new Intent( hContext, KidsModeActivity.class);
                            // The content code is always passed; the select view is set only for
                            // type codes A, B and D, and the category code whenever kids info is
                            // present.
                            intent.putExtra("KIDS_PLAY_CODE", vodInfo.getContentCode());

                            if(kidsInfo != null) {
                                if(kidsInfo.getKidsTypeCd().equals("A")) {
                                    intent.putExtra("KIDS_SELECT_VIEW", KidsModeKeys.SelectView.VIEW_A);
                                } else if(kidsInfo.getKidsTypeCd().equals("B")) {
                                    intent.putExtra("KIDS_SELECT_VIEW", KidsModeKeys.SelectView.VIEW_B);
                                }else if(kidsInfo.getKidsTypeCd().equals("D")) {
                                    intent.putExtra("KIDS_SELECT_VIEW", KidsModeKeys.SelectView.VIEW_D);
                                }
                                intent.putExtra("KIDS_CATEGORY_CODE", kidsInfo.getKidsId());
                            }

                            hContext.startActivity(intent);
                            trackVodClick( vodInfo);
                        }
                    }
                });
            }
        }
    }

    /**
     * The title falls back from episode name to formatted title to program name, then "", and gets
     * "_KIDS" appended; e.g. an empty episode name with formatted title "Ep 3" sends "Ep 3_KIDS"
     * as an APP_TRENDING / CONTENTS_CLICK event and records it in the screen history.
     */
    private void trackVodClick(CNVodInfo vodInfo) {
        Logger.debug("GA screenView : vodInfo=" + vodInfo);
        StringBuilder s = new StringBuilder();
        if(vodInfo != null) {
            String title = vodInfo.getEpisodeName();
            if (TextUtils.isEmpty(title)) {
                title = vodInfo.getFormattedTitleString();
                if (TextUtils.isEmpty(title)) {
                    title = vodInfo.getProgramName();
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                    }
                }
            }
            s.append(title);
            s.append("_KIDS");
            Logger.debug("ga log : " + s.toString());
            GaTracker.sendEvent("APP_TRENDING", "CONTENTS_CLICK", s.toString());
            CNApplication app = CNApplication.getInstance();
            if (app != null) {
                CNApplication.getScreenHistory().add(s.toString());
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // PopularFragment.onDataLoaded calls this when this page is current, returning the list to
        // the top.
        recyclerView.scrollToPosition(0);
    }
}
