package unnamed

/** Keeps the permissions granted by the last permission request. */
class PermissionRequestHolder {
    var grantedPermissions: PermissionSet = PermissionSet(emptySet())
}
