/*
 * Shows a ranked, vertically scrolling list of popular live channels that loads more pages as the
 * user scrolls down. setupLoader builds a CmsContentPresenter whose callback checks the JSON
 * response with CNJsonParser and passes the parsed channel list to ChannelDataCallback, which
 * appends it to channels and notifies ChannelAdapter. The loading flag is shared by requestPage,
 * the scroll listener and the response callbacks. requestPage clears it, the response handling
 * sets it again, and the scroll listener asks for another page only while it is set. Tapping a row
 * opens a player or a content screen, depending on channel type, and records an analytics event.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import com.ralromex.player.util.PlayerLog;

public class PopularLiveFragment extends BaseScaleupFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ChannelAdapter adapter;

    private CmsContentPresenter loader;
    /**
     * Page number of the latest request, starting at 1. The scroll listener raises it before each
     * later request and stops raising it once it reaches 5.
     */
    private int page = 1;
    /**
     * True when no page request is in flight. It blocks a burst of scroll events from sending a
     * second request before the previous response has been handled.
     */
    private boolean loading = true;
    /**
     * Backing list for ChannelAdapter, in the order the server returns. Rows are only ever
     * appended, so a row's index plus one is its displayed rank.
     */
    private ArrayList<CNChannelInfo> channels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_popular_live, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ChannelAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // getView() is available here because onCreateView has already returned the inflated
        // layout by the time onActivityCreated runs.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger a fetch. Scrolling back up never
                // loads anything.
                if (dy > 0) {
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    //목록 끝에 가까워졌고, 5페이지 미만이며, 이전 요청이 끝난 경우 다음 페이지 요청
                    if (layoutManager.getItemCount() <= position+2 && page < 5 && loading) {
                        page++;
                        requestPage();
                    }
                }
            }
        });

        setupLoader();
    }

    private void setupLoader() {
        loader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                // A null or unsuccessful response reopens loading, so paging can continue after it.
                if (result == null) {
                    loading = true;
                    return;
                }
                CNJsonParser api = new CNJsonParser();
                if (api.isSuccess(result)) {
                    api.getChannelList(result, new ChannelDataCallback());
                } else {
                    loading = true;
                }
            }
        });

        // The first page is requested as soon as the presenter exists. Later pages come only from
        // the scroll listener.
        requestPage();
    }

    //최대 50개만 호출 하도록 함
    private void requestPage() {
        // Cleared before sending, so the scroll listener skips requests until the response has
        // been handled.
        loading = false;
        // Reads the page field at call time, so callers must raise page before calling. The 10
        // here together with the five-page limit gives the 50-row cap.
        loader.requestPopularChannels(100, page, 10, "", "");
    }

    @Override
    public void onLayoutModeChanged(boolean force) {
        if (recyclerView != null) {
            if (adapter != null) {
                // Detaching and re-attaching the same adapter makes RecyclerView drop its current
                // rows and bind every visible row again, so the rows are rebuilt under the new
                // layout mode.
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_pop_live, parent, false);
            // Scaling is applied once per inflated row. Rebinding a recycled row does not repeat
            // it.
            ViewUtils.applyScale(itemView);
            return new ChannelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding needs the activity for strings, resources and thumbnails. Without it, the
            // row is left as it was.
            if (getActivity() == null) {
                return;
            }

            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            CNChannelInfo channelInfo = channels.get(position);

            String title = "";
            // Channels of type CPCS0300 take their title from the program frequency or the movie
            // name. All other types use the title ProgressUtils builds. For CPCS0300 with program
            // info but a frequency of 0, the title stays empty.
            if (channelInfo.getChannelType().equals("CPCS0300")) {
                if (channelInfo.getProgramInfo() != null) {
                    if (channelInfo.getProgramInfo().getFrequency() > 0) {
                        // The frequency number is substituted into the scaleup_live_frequency
                        // format string. For example, a frequency of 12 fills that string's
                        // placeholder with 12.
                        title = String.format(getActivity().getString(R.string.scaleup_live_frequency), channelInfo.getProgramInfo().getFrequency());
                    }
                } else if (channelInfo.getMovieInfo() != null) { //영화인 경우에는 영화 제목을..
                    title = channelInfo.getMovieInfo().getName();
                }
            } else {
                title = ProgressUtils.getProgramTitle(channelInfo);
            }

            // Thumbnail loading and progress drawing are guarded separately. A failure in either
            // is logged, and the rest of the row still binds.
            try {
                ProgressUtils.loadThumbnail(getActivity(), channelInfo, channelHolder.thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            try {
                ProgressUtils.setProgress(channelInfo, channelHolder.progressIcon, R.drawable.scaleup_progress_live);
            } catch (Exception e) {
                e.printStackTrace();
                PlayerLog.error(e.getMessage());
            }

            // The 19 badge is decided by searching for 0500 in the program grade code or the
            // current episode grade code, or in the movie grade code for movie rows. The test is
            // indexOf > 0, so 0500 found at index 4 gives 4 > 0 and shows the badge, while a match
            // at index 0 gives 0 and hides it.
            boolean is19 = false;
            if (channelInfo.getProgramInfo() != null) {
                String progCode = channelInfo.getProgramInfo().getGradeCode();
                // Starts empty rather than null, so a channel with no episode code simply never
                // matches.
                String episodeCode = "";
                if (channelInfo.getCurEpisodeGradeCode() != null) {
                    episodeCode = channelInfo.getCurEpisodeGradeCode();
                }
                is19 = ((progCode != null && progCode.indexOf("0500") > 0) || (episodeCode != null && episodeCode.indexOf("0500") > 0));
            } else if (channelInfo.getMovieInfo() != null) {
                // Like the program branch, a movie with no grade code is not treated as 19.
                String movieCode = channelInfo.getMovieInfo().getGradeCode();
                is19 = movieCode != null && movieCode.indexOf("0500") > 0;
            }

            // Both branches set the visibility because holders are recycled, and a row could
            // otherwise keep the badge of an earlier channel.
            if (is19) {
                channelHolder.ageIcon.setVisibility(View.VISIBLE);
                channelHolder.ageIcon.setBackground(getResources().getDrawable(R.drawable.sc_img_age_19));
            } else {
                channelHolder.ageIcon.setVisibility(View.GONE);
            }

            if (!channelInfo.isFree()) {
                channelHolder.payChannelIcon.setVisibility(View.VISIBLE);
            } else {
                channelHolder.payChannelIcon.setVisibility(View.GONE);
            }

            // Rank comes from the list position, so position 0 shows 1.
            channelHolder.rankText.setText(String.valueOf(position + 1));
            channelHolder.channelText.setText(channelInfo.getName());
            channelHolder.titleText.setText(title == null ? "" : title);
            channelHolder.ratingText.setText(channelInfo.getViewingRate());
        }

        @Override
        public int getItemCount() {
            return (channels == null) ? 0 : channels.size();
        }

        private class ChannelViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ImageView payChannelIcon;
            ImageView ageIcon;
            ImageView progressIcon;
            TextView rankText;
            TextView channelText;
            TextView titleText;
            TextView ratingText;

            public ChannelViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.image_thumbnail);
                payChannelIcon = (ImageView) itemView.findViewById(R.id.image_pay_channel);
                ageIcon = (ImageView) itemView.findViewById(R.id.image_age);
                progressIcon = (ImageView) itemView.findViewById(R.id.image_progress);
                rankText = (TextView) itemView.findViewById(R.id.txt_rank);
                titleText = (TextView) itemView.findViewById(R.id.txt_title);
                channelText = (TextView) itemView.findViewById(R.id.txt_channel);
                ratingText = (TextView) itemView.findViewById(R.id.txt_rating);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition() is NO_POSITION (-1) while the row is being laid
                        // out, and the click is then ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        // The channel is looked up in the current list at tap time, using the
                        // holder's adapter position.
                        CNChannelInfo channelInfo = channels.get(position);
                        if (channelInfo != null && channelInfo.getChannelCode() != null) {
                            // CPCS0300 channels start playback directly, with a bundle carrying
                            // the channel code plus the LIVE and TVING_TV types. Other channels
                            // open the live content page by code.
                            if (channelInfo.getChannelType().equals("CPCS0300")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", channelInfo.getChannelCode());
                                bundle.putString("TYPE", ContentType.LIVE.name());
                                bundle.putString("VIDEO_TYPE", ContentType.TVING_TV.name());

                                Navigator.openPlayer(getActivity(), bundle);
                            } else {
                                Navigator.openContent(getActivity(), ContentType.LIVE, channelInfo.getChannelCode());
                            }

                            // Analytics are recorded after navigation, and only for rows that have
                            // a channel code.
                            trackChannelClick(channelInfo);
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class ChannelDataCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object result) {
            if (result != null) {
                // begin is the list size before appending, so it becomes the index of the first
                // inserted row.
                int begin = channels.size();
                Log.d("SIZE", "COUNT : " + begin);
                // Example: with 10 rows loaded and a 10-item page arriving, begin is 10, and rows
                // 10 to 19 are announced as inserted.
                channels.addAll((ArrayList<CNChannelInfo>) result);
                // The first page replaces the empty list and refreshes everything. Later pages are
                // announced as an insertion starting at begin, counting only the added items.
                if (begin == 0) {
                    //DATA가 0건일때
                    adapter.notifyDataSetChanged();
                } else {
                    //begin 위치부터 추가된 항목의 삽입을 알림
                    adapter.notifyItemRangeInserted(begin, channels.size() - begin);
                }
            }

            // Set again even when result is null, so a parse that yields nothing still lets the
            // scroll listener request the next page.
            if (!loading) {
                loading = true;
            }
        }
    }

    /**
     * Builds the analytics label from the channel name, falling back to the channel code and then
     * to an empty string, and then appends _LIVE. A channel named ABC gives ABC_LIVE, and one with
     * neither name nor code gives _LIVE. The label is sent as an APP_TRENDING / CONTENTS_CLICK
     * event and added to the screen history when the application instance exists.
     */
    private void trackChannelClick(CNChannelInfo channelInfo) {
        Logger.debug("GA screenView : channelInfo=" + channelInfo);
        StringBuilder gaLabel = new StringBuilder();
        if (channelInfo != null) {
            String text = channelInfo.getName();;
            if(TextUtils.isEmpty(text)) {
                text = (TextUtils.isEmpty(channelInfo.getChannelCode()) ? "" : channelInfo.getChannelCode());;
            }

            gaLabel.append(text);
            gaLabel.append("_LIVE");

            Logger.debug("ga log : " + gaLabel.toString());
            GaTracker.sendEvent("APP_TRENDING", "CONTENTS_CLICK", gaLabel.toString());
            CNApplication application = CNApplication.getInstance();
            if (application != null) {
                CNApplication.getScreenHistory().add(gaLabel.toString());
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Returns the list to its first row, so the top-ranked channel is in view.
        recyclerView.scrollToPosition(0);
    }
}
