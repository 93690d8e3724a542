package unnamed

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** The Parcelable extra under [key], read the way each API level allows. */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
