package unnamed

/** Body of a point charge paid through Google Play; no caller builds one yet. */
class ChargePointGoogleRequest
