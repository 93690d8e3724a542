/*
 * Wraps a KboGame list; as a data class, equality compares lists.
 */
package unnamed

data class MyTeamGames(val games: List<KboGame>)
