// Library copy (served: androidx.compose.foundation:foundation, its LazyLayoutItemAnimation appearance animation; its
// caller AnimationStateHolder is a whole-file copy of that class): the case R8 merged into ResumableTask; kept out of the build.
package unnamed

import androidx.compose.animation.core.TweenSpec

// Case of the `when (this.DataType)` in ResumableTask.invoke, moved here verbatim.
class ResumableTask {
  suspend operator fun invoke(scope: CoroutineScope) {
    when (this.DataType) {
      1 -> {
        val controller = this.InfoLogger as AnimationController
        try {
          // With the flag set, progress restarts from 0; otherwise it animates onward from its
          // current value to 1.
          if (this.PrimaryAsyncLogger) {
            controller.progress.snapTo(0.0F)
          }

          controller.progress.animateTo(
            1.0F,
            this.ConfigProvider as TweenSpec<Float>,
            block = ProgressCallback(this.SuccessHandler as AnimationTarget, controller, 0)
          )
        } finally {
          // Runs even if the animation is cancelled or throws, so the controller never stays
          // marked as animating.
          controller.setAnimating(false)
        }
      }
    }
  }
}
