/*
 * Pairs a category page repository with the id of one category.
 */
package unnamed

class CategoryPageLoader(val repository: CategoryPageRepository, val categoryId: String)
