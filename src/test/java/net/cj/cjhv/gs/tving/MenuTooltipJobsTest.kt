package net.cj.cjhv.gs.tving

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceStore
import unnamed.UiEvent

/** The main screen's bottom-menu tooltip, from the launcher on the API stand-in. */
class MenuTooltipJobsTest : StartedApp() {

    /**
     * The tooltip request that the main screen runs once its provisioning is in (and again when a
     * screen it opened returns) names the provisioned bottom menu that carries a tooltip and that
     * tooltip's id; the signed-in user's stored access token reaches no tooltip.
     */
    @Test
    fun menuTooltipNamesTheProvisionedMenuAndNoToken() {
        val token = "stored-access-token"
        PreferenceStore(RuntimeEnvironment.getApplication()).put("ACCESS_TOKEN", token)
        val main = startFromLauncher() as MainActivity
        val viewModel = main.mainViewModel
        val shown = mutableListOf<Any?>()
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.updatedSettings.collect { shown += it } }
        server.paths.clear()

        viewModel.viewModelScope.launch { viewModel.loadAndEmitTooltip() }

        val tooltip = await { shown.firstOrNull() }
        assertEquals(UiEvent.ShowTooltip("SHORTS", "TIP-SHORTS-01"), tooltip)
        assertTrue(server.paths.toString(), server.paths.any { it.startsWith("GET ") && it.endsWith("/provisioning") })
        assertTrue(!tooltip.toString().contains(token))
    }
}
