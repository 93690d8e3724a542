/*
 * Login answer holding one nullable IntroNavigate user info.
 */
package unnamed

data class LoginResponse(val user: IntroNavigate.UserInfo?)
