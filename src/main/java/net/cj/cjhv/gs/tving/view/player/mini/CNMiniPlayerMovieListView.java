/*
 * Shows a paged list of movies related to the current movie, fetched through the CMS presenter by
 * the movie's main category. setContentInfo makes a small first request, and each more-see click
 * asks for another page. The presenter answers in m_presenterCallback, which parses the JSON, adds
 * each movie to m_relatedMovies and as a row view, then ends loading and toggles the empty view.
 * Each row keeps its position, so the debounced click listener can find its movie again in
 * m_relatedMovies and pass it to the registered listener.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

class CNMiniPlayerMovieListView extends CNListWithMoreSeeView {
    /**
     * Request id handed to the presenter; the callback does not check it, because this is the only
     * request this view makes.
     */
    private static final int REQ_MOVIE_LIST = 55;
    private static final int PAGE_SIZE = 10;
    /**
     * Size of the first page; the second request takes it off PAGE_SIZE, so the first two pages
     * together hold PAGE_SIZE movies.
     */
    private static final int INIT_PAGE_SIZE = 2;
    private CNMovieInfo m_contentInfo;
    private CNCMSPresenter m_cmsPresenter;
    private CNJsonParser m_parser;

    void setMovieItemClickListener(IMovieItemClickListener l) {
        m_movieItemClickListener = l;
    }

    private IMovieItemClickListener m_movieItemClickListener;
    private IViewMessageReceiver m_msgReceiver;
    /**
     * Number of requests made so far, starting at 0; requestRelatedMovieList turns it into the
     * page number it actually sends.
     */
    private int m_nListPage;

    public void setViewMessageReceiver(IViewMessageReceiver receiver) {
        m_msgReceiver = receiver;
    }

    private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
        @Override
        public void process(int nReqId, String param) {
            CNTrace.Debug(">> process()");
            CNTrace.Debug(param);
            // Stays false for a null response, a null parse result or an empty page; otherwise the
            // first movie's flag decides it for the whole page.
            boolean hasMore = false;
            if (param != null) {
                ArrayList<CNMovieInfo> movies = (ArrayList<CNMovieInfo>) m_parser.parseMovieList(param);
                if (movies != null) {
                    int nSize = movies.size();
                    for (int i = 0; i < nSize; i++) {
                        CNMovieInfo movieInfo = movies.get(i);
                        // The movie is appended here in the same loop that adds its row, so both
                        // stay in the same order and a row's index can be used to look up its
                        // movie in m_relatedMovies.
                        m_relatedMovies.add(movieInfo);
                        addMovieItemView(movieInfo);
                    }
                    if (nSize > 0)
                        hasMore = movies.get(0).hasMoreList();
                }
            }
            // Runs for every response, including a null one, so the loading state opened in
            // requestRelatedMovieList is closed each time.
            finishLoading(hasMore);
            int nEmptyViewVisibility = View.GONE;
            // The empty view depends only on the total row count, so an empty later page leaves
            // earlier rows showing.
            if (getListCount() <= 0)
                nEmptyViewVisibility = View.VISIBLE;
            setEmptyViweVisibility(nEmptyViewVisibility);
        }
    };
    private long m_lPrevClickedTime = 0;
    private final static long VALID_CLICK_INTERVAL = 1000;
    private View.OnClickListener m_clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final long curTimeMillis = System.currentTimeMillis();
            // Drops clicks that come less than a second after the last accepted one, and only
            // accepted clicks move the timestamp. Example: after a click accepted at 5000 ms, taps
            // at 5400 and 5999 are ignored and a tap at 6000 is accepted.
            if (curTimeMillis - m_lPrevClickedTime >= VALID_CLICK_INTERVAL) {
                m_lPrevClickedTime = curTimeMillis;
                if (m_movieItemClickListener != null && v instanceof CNItemView) {
                    final int nIndex = ((CNItemView) v).getIndex();
                    CNMovieInfo selectedMovie = m_relatedMovies.get(nIndex);
                    m_movieItemClickListener.onMovieIetmClick(selectedMovie);
                }
            }
        }
    };
    private ArrayList<CNMovieInfo> m_relatedMovies = new ArrayList<CNMovieInfo>();

    public CNMiniPlayerMovieListView(Context context) {
        this(context, null);
    }

    public CNMiniPlayerMovieListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_cmsPresenter = new CNCMSPresenter(context, m_presenterCallback);
        m_parser = new CNJsonParser();
        View emptyView = inflate(context, R.layout.layout_empty_view, null);
        setEmptyView(emptyView);
        setMoreSeeButtonText(R.string.more_see_genre_famouse);
    }

    @Override
    protected void onDetachedFromWindow() {
        CNTrace.Debug("onDetachedFromWindow() - destroying presenter...");
        m_cmsPresenter.exit();
        m_cmsPresenter = null;
        m_parser = null;
        destroy();
        super.onDetachedFromWindow();
    }

    /**
     * Ignores null; otherwise keeps the movie for later pages and the exclusion list, then
     * requests the first page of INIT_PAGE_SIZE rows.
     */
    void setContentInfo(CNMovieInfo contentInfo) {
        if (contentInfo != null) {
            m_contentInfo = contentInfo;
            requestRelatedMovieList(contentInfo, INIT_PAGE_SIZE);
        }
    }

    /**
     * Turns the request count into a server page. The first call asks for page 1 with 2 rows,
     * excluding the current movie. The second asks for page 1 again with PAGE_SIZE minus 2 rows,
     * excluding the current movie and every movie already loaded. From the third call on, it asks
     * for page n-1 at full size, excluding only the current movie. With PAGE_SIZE 10, calls 1, 2
     * and 3 send (1, 2), (1, 8) and (2, 10).
     */
    private void requestRelatedMovieList(CNMovieInfo contentInfo, int nPageSize) {
        CNTrace.Debug(">> requestRelatedMovieList()");
        if (contentInfo != null) {
            showLoading();
            m_nListPage++;
            int nListPage = m_nListPage;
            String strExceptionParameter;
            if (nListPage == 2) {
                nPageSize -= INIT_PAGE_SIZE;
                strExceptionParameter = makeExceptionMovieCodesParameter();
                nListPage--;
            } else {
                strExceptionParameter = contentInfo.getMovieCode();
                if (nListPage > 2)
                    nListPage--;
            }
            String strCategoryCode = contentInfo.getMainCategoryCode();
            m_cmsPresenter.requestMovieGenre(REQ_MOVIE_LIST, nListPage, nPageSize, strCategoryCode,
                    strExceptionParameter, "simple");
        }
    }

    /**
     * Builds a comma-separated exclusion list: the current movie's code, then each loaded movie's
     * code in list order. Current A with loaded B and C gives "A,B,C". It reads m_contentInfo, so
     * setContentInfo must have run first.
     */
    private String makeExceptionMovieCodesParameter() {
        String strParameter = "";
        if (m_relatedMovies != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(m_contentInfo.getMovieCode());
            int nLoop = m_relatedMovies.size();
            for (int i = 0; i < nLoop; ++i) {
                sb.append(',');
                CNMovieInfo movie = m_relatedMovies.get(i);
                sb.append(movie.getMovieCode());
            }
            strParameter = sb.toString();
            sb.delete(0, sb.length());
        }
        CNTrace.Debug(">> makeExceptionMovieCodesParameter() " + strParameter);
        return strParameter;
    }

    /**
     * Loads the next page only once content is set, but tells the message receiver about the click
     * either way.
     */
    @Override
    protected void onMoreSeeClick() {
        if (m_contentInfo != null)
            requestRelatedMovieList(m_contentInfo, PAGE_SIZE);
        if (m_msgReceiver != null) {
            m_msgReceiver.onMessageFromView(1300, "/listmore");
        }
    }

    private void addMovieItemView(CNMovieInfo movieInfo) {
        CNTrace.Debug(">> addMovieItemView()");
        CNMovieItemView itemView = new CNMovieItemView(getContext());
        itemView.setIndex(getListCount());
        itemView.setMovieInfo(movieInfo);
        itemView.setOnClickListener(m_clickListener);
        addListItem(itemView);
    }

    /**
     * Works out the cast icon again for each existing row from the movie stored in it; new rows
     * set theirs in setMovieInfo. The cast assumes every list item was created by
     * addMovieItemView.
     */
    @Override
    protected void onRouteCountChanged2() {
        CNTrace.Debug("notifyDataSetChanged()");
        List<CNMovieItemView> items = (List<CNMovieItemView>) getListItems();
        if (items != null) {
            for (CNMovieItemView itemView : items) {
                if (isCastIconShowingNeeded2(itemView.movieInfo))
                    itemView.castIcon.setVisibility(View.VISIBLE);
                else
                    itemView.castIcon.setVisibility(View.GONE);
            }
        }
    }

    interface IMovieItemClickListener {
        void onMovieIetmClick(CNMovieInfo selectedMovieInfo);
    }

    private class CNMovieItemView extends CNItemView {
        private ImageView poster;
        private TextView movieName;
        private TextView duration;
        private TextView openDate;
        private TextView price;
        private CNMovieStarPointView starPoint;
        private ImageView img19;
        private View castIcon;

        private CNMovieInfo movieInfo;

        public CNMovieItemView(Context context) {
            this(context, null);
        }

        public CNMovieItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            inflate(context, R.layout.layout_movie_list_item_3, this);
            poster = (ImageView) findViewById(R.id.iv_poster);
            movieName = (TextView) findViewById(R.id.tv_content_name);
            duration = (TextView) findViewById(R.id.tv_duration);
            openDate = (TextView) findViewById(R.id.tv_open_date);
            price = (TextView) findViewById(R.id.tv_price);
            starPoint = (CNMovieStarPointView) findViewById(R.id.star_point_view);
            img19 = (ImageView) findViewById(R.id.iv_19);
            castIcon = findViewById(R.id.v_cast_icon);
        }

        /**
         * A null movie leaves the row and its stored movie unchanged.
         */
        private void setMovieInfo(CNMovieInfo info) {
            if (info != null) {
                Resources r = getResources();
                CNImageLoader.displayImage(info.getImageUrl(), poster, true);
                movieName.setText(info.getName());
                duration.setText(info.getDurationFormattedString());
                StringBuilder sb = new StringBuilder();
                SimpleDateFormat m_dateFormat = new SimpleDateFormat(
                        "yyyy.MM.dd", Locale.KOREAN);
                Date premiere = info.getReleaseDate();
                // With no release date the text is cleared, not left over from an earlier bind.
                // With a date it reads yyyy.MM.dd, a space, then the premiere label.
                String strFormattedDate = "";
                if (premiere != null) {
                    sb.append(m_dateFormat.format(premiere));
                    sb.append(' ').append(r.getString(R.string.premiere));
                    strFormattedDate = sb.toString();
                }
                openDate.setText(strFormattedDate);
                starPoint.setStarPoint(info.getStarPoint());
                price.setText(info.getPriceWithUnit());
                if (info.isForAdult())
                    CNUtilView.show(img19);
                else
                    CNUtilView.gone(img19);

                if (isCastIconShowingNeeded2(info))
                    castIcon.setVisibility(View.VISIBLE);
                else
                    castIcon.setVisibility(View.GONE);
                // Stored after every field is bound; onRouteCountChanged2 reads it to redo the
                // cast icon.
                this.movieInfo = info;
            }
        }
    }
}
