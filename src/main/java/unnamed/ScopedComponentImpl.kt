/*
 * Abstract base class that declares no members or constructor parameters.
 */
package unnamed

abstract class ScopedComponentImpl
