/*
 * Marker interface with no members, for detail update states.
 */
package unnamed

interface UpdateDetailState
