/*
 * Login state marker; it declares no members for callers to use.
 */
package unnamed

interface LoginState
