/*
 * Shows a back-office popup as a dialog. The popup data comes from the fragment arguments, its
 * images become pages of a ViewPager2, and up to two buttons sit below it. onCreateView inflates
 * the layout and builds the binding that onViewCreated and trackEvent read. onViewCreated logs
 * entry, marks the popup as seen in preferences, sizes the pager from computePopupWidth and the
 * first image, then wires the close button, the buttons and the image pages to dismissal. A button
 * click runs dismissWithResult, which logs the click for the current page, records the result
 * under the popup code and opens the button's link before dismissing.
 */
package unnamed


import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class BackOfficePopUpDialog : HiltFragment(0) {

    /**
     * Supplies the eventTracker that trackEvent logs through; viewModels() scopes it to this
     * fragment.
     */
    private val viewModel: AnalyticsEventViewModel by viewModels()

    @Inject
    lateinit var popUpPreferenceRepository: PopUpPreferenceRepository

    /**
     * Receives the result code and the popup code from dismissWithResult through
     * saveDisabledPopup.
     */
    @Inject
    lateinit var saveNextShownDayOfBackOfficePopUpUseCase: FanTalkTracker

    /**
     * Set in onCreateView and read with !! in onViewCreated and trackEvent, so both need the view
     * to have been created first.
     */
    private var binding: BackofficePopupBinding? = null

    /**
     * Holds the image pages. Because it is a lazy property of the fragment, the same adapter is
     * reused if the view is created again.
     */
    private val adapter by lazy {
        DiffCallbackHolder(DiffCallbacks.DEFAULT)
    }

    /**
     * Ignores the given tag and adds the dialog under the fixed tag BackofficePopUp.
     * commitAllowingStateLoss lets the transaction run even after the host's state was saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .setReorderingAllowed(true)
            .add(this, "BackofficePopUp")
            .commitAllowingStateLoss()
    }

    /**
     * Null when there are no arguments or no popupData entry. Every reader below treats that as no
     * images, no buttons and a hidden close button.
     */
    fun getPopupData(): BackOfficePopUp? {
        return arguments?.getParcelable("popupData")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BackofficePopup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_backoffice_popup, container, false)
        // missingId is advanced before each lookup, so the exception below names the first
        // required view that was not found. The order checked is close image, first button, second
        // button, barrier, pager.
        var missingId = R.id.image_close
        val closeImage = ViewLookup.findChildViewById(view, R.id.image_close) as AppCompatImageView?
        if (closeImage != null) {
            missingId = R.id.text_one_button
            val oneButton = ViewLookup.findChildViewById(view, R.id.text_one_button) as TextView?
            if (oneButton != null) {
                missingId = R.id.text_two_button
                val twoButton = ViewLookup.findChildViewById(view, R.id.text_two_button) as TextView?
                if (twoButton != null) {
                    missingId = R.id.v_barrier
                    val barrier = ViewLookup.findChildViewById<View>(view, R.id.v_barrier)
                    if (barrier != null) {
                        missingId = R.id.vp_backoffice
                        val pager = ViewLookup.findChildViewById(view, R.id.vp_backoffice) as ViewPager2?
                        if (pager != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type throws ClassCastException here.
                            val layout = view as ConstraintLayout
                            binding = BackofficePopupBinding(layout, closeImage, oneButton, twoButton, barrier, pager)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter event tracks only NativePopupEnter, so it does not depend on the pages, which
        // are submitted later in this method.
        trackEvent("enter", "")

        // Marks the popup as viewed as soon as the view exists, before any button is pressed.
        popUpPreferenceRepository.preferences.put("IS_USER_VIEW_POPUP", true)

        val v = binding!!

        val oneButtonTextView = v.oneButtonText as TextView
        val twoButtonTextView = v.twoButtonText as TextView
        val verticalDivider = v.barrier as View
        val closeImageView = v.closeImage as AppCompatImageView

        // Visible only when the data says true; null data or a null flag hide the close button.
        closeImageView.isVisible = getPopupData()?.isCloseButton == true

        val viewPager = (v.pager as ViewPager2).also {
            it.adapter = adapter
            // Keeps a single decoration if this runs again on the same pager.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(BackOfficePopUpItemDecoration)
            }
            it.outlineProvider = ClipOutlineProvider(3)
            it.clipToOutline = true
        }

        val firstImageAttr = getPopupData()?.images?.firstOrNull()

        viewPager.layoutParams.apply {
            // The height keeps the first image's aspect ratio, e.g. 288px wide and 600x400 gives
            // 432px. With no image, or width 0, the layout's own height is kept.
            width = computePopupWidth()
            // This is integer arithmetic with the product taken before the division, so only the
            // final height is truncated.
            val firstImageWidth = firstImageAttr?.width ?: 0
            if (firstImageWidth > 0) {
                height =
                    computePopupWidth() * (firstImageAttr?.height ?: 0) / firstImageWidth
            }
        }

        // Only the first two buttons are used. One button hides the divider and the second text,
        // while two show both. The first button's visibility is left as the layout sets it.
        getPopupData()?.buttons.orEmpty().forEachIndexed { index, button ->
            when (index) {
                0 -> {
                    oneButtonTextView.text = button.buttonTitle
                    verticalDivider.isVisible = false
                    twoButtonTextView.isVisible = false
                }

                1 -> {
                    verticalDivider.isVisible = true
                    twoButtonTextView.text = button.buttonTitle
                    twoButtonTextView.isVisible = true
                }
            }
        }

        // With no buttons the whole button row is hidden, including the first text.
        if (getPopupData()?.buttons.isNullOrEmpty()) {
            oneButtonTextView.isVisible = false
            verticalDivider.isVisible = false
            twoButtonTextView.isVisible = false
        }

        closeImageView.setOnClickListener {
            dismiss()
        }

        // The first button reports code 0, which is logged as reject, and the second reports -1,
        // which is logged as exit. Both pass their own link on.
        getPopupData()?.buttons.orEmpty().forEachIndexed { index, button ->
            when (index) {
                0 -> oneButtonTextView.setOnClickListener {
                    dismissWithResult(0, button.linkUrl)
                }

                1 -> twoButtonTextView.setOnClickListener {
                    dismissWithResult(-1, button.linkUrl)
                }
            }
        }

        // Each image becomes a page whose callback dismisses the dialog when it is invoked.
        adapter.submitItems(
            getPopupData()?.images.orEmpty().map {
                BackofficePopUpFunction(
                    it.url,
                    it.width,
                    it.height,
                    BackofficePopupFunction {
                        dismiss()
                    },
                )
            },
        )
    }

    /**
     * Tracking runs first, while the pager still shows the clicked page. Then the result is saved
     * under the popup code (empty without data), the link is opened with the notice popup title,
     * and the dialog closes. Any code other than 0 or -1 is logged as no_more.
     */
    fun dismissWithResult(resultCode: Int, deepLinkUrl: String) {
        trackEvent(
            when (resultCode) {
                -1 -> "exit"
                0 -> "reject"
                else -> "no_more"
            },
            deepLinkUrl,
        )
        saveNextShownDayOfBackOfficePopUpUseCase.saveDisabledPopup(resultCode, getPopupData()?.code.orEmpty())
        ExternalIntents.open(
            requireContext(),
            deepLinkUrl,
            resources.getString(R.string.noticepopup_strtitle),
        )
        dismiss()
    }

    // Logs the popup interaction for the page currently shown in the pager.
    fun trackEvent(type: String, deepLinkUrl: String) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. If that child
        // is not a RecyclerView, nothing is logged.
        val viewPager = binding!!.pager as ViewPager2
        val firstChild = viewPager[0]
        if (firstChild is RecyclerView) {
            // The position is -1 when no page is visible, for example before the pages are laid
            // out; imageUrl then stays null and the page logged is 0.
            val currentItemPosition =
                (firstChild.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val imageUrl = if (currentItemPosition >= 0 && currentItemPosition < adapter.getItemCount()) {
                (adapter.differ.currentList[currentItemPosition] as BackofficePopUpFunction).imageUrl
            } else {
                null
            }
            val popupCode = getPopupData()?.code.orEmpty()
            val adapterSize = adapter.getItemCount()
            // Pages are counted from 1, so position 1 gives page 2.
            val currentPage = (currentItemPosition + 1).toString()
            val logger = viewModel.eventTracker

            // For example, three images give multiple, while one image or none gives one.
            val popupType = if (adapterSize > 1) "multiple" else "one"

            // Exceptions thrown inside the block, including from toInt or the tracker, are caught
            // and discarded. A type not listed logs nothing.
            runCatching {
                when (type) {
                    "reject" -> logger.track(
                        NativePopupClick(popupType, "reject", currentPage.toInt(), imageUrl, deepLinkUrl, popupCode),
                    )
                    "exit" -> logger.track(
                        NativePopupClick(popupType, "exit", currentPage.toInt(), imageUrl, deepLinkUrl, popupCode),
                    )
                    "enter" -> logger.track(NativePopupEnter)
                    "image" -> logger.track(
                        NativePopupClick(popupType, "image", currentPage.toInt(), imageUrl, deepLinkUrl, popupCode),
                    )
                    "no_more" -> logger.track(
                        NativePopupClick(popupType, "no_more", currentPage.toInt(), imageUrl, deepLinkUrl, popupCode),
                    )
                }
            }
        }
    }

    companion object {
        // 80% of the screen width, capped at 320dp.
        @JvmStatic
        fun computePopupWidth(): Int {
            // Uses the system display metrics rather than the activity's. For example, 1080px
            // gives 864.0, which is rounded and returned unless 320.dp is smaller.
            val computedWidth = Resources.getSystem().displayMetrics.widthPixels * 0.8
            val maxWidth = 320.dp

            return if (computedWidth > maxWidth) {
                maxWidth
            } else {
                computedWidth.roundToInt()
            }
        }
    }
}
