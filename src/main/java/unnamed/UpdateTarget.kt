/*
 * A single-method interface that applies an Update, so a lambda can implement it.
 */
package unnamed

fun interface UpdateTarget {
    fun apply(update: Update)
}
