/*
 * Holds a Context and a kind that defaults to 1; JvmOverloads adds a Context-only constructor for
 * Java callers.
 */
package unnamed

import android.content.Context



class RawResourceLoader @JvmOverloads constructor(
    @JvmField val context: Context, val kind: Int = 1
)
