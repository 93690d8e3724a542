/*
 * A talk handler event that carries one index; two events are equal when their indexes match.
 */
package unnamed

data class IndexEvent(val index: Int) : TvingTalkHandlerEvent
