/*
 * An action class with no fields, used only as a ControllerAction.
 */
package unnamed

class QualityAction : ControllerAction
