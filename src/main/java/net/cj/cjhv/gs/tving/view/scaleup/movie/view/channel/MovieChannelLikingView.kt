/*
 * Shows a horizontal row of liked movie posters under a title that includes the stored profile
 * name, and keeps the whole view hidden until a non-empty list arrives. A JSON string comes in
 * through onResult and is handed to CNJsonParser.parseMovies. LikingResponseCallback holds the
 * view only weakly, gives the parsed list to the inner adapter and makes the view visible. The
 * adapter binds only entries that carry movie info, filling in poster, age icon, badges and title,
 * and opens the movie on click. The same adapter instance is removed from the list on detach and
 * on multi-window changes, then set again, so its items survive while all rows are rebuilt.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MovieRequester
import callback.ResponseListener
import grade.GradeIcon
import java.lang.ref.WeakReference
import label.ClickSource
import label.VersionLabel
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import navigation.ContentNavigator
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import poster.PosterAdapter
import poster.PosterItemDecoration
import unnamed.AppPreference as AppConfig
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import com.lantalia.mediaplayer.ResourceUtil

class MovieChannelLikingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MultiWindowListener, ResponseListener {

    private var titleView: TextView? = null
    private var listView: RecyclerView? = null
    /**
     * One adapter lives as long as the view; it is detached and reattached but never recreated, so
     * its item list survives a detach/attach cycle.
     */
    private var adapter: LikingAdapter = LikingAdapter()
    private var dataLoader: MovieRequester? = null
    private val viewType: Int = 1
    private val imageSize: String = "480"
    /**
     * Lazy, so the application preference is first fetched in setupViews, which runs from init.
     */
    private val preference: AppConfig by lazy {
        CNApplication.getPreference()
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        val view = inflate(context, R.layout.scaleup_layout_movie_channel_liking, this)
        titleView = view.findViewById(R.id.sectionTitle)
        adapter.setFooterEnabled(false)
        listView = view.findViewById(R.id.likingList)
        listView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@MovieChannelLikingView.adapter
        }
        // Adds the decoration only when the list has none, so spacing is never applied twice to
        // the same RecyclerView.
        if (listView != null && listView!!.itemDecorationCount == 0) {
            listView!!.addItemDecoration(PosterItemDecoration())
        }
        // A missing or empty profile name selects the empty-state title; otherwise the name is
        // passed as the argument of the section-title format string.
        val nickname = preference.getString("PROFILE_NAME")
        if (TextUtils.isEmpty(nickname)) {
            titleView?.setText(ResourceUtil.getString(context, R.string.moviechannelliking_msectiontitlewhenempty))
        } else {
            val text = ResourceUtil.getString(context, R.string.moviechannelliking_msectiontitle)
            titleView?.text = String.format(text, nickname)
        }
        // Hidden until liked contents arrive
        visibility = GONE
    }

    /**
     * Setting null and then the same adapter makes the RecyclerView drop its view holders, so
     * every row is created and bound again after the mode change.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        listView?.adapter = null
        listView?.adapter = adapter
    }

    /**
     * Expects the payload to be a String or null; reqId is passed on, but parsing does not depend
     * on it.
     */
    override fun onResult(reqId: Int, data: Any?) {
        handleResponse(reqId, data as String?)
    }

    /**
     * Parsing does not return a result here; it reaches the view only through
     * LikingResponseCallback.
     */
    fun handleResponse(reqId: Int, data: String?) {
        CNJsonParser().parseMovies(data, LikingResponseCallback(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Puts back the adapter removed in onDetachedFromWindow; the null check avoids resetting
        // an attached adapter, which would rebind every row.
        if (listView?.adapter == null) {
            listView?.adapter = adapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listView?.adapter = null
        dataLoader?.release()
        dataLoader = null
    }

    private inner class LikingAdapter : PosterAdapter() {
        private val items = ArrayList<Any?>()

        fun setItems(items: List<Any?>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getContentCount(): Int {
            return items.size
        }

        override fun onBindContent(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Out-of-range positions, null entries and entries without movieInfo clear the row's
            // click listener and hide the row.
            val content = (items.getOrNull(position) as CNLastViewContentInfo?)?.takeIf { it.movieInfo != null } ?: return clearHolder(viewHolder)
            // Only PosterViewHolder rows are filled; any other holder type is left as it is.
            when (viewHolder) {
                is PosterAdapter.PosterViewHolder -> {
                    val movie = content.movieInfo ?: return
                    viewHolder.itemView.setOnClickListener { view1 -> openMovie(movie, view1) }
                    viewHolder.itemView.visibility = View.VISIBLE
                    // Tablets go through loadResized with extra size arguments, phones through
                    // plain load; both fall back to the same empty placeholder drawable.
                    if (DeviceUtil.isTablet(context)) {
                        ImageLoader.loadResized(context, movie.vPosterImgUrl, imageSize, viewHolder.imgPoster, R.drawable.empty_184_x_263, 160, 229)
                    } else {
                        ImageLoader.load(context, movie.vPosterImgUrl, imageSize, viewHolder.imgPoster, R.drawable.empty_184_x_263)
                    }
                    GradeIcon.setGradeIcon(viewHolder.imgAge, movie.gradeCode)
                    viewHolder.imgAge.visibility = View.VISIBLE
                    // The single badge shows only when the tag equals "single", ignoring case.
                    if (!TextUtils.isEmpty(movie.billing_package_tag) && "single".equals(movie.billing_package_tag, true)) {
                        viewHolder.badgeSingle.visibility = View.VISIBLE
                    } else {
                        viewHolder.badgeSingle.visibility = View.GONE
                    }
                    // Badges are exclusive and checked in order: event, then cine-same, then
                    // first-open; for example event_yn "y" with first_open_yn "Y" shows only the
                    // event badge.
                    if ("Y".equals(movie.event_yn, true)) {
                        viewHolder.badgeEvent.visibility = View.VISIBLE
                        viewHolder.badgeFirstOpen.visibility = View.GONE
                        viewHolder.badgeCineSame.visibility = View.GONE
                    } else if ("Y".equals(movie.cine_same_yn, true)) {
                        viewHolder.badgeEvent.visibility = View.GONE
                        viewHolder.badgeFirstOpen.visibility = View.GONE
                        viewHolder.badgeCineSame.visibility = View.VISIBLE
                    } else if ("Y".equals(movie.first_open_yn, true)) {
                        viewHolder.badgeEvent.visibility = View.GONE
                        viewHolder.badgeFirstOpen.visibility = View.VISIBLE
                        viewHolder.badgeCineSame.visibility = View.GONE
                    } else {
                        viewHolder.badgeEvent.visibility = View.GONE
                        viewHolder.badgeFirstOpen.visibility = View.GONE
                        viewHolder.badgeCineSame.visibility = View.GONE
                    }
                    // The free badge needs a free movie and a stored PAY_YN flag that is false,
                    // where an absent flag reads as false.
                    viewHolder.badgeFree.visibility = if (movie.isFree && !preference.getBoolean("PAY_YN", false)) View.VISIBLE else View.GONE
                    viewHolder.txtTitle.text = VersionLabel.getPrefix(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn) + movie.name
                    viewHolder.setOriginalBadge(movie.tving_original_yn, movie.tving_exclusive_yn)
                }
            }
        }

        /**
         * INVISIBLE keeps the row's space in the list while hiding it, and dropping the listener
         * stops a recycled holder from opening the movie it showed before.
         */
        private fun clearHolder(viewHolder: RecyclerView.ViewHolder) {
            viewHolder.itemView.setOnClickListener(null)
            viewHolder.itemView.visibility = View.INVISIBLE
        }

        /**
         * A movie without a code is not opened.
         */
        private fun openMovie(movie: CNMovieInfo, view: View) {
            movie.movieCode?.let {
                ContentNavigator.open(view.context, ContentType.MOVIE, it, ClickSource.MOVIE_POSTER)
            }
        }
    }

    /**
     * A static nested class with a WeakReference, so a pending parse does not keep the view alive;
     * if the view is gone the result is dropped.
     */
    private class LikingResponseCallback(view: MovieChannelLikingView) : CNJsonParser.ListCallback() {

        private val viewRef = WeakReference(view)

        override fun onSuccess(body: Any?) {
            val view = viewRef.get() ?: return
            // A body that is not a list is ignored; an empty list leaves both items and visibility
            // unchanged, so a view that never got data stays hidden.
            val contents = body as? List<CNLastViewContentInfo?> ?: return
            if (!contents.isEmpty()) {
                view.adapter?.setItems(contents)
                view.visibility = View.VISIBLE
            }
        }
    }

}
