/*
 * Three constants whose ordinals run in declared order: CONSTRUCTOR zero, FETCH one, DISPOSE two.
 */
package unnamed

enum class SyncSource { CONSTRUCTOR, FETCH, DISPOSE }
