package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.util.Log

import java.io.IOException

import net.cj.cjhv.gs.tving.AppApplication

class RawResourceLoader @JvmOverloads constructor(
    val context: Context, val kind: Int = 1
)
