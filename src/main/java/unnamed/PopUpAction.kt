package unnamed

/**
 * An action sent from a home pop-up's composable to HomePopUpDialog.onPopUpAction (the function
 * reference EventDispatchReference cases 18 and 19 wrap). In the build: the dark-pattern pop-up's
 * events (AgreeClick, DarkPatternPopUpState) implement it.
 */
interface PopUpAction
