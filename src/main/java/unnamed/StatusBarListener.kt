package unnamed

/** An activity that shows the status bar of the home screen; the home tab tells it when the user returns home. */
interface StatusBarListener
