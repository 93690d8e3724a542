/*
 * An empty marker interface; implementers need supply no members.
 */
package unnamed

interface Notification
