package unnamed

import javax.inject.Inject

/** Asks the placed KBO widgets to load again. */
class RefreshKboScoreLiveWidgetUseCase @Inject constructor()
