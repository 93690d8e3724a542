package unnamed

import android.graphics.Typeface

/** FontVariationApplier's cache key: the base typeface, the settings and the weight offset. */
data class TypefaceCacheKey(val typeface: Typeface?, val settings: String?, val weightOffset: Int)
