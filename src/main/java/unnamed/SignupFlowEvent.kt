/*
 * Gives each sign-up step or button its own singleton analytics event. Every one passes
 * SignupScreen to AnalyticsTrackEvent, so they all report against the same screen.
 */
package unnamed

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class SignupFlowEvent : AnalyticsTrackEvent(SignupScreen)

object OnboardingStartClick : SignupFlowEvent()

object NaverIdClick : SignupFlowEvent()

object KakaoIdClick : SignupFlowEvent()

object FacebookIdClick : SignupFlowEvent()

object TwitterIdClick : SignupFlowEvent()

object AppleIdClick : SignupFlowEvent()

object SignupTvingEnter : SignupFlowEvent()

object SignupPopupEnter : SignupFlowEvent()

object SignupPhoneEnter : SignupFlowEvent()

object SignupIdEnter : SignupFlowEvent()

object SignupPwEnter : SignupFlowEvent()

object SignupEmailEnter : SignupFlowEvent()

object SignupSubscriptionClick : SignupFlowEvent()

object SignupDoingNextClick : SignupFlowEvent()
