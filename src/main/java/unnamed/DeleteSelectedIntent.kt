/*
 * A stateless data object: its single instance is the whole delete-selected request.
 */
package unnamed

data object DeleteSelectedIntent
