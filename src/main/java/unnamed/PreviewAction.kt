/*
 * Interface with no members, so it works only as a type.
 */
package unnamed

interface PreviewAction
