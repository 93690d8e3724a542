/*
 * Value-compared AuthGateAction carrying a search keyword.
 */
package unnamed

data class ShowMetaSearch(val keyword: String) : AuthGateAction
