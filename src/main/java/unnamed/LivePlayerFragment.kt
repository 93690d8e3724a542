package unnamed

/**
 * The live player screen's fragment under the name SwitchLambda5 case 26 and its tasks use: it is
 * ComposeHiltFragment, whose view content is that case (SwitchLambda5(26, fragment, view)).
 */
typealias LivePlayerFragment = ComposeHiltFragment
