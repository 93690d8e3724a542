package unnamed

/** How the content screen is shown (default, pending, full or mini); the view model resolves it before a UI event is sent. */
interface ScreenMode
