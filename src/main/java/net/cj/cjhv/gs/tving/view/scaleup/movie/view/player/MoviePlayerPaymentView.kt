/*
 * Shows a horizontal list of movies in the player screen, filled from a movie-list request and
 * hidden until that request returns at least one usable movie. loadMovies records the movie to
 * leave out, sets the title and starts the request; the requester calls back into onDataReceived,
 * which hands the JSON text to CNJsonParser. The parser's callback filters the parsed list and
 * passes it to MovieListAdapter, which binds posters, labels and titles and opens a movie's detail
 * screen on a click. When the view leaves the window it clears the adapter and releases the
 * requester, so later loadMovies calls send no request.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import unnamed.EventSender
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppPreference as AppConfig
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import event.LogEvent
import grade.GradeImageHelper
import helper.ContentTitleHelper
import helper.EntrySource
import java.lang.ref.WeakReference
import listener.OnDataReceivedListener
import movieband.MovieBandAdapter
import movieband.MovieItemDecoration
import navigation.ContentNavigator
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo
import net.cj.cjhv.gs.tving.common.data.CNVodInfo
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import request.MovieListRequester
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import com.lantalia.mediaplayer.ResourceUtil

/**
 * 결제 영화 목록을 가로 리스트로 보여주는 뷰
 */
