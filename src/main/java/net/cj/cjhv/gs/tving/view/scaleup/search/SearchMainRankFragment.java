/*
 * Shows a numbered list of top search keywords and passes a tapped keyword to a search listener.
 * onActivityCreated sets up the list and asks CmsContentPresenter for ten rank entries with
 * request code 2, naming this fragment as the callback. onResult accepts only responses carrying
 * that same code. It parses the body into a list of strings through the parser's async call,
 * replaces the adapter's items and stamps the time the list was shown. The listener comes from
 * setKeywordListener and is read at tap time, so it can be set after the list is built.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;

public class SearchMainRankFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private final int TYPE_KEYWORD = 1;
    /**
     * Request code for the rank query; onResult matches it against its own local constant of the
     * same value 2.
     */
    private final int TYPE_RANK = 2;

    private TextView keywordView;
    private TextView baseDateView;
    private RecyclerView recyclerView;
    private RankAdapter rankAdapter;
    private CmsContentPresenter rankRequest;
    private CmsContentPresenter searchRequest;

    private SearchFragment.SearchListener keywordListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_search_main_rank, container, false);
        ViewUtils.applyScale(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is used without a null check, so this relies on onCreateView having returned a
        // view.
        View contentView = getView();

        keywordView = contentView.findViewById(R.id.keyword);
        baseDateView = contentView.findViewById(R.id.baseDate);
        recyclerView = contentView.findViewById(R.id.contentList);
        rankAdapter = new RankAdapter();
        rankRequest = new CmsContentPresenter(getContext(), this);
        searchRequest = new CmsContentPresenter(getContext(), this);

        recyclerView.setAdapter(rankAdapter);

        // Requests the top 10 ranked keywords; the result comes back through onResult.
        searchRequest.requestSearchRank(TYPE_RANK, 10); // 검색 랭킹 기본 조회
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onResult(int lastModifiedTime, String title){
        // The first parameter carries the request code sent with the request, and the second
        // carries the response body handed to the parser.
        final int TYPE_SEARCH_MAIN = 2;

        CNJsonParser req = new CNJsonParser();
        switch (lastModifiedTime){
            case TYPE_SEARCH_MAIN:
                req.parseResultListAsync(title, String.class, new CNJsonParser.ResultHandler() {

                    @Override
                    public void onResult(Object result) {
                        List<String> data = (List<String>)result;

                        // A null or empty result keeps the previous keywords and base date on
                        // screen.
                        if(data!=null && data.size() != 0){
                            rankAdapter.replaceItems(data);

                            // The base date is the device clock when the parsed result arrives,
                            // formatted as year.month.day hour:minute followed by the fixed suffix
                            // in the pattern.
                            Date today = new Date(System.currentTimeMillis());
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm 기준");
                            baseDateView.setText(sdf.format(today));
                        }
                    }

                });
                break;

            default:
                break;
        }
    }

    public void setKeywordListener(SearchFragment.SearchListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    /**
     * Resetting the adapter makes every row be recreated through onCreateViewHolder, which
     * rescales it for the new orientation.
     */
    @Override
    public void onLayoutModeChanged(boolean isPortrait) {
        if(recyclerView != null && rankAdapter != null){
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(rankAdapter);
        }
    }

    private class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * replaceItems copies into this list rather than keeping the caller's list, so later
         * changes to the parsed list do not reach the adapter.
         */
        private List<String> items = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.scaleup_item_search_rank_list, parent, false);
            ViewUtils.applyScale(v);
            return new RankViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows with no holder or a null keyword are left unbound.
            if(holder == null){
                return;
            }

            String rankItem = items.get(position);

            if(rankItem == null){
                return;
            }

            if(holder instanceof RankViewHolder) {
                RankViewHolder rankViewHolder = (RankViewHolder)holder;
                rankViewHolder.bind(rankItem);

                // The listener is set on each bind and captures the keyword at that position, so a
                // recycled row reports the keyword it now shows.
                rankViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(keywordListener != null){
                            keywordListener.onQuerySelected(rankItem);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and refills the list, then redraws every row, since the number of keywords may
         * differ from before.
         */
        public void replaceItems(List<String> items){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private class RankViewHolder extends RecyclerView.ViewHolder {
            private TextView numberView;
            private TextView titleView;

            public RankViewHolder(View itemView) {
                super(itemView);

                numberView = (TextView)itemView.findViewById(R.id.itemNumber);
                titleView = (TextView)itemView.findViewById(R.id.itemTitle);
            }

            public void bind(String rankItem){
                // The rank shown is the adapter position plus one, so the first row reads 1 and
                // the tenth reads 10.
                numberView.setText(String.valueOf(getAdapterPosition() + 1));
                titleView.setText(rankItem);
            }
        }
    }
}
