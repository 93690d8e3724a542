package unnamed

import com.ralromex.core.domain.intro.model.provision.Provisioning
import kotlinx.coroutines.flow.StateFlow

/** The main content's inputs from the view model: the provisioned menus and the bottom-menu tooltip. */
val MainViewModel.contentState: StateFlow<Provisioning?> get() = provisionHolder
