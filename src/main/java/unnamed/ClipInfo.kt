package unnamed

/** Clip part of a pre-release clip response. */
class ClipInfo
