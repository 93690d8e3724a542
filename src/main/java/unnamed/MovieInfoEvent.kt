package unnamed

// What the movie detail screen sends its view model.

interface MovieInfoEvent
