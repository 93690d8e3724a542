package unnamed

import androidx.lifecycle.ViewModel

/** Case 13: a content list over the content loader; the list holder keeps the loaded items. */
class ContentListViewModel(
    @JvmField val multiTypeHolder: MultiTypeHolder,
    @JvmField val contentLoader: ContentLoader,
) : ViewModel()
