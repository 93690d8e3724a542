package unnamed

import com.google.gson.Gson

/** The Gson instance that the web bridges and stats share. */
object GsonHolder {
    val gson: Gson = Gson()
}
