/*
 * Shows curation rows for the movie player, each with an event or exhibition label, a name and a
 * horizontal list of movies, loaded page by page from a CmsContentPresenter. requestCuration
 * starts again at page 1 and stores the parameters that loadMore reuses. Responses go from
 * onResult through handleResponse into async parsing into MovieCurationVo.
 * CurationResponseCallback then replaces the list on page 1, which also shows the view, or appends
 * a later page. awaitingAppend blocks overlapping loadMore calls until a response clears it, and
 * each row leaves out movies without a code and the movie currently playing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter
import net.cj.cjhv.gs.tving.callback.ResultCallback
import unnamed.EventSender
import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils
import java.lang.ref.WeakReference
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo
import net.cj.cjhv.gs.tving.view.scaleup.movie.adapter.BaseMovieAdapter
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader

class MoviePlayerCurationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MoviePlayerBaseView(context, attrs), MultiWindowListener, ResultCallback<String?> {

    lateinit var sendEvent: EventSender
    private var curationList: RecyclerView? = null
    /**
     * One adapter instance for the view's lifetime; only its attachment to the list changes.
     */
    private val adapter: CurationAdapter = CurationAdapter()
    private var dataLoader: CmsContentPresenter? = null
    private val viewType: Int = 1
    /**
     * Page numbers start at 1, and the response callback reads this field to choose between
     * replacing and appending, so it must be set before the request whose response it describes.
     */
    private var pageIndex: Int = 1
    /**
     * The limit given to requestCuration, reused unchanged by every loadMore call.
     */
    private var pageSize: Int = 0
    private val imageSize: String = "480"
    private val pageLimit: String = "20"
    private var listType: Int = 0
    /**
     * curation_type values that get a label; any other type hides the row's label.
     */
    private val eventCurationType: String = "event"
    private val exhibitionCurationType: String = "plan"
    private var curationSection: String? = null
    /**
     * The playing movie, left out of every row; rows read it at bind time, so a new value only
     * affects rows bound afterwards.
     */
    private var movieCode: String? = null
    /**
     * True from a loadMore request until the next response arrives.
     */
    private var awaitingAppend: Boolean = false

    init {
        setupViews()
    }

    private fun setupViews() {
        curationList = inflate(context, R.layout.scaleup_layout_movie_player_curation, this).findViewById(R.id.curationList)
        // The presenter gets this view as its ResultCallback, so its responses come back through
        // onResult.
        dataLoader = CmsContentPresenter(context, this)
        curationList?.adapter = adapter
        // Stays hidden until a first page with at least one curation arrives.
        visibility = GONE
    }

    /**
     * Setting null and then the same adapter makes the RecyclerView recreate and rebind every
     * curation row.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        curationList?.adapter = null
        curationList?.adapter = adapter
    }

    /**
     * reqId is not used to tell responses apart; every response goes through the same parse.
     */
    override fun onResult(reqId: Int, data: String?) {
        handleResponse(reqId, data)
    }

    /**
     * Stores the type, section, playing movie and limit for later binds. The request starts again
     * from page 1, so the response replaces the list and shows the view.
     */
    fun requestCuration(type: Int, curationSection: String?, movieCode: String?, limit: Int) {
        // Resets paging: for example, after two loadMore calls pageIndex is 3, and this sets it
        // back to 1 so the next response replaces the rows instead of appending.
        this.pageIndex = 1
        this.listType = type
        this.curationSection = curationSection
        this.movieCode = movieCode
        this.pageSize = limit
        dataLoader?.requestCurations(viewType, pageIndex, limit, "", curationSection, movieCode, pageLimit)
    }

    /** Asks for the next page once the last one has arrived; it is appended to the list. */
    fun loadMore() {
        // Stops a second page request while one is still pending.
        if (awaitingAppend) {
            return
        }
        awaitingAppend = true
        // Incremented before the request, for example from 1 to 2, so the callback sees a page
        // above 1 and appends.
        pageIndex++
        dataLoader?.requestCurations(viewType, pageIndex, pageSize, "", curationSection, movieCode, pageLimit)
    }

    fun handleResponse(reqId: Int, data: String?) {
        val parser = CNJsonParser()
        parser.parseResultListAsync(data, MovieCurationVo::class.java, CurationResponseCallback(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter is released and cleared, so later requestCuration and loadMore calls send
        // no request.
        curationList?.adapter = null
        dataLoader?.release()
        dataLoader = null
    }

    private inner class CurationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<Any?>()

        fun setItems(items: List<Any?>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * Keeps the existing rows and adds the new page after them, then asks for a full redraw.
         */
        fun appendItems(items: List<Any?>) {
            notifyItemChanged(this.items.size - 1)
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // A null entry returns early and leaves the holder with whatever it showed before.
            val curation = items[position] as MovieCurationVo?
            if (null == curation) {
                return
            }
            when (viewHolder) {
                is CurationViewHolder -> viewHolder.bind(curation)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // adds the view itself.
            val view = inflater.inflate(R.layout.scaleup_item_movie_curation, parent, false)
            return CurationViewHolder(view!!)
        }

        /**
         * Each holder owns its own movie adapter, so recycled rows keep separate lists and a
         * rebind only replaces that adapter's items.
         */
        private inner class CurationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val typeView: TextView = itemView.findViewById<TextView>(R.id.itemCurationType)!!
            private val nameView: TextView = itemView.findViewById<TextView>(R.id.itemCurationName)!!
            private val moviesView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.itemCurationList)!!
            private val movieAdapter = CurationMovieAdapter()

            fun bind(curation: MovieCurationVo) {
                typeView.visibility = View.VISIBLE
                when (curation.curation_type) {
                    eventCurationType -> typeView.text = context.getString(R.string.movieplayercuration_titleevent)
                    exhibitionCurationType -> typeView.text = context.getString(R.string.movieplayercuration_titleexhibition)
                    else -> typeView.visibility = View.GONE
                }
                nameView.text = curation.curation_name
                // A new layout manager is set on every bind, including binds of recycled holders.
                moviesView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Adds the divider only once per inner RecyclerView, even though the holder is
                // bound many times.
                if (moviesView.itemDecorationCount == 0) {
                    moviesView.addItemDecoration(DecorationFactory.DividerDecoration())
                }
                moviesView.adapter = movieAdapter
                // Skip movies without a code and the movie that is currently playing
                val movies: MutableList<MovieCurationVo.Movie> = ArrayList()
                // Example: codes ["A1", null, "", "B2"] with movieCode "B2" leave ["A1"]; with a
                // null movieCode nothing is dropped for matching, since a non-empty code never
                // equals null.
                for (index in curation.movies.indices) {
                    if (curation.movies[index] != null) {
                        val movie = curation.movies[index]

                        if (null != movie && !movie.movie_code.isNullOrEmpty()
                                && !movie.movie_code.equals(movieCode)) {
                            movies.add(movie);
                        }
                    }
                }
                // When every movie is filtered out, the row's movie list is emptied.
                movieAdapter?.setItems(movies)
            }

        }


    }

    /**
     * Inner, so it can use the view's context and imageSize.
     */
    private inner class CurationMovieAdapter : BaseMovieAdapter() {
        private val items = ArrayList<Any?>()

        fun setItems(items: List<Any?>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getListItemCount(): Int {
            return items.size
        }

        override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull makes an out-of-range position behave like a null entry: the holder is
            // left unbound.
            val movie = items.getOrNull(position) as MovieCurationVo.Movie?
            if (null == movie) {
                return
            }
            when (viewHolder) {
                is BaseMovieAdapter.BaseMovieViewHolder -> {
                    viewHolder.itemView.setOnClickListener { view1 -> openMovie(movie, view1) }
                    // Tablets go through loadResized with extra size arguments, phones through
                    // plain load; both use the same placeholder.
                    if (DeviceUtil.isTablet(context)) {
                        ImageLoader.loadResized(context, MovieCurationVo.getImageUrl(movie.image), imageSize, viewHolder.posterImage, R.drawable.empty_184_x_263, 160, 229)
                    } else {
                        ImageLoader.load(context, MovieCurationVo.getImageUrl(movie.image), imageSize, viewHolder.posterImage, R.drawable.empty_184_x_263)
                    }
                    viewHolder.gradeImage.setImageResource(BadgeUtils.getAgeIcon(movie.grade_code))
                    viewHolder.gradeImage.visibility = View.VISIBLE
                    // The single badge shows only for the tag "single", ignoring case.
                    if (!TextUtils.isEmpty(movie.billing_package_tag) && "single".equals(movie.billing_package_tag, true)) {
                        viewHolder.singleBadge.visibility = View.VISIBLE
                    } else {
                        viewHolder.singleBadge.visibility = View.GONE
                    }
                    // Badges are exclusive in the order event, cine-same, first-open; a movie
                    // flagged for both cine-same and first-open shows only the cine-same badge.
                    if ("Y".equals(movie.event_yn, true)) {
                        viewHolder.eventBadge.visibility = View.VISIBLE
                        viewHolder.firstOpenBadge.visibility = View.GONE
                        viewHolder.cineSameBadge.visibility = View.GONE
                    } else if ("Y".equals(movie.cine_same_yn, true)) {
                        viewHolder.eventBadge.visibility = View.GONE
                        viewHolder.firstOpenBadge.visibility = View.GONE
                        viewHolder.cineSameBadge.visibility = View.VISIBLE
                    } else if ("Y".equals(movie.first_open_yn, true)) {
                        viewHolder.eventBadge.visibility = View.GONE
                        viewHolder.firstOpenBadge.visibility = View.VISIBLE
                        viewHolder.cineSameBadge.visibility = View.GONE
                    } else {
                        viewHolder.eventBadge.visibility = View.GONE
                        viewHolder.firstOpenBadge.visibility = View.GONE
                        viewHolder.cineSameBadge.visibility = View.GONE
                    }
                    // The version tag built from the three version flags is put in front of
                    // name.ko.
                    viewHolder.titleText.text = BadgeUtils.getVersionTagText(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn) + movie.name.ko
                    viewHolder.bindOriginalBadge(movie.tving_original_yn, movie.tving_exclusive_yn)
                }
            }
        }

        private fun openMovie(movie: MovieCurationVo.Movie, view: View) {
            // A movie without a code is not opened.
            val movieCode = movie.movie_code
            if (null != movieCode) {
                Navigator.openContent(view.context, ContentType.MOVIE, movieCode)
            }

        }
    }

    /**
     * Holds the view weakly, so a pending async parse does not keep it alive; a collected view
     * drops the result.
     */
    private class CurationResponseCallback(view: MoviePlayerCurationView) : CNJsonParser.ResultHandler() {

        private val viewRef: WeakReference<MoviePlayerCurationView?> = WeakReference<MoviePlayerCurationView?>(view)

        override fun onResult(body: Any?) {
            val view = viewRef.get() ?: return
            if (null == view.adapter) {
                return
            }
            // A body that is not a list, or an empty list, changes no rows. A first page like that
            // leaves the view hidden.
            val curations = body as? List<Any>
            // Cleared on every response, so a later loadMore can ask again.
            view.awaitingAppend = false
            if (!curations.isNullOrEmpty()) {
                // Later pages are appended; the first page replaces the list and shows the view
                if (view.pageIndex > 1) {
                    view.adapter?.appendItems(curations)
                } else {
                    view.adapter?.setItems(curations)
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
