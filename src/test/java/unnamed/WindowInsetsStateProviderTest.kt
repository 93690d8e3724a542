/*
 * Feeds WindowInsetsStateProvider a built WindowInsetsCompat and checks that its published state
 * becomes available and holds the system-bar and IME insets unchanged.
 */
package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowInsetsStateProviderTest {
    @Test
    fun publishesSystemBarAndImeInsets() {
        val provider = WindowInsetsStateProvider()
        val view = View(RuntimeEnvironment.getApplication())
        // The system bars take 60 at the top and 90 at the bottom, and the IME takes 700 at the
        // bottom, so the two values can be told apart.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 0, 90))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 700))
            .build()
        // The insets are applied straight to a detached view; no window dispatch is involved.
        provider.applyWindowInsets(view, insets)
        // The state is read right after the call, so the provider has to publish it before
        // applyWindowInsets returns.
        val state = provider.windowInsetsState.value
        // Available turns true once insets have been applied.
        assertTrue(state.isAvailable)
        assertEquals(Insets.of(0, 60, 0, 90), state.systemBars)
        assertEquals(Insets.of(0, 0, 0, 700), state.ime)
    }
}
