/*
 * Accepts only directories whose name differs from the configured excluded name.
 */
package unnamed

import java.io.File
import java.io.FileFilter

internal class DirectoryFilter(private val config: FilterConfig) : FileFilter {
    override fun accept(file: File): Boolean {
        return file.isDirectory && file.name != config.excludedName
    }
}
