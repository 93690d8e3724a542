/*
 * An enum with two constants, APPSFLYER and HACKLE, and no other data.
 */
package unnamed

enum class AnalyticsPlatform { APPSFLYER, HACKLE }
