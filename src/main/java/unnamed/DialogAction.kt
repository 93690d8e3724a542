/*
 * Empty interface: it declares no members, so implementing it adds no behavior.
 */
package unnamed

interface DialogAction
