package unnamed

import androidx.lifecycle.ViewModel

/** Case 49: the favourites over the download records (ValueDelegate over the download DAO). */
class FavoriteViewModel(@JvmField val valueDelegate: ValueDelegate) : ViewModel()
