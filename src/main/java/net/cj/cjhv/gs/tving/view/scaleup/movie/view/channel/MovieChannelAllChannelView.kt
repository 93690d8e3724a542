/*
 * Builds a grid of movie channels from a channel-list response and opens a channel when one is
 * tapped. Responses come in through onDataReceived as a string, which handleResponse passes to
 * CNJsonParser.parseMovieChannelList; a non-empty parsed list replaces the items of
 * ChannelAdapter, which then binds thumbnails, an adult badge, a title, broadcast progress and the
 * channel name. The column count and item spacing are fixed once in setupViews from the device
 * type and orientation. Configuration and multi-window changes reattach the same adapter so that
 * every cell is bound again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel

import net.cj.cjhv.gs.tving.common.util.ViewUtils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import channeladapter.ChannelGridAdapter
import channeladapter.ChannelItemAdapter

import com.ralromex.logger.TvingLog

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import unnamed.EventSender

import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNMovieChannelInfo
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

import network.ResponseListener

import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator

import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import util.DimensionUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import util.ProgressUtil
import util.ScaleUtil
import util.StringUtil

class MovieChannelAllChannelView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), MultiWindowListener, ResponseListener {
    private val startPage = 1
    private val pageSize = 20
    lateinit var sendEvent: EventSender
    private var rootLayout: LinearLayout? = null
    private var channelList: RecyclerView? = null
    private val adapter: ChannelAdapter = ChannelAdapter()

    /**
     * handleResponse appends only when this is above 1, so at its value of 1 every parsed list
     * replaces the current items.
     */
    private val pageNumber = 1
    /**
     * Passed as the size argument of ImageLoader.load for each thumbnail.
     */
    private val imageSize = "480"
    private val category = "ALL"

    init {
        setupViews()
    }

    /**
     * Runs once from init, so the span count chosen here stays with the layout manager; later
     * orientation changes only rebind the adapter. Tablets use 2 columns in portrait and 3 in
     * landscape with GridSpacingDecoration, while phones always use 2 columns with
     * ItemOffsetDecoration.
     */
    private fun setupViews() {
        val view = inflate(context, R.layout.scaleup_layout_movie_channel_allchannel, this)

        rootLayout = view.findViewById(R.id.root_layout)
        channelList = view.findViewById(R.id.channelList)

        val spanCount: Int

        if (DeviceUtil.isTablet(context)) {
            // The safe cast skips the margin change when the root's layout params are not
            // MarginLayoutParams.
            val layoutParams = rootLayout?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.topMargin = 0
            channelList?.setPadding(0, 0, 0, 0)

            val pad = ViewUtils.dpToPx(context, 16.0f).toInt()
            channelList?.m(GridSpacingDecoration(pad, 3))

            if (DeviceUtil.isPortrait(context)) {
                spanCount = 2
            } else {
                spanCount = 3
            }
        } else {
            channelList?.m(
                ItemOffsetDecoration()
            )
            spanCount = 2
        }

        channelList?.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            setNestedScrollingEnabled(false)
            // The qualified this is required because, inside apply, a bare adapter would refer to
            // the RecyclerView's own adapter property rather than this view's ChannelAdapter.
            adapter = this@MovieChannelAllChannelView.adapter
        }
    }


    /**
     * Clearing the adapter and setting it again makes the RecyclerView drop its current item views
     * and bind every item again at the new window size.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        channelList?.setAdapter(null)
        channelList?.setAdapter(adapter)
    }

    /**
     * A null payload passes through the cast, but a non-null payload that is not a String throws
     * ClassCastException.
     */
    override fun onDataReceived(reqId: Int, strReceiveData: Any?) {
        handleResponse(reqId, strReceiveData as String?)
    }


    /**
     * reqId is not used, so every response is treated as a channel list.
     */
    fun handleResponse(reqId: Int, strReceiveData: String?) {
        val listCallback: CNJsonParser.ListCallback = object : CNJsonParser.ListCallback() {
            override fun onParsed(dataList: Any?) {
                // Anything that is not a List becomes null here, and a null or empty list leaves
                // the current items untouched.
                val ChannelList = dataList as? List<*>

                if (ChannelList != null && !ChannelList.isEmpty()) {
                    if (pageNumber > 1) {
                        adapter.appendItems(ChannelList as List<CNMovieChannelInfo>)
                    } else {
                        adapter.replaceItems(ChannelList as List<CNMovieChannelInfo>)
                    }
                }
            }
        }
        CNJsonParser().parseMovieChannelList(strReceiveData, listCallback)
    }

    /**
     * Looks only at orientation, unlike setupViews, so a landscape phone gets 3 here even though
     * its grid was built with 2 columns.
     */
    fun getSpanCount(): Int {
        val spanCount: Int
        if (DeviceUtil.isPortrait(context)) {
            spanCount = 2
        } else {
            spanCount = 3
        }
        return spanCount
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (channelList != null) {
            channelList!!.setAdapter(null)
            channelList!!.setAdapter(adapter)
        }
    }

    /**
     * Keeps its own list of channels and supplies the item count and binding to its
     * ChannelGridAdapter base through getItemCount2 and bindItem.
     */
    private inner class ChannelAdapter : ChannelGridAdapter() {
        private val channelItems: MutableList<CNMovieChannelInfo> = ArrayList<CNMovieChannelInfo>()

        /**
         * Navigates only when both the channel and its channel_code are present; otherwise the tap
         * does nothing.
         */
        private fun openChannel(
            channelInfo: CNMovieChannelInfo,
            thisView: MovieChannelAllChannelView,
            itemView: View
        ) {
            if (channelInfo.channel != null) {
                val channelCode = channelInfo.channel.channel_code
                if (channelCode != null) {
                    Navigator.openContent(thisView.context, ContentType.MOVIE_CHANNEL, channelCode)
                }
            }
        }

        override fun getItemCount2(): Int {
            return channelItems.size
        }

        /**
         * getOrNull sends an out-of-range position into the reset branch. The cast throws if the
         * holder is not an ItemViewHolder.
         */
        override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = viewHolder as ChannelItemAdapter.ItemViewHolder
            val channelInfo = channelItems.getOrNull(position)
            // Entries with no program get no click listener, and their image, title, badge and
            // channel name are reset.
            if (channelInfo != null && channelInfo.program != null) {
                // The listener is set on every bind, replacing the one left by whichever item this
                // reused holder showed before.
                itemHolder.itemView.setOnClickListener {
                    openChannel(channelInfo, this@MovieChannelAllChannelView, it)
                }

                ImageLoader.load(
                    context,
                    channelInfo.program.image_url,
                    imageSize,
                    itemHolder.imgThumbnail,
                    R.drawable.empty_248_x_140
                )

                val programGradeCode = channelInfo.program.grade_code
                // Starts as an empty string, so when there is no episode the episode test below
                // fails and only the program code can show the badge.
                var episodeGradeCode: String? = ""
                if (channelInfo.episode != null)
                    episodeGradeCode = channelInfo.episode.grade_code
                // 등급 코드로 19 표시 여부 결정
                if (!TextUtils.isEmpty(programGradeCode) && programGradeCode!!.indexOf("0500") > 0) {
                    itemHolder.imgAdult.setVisibility(View.VISIBLE)
                } else if (!TextUtils.isEmpty(episodeGradeCode)) {
                    if (episodeGradeCode!!.indexOf("0500") > 0) {
                        itemHolder.imgAdult.setVisibility(View.VISIBLE)
                    } else {
                        itemHolder.imgAdult.setVisibility(View.GONE)
                    }
                } else {
                    itemHolder.imgAdult.setVisibility(View.GONE)
                }
                val title = channelInfo.program.program_name
                // For a program named "Movie" whose episode has frequency 3, this gives "Movie 3"
                // followed by the frequency string resource. With no episode, or a frequency of 0
                // or less, the name is used alone.
                val thisTitle = if (channelInfo.episode != null && channelInfo.episode.frequency > 0)
                    title + " " + channelInfo.episode.frequency + StringUtil.getString(
                        context,
                        R.string.moviechannelallchannel_frequency
                    )
                else
                    title
                itemHolder.txtTitle.text = (thisTitle)

                // Any exception from the progress setup is only logged, so the channel name below
                // is still bound.
                try {
                    ProgressUtil.setBroadcastProgress(
                        channelInfo.broadcast_start_time,
                        channelInfo.broadcast_end_time,
                        itemHolder.progressView,
                        R.drawable.common_progress_continue_half
                    )
                } catch (e: Exception) {
                    TvingLog.e(e.message)
                }
                // The channel name is that of the channel info, and empty without one.
                if (channelInfo.channel != null) {
                    itemHolder.txtChannelName.text = (channelInfo.channel.channel_name)
                } else {
                    itemHolder.txtChannelName.text = ""
                }
            } else {
                // Cleared explicitly because a recycled holder would otherwise keep the previous
                // item's click, image and text.
                itemHolder.itemView.setOnClickListener(null)
                itemHolder.imgThumbnail.setImageResource(R.drawable.empty_248_x_140)
                itemHolder.imgAdult.setVisibility(View.GONE)
                itemHolder.txtTitle.text = ""
                itemHolder.txtChannelName.text = ""
            }
        }

        /**
         * Adds the new items after the existing ones.
         */
        fun appendItems(updatedItems: List<CNMovieChannelInfo>) {
            channelItems.addAll(updatedItems)
            notifyItemInserted(itemCount)
        }

        fun replaceItems(updatedItems: List<CNMovieChannelInfo>) {
            // Clearing first means a replaced list never keeps any earlier entries, and
            // notifyDataSetChanged then redraws the whole grid.
            channelItems.clear()
            channelItems.addAll(updatedItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Gives every cell a 16 dp bottom offset and gives even adapter positions, the left column of
     * two, an 8 dp right offset. When the RecyclerView's tag, stored under its own id, is a String
     * containing "setAutoLayout", both offsets are multiplied by ScaleUtil.getScale, with "1"
     * checked before "2". For example, a scale of 1.5 at density 2 turns the 32 px bottom offset
     * into 48 px.
     */
    private inner class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Gives NO_POSITION (-1) for a view that is being removed; -1 % 2 is -1, so such a
            // view gets no right offset.
            val childPos = parent.getChildAdapterPosition(view)
            val tag = parent.getTag(parent.id)
            if (tag != null && tag is String) {
                val currentValue = tag
                if (currentValue.contains("setAutoLayout")) {
                    var scale = 1.0f
                    if (currentValue.contains("1")) {
                        scale = ScaleUtil.getScale(CNApplication.getAppContext(), 1)
                    } else if (currentValue.contains("2")) {
                        scale = ScaleUtil.getScale(CNApplication.getAppContext(), 2)
                    }
                    outRect.bottom = (ViewUtils.dpToPx(this@MovieChannelAllChannelView.context, 16.0f) * scale).toInt()
                    if (childPos % 2 == 0) {
                        outRect.right = (ViewUtils.dpToPx(this@MovieChannelAllChannelView.context, 8.0f) * scale).toInt()
                    }
                    return
                }
            }
            outRect.bottom = ViewUtils.dpToPx(context, 16.0f).toInt()
            if (childPos % 2 == 0) {
                outRect.right = ViewUtils.dpToPx(context, 8.0f).toInt()
            }
        }
    }
}
