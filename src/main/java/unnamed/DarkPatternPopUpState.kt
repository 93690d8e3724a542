package unnamed

/** What the user chose on the dark-pattern agreement popup. */
abstract class DarkPatternPopUpState : PopUpAction
