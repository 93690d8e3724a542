package unnamed

import java.net.URLDecoder

/** Decodes a URL passed as an argument, and gives the headers a sports page is loaded with. */
interface UrlDecoder : VideoPosterSource {
    fun decode(url: String): String = URLDecoder.decode(url, "UTF-8")
    fun getHeaders(): Map<String, String>
}
