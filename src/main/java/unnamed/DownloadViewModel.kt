package unnamed

import androidx.lifecycle.ViewModel

/**
 * The download activity's own view model: the app preferences its ending notice writes to
 * (DispatchingAction kind 8 marks the mobile-network notice as seen before finishing).
 */
class DownloadViewModel(@JvmField val preferences: PreferenceStore) : ViewModel()
