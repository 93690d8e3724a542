/*
 * Custom header for the sports player that shows game status texts, a dimmed background image, a
 * back button and an other-games button. The layout is inflated once, and its texts and sizes come
 * first from XML style attributes; later calls to setGameStatusInfo overwrite them with server
 * data. setFullView and setGameStatusInfo can be called in either order: both store their flags in
 * fields and recompute the other-games button from the combined state. The top or bottom display
 * cutout inset is captured by a window insets listener and read only when setFullView runs.
 */
package net.cj.cjhv.gs.tving.sports.player

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import dimension.dpToPx

import com.ralromex.kbo.model.GameStatusTextInfo
import com.ralromex.kbo.model.GameStatusViewInfo

import databinding.LayoutSportsGameStatusBinding

import net.cj.cjhv.gs.tving.R

import viewext.enabled
import viewext.visible

import imageloader.loadImage

class SportsGameStatusView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    /**
     * The inflate call passes false for attachToRoot, so the root is added by hand in
     * applyAttributes; lazy keeps it to a single inflation.
     */
    private val binding by lazy { createBinding(this) }
    /**
     * Pixels, the larger of the cutout's safe top and bottom insets. Later inset changes do not
     * move the back button until setFullView is called again.
     */
    private var statusBarInset = 0f
    private var fullView = false
    /**
     * Cached server flags, combined with fullView each time the button state is recomputed.
     */
    private var otherGameButtonVisible = false
    private var otherGameButtonEnabled = false

    private fun createBinding(view: SportsGameStatusView): LayoutSportsGameStatusBinding =
        LayoutSportsGameStatusBinding.bind(
            LayoutInflater.from(view.context)
                .inflate(R.layout.layout_sports_game_status, view, false)
        )

    // Moves the trailing two alpha digits to the front: "#RRGGBBAA" -> "#AARRGGBB"
    private fun convertColorFormat(rgbaColorFormat: String): String {
        // Example "#11223344": lastIndex is 8, so this yields "44", the next line yields
        // "#112233", and inserting at index 1 gives "#44112233".
        val alphaString = rgbaColorFormat.substring(rgbaColorFormat.lastIndex - 1)
        val convertColorString = rgbaColorFormat.substring(0, rgbaColorFormat.lastIndex - 1)
        return convertColorString.replaceRange(1, 1, alphaString)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        addView(binding.root)

        // The typed array must be recycled only after every read below. The text sizes fall back
        // to 15 in TextView's default sp unit, and the colors fall back to white.
        context.obtainStyledAttributes(attrs, R.styleable.Kbo2024Style).apply {
            val defaultColor = ContextCompat.getColor(context, R.color.white)
            defaultColor.run {
                with(binding) {
                    toolbarTitle.text = getString(R.styleable.Kbo2024Style_toolbarTitle)
                    toolbarTitle.textSize =
                        getFloat(R.styleable.Kbo2024Style_toolbarTitleSize, 15F)
                    toolbarTitle.setTextColor(
                        getColor(
                            R.styleable.Kbo2024Style_toolbarTitleColor,
                            defaultColor
                        )
                    )
                    toolbarDesc.text = getString(R.styleable.Kbo2024Style_toolbarDesc)
                    toolbarDesc.textSize =
                        getFloat(R.styleable.Kbo2024Style_toolbarDescSize, 15F)
                    toolbarDesc.setTextColor(
                        getColor(
                            R.styleable.Kbo2024Style_toolbarDescColor,
                            defaultColor
                        )
                    )
                    textGameStatusTitle.text =
                        getString(R.styleable.Kbo2024Style_gameStatusTitle)
                    textGameStatusTitle.textSize =
                        getFloat(R.styleable.Kbo2024Style_gameStatusTitleSize, 15F)
                    textGameStatusTitle.setTextColor(
                        getColor(
                            R.styleable.Kbo2024Style_gameStatusTitleColor,
                            defaultColor
                        )
                    )
                    textGameStatusDesc.text =
                        getString(R.styleable.Kbo2024Style_gameStatusDesc)
                    textGameStatusDesc.textSize =
                        getFloat(R.styleable.Kbo2024Style_gameStatusDescSize, 15F)
                    textGameStatusDesc.setTextColor(
                        getColor(
                            R.styleable.Kbo2024Style_gameStatusDescColor,
                            defaultColor
                        )
                    )
                }
            }
            recycle()
        }

        // Returns insets unchanged, so only statusBarInset is updated here.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            statusBarInset =
                maxOf(insets.displayCutout?.safeInsetTop ?: 0, insets.displayCutout?.safeInsetBottom ?: 0).toFloat()
            insets
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable titleColor. The weight is
     * applied to the default family, non-italic.
     */
    private fun bindTextInfo(textView: TextView, coverViewText: GameStatusTextInfo) {
        textView.text = coverViewText.title
        textView.textSize = coverViewText.titleSize
        textView.setTextColor(Color.parseColor(coverViewText.titleColor))
        textView.typeface = Typeface.create(null, coverViewText.titleWeight, false)
    }

    private fun setOtherGamesButtonState(isVisible: Boolean, isEnabled: Boolean) {
        binding.btnOtherKboGames.visible(isVisible)
        binding.btnOtherKboGames.enabled(isEnabled)
    }

    /**
     * In full view the toolbar texts show and the back button's margins grow from 8dp to 12dp. The
     * start margin also adds the cutout inset, for example 24px plus an 80px inset gives 104px.
     */
    fun setFullView(isFullView: Boolean) {
        fullView = isFullView
        binding.toolbarTitle.visible(isFullView)
        binding.toolbarDesc.visible(isFullView)
        val margin = context.dpToPx(if (isFullView) 12 else 8).toInt()
        binding.btnBack.layoutParams.apply {
            // Margins are changed only when the params support them; other params types are left
            // as they are.
            when (this) {
                is MarginLayoutParams -> {
                    marginStart = if (isFullView) (margin + statusBarInset).toInt() else margin
                    topMargin = margin
                    // Reassigning the params is what requests a new layout with the changed
                    // margins.
                    binding.btnBack.layoutParams = this
                }
            }
        }

        // The other-games button is visible only when the server allows it and the view is full;
        // the enabled state is passed through unchanged.
        setOtherGamesButtonState(otherGameButtonVisible && fullView, otherGameButtonEnabled)
    }

    fun setBackButtonClickListener(onClickListener: OnClickListener) {
        binding.btnBack.setOnClickListener(onClickListener)
    }

    fun setGameStatusInfo(playerCoverViewInfo: GameStatusViewInfo) {
        with(playerCoverViewInfo) {
            bindTextInfo(binding.toolbarTitle, buttonTitleCoverViewText)
            bindTextInfo(binding.toolbarDesc, buttonDescCoverViewText)
            bindTextInfo(binding.textGameStatusTitle, titleCoverViewText)
            bindTextInfo(binding.textGameStatusDesc, descCoverViewText)

            // gray300 serves as the placeholder. The dim color arrives as #RRGGBBAA and is
            // reordered because parseColor reads the first two hex digits as alpha.
            binding.imageGameBackground.run {
                loadImage(
                    backgroundImageUrl = backgroundImageUrl,
                    AppCompatResources.getDrawable(this@SportsGameStatusView.context, R.drawable.gray300)
                )
                setColorFilter(
                    Color.parseColor(
                        convertColorFormat(backgroundImageDimColor)
                    )
                )
            }

            otherGameButtonEnabled = isOtherGameButtonEnabled
            otherGameButtonVisible = isOtherGameButtonVisible
            setOtherGamesButtonState(otherGameButtonVisible && fullView, otherGameButtonEnabled)
        }
    }

    fun setOtherSportsGamesClickListener(onClickListener: OnClickListener) {
        binding.btnOtherKboGames.setOnClickListener(onClickListener)
    }

    /**
     * The init block sits after the property declarations, so binding and the state fields are
     * initialized before applyAttributes uses them.
     */
    init {
        applyAttributes(attrs)
    }
}
