/*
 * Shows a horizontal row of movies found for a search keyword, with the keyword bolded in each
 * title. setUp builds the list and hides the view. onResult sends the keyword to
 * CNJsonParser.requestPersonMovies, pulls a SearchMovieVo out of the result and keeps entries with
 * a non-empty mast_cd that differs from excludedMastCode. If any remain, it stores the keyword,
 * fills PersonAdapter and shows the view; highlightKeyword is read during every bind, so it is
 * assigned before setItems triggers rebinding.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import ee.MovieHolderAdapter;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchMovieVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class MoviePlayerPersonView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;
    private RecyclerView movieList;
    /**
     * Assigned in onResult just before the adapter is refilled, and read by bindListItem for every
     * title.
     */
    private String highlightKeyword;
    /**
     * Entries with this mast_cd are left out of the row; while it is null the equality test never
     * matches, so only blank codes are dropped.
     */
    private String excludedMastCode;

    private PersonAdapter adapter;

    public MoviePlayerPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUp();
    }

    private void setUp() {
        ViewUtils.applyScale(LinearLayout.inflate(context, R.layout.scaleup_layout_movie_player_person, this));

        TextView title = (TextView) findViewById(R.id.title);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        // 생성한 CmsContentPresenter 객체는 보관하지 않음.
        new CmsContentPresenter(context, this);

        movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Item spacing comes from DecorationFactory's divider rather than a grid spacing
        // decoration.
        movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        adapter = new PersonAdapter();
        movieList.setAdapter(adapter);

        // Hidden until onResult finds at least one movie to show.
        setVisibility(View.GONE);
    }

    /**
     * With an empty keyword the method returns before touching target, so the TextView keeps its
     * current text.
     */
    public static void setHighlightedText(String srcText, TextView target, String keyword) {
        if(TextUtils.isEmpty(keyword))
            return;

        int prevLength = 0;
        int keywordLength = keyword.length();
        StringBuilder sbStr = new StringBuilder();

        // Angle brackets in the source are escaped first, so Html.fromHtml shows them as text and
        // only the added b tags act as markup.
        String source = srcText.replace("<", "&lt;").replace(">", "&gt;");
        while (true) {
            // Each search starts at prevLength, just past the last inserted closing tag, so text
            // already wrapped is not scanned again. Example with source "A B A" and keyword "A":
            // the first pass finds index 0 and builds "<b>A</b> B A" with prevLength 8; the second
            // finds index 11 and gives "<b>A</b> B <b>A</b>"; the third finds nothing.
            int firstIdx = source.indexOf(keyword, prevLength);
            if (firstIdx < 0) {
                // The text is set only here, once no further match exists.
                target.setText(Html.fromHtml(source));
                break;
            }
            int endIdx = firstIdx + keywordLength;

            String preText = source.substring(0, firstIdx);    // 검색어 앞
            String searchText = source.substring(firstIdx, endIdx);        // 검색어
            String postText = source.substring(endIdx);

            sbStr.append(preText);
            sbStr.append("<b>").append(searchText).append("</b>");   // 태그를 이용해 검색어 꾸미기..
            // Taken after the closing tag but before the remainder is appended, marking where the
            // next search begins.
            prevLength = sbStr.length();
            sbStr.append(postText);    // 나머지 텍스트 붙이기
            source = sbStr.toString();
            sbStr.setLength(0);
        }

        target.invalidate();
    }

    public void refresh(boolean isActive) {
        if (movieList == null || adapter == null) return;

        // Swapping the adapter out and back makes the list lay out every row again from the
        // current items.
        movieList.setAdapter(null);
        movieList.setAdapter(adapter);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int categoryCode, String keyword) {
        new CNJsonParser().requestPersonMovies(keyword, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object ret) {
                // The parser result may arrive as an ArrayList or as an Object array; both become
                // an array whose fourth element is taken as the SearchMovieVo.
                Object[] objects;
                if (ret instanceof ArrayList) {
                    ArrayList resultList = (ArrayList) ret;
                    objects = resultList.toArray(new Object[resultList.size()]);
                } else {
                    objects = (Object[]) ret;
                }

                SearchMovieVo model = null;
                // A null result gives a null array, so model stays null and the method returns
                // below.
                if (objects == null) {
                    model = (SearchMovieVo) ret;
                } else {
                    model = (SearchMovieVo) objects[3];
                }

                // A count of zero returns before dataList is read, leaving the view unchanged.
                if (model == null || model.count == 0) return;

                List<SearchMovieVo.DataList> dataList = new ArrayList<>();

                int currentCount = model.dataList.size();

                // Skips entries that are not DataList, have a blank mast_cd or match
                // excludedMastCode.
                for (int i = 0; i < currentCount; i++) {
                    Object data = model.dataList.get(i);

                    if (data instanceof SearchMovieVo.DataList) {
                        SearchMovieVo.DataList movieData = (SearchMovieVo.DataList) data;
                        if (movieData != null && !TextUtils.isEmpty(movieData.mast_cd) && !movieData.mast_cd.equals(excludedMastCode) ) {
                            dataList.add(movieData);
                        }
                    }
                }

                // If filtering removes every entry, neither the keyword nor the adapter changes
                // and the view keeps its visibility.
                if (dataList.size() > 0) {
                    highlightKeyword = keyword;
                    adapter.setItems(dataList);
                    setVisibility(VISIBLE);
                }
            }
        });
    }

    public void release() {

    }

    /**
     * Binds SearchMovieVo.DataList rows into MovieHolderAdapter's holders; bindListItem casts
     * every holder to MovieViewHolder.
     */
    private class PersonAdapter extends MovieHolderAdapter {
        private List<SearchMovieVo.DataList> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getListItemCount() {
            return items.size();
        }

        @Override
        public void bindListItem(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            SearchMovieVo.DataList data = items.get(position);

            if (data == null) return;

            // The listener captures this bind's data, so a recycled row opens the movie it
            // currently shows.
            movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openContent(v.getContext(), ContentType.MOVIE, data.mast_cd, 101);
                }
            });

            // Tablets get the poster resized to 160 by 229, phones the plain load; both fall back
            // to empty_poster.
            if (DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), data.web_url, "480", movieHolder.thumbnail, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(getContext(), data.web_url, "480", movieHolder.thumbnail, R.drawable.empty_poster);
            }

            // 연령 정보
            if (!TextUtils.isEmpty(data.grade_cd)) {
                int resIdAge = BadgeUtils.getAgeIcon(data.grade_cd);
                movieHolder.ageIcon.setImageResource(resIdAge);
            } else {
                if (!TextUtils.isEmpty(data.grade_nm) && data.grade_nm.equalsIgnoreCase("전체")) {
                    movieHolder.ageIcon.setImageResource(R.drawable.img_age_all);
                }
            }
            // Uses the same test as above, so the badge is hidden whenever no image was chosen for
            // this item.
            movieHolder.ageIcon.setVisibility(!TextUtils.isEmpty(data.grade_cd) || "전체".equalsIgnoreCase(data.grade_nm) ? View.VISIBLE : View.GONE);

            // 개별구매 태그
            if (TextUtils.isEmpty(data.bill_tag) || !"single".equalsIgnoreCase(data.bill_tag)) {
                movieHolder.payTypeIcon.setVisibility(View.GONE);
            } else {
                movieHolder.payTypeIcon.setVisibility(View.VISIBLE);
            }

            // The flags are checked in the order event, cine_same, first_open, so at most one of
            // the three icons is visible; event_yn "Y" together with first_open_yn "Y" shows only
            // eventIcon.
            if ("Y".equalsIgnoreCase(data.event_yn)) {
                // 이벤트 태그
                movieHolder.eventIcon.setVisibility(View.VISIBLE);
                movieHolder.openTagIcon.setVisibility(View.GONE);
                movieHolder.versionTagIcon.setVisibility(View.GONE);
            } else if ("Y".equalsIgnoreCase(data.cine_same_yn)) {
                // 극장동시 태그
                movieHolder.eventIcon.setVisibility(View.GONE);
                movieHolder.openTagIcon.setVisibility(View.GONE);
                movieHolder.versionTagIcon.setVisibility(View.VISIBLE);
            } else if ("Y".equalsIgnoreCase(data.first_open_yn)) {
                // 최초공개 태그
                movieHolder.eventIcon.setVisibility(View.GONE);
                movieHolder.openTagIcon.setVisibility(View.VISIBLE);
                movieHolder.versionTagIcon.setVisibility(View.GONE);
            } else {
                movieHolder.eventIcon.setVisibility(View.GONE);
                movieHolder.openTagIcon.setVisibility(View.GONE);
                movieHolder.versionTagIcon.setVisibility(View.GONE);
            }

            // 버전 태그
            String titlePrefix = BadgeUtils.getVersionTagText(data.direct_ver_yn, data.subtitle_ver_yn, data.dub_ver_yn);

            // The version text is prefixed before highlighting, so a keyword match can fall inside
            // the prefix as well as the name.
            setHighlightedText(titlePrefix + data.mast_nm, movieHolder.titleText, highlightKeyword);

            movieHolder.setOriginalTags(data.tving_original_yn, data.tving_exclusive_yn);
        }

        /**
         * Copies into the adapter's own synchronized list and rebinds every row.
         */
        public void setItems(List<SearchMovieVo.DataList> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }
}
