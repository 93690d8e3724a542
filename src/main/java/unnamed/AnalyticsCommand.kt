/*
 * Memberless sub-interface of WebCommand that groups analytics commands, such as
 * AmplitudeEventCommand.
 */
package unnamed

interface AnalyticsCommand : WebCommand
