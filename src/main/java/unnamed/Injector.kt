/*
 * Gives two history fragments their navigator and screen-state provider, looked up through a Hilt
 * entry point on the fragment's host activity. Each inject call resolves the entry point first,
 * then assigns both fields from it.
 */
package unnamed

import com.ralromex.history.presenter.view.HistoryDibsMovieFragment
import com.ralromex.history.presenter.view.HistoryDibsProgramFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

/** Fills the history tabs' injected fields from the application's component. */
object Injector {
    /**
     * Hilt generates the accessor for this interface in the activity component, so both bindings
     * come from that scope.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface HistoryEntryPoint {
        fun historyNavigator(): HistoryNavigator
        fun screenStateProvider(): ScreenStateProvider
    }

    /**
     * requireActivity throws if the fragment is not attached, so inject can only run once it is.
     */
    private fun entryPoint(fragment: androidx.fragment.app.Fragment): HistoryEntryPoint =
        EntryPointAccessors.fromActivity(fragment.requireActivity(), HistoryEntryPoint::class.java)

    fun inject(fragment: HistoryDibsMovieFragment) {
        val entryPoint = entryPoint(fragment)
        fragment.historyNavigator = entryPoint.historyNavigator()
        fragment.screenStateProvider = entryPoint.screenStateProvider()
    }

    /**
     * Same steps as the movie overload; the two differ only in the fragment type.
     */
    fun inject(fragment: HistoryDibsProgramFragment) {
        val entryPoint = entryPoint(fragment)
        fragment.historyNavigator = entryPoint.historyNavigator()
        fragment.screenStateProvider = entryPoint.screenStateProvider()
    }
}
