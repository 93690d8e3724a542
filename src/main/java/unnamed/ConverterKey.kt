/*
 * A marker interface with no members that any class may implement.
 */
package unnamed

interface ConverterKey
