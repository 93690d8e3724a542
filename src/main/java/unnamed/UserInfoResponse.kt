/*
 * A user's name, id and profile image, each possibly null.
 */
package unnamed

data class UserInfoResponse(val userName: String?, val userId: String?, val profileImage: String?)
