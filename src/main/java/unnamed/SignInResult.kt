/*
 * Declares no members, so it only serves as a common supertype for classes that extend it.
 */
package unnamed

abstract class SignInResult
