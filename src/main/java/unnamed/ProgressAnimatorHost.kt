package unnamed

/** What UiEventHandler kind 22 drives: a screen whose Lottie [animator] follows the collected progress (0 to 1). */
interface ProgressAnimatorHost {
    val animator: com.airbnb.lottie.LottieAnimationView
}