class MoviePlayerPaymentView(
    context: Context,
    attrs: AttributeSet? = null
) : MoviePlayerPaymentBaseView(context, attrs), MultiWindowListener, OnDataReceivedListener {

    /**
     * Must be assigned before a click on a logged band reaches sendBandEvent, otherwise reading
     * this lateinit property throws.
     */
    lateinit var sendEvent: EventSender
    private var titleView: TextView? = null
    /**
     * Set in initView and set to null in onDetachedFromWindow, so every use goes through a safe
     * call.
     */
    private var dataRequester: MovieListRequester? = null
    private var movieList: RecyclerView? = null

    /**
     * Passed as the first argument of every list request made by loadMovies.
     */
    private val requestType = 1
    private var movieCode: String? = null
    /**
     * Built once while the fields initialise, before initView runs; its bandName is only compared
     * in sendBandEvent to decide whether a click is logged.
     */
    private val movieAdapter = MovieListAdapter(titleView?.text.toString())
    private val requestCategory = "viewDay"
    private val imageQuality = "480"
    /**
     * Read lazily, on the first bind of an item, to decide whether the free label is shown.
     */
    private val preference: AppConfig by lazy { CNApplication.getAppConfig() }

    init {
        initView()
    }

    private fun initView() {
        // Inflates into this view, so the title and list are looked up on the returned root.
        val v = View.inflate(context, R.layout.scaleup_layout_movie_player_payment, this)
        movieAdapter.setHeaderEnabled(false)

        titleView = v.findViewById(R.id.title)
        movieList = v.findViewById(R.id.movieList)

        dataRequester = MovieListRequester(context, this)

        // Horizontal, not reversed; nested scrolling is off so the list scrolls on its own.
        movieList?.run {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = movieAdapter
        }
        movieList?.addItemDecoration(MovieItemDecoration())

        // Stays hidden until MovieListCallback receives at least one movie to show.
        visibility = View.GONE
    }

    /**
     * Detaching and re-attaching the same adapter makes the RecyclerView drop its current item
     * views and bind them again for the new window size.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        movieList?.adapter = null
        movieList?.adapter = movieAdapter
    }

    private inner class MovieListAdapter(
        private val bandName: String
    ) : MovieBandAdapter() {

        private val movies = ArrayList<Any?>()

        /**
         * Does nothing when info or its movie code is null; otherwise the band click is logged
         * before the detail screen opens.
         */
        private fun onItemClick(info: CNMovieInfo?, adapter: MoviePlayerPaymentView.MovieListAdapter, view: View) {
            info?.run {
                getMovieCode()?.let {
                    adapter.sendBandEvent()
                    ContentNavigator.openDetail(
                        view.context, ContentType.MOVIE, it, EntrySource.MOVIE_PLAYER
                    )
                }
            }
        }

        /**
         * Logs only when bandName equals one of the two string resources; any other name sends no
         * event.
         */
        private fun sendBandEvent() {
            if (bandName == resources.getString(R.string.movieplayersimilar_title)) {
                sendEvent.send(LogEvent.Band.Click(bandName))
            } else if (bandName == resources.getString(R.string.content_detail_recommend_band_topic_of_final_production)) {
                sendEvent.send(LogEvent.Band.Click(bandName))
            }
        }

        override fun getDataCount(): Int = movies.size

        /**
         * Items are cast to CNMovieInfo, and only MovieViewHolder holders are bound; other holder
         * types are left untouched.
         */
        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {

            (movies.getOrNull(position) as CNMovieInfo?)?.let { info ->
                when (holder) {
                    is MovieBandAdapter.MovieViewHolder -> {
                        holder.itemView.setOnClickListener {
                            onItemClick(info, this, it)
                        }

                        // Tablets load a resized poster of 160 by 229; other devices use the plain
                        // load with the same quality and placeholder.
                        if (DeviceUtil.isTablet(context)) {
                            ImageLoader.loadResized(
                                context,
                                info.getVPosterImgUrl(),
                                imageQuality,
                                holder.imgPoster,
                                R.drawable.empty_184_x_263,
                                160,
                                229
                            )
                        } else {
                            ImageLoader.load(
                                context,
                                info.getVPosterImgUrl(),
                                imageQuality,
                                holder.imgPoster,
                                R.drawable.empty_184_x_263
                            )
                        }

                        // 성인, 미성년자
                        GradeImageHelper.setGradeImage(holder.imgAge, info.getGradeCode())
                        holder.imgAge.visibility = View.VISIBLE

                        // Pass 관람권 영화 정보.
                        if (!TextUtils.isEmpty(info.getBilling_package_tag()) &&
                            "single".equals(info.getBilling_package_tag(), true)
                        ) {
                            // Shown only when the billing package tag equals "single" in any
                            // letter case; empty or other tags hide it.
                            holder.passTag.visibility = View.VISIBLE
                        } else {
                            holder.passTag.visibility = View.GONE
                        }

                        // LABEL RULE (Event > Cine Same > VOD First Open > blank display)
                        if ("Y".equals(info.getEvent_yn(), true)) {
                            // Event
                            holder.eventLabel.visibility = View.VISIBLE
                            // At most one label is shown, with the priority Event, then Cine Same,
                            // then VOD First Open; each branch sets all three so a recycled holder
                            // keeps no label from its earlier item.
                            holder.cineSameLabel.visibility = View.GONE
                            holder.newLabel.visibility = View.GONE
                        } else if ("Y".equals(info.getCine_same_yn(), true)) {
                            // Cine Same
                            holder.eventLabel.visibility = View.GONE
                            holder.cineSameLabel.visibility = View.VISIBLE
                            holder.newLabel.visibility = View.GONE
                        } else if ("Y".equals(info.getFirst_open_yn(), true)) {
                            // VOD First Open
                            holder.eventLabel.visibility = View.GONE
                            holder.cineSameLabel.visibility = View.GONE
                            holder.newLabel.visibility = View.VISIBLE
                        } else {
                            holder.eventLabel.visibility = View.GONE
                            holder.cineSameLabel.visibility = View.GONE
                            holder.newLabel.visibility = View.GONE
                        }
                        // 자막, 더빙 포스팅 및 제목 표기
                        val contentNames = ContentTitleHelper.getVersionPrefix(

                            info.getDirect_ver_yn(),
                            info.getSubtitle_ver_yn(),
                            info.getDub_ver_yn()

                        )
                        // The prefix from ContentTitleHelper, built from the direct, subtitle and
                        // dub flags, is placed before the movie name.
                        holder.title.text = "$contentNames${info.getName()}"
                        info.run {
                            holder.setOriginalLabel(getTving_original_yn(), getTving_exclusive_yn())
                        }
                        // Visible only for a free movie while the "PAY_YN" preference is false; a
                        // missing preference counts as false.
                        holder.freeLabel.visibility = if (info.isFree() && !preference.getBoolean(
                                "PAY_YN",
                                false
                            )
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Replaces the whole list rather than appending, then redraws every row.
         */
        fun setItems(items: List<*>) {
            movies.run {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The response is expected to be JSON text; it is cast to String? before parsing.
     */
    override fun onDataReceived(reqId: Int, respData: Any?) {
        handleMovieResponse(reqId, respData as String?)
    }

    /**
     * The request always asks for page 1 with 20 items of the "viewDay" category; the stored
     * movieCode is used later to drop that movie from the results.
     */
    fun loadMovies(type: Int, movieCode: String?) {
        this.movieCode = movieCode
        titleView?.let {
            it.text = ResourceUtil.getString(context, R.string.movieplayerpayment_title)
        }
        dataRequester?.requestMovieList(requestType, 1, 20, requestCategory, "", "", "", "", "", "")
    }

    /**
     * reqId is not read; every response is parsed as a movie list.
     */
    fun handleMovieResponse(reqId: Int, respData: String?) {
        CNJsonParser().parseMovieList(
            respData,
            MovieListCallback(
                this
            )
        )
    }

    /**
     * Holds the view only through a WeakReference, so a pending parse does not keep the view
     * alive; if it has been collected the result is ignored.
     */
    private class MovieListCallback(view: MoviePlayerPaymentView) :
        CNJsonParser.ListCallback() {
        private val viewRef = WeakReference(view)
        override fun onSuccess(`object`: Any?) {
            val view = viewRef.get()
            if (view != null) {
                val vodInfos = if (`object` is List<*>) `object` else null
                // A non-list or empty result leaves the view unchanged, so a view that was never
                // filled stays hidden.
                if (vodInfos != null && !vodInfos.isEmpty()) {
                    val movieList = ArrayList<CNVodInfo>()
                    for (i in vodInfos.indices) {
                        if (vodInfos[i] != null) {
                            // Null entries and the movie whose code equals view.movieCode are
                            // skipped; with movieCode "M1" and results M1, M2, null, only M2
                            // reaches the adapter.
                            val vodInfo = vodInfos[i] as CNMovieInfo?
                            // 같은 movieCode를 가진 영화는 제외한다.
                            if (vodInfo != null && vodInfo.getMovieCode() != view.movieCode) {
                                movieList.add(vodInfo)
                            }
                        }
                    }
                    // The adapter is updated and the view shown only when something is left after
                    // filtering.
                    if (movieList.size > 0) {
                        view.movieAdapter.setItems(movieList)
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the adapter unbinds the items; the requester is released and set to null, so
        // loadMovies makes no further requests on this view.
        this.movieList?.adapter = null
        dataRequester?.release()
        dataRequester = null
    }

}
