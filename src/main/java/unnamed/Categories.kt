@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The image category of a content type code (the code itself; none gives ""). */
object Categories {
    @JvmStatic fun resolve(typeCode: String?): String = typeCode ?: ""
}
