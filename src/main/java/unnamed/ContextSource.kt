package unnamed

import android.content.Context

/** Something that supplies a context (ComposeLayoutKt.createEntry). */
interface ContextSource {
    val context: Context
}
