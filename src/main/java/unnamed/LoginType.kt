package unnamed

/** The kind of login a TV QR login request asks the server for. */
enum class LoginType { LOGIN }
