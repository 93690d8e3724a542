/*
 * An open action type with no members, which subclasses can extend.
 */
package unnamed

open class PassiveEffect : Action
