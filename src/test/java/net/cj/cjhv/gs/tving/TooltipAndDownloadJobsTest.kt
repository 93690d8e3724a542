package net.cj.cjhv.gs.tving

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.CoreComponent
import unnamed.DownloadMediaDao
import unnamed.HttpDataSourceImpl
import unnamed.Media2
import unnamed.MediaState
import unnamed.TaggedWrapper
import unnamed.UiEvent

/** The main screen's bottom-menu tooltip (from the launcher on the API stand-in), and the movie screen's play info over the downloads. */
class TooltipAndDownloadJobsTest : StartedApp() {

    /**
     * The tooltip request that the main screen runs once its provisioning is in (and again when a
     * screen it opened returns) names the provisioned bottom menu that carries a tooltip and that
     * tooltip's id, which it reads from the provisioning the start loaded; no stored token takes their place.
     */
    @Test
    fun menuTooltipNamesTheProvisionedMenuAndItsTooltip() {
        val main = startFromLauncher() as MainActivity
        val viewModel = main.mainViewModel
        val shown = mutableListOf<Any?>()
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.updatedSettings.collect { shown += it } }

        viewModel.viewModelScope.launch { viewModel.loadAndEmitTooltip() }

        assertEquals(UiEvent.ShowTooltip("SHORTS", "TIP-SHORTS-01"), await { shown.firstOrNull() })
    }

    /**
     * The movie screen's play info (SwitchingProvider case 40: TaggedWrapper over the download DAO)
     * lets a movie play from a completed download of the current user (CUST_NO; none signed in here)
     * only: the download database keeps its rows per user, and another user's download does not play.
     */
    @Test
    fun movieOfACompletedDownloadPlaysForItsOwnUserOnly() {
        val app = RuntimeEnvironment.getApplication()
        val dao = ((app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as CoreComponent)
            .downloadDaoProvider.get() as HttpDataSourceImpl
        runBlocking(Dispatchers.IO) {
            DownloadMediaDao(dao).upsert(Media2(userNo = 0L, mediaCode = "M000123", state = MediaState.COMPLETED))
            DownloadMediaDao(dao).upsert(Media2(userNo = 1001L, mediaCode = "M000456", state = MediaState.COMPLETED))
        }
        val playInfo = TaggedWrapper(dao)

        assertTrue(runBlocking { playInfo.getPlayInfo("M000123") }.getOrThrow().isPlayable)
        assertFalse(runBlocking { playInfo.getPlayInfo("M000456") }.getOrThrow().isPlayable)
    }
}
