package unnamed

import android.os.Bundle

/** A board request given as an address. */
data class StringRequest(val url: String)

/** A board request given as arguments. */
data class BundleRequest(val bundle: Bundle)
