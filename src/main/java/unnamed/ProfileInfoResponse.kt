package unnamed

/** Answer with the current profile's info; no caller reads its fields. */
class ProfileInfoResponse
