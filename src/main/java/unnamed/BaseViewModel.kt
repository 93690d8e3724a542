package unnamed

/** The compiled code's name for androidx ViewModel, the base of every view model that its factories create. */
typealias BaseViewModel = androidx.lifecycle.ViewModel
