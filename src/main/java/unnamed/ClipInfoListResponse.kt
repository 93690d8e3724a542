package unnamed

/** A page of pre-release clips; no caller reads its fields. */
class ClipInfoListResponse
