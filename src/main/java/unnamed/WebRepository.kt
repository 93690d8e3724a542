package unnamed

/** The legacy web screen's page store (the screen only holds it). */
class WebRepository
