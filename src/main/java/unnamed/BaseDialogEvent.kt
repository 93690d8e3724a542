/*
 * An empty abstract base that subclasses extend to share one type.
 */
package unnamed

abstract class BaseDialogEvent
