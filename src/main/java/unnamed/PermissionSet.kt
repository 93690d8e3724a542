package unnamed

/** The permissions a request got. */
class PermissionSet(val permissions: Set<String>) : Set<String> by permissions
