package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralromex.core.webkit.js.model.NextAction
import com.ralromex.core.webkit.parser.NextActionDeserializer

/** The Gson instance that the web bridges and stats share; a page's next action is read by its type. */
object GsonHolder {
    val gson: Gson = GsonBuilder().registerTypeAdapter(NextAction::class.java, NextActionDeserializer).create()
}
