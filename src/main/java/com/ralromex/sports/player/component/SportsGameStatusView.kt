/*
 * Shows a sports game status header over a dimmed background image, with two text pairs, a back
 * button and an other-games button whose visibility depends on the layout width. The layout is
 * inflated and checked in inflateBinding, added in initView, and styled first with theme defaults
 * and then, for the XML constructor, with the view's own attributes. setGameStatusInfo fills the
 * texts, image and tint from a GameStatusViewInfo and stores the button flags; setWideLayout shows
 * the toolbar texts and adjusts the back-button margins. Both end in updateOtherGamesButton, which
 * shows the button only when the stored visible flag and the wide state are both true, so the two
 * can be called in either order.
 */
package com.ralromex.sports.player.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.ralromex.sports.common.model.GameStatusTextInfo
import com.ralromex.sports.common.model.GameStatusViewInfo
import net.cj.cjhv.gs.tving.R
import unnamed.ErrorUtils
import unnamed.CutoutMarginView
import unnamed.InsetsListener
import unnamed.LayoutSportsGameStatusBinding
import unnamed.ThemeAttrIds
import unnamed.ViewBindingHelper
import unnamed.dp
import unnamed.getDrawableCompat
import unnamed.loadImage
import unnamed.setVisible

class SportsGameStatusView : ConstraintLayout, CutoutMarginView {

    /**
     * Kotlin runs the init block before this body, so the attributes read here override the
     * defaults that initView applied with a null AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyledAttrs(attrs)
    }

    constructor(context: Context) : super(context)

    /**
     * Lazy, so the init block triggers inflation on first access during construction;
     * inflateBinding reports a missing required child ID through ErrorUtils.fail instead of
     * returning a binding.
     */
    private val binding by lazy { inflateBinding(this) }

    /**
     * Holds the last value passed to setWideLayout; setGameStatusInfo reads it so that a later
     * data update keeps the other-games button hidden in the narrow layout.
     */
    private var expanded = false

    /**
     * Added to the back button's start margin only in the wide layout, and read at each
     * setWideLayout call, so a change takes effect on the next call.
     */
    override var extraMarginStart = 0f


    init {
        initView()
    }

