package unnamed

import androidx.lifecycle.ViewModel

/** Case 44: the additional pop-up (notification settings): page addresses, the setting's reader, writer and observer. */
class AdditionalPopupViewModel(
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val playerSettingReader: PlayerSettingReader,
    @JvmField val playerSettingWriter: PlayerSettingWriter,
    @JvmField val playerSettingObserver: PlayerSettingObserver,
    @JvmField val menuFormatter: MenuFormatter,
) : ViewModel()
