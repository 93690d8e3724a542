package unnamed

// The collaborators of the main screen's MainViewModel, with the members that it calls.

/** The menus of the main screen (the view model and the home intro hold it). */
interface MenuRepository
