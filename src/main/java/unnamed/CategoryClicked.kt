/*
 * A live-content action that carries the code of a category.
 */
package unnamed

data class CategoryClicked(val code: String) : LiveContentAction
