/*
 * Decides, as a prerelease feed scrolls, which visible item's player becomes active: each scroll
 * event runs updateAutoPlayOnScroll and then pauseLowVisibleClips. Both rely on the layout manager
 * being a LinearLayoutManager and the adapter a PrereleaseFeedsAdapter, since the casts throw
 * otherwise. lastActivePosition is the state they share: it remembers the item last started, so
 * repeated scroll events do not restart it, and resetActivePosition clears it. stopClipPlayback is
 * a separate public entry that works on every visible clip at once.
 */
package net.cj.cjhv.gs.tving.view.scaleup.prerelease

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import player.PlayerViewType
import util.ActivityStateChecker
import net.cj.cjhv.gs.tving.common.util.DeviceUtil as DeviceUtils

class PrereleaseRecyclerView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    /**
     * Percentage of a clip's height that must be on screen; below it, pauseLowVisibleClips sends
     * the clip back to its start.
     */
    private val visibleThreshold = 50.0

    init {
        addScrollListener(context)
    }

    /**
     * Adapter position of the item last made active; NO_POSITION means none yet.
     */
    private var lastActivePosition = NO_POSITION

    /**
     * Measures how much of the view's measured height lies inside its local visible rect, from 0
     * to 100; for example, 300 visible pixels of a 600-pixel view gives 50.0, and a view with no
     * visible part gives 0.0.
     */
    private fun View.visiblePercentage(): Double {
        val rect = Rect()
        val isVisible = getLocalVisibleRect(rect)
        val percentage = (rect.height().toDouble() / measuredHeight.toDouble()) * 100
        return if (isVisible) percentage else 0.0
    }

    private fun addScrollListener(context: Context) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Activation runs before the visibility check, so a newly chosen clip is still
                // reset if less than half of it is visible.
                updateAutoPlayOnScroll()
                pauseLowVisibleClips()
            }
        })
    }

    fun updateAutoPlayOnScroll() {
        // No autoplay on tablets, or while the current activity is finishing or destroyed.
        if (DeviceUtils.isTablet(context) ||
            ActivityStateChecker.isFinishing(CNApplication.getCurrentActivity()) ||
            ActivityStateChecker.isDestroyed(CNApplication.getCurrentActivity())
        ) return

        val firstVisible = (layoutManager as LinearLayoutManager).m2()
        val lastVisible = (layoutManager as LinearLayoutManager).p2()
        // A negative position leaves nothing to resolve, for example while the list is empty.
        if (firstVisible < 0 || lastVisible < 0) return

        // If the list cannot scroll further up, it is at the top, so the first visible item wins
        // regardless of how much of it shows.
        if (!canScrollVertically(-1)) {
            // At the top of the list the first item plays
            if (firstVisible <= lastVisible) {
                for (i in firstVisible..lastVisible) {
                    val holder =
                        g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                    if (i == firstVisible) {
                        // The item is started only when it differs from the last active one: its
                        // holder gets GONE through setPlayerVisibility, and a CLIP player calls
                        // play(false) while any other type only logs an image check event.
                        if (lastActivePosition != i) {
                            lastActivePosition = i
                            holder?.setPlayerVisibility(View.GONE)
                            holder?.playerView()?.run {
                                if (viewType == PlayerViewType.CLIP)
                                    play(false)
                                else
                                    logImageCheckEvent()
                            }
                        }
                    } else {
                        // Each other visible item is reset and set back to VISIBLE, so one item
                        // stays active at a time; a null holder is skipped.
                        holder?.apply { resetPlayer(); setPlayerVisibility(View.VISIBLE) }
                    }
                }
            }
        } else if (!canScrollVertically(1)) {
            // At the bottom of the list the last item plays
            if (firstVisible <= lastVisible) {
                // Mirrors the top case, but at the bottom of the list the last visible item wins.
                for (i in firstVisible..lastVisible) {
                    val holder =
                        g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                    if (i == lastVisible) {
                        if (lastActivePosition != i) {
                            lastActivePosition = i
                            holder?.setPlayerVisibility(View.GONE)
                            holder?.playerView()?.run {
                                if (viewType == PlayerViewType.CLIP)
                                    play(false)
                                else
                                    logImageCheckEvent()
                            }
                        }
                    } else {
                        holder?.apply { resetPlayer(); setPlayerVisibility(View.VISIBLE) }
                    }
                }
            }
        } else {
            if (firstVisible >= 0) {
                val screenRect = Rect()
                // Screen coordinates, matching getLocationOnScreen used for the players below.
                getGlobalVisibleRect(screenRect)
                // Middle part of the visible area, a sixth of its height trimmed off each side
                val triggerZone = Rect(screenRect).apply {
                    // Example: a list visible from y=200 to y=1400 has height 1200 and inset 200,
                    // giving a trigger zone from 400 to 1200; a player must lie wholly inside it.
                    val inset = (screenRect.bottom - screenRect.top) / 6
                    top += inset
                    bottom -= inset
                }
                val playerRect = Rect()
                // Lets at most one item start per pass; the lowest position that qualifies wins.
                var isStartPlay = false

                if (firstVisible <= lastVisible) {
                    for (i in firstVisible..lastVisible) {
                        val holder =
                            g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                        holder?.playerContainer()?.let {
                            val loc = IntArray(2)
                            it.getLocationOnScreen(loc)
                            playerRect.set(
                                loc[0],
                                loc[1],
                                loc[0] + it.width,
                                loc[1] + it.height
                            )
                            // Starting also requires the adapter not to be loading; while it is,
                            // neither pass starts anything.
                            if (!isStartPlay && (adapter as PrereleaseFeedsAdapter).isLoading().not() && triggerZone.contains(
                                    playerRect
                                )
                            ) {
                                if (lastActivePosition != i) {
                                    lastActivePosition = i
                                    holder?.setPlayerVisibility(View.GONE)
                                    holder?.playerView()?.run {
                                        if (viewType == PlayerViewType.CLIP)
                                            play(false)
                                        else
                                            logImageCheckEvent()
                                    }
                                }
                                // Set even when this item was already active, so no later item
                                // takes over and the fallback pass is skipped.
                                isStartPlay = true
                            }
                        }
                        // An inactive item that reports playing or preparing is adopted as the
                        // active position and gets GONE; any other inactive item is reset to
                        // VISIBLE.
                        if (lastActivePosition != i) {
                            if (holder?.isPlaying() == true || holder?.isPreparing() == true) {
                                lastActivePosition = i
                                holder?.setPlayerVisibility(View.GONE)
                            } else {
                                holder?.apply { resetPlayer(); setPlayerVisibility(View.VISIBLE) }
                            }
                        }
                    }
                }
                // Nothing started inside the middle part, so try the whole visible area
                if (!isStartPlay && firstVisible <= lastVisible) {
                    // Same logic against the whole visible area; it is reached when, for example,
                    // every player is taller than the trigger zone or straddles its edges.
                    for (i in firstVisible..lastVisible) {
                        val holder =
                            g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                        holder?.playerContainer()?.let {
                            val loc = IntArray(2)
                            it.getLocationOnScreen(loc)
                            playerRect.set(
                                loc[0],
                                loc[1],
                                loc[0] + it.width,
                                loc[1] + it.height
                            )
                            if (!isStartPlay && (adapter as PrereleaseFeedsAdapter ).isLoading().not() && screenRect.contains(
                                    playerRect
                                )
                            ) {
                                if (lastActivePosition != i) {
                                    lastActivePosition = i
                                    holder?.setPlayerVisibility(View.GONE)
                                    holder?.playerView()?.run {
                                        if (viewType == PlayerViewType.CLIP)
                                            play(false)
                                        else
                                            logImageCheckEvent()
                                    }
                                }
                                isStartPlay = true
                            }
                        }
                        if (lastActivePosition != i) {
                            if (holder?.isPlaying() == true || holder?.isPreparing() == true) {
                                lastActivePosition = i
                                holder?.setPlayerVisibility(View.GONE)
                            } else {
                                holder?.apply { resetPlayer(); setPlayerVisibility(View.VISIBLE) }
                            }
                        }
                    }
                }
            }
        }
    }

    fun stopClipPlayback() {
        // Same guards as updateAutoPlayOnScroll, plus the current activity must be a MainActivity
        // whose player is not showing, and the adapter must not be loading.
        if (DeviceUtils.isTablet(context) ||
            ActivityStateChecker.isFinishing(CNApplication.getCurrentActivity()) ||
            ActivityStateChecker.isDestroyed(CNApplication.getCurrentActivity())
        ) return
        val activity: Activity = CNApplication.getCurrentActivity() ?: return
        if (activity !is MainActivity) return
        if (activity.isPlayerShowing()) return
        if ((adapter as PrereleaseFeedsAdapter).isLoading()) return

        val firstVisible = (layoutManager as LinearLayoutManager).m2()
        val lastVisible = (layoutManager as LinearLayoutManager).p2()
        if (firstVisible < 0 || lastVisible < 0) return

        if (firstVisible <= lastVisible) {
            for (i in firstVisible..lastVisible) {
                val holder =
                    g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                val playerView = holder?.playerView()
                // For each visible clip its holder allows, the adapter's active item is reset and
                // play(false) is called; several clips can be touched in one call, and
                // lastActivePosition is left unchanged.
                if (playerView != null && playerView.viewType == PlayerViewType.CLIP && holder.isAutoPlayAllowed()) {
                    (adapter as PrereleaseFeedsAdapter).resetActiveItem()
                    playerView.play(false)
                }
            }
        }
    }

    fun pauseLowVisibleClips() {
        // Runs only while a MainActivity is current; unlike the other methods it has no tablet or
        // finishing check.
        val activity: Activity = CNApplication.getCurrentActivity() ?: return
        if (activity !is MainActivity) return

        val firstVisible = (layoutManager as LinearLayoutManager).m2()
        val lastVisible = (layoutManager as LinearLayoutManager).p2()
        if (firstVisible < 0 || lastVisible < 0) return
        if (firstVisible < 0) return

        if (firstVisible <= lastVisible) {
            for (i in firstVisible..lastVisible) {
                val holder =
                    g0(i) as PrereleaseFeedsAdapter.PrereleaseFeedViewHolder?
                val playerView = holder?.playerView()
                // Example: a 600-pixel clip with 240 pixels visible scores 40.0, below 50, so it
                // is reset to start; lastActivePosition is untouched, so if it is the active item,
                // scrolling back will not restart it through the position check.
                if (playerView != null && playerView.viewType == PlayerViewType.CLIP && playerView.visiblePercentage() < visibleThreshold) {
                    playerView.resetToStart()
                }
            }
        }
    }

    fun resetActivePosition() {
        // Lets the next scroll pass start an item again, even one at the same position as before.
        lastActivePosition = NO_POSITION
    }
}
