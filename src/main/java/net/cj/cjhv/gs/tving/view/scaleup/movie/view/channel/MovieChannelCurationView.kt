/*
 * Shows a list of curations, each a named horizontal row of movie posters, and stays hidden until
 * the first non-empty curation response arrives. handleResponse passes the response string to
 * CNJsonParser.parseMovieCurationList, and CurationResponseCallback puts the parsed
 * MovieCurationVo list into CurationAdapter and makes the view visible. Every row holder owns its
 * own MovieAdapter, which binds the poster, badges and title of each movie and opens the movie on
 * tap. The outer adapter is removed when the view leaves the window and set again on attach or
 * after a multi-window change.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import badge.GradeBadge

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import curationadapter.PosterAdapter
import curationadapter.PosterItemDecoration

import java.lang.ref.WeakReference

import moviecommon.ScreenCode
import moviecommon.VersionLabel

import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

import network.ResponseListener

import unnamed.AppPreference as AppConfig
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator

import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader

class MovieChannelCurationView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MultiWindowListener, ResponseListener {
    private val adapter: CurationAdapter = CurationAdapter()
    private var curationList: RecyclerView? = null
    private val imageSize = "480"

    /**
     * Lazy, so the preference is fetched through the companion on the first free-badge check
     * rather than during construction.
     */
    private val preferenceLazy = lazy { createPreference() }


    init {
        setupViews()
    }

    private fun setupViews() {
        inflate(context, R.layout.scaleup_layout_movie_channel_curation, this)

        curationList = findViewById(R.id.curationList)
        curationList?.setAdapter(adapter)

        // Only CurationResponseCallback makes the view visible, so a view that only ever gets
        // empty or unparsable responses stays hidden.
        setVisibility(View.GONE)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        if (curationList != null) {
            curationList!!.setAdapter(null)
            curationList!!.setAdapter(adapter)
        }
    }

    override fun onDataReceived(reqId: Int, strReceiveData: Any?) {
        handleResponse(reqId, strReceiveData as String?)
    }


    /**
     * reqId is ignored. A non-String payload has already thrown in onDataReceived before this
     * point.
     */
    fun handleResponse(reqId: Int, strReceiveData: String?) {
        CNJsonParser().parseMovieCurationList(strReceiveData, CurationResponseCallback(this@MovieChannelCurationView))
    }

    /**
     * Holds the view only weakly, so if the view has been garbage-collected before onParsed runs,
     * the parsed result is dropped.
     */
    private class CurationResponseCallback internal constructor(view: MovieChannelCurationView) : CNJsonParser.ListCallback() {
        private val viewRef: WeakReference<MovieChannelCurationView> = WeakReference(view)

        override fun onParsed(dataList: Any?) {
            val view: MovieChannelCurationView? = viewRef.get()

            if (view != null) {
                val curationList = dataList as? List<*>

                // A null or empty list leaves both the rows and the visibility unchanged.
                if (curationList != null && !curationList.isEmpty()) {
                    view.adapter.replaceItems(curationList as List<MovieCurationVo>)
                    view.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restores the adapter only when it is missing, which is the case after
        // onDetachedFromWindow has cleared it, so the rows are bound again on re-attach.
        if (curationList != null && curationList!!.getAdapter() == null) {
            curationList!!.setAdapter(adapter)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (curationList != null) {
            // Removing the adapter on detach makes the RecyclerView let go of its row holders and
            // their nested poster lists.
            curationList!!.setAdapter(null)
        }
    }

    private inner class CurationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<MovieCurationVo> = ArrayList<MovieCurationVo>()
        fun replaceItems(updatedItems: List<MovieCurationVo>) {
            items.clear()
            items.addAll(updatedItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val item: MovieCurationVo? = items.getOrNull(position)

            // Positions outside the list and holders of another type are left unbound.
            if (item != null && viewHolder is CurationViewHolder) {
                viewHolder.bind(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val view: View? =
                LayoutInflater.from(parent.context).inflate(R.layout.scaleup_item_movie_curation, parent, false)
            // The non-null assertion throws if inflation returns null.
            return CurationViewHolder(view!!)
        }

        /**
         * The MovieAdapter is created once per holder and reused across binds, and the type label
         * is always hidden.
         */
        private inner class CurationViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
            private val typeView: TextView = view.findViewById(R.id.itemCurationType)
            private val nameView: TextView = view.findViewById(R.id.itemCurationName)
            private val movieList: RecyclerView = view.findViewById(R.id.itemCurationList)
            private val movieAdapter: MovieAdapter = MovieAdapter()

            init {
                typeView.setVisibility(View.GONE)
                movieAdapter.setShowMore(false)
            }

            fun bind(item: MovieCurationVo) {
                nameView.setText(item.curation_name)
                // A new horizontal layout manager is set on every bind, including rebinds of a
                // reused holder.
                movieList.setLayoutManager(LinearLayoutManager(this@MovieChannelCurationView.context, LinearLayoutManager.HORIZONTAL, false))

                // The count check lets this call run only while the row has no item decorations,
                // so a reused holder makes it at most once.
                if (movieList.getItemDecorationCount() == 0) {
                    movieList.m(PosterItemDecoration())
                }

                movieList.setAdapter(movieAdapter)
                // Replacing the nested adapter's items after setting it lets a recycled row show
                // only the new curation's movies.
                movieAdapter.replaceItems(item.movies)
            }
        }
    }

    private inner class MovieAdapter : PosterAdapter() {
        private val movies = mutableListOf<MovieCurationVo.Movie?>()

        /**
         * Movies without a movie_code are not opened. Otherwise the movie is opened with
         * MOVIE_CHANNEL_CURATION as the referrer screen.
         */
        private fun openMovie(movie: MovieCurationVo.Movie, view: View) {
            val movieCode = movie.movie_code
            if (movieCode != null) {
                Navigator.openContentWithReferrer(view.context, ContentType.MOVIE, movieCode, ScreenCode.MOVIE_CHANNEL_CURATION)
            }
        }

        override fun getItemCount2(): Int {
            return movies.size
        }

        override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val movie: MovieCurationVo.Movie? = movies.getOrNull(position)
            // Binding happens only for a non-null movie in a PosterViewHolder; otherwise the
            // holder keeps what it showed before.
            if (!(movie == null || viewHolder !is PosterAdapter.PosterViewHolder)) {
                val posterHolder = viewHolder

                posterHolder.itemView.setOnClickListener { openMovie(movie, it) }


                // Tablets go through loadResized with the extra 160 and 229 arguments, while
                // phones use the plain load call.
                if (DeviceUtil.isTablet(context)) {
                    ImageLoader.loadResized(
                        context, MovieCurationVo.getImageUrl(movie.image), imageSize, posterHolder.imgPoster,
                        R.drawable.empty_184_x_263, 160, 229
                    )
                } else {
                    ImageLoader.load(
                        context, MovieCurationVo.getImageUrl(movie.image), imageSize, posterHolder.imgPoster,
                        R.drawable.empty_184_x_263
                    )
                }
                GradeBadge.Companion.setGradeIcon(posterHolder.imgAge, movie.grade_code)

                // The age badge is made visible after its icon is set, whatever the grade code is.
                posterHolder.imgAge.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(movie.billing_package_tag) && "single".equals(movie.billing_package_tag, ignoreCase = true)) {
                    posterHolder.imgSingleTag.setVisibility(View.VISIBLE)
                } else {
                    posterHolder.imgSingleTag.setVisibility(View.GONE)
                }

                // At most one of the event, cinema-simultaneous and first-open badges is shown,
                // checked in that order. For example, event_yn "y" together with cine_same_yn "Y"
                // shows only the event badge.
                if ("Y".equals(movie.event_yn, ignoreCase = true)) {
                    posterHolder.imgEvent.setVisibility(View.VISIBLE)
                    posterHolder.imgFirstOpen.setVisibility(View.GONE)
                    posterHolder.imgCineSame.setVisibility(View.GONE)
                } else if ("Y".equals(movie.cine_same_yn, ignoreCase = true)) {
                    posterHolder.imgEvent.setVisibility(View.GONE)
                    posterHolder.imgFirstOpen.setVisibility(View.GONE)
                    posterHolder.imgCineSame.setVisibility(View.VISIBLE)
                } else if ("Y".equals(movie.first_open_yn, ignoreCase = true)) {
                    posterHolder.imgEvent.setVisibility(View.GONE)
                    posterHolder.imgFirstOpen.setVisibility(View.VISIBLE)
                    posterHolder.imgCineSame.setVisibility(View.GONE)
                } else {
                    posterHolder.imgEvent.setVisibility(View.GONE)
                    posterHolder.imgFirstOpen.setVisibility(View.GONE)
                    posterHolder.imgCineSame.setVisibility(View.GONE)
                }


                // Shown only when free_yn is "Y" in any case and the stored PAY_YN flag is false,
                // and a missing flag counts as false.
                posterHolder.imgFree.setVisibility(if ((movie.free_yn.equals("Y", ignoreCase = true)) && !preference.getBoolean("PAY_YN", false)) View.VISIBLE else View.GONE)
                // The title is the version label built from the three version flags, followed
                // directly by the Korean name with no separator added.
                var title: String? = VersionLabel.build(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn)
                title += movie.name.ko
                posterHolder.txtTitle.setText(title)
                posterHolder.setOriginalBadges(movie.tving_original_yn, movie.tving_exclusive_yn)
            }
        }

        fun replaceItems(updatedItems: List<MovieCurationVo.Movie?>) {
            // Clears before adding, so a rebound row never mixes movies from two curations.
            movies.clear()
            movies.addAll(updatedItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Reads the lazy value, so the preference is fetched on first use and reused after that.
     */
    private val preference: AppConfig
        get() = preferenceLazy.value

    companion object {
        private fun createPreference(): AppConfig {
            return CNApplication.Companion.getPreference()
        }
    }
}
