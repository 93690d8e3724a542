/*
 * Shows two RecyclerViews from an inflated layout, each backed by its own ActorAdapter, and hides
 * the whole view when both adapters are empty. Construction wires the adapters and item
 * decorations once. Attach and detach then restore and drop the adapters, so the RecyclerViews
 * hold no adapter while the view is off the window. setPrograms clears both adapters before
 * deciding visibility.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.LiveActorBinding
import membership.MembershipTypeResolver
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import recycler.BaseRecyclerAdapter
import recycler.ListItemDecoration

class LivePlayerActorView(
    context: Context,
    attrs: AttributeSet
) : LivePlayerBaseView(context, attrs), MultiWindowListener {

    lateinit var membershipTypeResolver: MembershipTypeResolver

    /**
     * Because attachToParent is true, the first access inflates the layout and adds it as a child
     * of this view; init makes that first access.
     */
    private val binding: LiveActorBinding by lazy {
        LiveActorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val actorAdapter1 by lazy { ActorAdapter() }
    private val actorAdapter2 by lazy { ActorAdapter() }


    /**
     * Decorations are added only here, so detaching and re-attaching never stacks a second
     * decoration on either list.
     */
    init {
        setupRecyclerViews()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
    }

    /** 생명주기 **/
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check restores only adapters removed in onDetachedFromWindow; on the first
        // attach after init, both are already set and nothing changes.
        if (binding.actorRecyclerView1.adapter == null) binding.actorRecyclerView1.adapter = actorAdapter1
        if (binding.actorRecyclerView2.adapter == null) binding.actorRecyclerView2.adapter = actorAdapter2
    }

    override fun onDetachedFromWindow() {
        // Dropping the adapters before super lets the RecyclerViews release them while the view is
        // detached.
        binding.actorRecyclerView1.adapter = null
        binding.actorRecyclerView2.adapter = null
        super.onDetachedFromWindow()
    }

    private fun setupRecyclerViews() {
        binding.actorRecyclerView1.apply {
            adapter = actorAdapter1
            addItemDecoration(ListItemDecoration())
        }
        binding.actorRecyclerView2.apply {
            adapter = actorAdapter2
            addItemDecoration(ListItemDecoration())
        }
    }

    fun setPrograms(actors: List<Any>) {
        with(binding) {
            clearActorAdapters()
            actors.forEachIndexed { i, _ ->
                // binding actor items is not supported
                when (i) {
                    0 -> throw NullPointerException()
                    1 -> throw NullPointerException()
                }
            }
            // The view is hidden only when both counts are zero; for example, two items in the
            // first adapter and none in the second keep it VISIBLE.
            val allActorsAreEmpty =
                actorAdapter1.itemCount <= 0 && actorAdapter2.itemCount <= 0
            root.visibility = if (allActorsAreEmpty) View.GONE else View.VISIBLE
        }
    }

    private inner class ActorAdapter : BaseRecyclerAdapter() {

        private val items = mutableListOf<Any>()

        /**
         * The count comes straight from items, so clear() immediately makes it zero.
         */
        override fun getItemCount(): Int = items.size

        fun clear() {
            items.clear()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            items.getOrNull(position)
        }
    }

    /**
     * This runs at the start of setPrograms, so the visibility check sees only what that call
     * leaves in the adapters.
     */
    private fun clearActorAdapters() {
        actorAdapter1.clear()
        actorAdapter2.clear()
    }
}
