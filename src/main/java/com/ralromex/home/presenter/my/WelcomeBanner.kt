/*
 * Custom ConstraintLayout that inflates its own banner layout and shows a title, optional content
 * text, and an image chosen by a banner type string. Callers fill and show it through bindContent,
 * and route taps on the whole banner or its close button through setClickListeners. Binding also
 * schedules a one-time check on the next layout pass, which adds vertical padding when the text
 * block leaves under 16dp above and below.
 */
package com.ralromex.home.presenter.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.dpToPx


import net.cj.cjhv.gs.tving.R


class WelcomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout's views under this banner during
     * construction.
     */
    private val binding: LayoutWelcomeBannerBinding =
        LayoutWelcomeBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindContent(bannerType: String?, content: String?) {
        // Shown whenever content is bound.
        binding.root.visibility = View.VISIBLE
        // Measuring waits for the next layout pass, because until then the view heights still
        // reflect the previous text.
        adjustContentPadding()
        setMembershipImage(bannerType)
        binding.tvTitle.setText(getBannerLabel(bannerType))
        binding.tvContent.apply {
            // Null or empty content hides the text view with GONE, so it takes no room.
            visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = content
        }
    }

    fun setClickListeners(
        bannerClick: () -> Unit,
        closeClick: () -> Unit,
    ) {
        binding.root.setOnClickListener {
            bannerClick()
        }

        binding.closeButton.setOnClickListener {
            closeClick()
        }
    }

    /**
     * 콘텐츠 영역 패딩 추가
     */
    private fun adjustContentPadding() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so each listener runs only once. Every bindContent call registers
                // a fresh one.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val contentHeight =
                    binding.tvTitle.height +
                            ((binding.tvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                            binding.tvContent.height
                // Example: a 100px root with a 40px title, 8px margin and 32px content gives 80
                // and a half-gap of 10. If 16dp is 42px, 32px of padding goes on top and bottom.
                val paddingTopBottomRequired = (binding.root.height - contentHeight).div(2)
                if (paddingTopBottomRequired < 16.dpToPx()) {
                    val paddingTopBottom = 16.dpToPx() - paddingTopBottomRequired
                    binding.root.setPadding(binding.root.paddingStart, paddingTopBottom, binding.root.paddingEnd, paddingTopBottom)
                }
            }
        })
    }

    /**
     * 배너 타입별로 다른 이미지 설정
     */
    private fun setMembershipImage(bannerType: String?) {
        binding.membershipImage.apply {
            // Any other type leaves the current image unchanged.
            when (bannerType) {
                "NAVER" -> {
                    setImageResource(R.drawable.partner_membership_logo)
                }
                "KT_BUNDLE" -> {
                    setImageResource(R.drawable.bundle_membership_logo)
                }
            }
        }
    }

    /**
     * 배너 타입별로 다른 텍스트 반환
     */
    private fun getBannerLabel(bannerType: String?): String {
        return when (bannerType) {
            "NAVER" -> resources.getString(R.string.partner_membership_banner)
            "KT_BUNDLE" -> resources.getString(R.string.bundle_membership_banner)
            else -> ""
        }
    }
}
