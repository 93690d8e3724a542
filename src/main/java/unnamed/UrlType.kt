/*
 * URL kinds; UrlRepositoryImpl.getUrl maps BASE to the API host with trailing slashes trimmed.
 */
package unnamed

enum class UrlType { BASE }
