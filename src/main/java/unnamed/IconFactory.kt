/*
 * An interface with no members; implementers gain only the type.
 */
package unnamed

interface IconFactory
