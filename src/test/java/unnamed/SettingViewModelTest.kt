/*
 * Uses real DownloadSettings on Robolectric's application, so the change is checked both in memory
 * and in its backing SharedPreferences file.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings list's Wi-Fi-only row: a change is stored in the download settings and shown on the toggle. */
@RunWith(RobolectricTestRunner::class)
class SettingViewModelTest {

    @Test
    fun wifiOnlyChangeIsStoredAndShown() {
        val context = RuntimeEnvironment.getApplication()
        val settings = DownloadSettings(context)
        val viewModel = SettingViewModel(settings, GetWebViewUrlUseCase())

        viewModel.updateWifiOnly(false)

        assertEquals(false, settings.useOnlyWifi.value)
        // The default of 1 passed to getInt makes a missing key fail the test; false is stored as
        // 0.
        assertEquals(0, context.getSharedPreferences("pref_name_download_settings", Context.MODE_PRIVATE).getInt("key_key_use_only_wifi", 1))
        // first() throws if downloadGroup has no row whose click event is ChangeWifi.
        val row = viewModel.groupsState.value.downloadGroup.first { it.clickEvent == SettingViewModel.SettingClickEvent.ChangeWifi }
        assertEquals(ToggleBehavior(false), row.itemBehavior)
    }
}
