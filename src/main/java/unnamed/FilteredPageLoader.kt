/*
 * Holds a page repository and the filter id its fetches use.
 */
package unnamed

class FilteredPageLoader(val repository: FilteredPageRepository, val filterId: String)
