/*
 * Converter factory whose i0 wraps, in an nhe with argument 1, the value kj.y gives for the qd5
 * and InputStream classes. Its companion maps three exact strings to TopMenuUriType.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.TopMenuUriType
import java.io.InputStream

class TopMenuUriTypeConverterFactory : cu8<qd5, InputStream> {
    companion object {
        @JvmStatic
        fun parseTopMenuUriType(s: String): TopMenuUriType? {
            if ("WEB" == s) {
                return TopMenuUriType.WEB
            } else if ("WEBVIEW" == s) {
                return TopMenuUriType.WEBVIEW
            } else {
                return if ("API" == s) TopMenuUriType.API else null
            }
        }
    }

    override fun i0(kj: kj1): bu8<qd5, InputStream> {
        return nhe(kj.y(qd5::class.java, InputStream::class.java), 1)
    }
}
