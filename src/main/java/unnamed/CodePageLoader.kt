/*
 * Bundles a CodePageRepository with the code and page size used for fetching pages.
 */
package unnamed

class CodePageLoader(val repository: CodePageRepository, val code: String, val pageSize: Int)