    /**
     * Must run before any setter, since it attaches the inflated root to this view; it also
     * registers InsetsListener to handle window insets.
     */
    fun initView() {
        addView(binding.root)
        applyStyledAttrs(null)
        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(this, 7))
    }

    /**
     * Reads twelve indices from ThemeAttrIds.THEME_ATTRS in four groups of text, size and color,
     * one group per TextView; for example, the title uses index 3 for text, 5 for size and 4 for
     * color. Missing sizes default to 15 scaled pixels and missing colors to the white resource,
     * while a missing string sets null text. With a null set, values come only from the theme.
     */
    private fun applyStyledAttrs(set: AttributeSet?) {
        val attrs = context.obtainStyledAttributes(set, ThemeAttrIds.THEME_ATTRS)
        val defaultColor = context.getColor(R.color.white)
        binding.text_game_status_title.apply {
            text = attrs.getString(3)
            textSize = attrs.getFloat(5, 15f)
            setTextColor(attrs.getColor(4, defaultColor))
        }
        binding.text_game_status_desc.apply {
            text = attrs.getString(0)
            textSize = attrs.getFloat(2, 15f)
            setTextColor(attrs.getColor(1, defaultColor))
        }
        binding.toolbar_title.apply {
            text = attrs.getString(9)
            textSize = attrs.getFloat(11, 15f)
            setTextColor(attrs.getColor(10, defaultColor))
        }
        binding.toolbar_desc.apply {
            text = attrs.getString(6)
            textSize = attrs.getFloat(8, 15f)
            setTextColor(attrs.getColor(7, defaultColor))
        }
        // The TypedArray must be recycled once, after all reads; no reads may follow this call.
        attrs.recycle()
    }

    /**
     * Toggles the wide layout: the toolbar texts are shown, the back-button margins widen, and the
     * other-games button is re-evaluated with the stored visibility flag.
     */
    fun setWideLayout(isWideLayout: Boolean) {
        expanded = isWideLayout
        binding.toolbar_title.setVisible(isWideLayout)
        binding.toolbar_desc.setVisible(isWideLayout)
        // Used for both the start and the top margin, at 12dp when wide and 8dp when narrow; only
        // the wide start margin adds extraMarginStart and truncates with toInt, so 36 px plus
        // 10.7f gives 46.
        val rightMargin = if (isWideLayout) 12.dp else 8.dp
        (binding.back_button_game_status.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart =
                if (isWideLayout) (rightMargin + extraMarginStart).toInt() else rightMargin
            it.topMargin = rightMargin
            // Reassigning the params makes the view request a new layout, which mutating them
            // alone would not do.
            binding.back_button_game_status.layoutParams = it
        }
        updateOtherGamesButton(isOtherGameButtonVisible && isWideLayout, isOtherGameButtonEnabled)
    }

    fun setBackButtonClickListener(clickListener: View.OnClickListener) {
        binding.back_button_game_status.setOnClickListener(clickListener)
    }

    /**
     * Applies one GameStatusViewInfo: four text styles, the background image with a gray
     * placeholder, a tint from backgroundImageDimColor, and then the other-games button state
     * combined with the current wide flag.
     */
    fun setGameStatusInfo(gameStatusViewInfo: GameStatusViewInfo) {
        applyTo(binding.toolbar_title, gameStatusViewInfo.buttonTitleCoverViewText)
        applyTo(binding.toolbar_desc, gameStatusViewInfo.buttonDescCoverViewText)
        applyTo(binding.text_game_status_title, gameStatusViewInfo.titleCoverViewText)
        applyTo(binding.text_game_status_desc, gameStatusViewInfo.descCoverViewText)
        binding.image_game_background.loadImage(
            imageUrl = gameStatusViewInfo.backgroundImageUrl,
            placeHolder = context.getDrawableCompat(R.drawable.gray300),
            onSuccess = null
        )
        // Moves the trailing alpha of "#RRGGBBAA" to the front: "#AARRGGBB"
        val alphaM = gameStatusViewInfo.backgroundImageDimColor
        // Expects '#' followed by eight hex digits; for '#00000080' the last two characters, '80',
        // become the alpha.
        val dimmedAlpha = alphaM.substring(alphaM.lastIndex - 1, alphaM.length)
        // Dropping the last two characters gives '#000000', and inserting '80' at index 1 yields
        // '#80000000'; Color.parseColor reads that as ARGB and throws IllegalArgumentException on
        // a malformed string.
        val dimColor = alphaM.substring(0, alphaM.length - 2).replaceRange(1, 1, dimmedAlpha)
        // ImageView.setColorFilter(int) uses SRC_ATOP, so the translucent color is laid over the
        // image.
        binding.image_game_background.setColorFilter(Color.parseColor(dimColor))

        // Stored so that a later setWideLayout can work out visibility again without the info
        // object.
        isOtherGameButtonEnabled = gameStatusViewInfo.isOtherGameButtonEnabled
        isOtherGameButtonVisible = gameStatusViewInfo.isOtherGameButtonVisible

        updateOtherGamesButton(isOtherGameButtonVisible && expanded, isOtherGameButtonEnabled)
    }

    fun setOtherSportsGamesClickListener(clickListener: View.OnClickListener) {
        binding.btn_other_kbo_games.setOnClickListener(clickListener)
    }

    /**
     * Both default to false, which keeps the button hidden and disabled until setGameStatusInfo
     * runs.
     */
    private var isOtherGameButtonVisible = false
    private var isOtherGameButtonEnabled = false

    /**
     * Applies visibility exactly as given; a disabled button stays visible at 40% opacity and
     * stops accepting clicks through isClickable.
     */
    fun updateOtherGamesButton(
        isVisible: Boolean,
        isEnabled: Boolean
    ) {
        // 다른 KBO 리그 버튼 설정
        binding.btn_other_kbo_games.apply {
            setVisible(isVisible)
            alpha = if (isEnabled) 1.0f else 0.4f
            isClickable = isEnabled
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(view: SportsGameStatusView): LayoutSportsGameStatusBinding {
            // Inflates without attaching, because initView adds the root itself. Each lookup sets
            // missingId before searching, so on failure the message names the first ID not found,
            // in this fixed order: back button, other-games button, background image, other-games
            // image, description, title, toolbar description, toolbar title and other-games text.
            val rootView = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_sports_game_status, view, false)
            var missingId = R.id.back_button_game_status
            val backButton = ViewBindingHelper.findChildViewById(
                rootView, R.id.back_button_game_status
            ) as PlayerPressedOpacityImageView?
            if (backButton != null) {
                missingId = R.id.btn_other_kbo_games
                val otherGamesButton = ViewBindingHelper.findChildViewById(
                    rootView, R.id.btn_other_kbo_games
                ) as LinearLayoutCompat?
                if (otherGamesButton != null) {
                    missingId = R.id.image_game_background
                    val backgroundImage = ViewBindingHelper.findChildViewById(
                        rootView, R.id.image_game_background
                    ) as AppCompatImageView?
                    if (backgroundImage != null) {
                        missingId = R.id.img_other_kbo_game
                        if ((ViewBindingHelper.findChildViewById(rootView, R.id.img_other_kbo_game) as ImageView?) != null) {
                            missingId = R.id.text_game_status_desc
                            val statusDesc = ViewBindingHelper.findChildViewById(
                                rootView, R.id.text_game_status_desc
                            ) as TextView?
                            if (statusDesc != null) {
                                missingId = R.id.text_game_status_title
                                val statusTitle = ViewBindingHelper.findChildViewById(
                                    rootView, R.id.text_game_status_title
                                ) as TextView?
                                if (statusTitle != null) {
                                    missingId = R.id.toolbar_desc
                                    val toolbarDesc = ViewBindingHelper.findChildViewById(
                                        rootView, R.id.toolbar_desc
                                    ) as TextView?
                                    if (toolbarDesc != null) {
                                        missingId = R.id.toolbar_title
                                        val toolbarTitle = ViewBindingHelper.findChildViewById(
                                            rootView, R.id.toolbar_title
                                        ) as TextView?
                                        if (toolbarTitle != null) {
                                            missingId = R.id.txt_other_kbo_game
                                            if ((ViewBindingHelper.findChildViewById(rootView, R.id.txt_other_kbo_game) as TextView?) != null) {
                                                // The cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout.
                                                return LayoutSportsGameStatusBinding(
                                                    rootView as ConstraintLayout,
                                                    backButton,
                                                    otherGamesButton,
                                                    backgroundImage,
                                                    statusDesc,
                                                    statusTitle,
                                                    toolbarDesc,
                                                    toolbarTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorUtils.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }

        /**
         * Copies a GameStatusTextInfo onto a TextView: the size in scaled pixels, the color parsed
         * from a string (IllegalArgumentException if it cannot be parsed), and a non-italic
         * default-family typeface of the given numeric weight, an overload that needs API 28.
         */
        @JvmStatic
        fun applyTo(textView: TextView, info: GameStatusTextInfo) {
            textView.text = info.title
            textView.textSize = info.titleSize.toFloat()
            textView.setTextColor(Color.parseColor(info.titleColor))
            textView.typeface = Typeface.create(null, info.titleWeight, false)
        }
    }
}
