package unnamed

import androidx.lifecycle.ViewModel

/** Case 32: the profile chooser over the profile API's status reader. */
class ChooseProfileViewModel(@JvmField val accountStatusReader: AccountStatusReader) : ViewModel()
