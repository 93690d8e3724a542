package unnamed

/** What hosts the main screen's navigation: the event navigator casts it to [ActivityHost]. */
interface Host
