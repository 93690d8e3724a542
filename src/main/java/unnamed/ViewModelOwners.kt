// The view model store owner that the compiled hiltViewModel() calls resolve.
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The composition's view model store owner, if any. */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
