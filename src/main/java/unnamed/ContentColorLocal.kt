// The content colour composition local is material3's LocalContentColor.
package unnamed

object ContentColorLocal {
    @JvmField val LOCAL = androidx.compose.material3.LocalContentColor
}
