/*
 * Declares a member-less interface that implementing types only carry.
 */
package unnamed

interface DataEntryPoint
