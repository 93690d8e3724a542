/*
 * Declares AnnotationItem, an interface with no members, in package unnamed.
 */
package unnamed

interface AnnotationItem
