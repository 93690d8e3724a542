package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

// MainActivity's own parts: the route events it takes, the interfaces it implements, its menu and in-app message controllers and its small actions.

/** What kind of content a player route opens. */
enum class RouteContentType { LIVE, VOD, MOVIE, CLIP, SPORTS, TVING_TV }
