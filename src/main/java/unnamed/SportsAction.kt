/*
 * A marker interface that declares no members and serves as a shared type.
 */
package unnamed

interface SportsAction
