/*
 * A login-choice view: it inflates a layout with one row per account provider, underlines and
 * recolours the tail of the sign-up text, and turns taps into AccountAction values after sending
 * an analytics event. showRecentLoginTag reads the stored RECENT_LOGIN_TYPE, picks the matching
 * row and label, and attaches one shared tag view beside that label. It then plays a delayed
 * pop-in animation on the tag. The injected preference and sendEventUseCase are read only from
 * showRecentLoginTag and the click handlers, never from init.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member

import net.cj.cjhv.gs.tving.common.util.ViewUtils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presenter.type.AccountType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.PreferenceStore

import databinding.OnBoardingSelectAccountBinding

import account.AccountAction

import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import util.DisplayUtil

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.my.member.view.LoginTooltipView

import unnamed.AnalyticsEvent

import unnamed.AnalyticsTracker

@AndroidEntryPoint
class OnBoardingSelectAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseAccountView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sendEventUseCase: AnalyticsTracker

    @Inject
    lateinit var preference: PreferenceStore

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view during
     * construction. It is declared above init because property initializers and init blocks run in
     * textual order, and applyTextSpans reads this binding.
     */
    private val binding: OnBoardingSelectAccountBinding = OnBoardingSelectAccountBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created once on first use and reused. It is moved between rows by removing it from its old
     * parent, because a View can have only one parent at a time.
     */
    private val recentLoginTag by lazy { LoginTooltipView(context) }

    /**
     * Holds only the default keyframe values, which the animation in showRecentLoginTag reads.
     */
    private val tagAnimation by lazy { TagAnimation() }

    init {
        applyTextSpans()
    }

    /**
     * Applies three spans from character 12 to the end of the sign-up text.
     * SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end also take the span. The text must be
     * Spannable and at least 12 characters long, or the cast or setSpan throws during
     * construction.
     */
    private fun applyTextSpans(): TextView = with(binding.tvingSignUpText) {
        (text as Spannable).setSpan(
            Paint(Paint.UNDERLINE_TEXT_FLAG),
            12,
            length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        (text as Spannable).setSpan(
            UnderlineSpan(),
            12,
            length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        (text as Spannable).setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.gray900,
                    null
                )
            ), 12, length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Returns the receiver so the function's type is TextView; init discards the result.
        return@with this
    }

    /**
     * Does nothing when the stored type is empty or unknown. Each stored value matches either the
     * plain provider name or its AccountType code. Any error thrown inside is caught and logged.
     */
    fun showRecentLoginTag() {
        try {
            // The receiver of this block is the chosen provider row, so the addView below attaches
            // the tag to that row, not to this view.
            with(
                when (preference.getString("RECENT_LOGIN_TYPE", "")) {
                    "TVING", AccountType.TVING.code -> binding.tvingLoginLayout
                    "NAVER", AccountType.NAVER.code -> binding.naverLoginLayout
                    "KAKAO", AccountType.KAKAO.code -> binding.kakaoLoginLayout
                    "FACEBOOK", AccountType.FACEBOOK.code -> binding.facebookLoginLayout
                    "TWITTER", AccountType.TWITTER.code -> binding.twitterLoginLayout
                    "APPLE", AccountType.APPLE.code -> binding.appleLoginLayout
                    "CJONE", AccountType.CJONE.code -> binding.cjOneLoginLayout
                    else -> return
                }
            ) {
                // Reads the same key again to find the label inside the chosen row. A return in
                // any else branch leaves the whole function, because the lambda passed to with is
                // inline.
                val tagId = when (preference.getString("RECENT_LOGIN_TYPE", "")) {
                    "TVING", AccountType.TVING.code -> binding.tvingLoginLabel.id
                    "NAVER", AccountType.NAVER.code -> binding.naverLoginLabel.id
                    "KAKAO", AccountType.KAKAO.code -> binding.kakaoLoginLabel.id
                    "FACEBOOK", AccountType.FACEBOOK.code -> binding.facebookLoginLabel.id
                    "TWITTER", AccountType.TWITTER.code -> binding.twitterLoginLabel.id
                    "APPLE", AccountType.APPLE.code -> binding.appleLoginLabel.id
                    "CJONE", AccountType.CJONE.code -> binding.cjOneLoginLabel.id
                    else -> return
                }

                // RIGHT_OF and CENTER_VERTICAL only take effect if the row is a RelativeLayout.
                // They place the tag just after the label, centred vertically.
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.RIGHT_OF, tagId)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    // The start margin is 8dp on tablets and 4dp otherwise, converted to pixels
                    // and truncated by toInt.
                    marginStart = ViewUtils.dpToPx(
                            this@OnBoardingSelectAccountView.context,
                            if (DeviceUtil.isTablet(this@OnBoardingSelectAccountView.context)) 8f else 4f
                        ).toInt()
                }

                (recentLoginTag.parent as? ViewGroup)?.removeView(recentLoginTag)
                // Called on the row; the earlier removeView makes repeated calls move the tag
                // instead of failing.
                addView(recentLoginTag, params)
            }

            recentLoginTag.run {
                // Starts fully transparent so the tag does not appear during the 600 ms start
                // delay.
                alpha = 0f
                // The pivot sits at the left edge and 13dp down, so the tag grows out from the
                // label side.
                pivotX = 0f
                pivotY = ViewUtils.dpToPx(context, 13f)

                // The three scale segments run 0 to 1.05, then 1.05 to 0.98, then 0.98 to 1.0,
                // giving an overshoot followed by a settle. X and Y use the same values, so the
                // aspect ratio is kept.
                val scaleValue1X =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, tagAnimation.firstScale, tagAnimation.secondScale)
                val scaleValue2X =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, tagAnimation.secondScale, tagAnimation.thirdScale)
                val scaleValue3X =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, tagAnimation.thirdScale, tagAnimation.fourthScale)
                val scaleValue1Y =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, tagAnimation.firstScale, tagAnimation.secondScale)
                val scaleValue2Y =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, tagAnimation.secondScale, tagAnimation.thirdScale)
                val scaleValue3Y =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, tagAnimation.thirdScale, tagAnimation.fourthScale)
                // A fade from 0 to 1, running alongside the first scale segment.
                val alphaValue =
                    PropertyValuesHolder.ofFloat(View.ALPHA, tagAnimation.firstAlpha, tagAnimation.secondAlpha)
                // The first growth phase lasts 240 ms, while the fade lasts a slightly longer 280
                // ms.
                val animator1 =
                    ObjectAnimator.ofPropertyValuesHolder(recentLoginTag, scaleValue1X, scaleValue1Y).apply {
                        run {
                            duration = 240
                        }
                    }

                val animator1Alpha = ObjectAnimator.ofPropertyValuesHolder(recentLoginTag, alphaValue).apply {
                    run {
                        duration = 280
                    }
                }

                val animator2 = ObjectAnimator.ofPropertyValuesHolder(recentLoginTag, scaleValue2X, scaleValue2Y).apply {
                    run {
                        duration = 150
                    }
                }

                val animator3 = ObjectAnimator.ofPropertyValuesHolder(recentLoginTag, scaleValue3X, scaleValue3Y).apply {
                    run {
                        duration = 50
                    }
                }

                // Timeline after start(): the fade and animator1 begin at 600 ms. animator2 runs
                // from 840 to 990 ms and animator3 from 990 to 1040 ms, while the fade ends at 880
                // ms. The interpolator set here is applied to every child animator.
                AnimatorSet().apply {
                    startDelay = 600
                    play(animator1Alpha).with(animator1)
                    play(animator1).before(animator2)
                    play(animator2).before(animator3)
                    interpolator = DecelerateInterpolator()
                }.also {
                    it.start()
                }
            }
        } catch (th: Throwable) {
            // Only the message is logged, so the view stays usable without the tag. This includes
            // failures such as uninitialized injected fields or a cast error.
            TvingLog.e(th.message)
        }
    }

    /**
     * Takes an AccountAction callback, so it overloads View.setOnClickListener rather than
     * overriding it; this view itself gets no listener. Calling it again replaces all eight
     * listeners.
     */
    fun setOnClickListener(onClickAction: (AccountAction) -> Unit) {
        binding.tvingLoginLayout.setOnClickListener { onTvingAccountClick(onClickAction, it) }
        binding.naverLoginLayout.setOnClickListener { onNaverClick(onClickAction, it) }
        binding.kakaoLoginLayout.setOnClickListener { onKakaoClick(onClickAction, it) }
        binding.facebookLoginLayout.setOnClickListener { onFacebookClick(onClickAction, it) }
        binding.twitterLoginLayout.setOnClickListener { onTwitterClick(onClickAction, it) }
        binding.appleLoginLayout.setOnClickListener { onAppleClick(onClickAction, it) }
        binding.cjOneLoginLayout.setOnClickListener { onCjOneClick(onClickAction, it) }
        binding.tvingSignUpText.setOnClickListener { onTvingClick(onClickAction, it) }
    }

    /**
     * These are the keyframe values for the tag animation; changing them changes both the
     * overshoot and the final size.
     */
    data class TagAnimation(
        val firstScale: Float = 0f,
        val secondScale: Float = 1.05f,
        val thirdScale: Float = 0.98f,
        val fourthScale: Float = 1.0f,
        val firstAlpha: Float = 0f,
        val secondAlpha: Float = 1.0f
    )

    // CJONE
    private fun onCjOneClick(onClickAction: (AccountAction) -> Unit, view: View) {
        /**
         * The analytics event is sent before the callback, so it is recorded whatever the callback
         * then does.
         */
        sendEventUseCase(AnalyticsEvent.SelectAccount.CjOneClick)
        onClickAction(AccountAction.Login(AccountType.CJONE))
    }

    // TVING
    private fun onTvingClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.TvingClick)
        // The sign-up text yields Signup(TVING), whereas tvingLoginLayout yields Login with the
        // same account type.
        onClickAction(AccountAction.Signup(AccountType.TVING))
    }

    // TVING ACCOUNT
    private fun onTvingAccountClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.TvingAccountClick)
        // This is the TVING row's handler, sending a Login action with its own analytics event,
        // distinct from the sign-up text handler.
        onClickAction(AccountAction.Login(AccountType.TVING))
    }

    // NAVER
    private fun onNaverClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.NaverClick)
        // Like every provider row, this sends its event and then a Login action for its own
        // AccountType.
        onClickAction(AccountAction.Login(AccountType.NAVER))
    }

    // KAKAO
    private fun onKakaoClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.KakaoClick)
        onClickAction(AccountAction.Login(AccountType.KAKAO))
    }

    // FACEBOOK
    private fun onFacebookClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.FacebookClick)
        onClickAction(AccountAction.Login(AccountType.FACEBOOK))
    }

    // TWITTER
    private fun onTwitterClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.TwitterClick)
        onClickAction(AccountAction.Login(AccountType.TWITTER))
    }

    // APPLE
    private fun onAppleClick(onClickAction: (AccountAction) -> Unit, view: View) {
        sendEventUseCase(AnalyticsEvent.SelectAccount.AppleClick)
        // The APPLE row follows the same order: analytics event first, then a Login action.
        onClickAction(AccountAction.Login(AccountType.APPLE))
    }
}
