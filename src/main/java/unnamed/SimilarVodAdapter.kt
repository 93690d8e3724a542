/*
 * Binds RecommendUiModel items into vertical VOD cards for a recommendation view.
 * onCreateViewHolder inflates the card layout, looks up each required child view and stores the
 * views in a SimilarVodViews bundle inside the holder, throwing if any view is missing.
 * onBindViewHolder reads that bundle back and sets the title, badges, thumbnail, update marker,
 * age icon and free tag for each item. It reaches back through the holder's adapter to the owning
 * view for auth state, the image-domain use case and preferences.
 */
package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.ralromex.core.ui.widget.RoundCornerImageView
import com.ralromex.logger.TvingLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView

class SimilarVodAdapter(
    val view: VodPlayerRecommendSimilarView,
    val source: String,
) : ListAdapter<RecommendUiModel, SimilarVodViewHolder>(DiffCallbacks(2)) {

    override fun onBindViewHolder(holder: SimilarVodViewHolder, position: Int) {
        // A null item returns early and leaves the holder showing whatever an earlier bind set.
        val item = getItem(position) ?: return

        val title = item.title
        val adapter = holder.adapter
        val views = holder.views
        // These casts only hold because onCreateViewHolder stored views of exactly these types in
        // the bundle.
        val root = views.root as ConstraintLayout
        val txtAdultRestrictedTitle = views.txtAdultRestrictedTitle as TextView
        val imageThumbnail = views.imageThumbnail as RoundCornerImageView
        val imageOnly = views.imageOnly as ImageView
        val imageOriginal = views.imageOriginal as ImageView
        val imageOriginalOnlyDim = views.imageOriginalOnlyDim as RoundCornerImageView
        // A new listener is created on every bind, so a click carries this item rather than one
        // bound earlier to the same recycled holder.
        root.setOnClickListener(SimilarVodClickListener(item, holder))
        val gradeCode = item.gradeCode
        (views.txtTitle as TextView).text = title
        (views.imageIconPlay as ImageView).visibility = View.GONE
        (views.txtSubtitle as TextView).visibility = View.GONE
        // All three marks are hidden first so that a recycled holder does not keep a badge from
        // its previous item.
        imageOriginal.visibility = View.GONE
        imageOnly.visibility = View.GONE
        imageOriginalOnlyDim.visibility = View.GONE
        // Original takes precedence over only; an item flagged as both shows just the original
        // mark, and both cases show the dim overlay.
        if (item.isOriginal) {
            imageOriginal.visibility = View.VISIBLE
            imageOriginalOnlyDim.visibility = View.VISIBLE
        } else if (item.isOnly) {
            imageOnly.visibility = View.VISIBLE
            imageOriginalOnlyDim.visibility = View.VISIBLE
        }

        val similarView = adapter.view
        // Reads the current auth value on each bind; an unauthorized user sees adult-only items as
        // a fixed drawable with the title overlaid instead of the real thumbnail.
        val isAuthorized = (similarView.authStateManager as AuthStateManagerImpl).authState.isAuthorized.value as Boolean
        var date: Date? = null
        if (!isAuthorized && GradeParser.parse(gradeCode).isAdultOnly()) {
            imageThumbnail.setImageResource(2131231776)
            txtAdultRestrictedTitle.text = title
            txtAdultRestrictedTitle.visibility = View.VISIBLE
        } else {
            txtAdultRestrictedTitle.visibility = View.GONE
            val thumbnailUrl = item.thumbnailUrl
            // The image domain is requested on every bind; a failure is only logged, and loading
            // continues with a null domain from valueOrNull.
            val imageDomainResult = similarView.getImageDomainUrlUseCase.execute()
            val error = ResultHelper.exceptionOf(imageDomainResult)
            if (error != null) {
                TvingLog.e(error)
            }
            ImageLoader.load(
                imageThumbnail,
                thumbnailUrl,
                ResultValues.valueOrNull(imageDomainResult),
                480,
                2131231054
            )
        }

        // The update badge is shown when the update date is today or yesterday.
        val updateDate = item.updateDate
        val isRecentlyUpdated: Boolean
        if (updateDate != null) {
            // Converting through Long and then String drops any fraction and yields the plain
            // digit string that the yyyyMMddHHmmss pattern parses.
            val dateText = updateDate.toLong().toString()
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
            try {
                // A value that cannot be parsed is only logged; date stays null, so the badge ends
                // up hidden.
                date = format.parse(dateText)
            } catch (e: ParseException) {
                TvingLog.e(e.message)
            }
            // Adding 86,400,000 ms (one day) turns the second isToday check into "was yesterday";
            // for example, a timestamp from yesterday at 15:00 shifted by 24 hours falls today, so
            // the badge shows.
            isRecentlyUpdated = date != null &&
                (DateUtils.isToday(date.time) || DateUtils.isToday(date.time + 86400000L))
        } else {
            isRecentlyUpdated = false
        }
        (views.imgUpdate as ImageView).visibility = if (isRecentlyUpdated) View.VISIBLE else View.GONE

        val imageAge = views.imageAge as ImageView
        // 0 means no icon for this grade; passing 0 to setImageResource below also clears any
        // drawable left over from a recycled item.
        val ageIconRes = if (GradeIcons.hasIcon(gradeCode)) {
            GradeIcons.iconRes(gradeCode)
        } else {
            0
        }
        imageAge.visibility = if (ageIconRes != 0) View.VISIBLE else View.GONE
        imageAge.setImageResource(ageIconRes)
        (views.imageTagFree as ImageView).visibility =
            if (item.isFree && !similarView.preference.getBoolean("PAY_YN", false)) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarVodViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.common_item_vod_vertical_detail,
            parent,
            false
        );

        // Declared to return the holder type only so that each lookup can use it after ?: return;
        // it always throws, naming the resource of the missing view.
        fun missingId(id: Int): SimilarVodViewHolder {
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }

        val imageAge = ChildViews.find<ImageView>(view, R.id.image_age)
            ?: return missingId(R.id.image_age)

        val imageIconPlay = ChildViews.find<ImageView>(view, R.id.image_icon_play)
            ?: return missingId(R.id.image_icon_play)

        val imageOnly = ChildViews.find<ImageView>(view, R.id.image_only)
            ?: return missingId(R.id.image_only)

        val imageOriginal = ChildViews.find<ImageView>(view, R.id.image_original)
            ?: return missingId(R.id.image_original)

        val imageOriginalOnlyDim = ChildViews.find<RoundCornerImageView>(view, R.id.image_original_only_dim)
            ?: return missingId(R.id.image_original_only_dim)

        ChildViews.find<ImageView>(view, R.id.image_progress)
            ?: return missingId(R.id.image_progress)

        val imageTagFree = ChildViews.find<ImageView>(view, R.id.image_tag_free)
            ?: return missingId(R.id.image_tag_free)

        ChildViews.find<ImageView>(view, R.id.image_tag_push)
            ?: return missingId(R.id.image_tag_push)

        val imageThumbnail = ChildViews.find<RoundCornerImageView>(view, R.id.image_thumbnail)
            ?: return missingId(R.id.image_thumbnail)

        val imgUpdate = ChildViews.find<ImageView>(view, R.id.img_update)
            ?: return missingId(R.id.img_update)

        ChildViews.find<FrameLayout>(view, R.id.layout_progress)
            ?: return missingId(R.id.layout_progress)

        ChildViews.find<RelativeLayout>(view, R.id.layout_thumbnail)
            ?: return missingId(R.id.layout_thumbnail)

        ChildViews.find<RelativeLayout>(view, R.id.layout_title)
            ?: return missingId(R.id.layout_title)

        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout

        val adultRestrictedText = ChildViews.find<TextView>(view, R.id.txt_adult_restricted_title)
            ?: return missingId(R.id.txt_adult_restricted_title)

        val txtSubtitle = ChildViews.find<TextView>(view, R.id.txt_subtitle)
            ?: return missingId(R.id.txt_subtitle)

        val txtTitle = ChildViews.find<TextView>(view, R.id.txt_title)
            ?: return missingId(R.id.txt_title)

        // The bundle is filled field by field here and read back with casts in onBindViewHolder,
        // so the field types set here must match those casts.
        val views = SimilarVodViews(0)
        views.root = layout
        views.imageAge = imageAge
        views.imageIconPlay = imageIconPlay
        views.imageOnly = imageOnly
        views.imageOriginal = imageOriginal
        views.imageOriginalOnlyDim = imageOriginalOnlyDim
        views.imageTagFree = imageTagFree
        views.imageThumbnail = imageThumbnail
        views.imgUpdate = imgUpdate
        views.txtAdultRestrictedTitle = adultRestrictedText
        views.txtSubtitle = txtSubtitle
        views.txtTitle = txtTitle

        // The holder keeps this adapter, which onBindViewHolder uses to reach the owning view and
        // its services.
        return SimilarVodViewHolder(
            adapter = this,
            views = views,
            source = source,
        )
    }
}
