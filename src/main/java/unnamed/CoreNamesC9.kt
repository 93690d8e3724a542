// coreC: names that stand for served library classes.
package unnamed

typealias UiSessions = com.amplitude.android.AutocaptureOption
