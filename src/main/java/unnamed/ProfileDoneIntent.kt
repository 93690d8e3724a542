/*
 * Singleton intent with no data, compared by identity wherever it is handled.
 */
package unnamed

data object ProfileDoneIntent
