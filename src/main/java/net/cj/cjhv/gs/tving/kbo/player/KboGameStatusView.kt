/*
 * A ConstraintLayout compound view for a KBO game status cover, showing toolbar and status texts,
 * a dimmed background image, a back button and an other-games button. Initial texts, sizes and
 * colours come from XML attributes and are later replaced by setGameStatusInfo. The full-view flag
 * and the other-game flags are stored in fields, so setFullViewMode and setGameStatusInfo can be
 * called in either order and each recomputes the button state. The top inset is captured by an
 * insets listener and only takes effect on the next setFullViewMode call.
 */
package net.cj.cjhv.gs.tving.kbo.player

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import viewext.setEnabledState
import viewext.setVisible

import unit.dpToPx

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.kbo.data.GameStatusTextInfo
import net.cj.cjhv.gs.tving.kbo.data.GameStatusViewInfo

import image.load

import resource.getDrawableCompat

import databinding.KboGameStatusBinding

import kotlin.math.max

class KboGameStatusView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without a parent and attached by addView in applyAttributes, which is the first
     * access that triggers the lazy inflation.
     */
    private val binding by lazy {
        KboGameStatusBinding.inflate(LayoutInflater.from(context))
    }

    private var fullViewMode = false
    private var otherGameButtonVisible = false
    private var otherGameButtonEnabled = false
    private var topInset = 0f

    init {
        applyAttributes(attrs)
    }

    //RRGGBBAA -> AARRGGBB
    private fun convertRgbaToArgb(rgbaColorFormat: String): String {
        // Moves the last two characters to just after the leading character, then drops the
        // original last two: "#11223344" becomes "#11223344" with "44" inserted at index 1, giving
        // "#4411223344", then "#44112233". This expects a leading '#' and eight hex digits.
        return rgbaColorFormat.replaceRange(1, 1, rgbaColorFormat.substring(rgbaColorFormat.length - 1 - 1, rgbaColorFormat.length))
            .dropLast(2).toString()
    }

    private fun applyAttributes(attrs: AttributeSet) {
        addView(binding.root)

        // The literal indices used below are positions in the R.styleable.KboGameStatusView array.
        // Each text view takes three consecutive positions (text, colour, size), so reordering the
        // styleable shifts every mapping.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KboGameStatusView)
        val defaultColor = ContextCompat.getColor(context, R.color.white)
        with(binding) {
            toolbarTitle.text = typedArray.getString(9)
            toolbarTitle.textSize = typedArray.getFloat(11, 15f)
            toolbarTitle.setTextColor(typedArray.getColor(10, defaultColor))
            toolbarDesc.text = typedArray.getString(6)
            toolbarDesc.textSize = typedArray.getFloat(8, 15f)
            toolbarDesc.setTextColor(typedArray.getColor(7, defaultColor))
            textGameStatusTitle.text = typedArray.getString(3)
            textGameStatusTitle.textSize = typedArray.getFloat(5, 15f)
            textGameStatusTitle.setTextColor(typedArray.getColor(4, defaultColor))
            textGameStatusDesc.text = typedArray.getString(0)
            // Like the other text sizes, this one defaults to 15.
            textGameStatusDesc.textSize = typedArray.getFloat(2, 15f)
            textGameStatusDesc.setTextColor(typedArray.getColor(1, defaultColor))
        }

        // Recycled only after every value has been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle()

        // Remember the display cutout inset used for the back button margin
        ViewCompat.setOnApplyWindowInsetsListener(this) {_, insets ->
            topInset = max(insets.displayCutout?.d() ?: 0, insets.displayCutout?.b() ?: 0).toFloat()

            // The insets are returned unchanged, so children still receive them.
            insets

        }
    }

    private fun applyTextInfo(textView: TextView, coverViewText: GameStatusTextInfo) = textView.apply {
        text = coverViewText.title
        textSize = coverViewText.titleSize
        // Color.parseColor throws IllegalArgumentException for a malformed colour string.
        setTextColor(Color.parseColor(coverViewText.titleColor))

        // The weighted Typeface.create overload exists only from API 28, so older devices keep
        // their current typeface.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typeface = Typeface.create(null, coverViewText.titleWeight, false)
        }
    }

    private fun setOtherGameButton(isVisible: Boolean, isEnabled: Boolean) {
        binding.btnOtherKboGames.apply {
            setVisible(isVisible)
            setEnabledState(isEnabled)
        }
    }

    fun setFullViewMode(isFullView: Boolean) {
        fullViewMode = isFullView
        binding.toolbarTitle.setVisible(isFullView)
        binding.toolbarDesc.setVisible(isFullView)

        val marginDp = when(isFullView) {
            true -> 12
            false -> 8
        }

        // Example: with 12 dp at density 2, marginPx is 24. With a topInset of 80, marginStart
        // becomes 104 in full view.
        val marginPx = context.dpToPx(marginDp).toInt()

        (binding.btnBack.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = when(isFullView) {
                true -> (marginPx + topInset).toInt()
                false -> marginPx
            }
            topMargin = marginPx
            // Assigning layoutParams again makes the button re-layout with the new margins.
            binding.btnBack.layoutParams = this
        }

        // The other-games button is visible only when its flag is set and the view is in full-view
        // mode. Its enabled state follows its own flag regardless of mode.
        setOtherGameButton(otherGameButtonVisible && isFullView, otherGameButtonEnabled)
    }

    fun setBackButtonClickListener(onClickListener: View.OnClickListener) {
        binding.btnBack.setOnClickListener(onClickListener)
    }

    fun setGameStatusInfo(playerCoverViewInfo: GameStatusViewInfo) {
        applyTextInfo(binding.toolbarTitle, playerCoverViewInfo.buttonTitleCoverViewText)
        applyTextInfo(binding.toolbarDesc, playerCoverViewInfo.buttonDescCoverViewText)
        applyTextInfo(binding.textGameStatusTitle, playerCoverViewInfo.titleCoverViewText)
        applyTextInfo(binding.textGameStatusDesc, playerCoverViewInfo.descCoverViewText)
        binding.imageGameBackground.load(
            imageUrl = playerCoverViewInfo.backgroundImageUrl,
            placeDrawable = context.getDrawableCompat(R.drawable.gray15)
        )

        // Example: a dim colour of "#00000080" becomes "#80000000", which is black at about half
        // alpha, applied over the image.
        val colorFilter = Color.parseColor(convertRgbaToArgb(playerCoverViewInfo.backgroundImageDimColor))
        binding.imageGameBackground.setColorFilter(colorFilter)

        otherGameButtonEnabled = playerCoverViewInfo.isOtherGameButtonEnabled
        otherGameButtonVisible = playerCoverViewInfo.isOtherGameButtonVisible

        // Uses the stored fullViewMode, so this data takes effect even if setFullViewMode was
        // called earlier.
        setOtherGameButton(otherGameButtonVisible && fullViewMode, otherGameButtonEnabled)
    }

    fun setOtherKboGamesClickListener(onClickListener: View.OnClickListener) {
        binding.btnOtherKboGames.setOnClickListener(onClickListener)
    }
}
