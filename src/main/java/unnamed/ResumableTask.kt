/*
 * A suspendable task whose behavior is picked by an integer kind that the secondary constructors
 * set. The same three untyped slots hold different objects for each kind. Kind 0 stores a loader's
 * result in a state. Kind 2 waits for a snapshot condition, then reports item positions through a
 * callback. Kind 3 fetches a schedule and updates a selection view model, and any other kind
 * animates to 1 or 0 and then runs a finish callback. The boolean gates kinds 0 and 2 and picks
 * the animation target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.TweenSpec

class ResumableTask(DataType: Int, InfoLogger: Any?, ConfigProvider: Any?, SuccessHandler: Any?, PrimaryAsyncLogger: Boolean) {
  val DataType: Int
  val PrimaryAsyncLogger: Boolean
  val InfoLogger: Any?
  val ConfigProvider: Any?
  val SuccessHandler: Any?

  init {
    this.DataType = DataType
    this.PrimaryAsyncLogger = PrimaryAsyncLogger
    this.InfoLogger = InfoLogger
    this.ConfigProvider = ConfigProvider
    this.SuccessHandler = SuccessHandler
  }

  /**
   * Kind 4, whose slots hold the animatable, the animation spec and the finish callback.
   */
  constructor(animator: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, PrimaryAsyncLogger: Boolean, spec: androidx.compose.animation.core.AnimationSpec<Float>, onFinished: Function0<*>) :
    this(4, animator, spec, onFinished, PrimaryAsyncLogger)

  /**
   * Kind 0, with no InfoLogger: ConfigProvider is the target state and SuccessHandler the loader.
   */
  constructor(PrimaryAsyncLogger: Boolean, loader: ResultLoader, state: MutableValueState) :
    this(0, null, state, loader, PrimaryAsyncLogger)

  /**
   * Kind 2: InfoLogger is the state holding the callback, ConfigProvider the items and
   * SuccessHandler the layout source.
   */
  constructor(PrimaryAsyncLogger: Boolean, items: List<*>, source: LayoutInfoSource, state: MutableValueState) :
    this(2, state, items, source, PrimaryAsyncLogger)

  @Suppress("UNCHECKED_CAST")
  suspend operator fun invoke(scope: CoroutineScope) {
    when (this.DataType) {
      0 -> {
        // When the flag is false the task ends without loading anything.
        if (!this.PrimaryAsyncLogger) {
          return
        }

        val state = this.ConfigProvider as MutableValueState
        val loader = this.SuccessHandler as ResultLoader
        state.value = loader.load()
      }
      1 -> error("ResumableTask case 1 is a library lambda: see ResumableTaskLibraryCopy.kt")
      2 -> {
        if (!this.PrimaryAsyncLogger) {
          return
        }

        val source = this.SuccessHandler as LayoutInfoSource
        // Wait until the observed snapshot value matches before reporting the positions
        FlowSupport.awaitFirst(androidx.compose.runtime.snapshotFlow(SnapshotReader(source, 15)), MatchPredicate(2, 7, null))

        val state = this.InfoLogger as MutableValueState
        val callback = state.value as Function2<Any?, Any?, Any?>
        val items = this.ConfigProvider as List<*>
        // Positions are one-based, so three items give the list 1, 2, 3.
        callback.invoke(items, items.indices.map { it + 1 })
      }
      3 -> {
        val viewModel = this.InfoLogger as ScheduleSelectionViewModel
        // The loading state is shown unless the flag is set and a schedule already exists, so a
        // refresh keeps the current schedule on screen.
        if (!this.PrimaryAsyncLogger || viewModel.schedule == null) {
          viewModel.uiState.value = ScheduleLoadingState(this.ConfigProvider as ScheduleQuery)
        }

        val result = viewModel.repository.fetchSchedule(this.SuccessHandler as String)
        result.onSuccess { schedule ->
          viewModel.schedule = schedule
          viewModel.pendingItems.clear()
          val digits = viewModel.pendingDigits
          var item: SelectableScheduleItem? = null
          // The pending digits are cleared so they apply only once. For example, "12" matches a
          // title like "Ep 12", and a missing or disabled match falls back to the default
          // selection.
          if (digits != null) {
            viewModel.pendingDigits = null
            // Pick the item whose title digits match the pending selection
            item = schedule.items.firstOrNull { candidate -> candidate.title.filter { it.isDigit() } == digits }
            if (item == null || item.isDisabled) {
              item = null
            }
          }

          if (item == null) {
            viewModel.selectDefault()
          } else {
            viewModel.select(item.id, viewModel.currentPosition, true)
          }
        }

        // A failure replaces the screen with an error only when no schedule was ever loaded.
        // Otherwise a toast is sent and the old schedule stays.
        if (result.exceptionOrNull() != null) {
          if (viewModel.schedule == null) {
            viewModel.uiState.value = ErrorState(result.exceptionOrNull()!!)
          } else {
            viewModel.sendEvent(ToastMessage("\uc77c\uc815\uc744 \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc5b4\uc694"))
          }
        }
      }
      else -> {
        val animator = this.InfoLogger as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
        // True animates to 1.0 and false to 0.0, and the finish callback runs only after animateTo
        // returns.
        val target = if (this.PrimaryAsyncLogger) 1.0F else 0.0F
        animator.animateTo(target, this.ConfigProvider as androidx.compose.animation.core.AnimationSpec<Float>)
        (this.SuccessHandler as Function0<*>).invoke()
      }
    }
  }
}
