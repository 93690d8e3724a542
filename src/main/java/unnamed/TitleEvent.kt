/*
 * A marker type with no members that title events implement.
 */
package unnamed

interface TitleEvent
