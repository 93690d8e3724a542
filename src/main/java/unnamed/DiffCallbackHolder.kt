/*
 * Shows pop-up entries as pager pages, one image each: submitItems passes the list to an
 * AsyncListDiffer, which diffs in the background and updates this adapter, and binding loads each
 * image with Glide and sets its click action.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The back-office popup's pages: one image a page, loaded from its URL; a tap runs the image's action. */
class DiffCallbackHolder(callback: DiffUtil.ItemCallback<Any>) : RecyclerView.Adapter<DiffCallbackHolder.ImageHolder>() {

    val differ = AsyncListDiffer(this, callback)

    fun submitItems(items: List<BackofficePopUpFunction>) = differ.submitList(items)

    /**
     * Counts the differ's current list, which stays the old one until a submitted list finishes
     * diffing.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent.context).apply {
            // A pager page must fill the pager.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
        })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // The differ is typed Any, so each entry is cast back to BackofficePopUpFunction.
        val item = differ.currentList[position] as BackofficePopUpFunction
        Glide.with(holder.image).load(item.imageUrl).placeholder(BackofficePopUpFunction.holderDrawableRes).into(holder.image)
        holder.image.setOnClickListener(ClickDelegate(item.imageClickAction))
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
