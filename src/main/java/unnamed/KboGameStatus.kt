/*
 * Six states of a KBO game, from Before through Cancel and Suspend.
 */
package unnamed

enum class KboGameStatus { Before, Ready, Playing, End, Cancel, Suspend }
