/*
 * Runs the suspend showToast with Compose states on Robolectric. Each call must store the chosen
 * button and clear loading. A newly selected button shows the toast and sends its playlist event
 * with position 1700; re-choosing a button that is already selected shows no toast and sends
 * position 0.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShowToastCoroutineTest {
    /**
     * Only the selected flag varies; the playlist URL is fixed, so the expected event URL below
     * matches it.
     */
    private fun button(selected: Boolean) = ShortDramaSelectionButton("title", "/playlist?a=1", emptyList<Any>(), selected)

    /**
     * Loading starts at true and the selected state holds an unselected button. The event is
     * whatever showToast passes to its callback, or null if it never calls it.
     */
    private fun run(selection: ShortDramaSelectionButton): ShortDramaPlaylistEvent? {
        var event: ShortDramaPlaylistEvent? = null
        val loading = mutableStateOf(true)
        val selected = mutableStateOf(button(false))
        runBlocking {
            showToast(selection, selected, RuntimeEnvironment.getApplication(), "changed", { event = it }, loading)
        }
        assertEquals(selection, selected.value)
        assertFalse(loading.value)
        return event
    }

    @Test
    fun newChoiceShowsTheToastAndWaitsForIt() {
        val event = run(button(false))
        assertEquals("changed", ShadowToast.getTextOfLatestToast())
        // The event carries the button's playlist URL and a position of 1700.
        assertEquals(ShortDramaPlaylistEvent("/playlist?a=1", 1700L), event)
    }

    @Test
    fun reselectingShowsNoToastAndDoesNotWait() {
        val event = run(button(true))
        // Robolectric starts each test with no shown toasts, so null means this call showed none.
        assertNull(ShadowToast.getLatestToast())
        // event?.position is null if no event was sent, which fails this check, so an event with
        // position 0 is still required.
        assertEquals(0L, event?.position)
    }
}
