/*
 * Empty interface: no supertype and no members to implement.
 */
package unnamed

interface BrazeEvent2
