package unnamed

/** The "user" part of a content info answer; no caller reads its fields. */
class UserDto
