// Library copy (served: com.github.bumptech.glide:glide, its raw-resource AssetFileDescriptor opener and loader factory; not served: androidx.appfunctions, its factory lookup): members R8 merged into RawResourceLoader; kept out of the build.
package unnamed
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.util.Log
import java.io.IOException
import net.cj.cjhv.gs.tving.AppApplication

// Members of RawResourceLoader (which implemented cu8, ek3<AssetFileDescriptor>), as written there.
private class RawResourceLoaderLibraryCopyMembers(val context: Context, val kind: Int) {

    override fun a(): Class<AssetFileDescriptor> {
        return AssetFileDescriptor::class.java
    }

    fun instantiateFactory(): Any {

        // The factory is built only when the application context is an f40 and an AppApplication;
        // any other context falls through to the error branch.
        return  (context.applicationContext as? f40)?.let { it as AppApplication }?.let {
            val entries = LinkedHashMap<Class<*>, Function0<*>>().apply {
                put(AppFunctionsHandler::class.java, ApplicationLambda(it, 6))
            }
            // The map has a single entry, so lookup succeeds only for AppFunctionsHandler.
            l78.o(entries)
        }?.let { factory -> factory[AppFunctionsHandler::class.java] }?.let { function -> function.invoke()!! } ?: run {

            Log.d("AppFunctions", "Unable to find custom factory for [${AppFunctionsHandler::class.java.toString()}]")

            throw v62("Unable to instantiate ${AppFunctionsHandler::class.java.toString()}. Either setup a custom factory with AppFunctionConfiguration or provide a public no-arg constructor.")
        }

    }

    @Throws(IOException::class)
    override fun d(data: AssetFileDescriptor) {
        // The descriptor owns an open file handle, so it must be closed here once the data is
        // released.
        data.close()
    }

    override fun e(
        resourceId: Int, theme: Resources.Theme?, resources: Resources
    ): AssetFileDescriptor {
        return resources.openRawResourceFd(resourceId)
    }

    override fun i0(multiFactory: kj1): bu8<AssetFileDescriptor> {
        return when (kind) {
            // kind 2 selects ja0; every other value, including the default 1, selects ni8.
            2 -> ja0(context, this)
            else -> ni8(context, 0)
        }
    }
}
