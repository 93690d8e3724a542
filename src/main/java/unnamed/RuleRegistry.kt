/*
 * Keeps restrictive rules parsed from a JSON config. refreshRules clears and rebuilds both
 * collections from the config, and getMatchedRuleType returns the parameter value stored for a
 * rule name and parameter key. Once CrashReporter has recorded this object, both methods return at
 * once.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RuleRegistry {
    @JvmField var initialized = false
    @JvmField val rules = ArrayList<RestrictiveRule>()
    @JvmField val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(key: String?, paramKey: String?): String? {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null
        }

        try {
            try {
                // Iterates a copy, so changes to `rules` during the loop do not affect it.
                for (rule in ArrayList(rules)) {
                    if (rule != null) {
                        if (key == rule.ruleName) {
                            val paramKeys: Set<String> = rule.params.keys
                            for (paramKey2 in paramKeys) {
                                if (paramKey == paramKey2) {
                                    // The first rule, in list order, that matches both the name
                                    // and the key supplies the value. If nothing matches, the
                                    // result is null.
                                    return rule.params[paramKey2]
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ordinary exceptions are only logged. Other throwables reach the outer catch and
                // are reported, which makes later calls return early.
                Log.w("v6c", "getMatchedRuleType failed", e)
            }
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
        }

        return null
    }

    fun refreshRules() {
        if (CrashReporter.reportedObjects.contains(this)) {
            return
        }

        try {
            val load = ConfigLoader.load(AppContextProvider.get(), false) ?: return
            val configJson = load.configJson

            // A missing or empty config returns before anything is cleared, so the previous rules
            // stay in place.
            if (configJson == null || configJson.length == 0) {
                return
            }

            val jSONObject = JSONObject(configJson)
            rules.clear()
            processEventNames.clear()

            val keys = jSONObject.keys()

            while (keys.hasNext()) {
                val next = keys.next()
                // getJSONObject throws when a value is not an object. That exception is swallowed
                // below, so entries before it stay loaded and later ones are skipped.
                val jSONObject2 = jSONObject.getJSONObject(next)

                if (jSONObject2 != null) {
                    val optJSONObject = jSONObject2.optJSONObject("restrictive_param")
                    val hashMap = HashMap<String, String>()

                    val restrictiveRule = RestrictiveRule()
                    restrictiveRule.ruleName = next
                    restrictiveRule.params = hashMap

                    // Only entries with a restrictive_param object become rules. An entry may
                    // still be listed in processEventNames without one.
                    if (optJSONObject != null) {
                        restrictiveRule.params =
                            PlacementUtil.toStringMap(optJSONObject)
                        rules.add(restrictiveRule)
                    }

                    if (jSONObject2.has("process_event_name")) {
                        processEventNames.add(next)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            // Non-Exception throwables are reported, which turns off both methods from then on.
            CrashReporter.reportError(this, th)
        }
    }
}
