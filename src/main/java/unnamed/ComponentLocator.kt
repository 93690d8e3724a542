package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** Hilt's EntryPointAccessors.fromApplication under the names the tree calls it by. */
object ComponentLocator {
    @JvmStatic
    fun <T : Any> fromApplication(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    @JvmStatic
    fun <T : Any> resolveDependency(context: Context, entryPoint: Class<T>): T = fromApplication(context, entryPoint)

    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T = fromApplication(context, entryPoint)

    @JvmStatic
    fun <T : Any> locate(context: Context, entryPoint: Class<T>): T = fromApplication(context, entryPoint)
}
