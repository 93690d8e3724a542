/*
 * A marker interface for service injectors; it declares no members.
 */
package unnamed

interface ServiceInjector
