package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Posts [result] under [requestKey] on [fragment]'s parent fragment manager (the fragment result API). */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
