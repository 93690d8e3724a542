package unnamed

import android.os.Bundle

/** A board request given as arguments. */
data class BundleRequest(val bundle: Bundle)
