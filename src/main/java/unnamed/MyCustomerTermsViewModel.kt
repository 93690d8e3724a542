package unnamed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The customer center's terms page: [source] gives the app's headers, which the page gets as cookies. */
@HiltViewModel
class MyCustomerTermsViewModel @Inject constructor(@JvmField val source: SessionStore) : ViewModel()
