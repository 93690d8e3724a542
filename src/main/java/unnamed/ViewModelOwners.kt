// The view model store owner and factory that the compiled hiltViewModel() calls resolve, as Hilt's navigation-compose does.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** The composition's view model store owner, if any. */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current

/** Hilt's factory for a back stack entry, else the owner's own default factory (Hilt's for Hilt activities and fragments). */
@Composable
fun rememberViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner)
    else (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
