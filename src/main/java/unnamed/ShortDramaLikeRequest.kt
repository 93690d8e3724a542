package unnamed

/** Body of a short drama like or unlike; no caller builds one yet. */
class ShortDramaLikeRequest
