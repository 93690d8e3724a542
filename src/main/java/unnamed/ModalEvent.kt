/*
 * A marker interface for modal events; it declares no members.
 */
package unnamed

interface ModalEvent
