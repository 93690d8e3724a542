/*
 * Removes event parameters from a Bundle according to rules parsed once from JSON. parseRules must
 * run first: it fills two per-key rule maps, one of regex patterns and one of exact values
 * compared case-insensitively, and only then sets enabled. Before that, filterBundle does nothing.
 * filterBundle keeps keys with no rules, keeps a ruled key whose value matches any pattern or
 * exact value, and removes every other ruled key. Each method first checks
 * CrashReporter.reportedObjects and reports its own Throwables there instead of throwing them.
 */
package unnamed

import android.os.Bundle
import java.util.Locale
import org.json.JSONArray

public object EventParamFilter {

    /**
     * Set to true only after parseRules finishes without an outer failure. While it is false,
     * filterBundle leaves bundles untouched and parseRules may run again.
     */
    private var enabled = false

    /**
     * Per parameter key, regex patterns that may match anywhere in the value.
     */
    private val partialMatchRules = hashMapOf<String, HashSet<String>?>()

    /**
     * Per parameter key, values compared with the whole value, ignoring case.
     */
    private val exactMatchRules = hashMapOf<String, HashSet<String>?>()

    @JvmStatic
    internal fun filterBundle(bundle: Bundle?) {

        if (CrashReporter.reportedObjects.contains(EventParamFilter::class.java)) return
        try {
            if (!enabled) return
            if (bundle == null) {
                return
            }
            val keysToRemove = ArrayList<String>()
            for (key in bundle.keySet()) {
                // The value is turned into text by string templating, so a null value is compared
                // as the text null and a number as its decimal text.
                val value = "${bundle[key]}"

                val requiresPartialMatching = partialMatchRules[key] != null
                val requiresExactMatching = exactMatchRules[key] != null
                // Keys with no rule in either map are always kept.
                if (!requiresPartialMatching && !requiresExactMatching) continue

                val partialMatches = partialMatchRules[key]

                // partialMatches is null when a key has only exact rules; the extension then
                // returns false.
                val isCloseEnough = partialMatches.enoughPartialMatches(value)
                val exactMatches = containsIgnoreCase(value, exactMatchRules[key])

                // A ruled key stays if either map accepts it. For example, with the exact rule
                // {Home}, the value home is kept and detail is removed.
                if (isCloseEnough || exactMatches) continue
                keysToRemove.add(key)
            }

            // Removal waits for a second loop so the bundle is not changed while its key set is
            // being iterated.
            for (key in keysToRemove) {
                bundle.remove(key)
            }
        } catch (e: Throwable) {
            CrashReporter.reportError(EventParamFilter::class.java, e)
        }
    }


    internal fun parseRules(jsonEventFilters: JSONArray?) {
        if (CrashReporter.reportedObjects.contains(this)) return
        if (jsonEventFilters == null) return
        // Once rules have loaded, later calls return at once, so the rules cannot be replaced.
        if (enabled) return
        try {
            for (i in 0 until jsonEventFilters.length()) {
                val jsonEventFilter = jsonEventFilters.getJSONObject(i)
                // A missing key field throws to the outer catch, which leaves enabled false.
                val eventParam = jsonEventFilter.getString("key")
                if (eventParam.isNullOrEmpty()) continue

                try {
                    val rules = jsonEventFilter.getJSONArray("value")
                    for (j in 0 until rules.length()) {
                        val requireExactMatch =
                            rules.getJSONObject(j).getBoolean("require_exact_match")
                        val ruleList = rules.getJSONObject(j).getJSONArray("potential_matches")


                        var ruleSet = ruleList.toStringSet()
                        if (requireExactMatch) {
                            // Merging into the existing set lets several rule objects for one key
                            // add up; for example, exact rules [a] and [b] leave {a, b}.
                            exactMatchRules[eventParam]?.let { currentList ->
                                currentList.addAll(ruleSet!!)
                                ruleSet = currentList
                            }
                            exactMatchRules[eventParam] = ruleSet
                        } else {
                            partialMatchRules[eventParam]?.let { currentList ->
                                currentList.addAll(ruleSet!!)
                                ruleSet = currentList
                            }
                            partialMatchRules[eventParam] = ruleSet
                        }
                    }
                } catch (e: Exception) {
                    // A failure inside one key's rules removes every rule for that key from both
                    // maps, including entries from earlier objects with the same key. Parsing then
                    // goes on with the next key.
                    exactMatchRules.remove(eventParam)
                    partialMatchRules.remove(eventParam)
                }
            }
            enabled = true
        } catch (exception: Throwable) {
            CrashReporter.reportError(this, exception)
        }
    }

    private fun HashSet<String>?.enoughPartialMatches(actualParam: String): Boolean {
        if (CrashReporter.reportedObjects.contains(this@EventParamFilter)) return false
        try {
            val potentialRegexMatches = this
            if (potentialRegexMatches != null) {
                for (regex in potentialRegexMatches) {
                    // Each string is compiled as a regex and searched for anywhere in the value.
                    // An invalid pattern throws, is reported, and makes the method return false
                    // without trying later patterns.
                    if (actualParam.contains(regex.toRegex())) return true
                }
            }
        } catch (exception: Throwable) {
            CrashReporter.reportError(this@EventParamFilter, exception)
        }
        return false
    }

    private fun containsIgnoreCase(input: String, sets: Set<String>?): Boolean {
        if (CrashReporter.reportedObjects.contains(this)) return false
        try {
            if (sets == null) return false
            if (sets.isEmpty()) return false
            for (str in sets) {
                // Both sides are lowercased with Locale.ROOT, so the result does not depend on the
                // device language.
                if (str.lowercase(Locale.ROOT) == input.lowercase(Locale.ROOT)) return true
            }
        } catch (exception: Throwable) {
            CrashReporter.reportError(this, exception)
        }
        return false
    }

    private fun JSONArray?.toStringSet(): HashSet<String>? {
        if (CrashReporter.reportedObjects.contains(this@EventParamFilter)) return null
        try {
            try {
                // A null result from parseSet and any Exception from it both give an empty set;
                // null is returned only after a reported Throwable.
                return JsonSetParser.parseSet(this) ?: hashSetOf()
            } catch (e: Exception) {
                return hashSetOf()
            }
        } catch (exception: Throwable) {
            CrashReporter.reportError(this@EventParamFilter, exception)
            return null
        }
    }
}
