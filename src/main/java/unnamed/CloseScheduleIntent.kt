/*
 * A data object with no supertype or fields; equality and toString are generated.
 */
package unnamed

data object CloseScheduleIntent
