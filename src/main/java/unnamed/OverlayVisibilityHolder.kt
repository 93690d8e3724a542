package unnamed

/**
 * The live player screen's overlay holder, remembered once per composition (SwitchLambda5 case
 * 26) and handed to its overlay task and screen content. Named apart from the sealed OverlayState.
 */
class OverlayVisibilityHolder
