package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// 스크린 상태 수집 함수
private suspend fun PlayerBottomSheetFragment.collectScreenStates() {
    // Every emitted screen state is applied to the UI in arrival order: UiEventHandler kind 13
    // sizes the sheet to the screen.
    preferences.state.collect { state -> UiEventHandler(this, 13).emit(state) }
}

// STARTED 상태 루프 함수
internal suspend fun PlayerBottomSheetFragment.loopWhileStarted() {
    // Collection runs only while the view is at least STARTED; stopping cancels it and restarting
    // begins a fresh collect.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectScreenStates()
    }
}
