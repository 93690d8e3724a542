package unnamed

import javax.inject.Inject

/** What the player opens outside itself: its web pages' addresses come from [webUrlProvider]. */
class PlayerNavigator @Inject constructor(val webUrlProvider: WebUrlProvider)
