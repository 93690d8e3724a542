package unnamed

import org.json.JSONObject

/** One ad break of the ad server's answer: its ad and tracking JSON, the offset in seconds it plays at (-1 when not timed), its kind, and whether it was picked and started. */
class AdBreak(@JvmField val ad: JSONObject, @JvmField val track: JSONObject, @JvmField val timeOffset: Int, @JvmField val type: AdBreakType) {
    @JvmField var selected = false
    @JvmField var started = false
}
