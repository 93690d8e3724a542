/*
 * Binds each SectionItem to an inflated title row. Bold text and indicator visibility come from
 * the item's own isSelected flag. A tap either launches an ACTION_VIEW intent for a WEB item, or
 * scrolls the SectionRecyclerView to the row and notifies its scroll listener.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType
import com.ralromex.home.common.SectionRecyclerView
import net.cj.cjhv.gs.tving.R

/**
 * The home screen's top menu strip: one title per item, the selected one bold with its indicator
 * shown. A web item opens its page outside; any other item is scrolled to and reported to the
 * strip's listener.
 */
class SectionAdapter(
    private val recyclerView: SectionRecyclerView,
    @JvmField val items: List<SectionItem>,
) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    @JvmField
    var selectedPosition = 0

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views must exist in the inflated layout; the !! throws when the holder is created
         * if either id is missing.
         */
        private val titleView = itemView.findViewById<TextView>(R.id.tv_menu_title)!!
        private val indicatorView = itemView.findViewById<View>(R.id.section_indicator)!!

        fun bind(item: SectionItem, position: Int) {
            titleView.text = item.title
            // Passing the current typeface keeps its family and switches only the style. Both
            // branches assign a value, so a recycled holder never keeps a stale bold.
            titleView.setTypeface(titleView.typeface, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            indicatorView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Each bind sets a fresh listener that captures this item and position, replacing the
            // listener from the holder's previous binding.
            itemView.setOnClickListener {
                if (item.topMenuUriType == TopMenuUriType.WEB) {
                    // runCatching swallows failures such as no activity handling the URI, so a bad
                    // web link does nothing instead of crashing.
                    runCatching { itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.uri))) }
                } else {
                    recyclerView.smoothScrollToItem(itemView, position)
                    // The scroll listener may be null; in that case only the smooth scroll
                    // happens.
                    recyclerView.scrollListener?.onTabSelected(position)
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.scaleup_item_section_newtitle, parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size
}
