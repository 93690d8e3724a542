// core5: names that stand for classes held elsewhere in the tree or in served libraries.
package unnamed

/** The screen state's fullscreen preference is the activity's fullscreen mode ([FullscreenModeManager.fullscreenState]). */
typealias ScreenPreferences = FullscreenModeManager
