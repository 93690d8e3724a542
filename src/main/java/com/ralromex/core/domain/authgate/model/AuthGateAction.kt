/*
 * Carries a trigger string, a string-to-string parameter map and an optional EntryEventProperty
 * across parcel boundaries with hand-written Parcelable code. writeToParcel and the CREATOR lambda
 * must follow the same field order: trigger, map size, key/value pairs, a 0/1 presence flag, then
 * the nested property. Changing one side without the other misreads every later field.
 */
package com.ralromex.core.domain.authgate.model

import android.os.Parcel
import android.os.Parcelable

import com.ralromex.core.domain.analytics.model.EntryEventProperty

import kotlinx.parcelize.parcelableCreator
import unnamed.ParcelCreatorFactory as ParcelCreator

data class AuthGateAction(
    val trigger: String,
    val params: Map<String, String>,
    val entryEventProperty: EntryEventProperty?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trigger)

        // The count comes first so the reader knows how many pairs follow. For example, a map
        // holding only "a" to "1" writes 1, then "a", then "1".
        parcel.writeInt(params.size)
        params.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }

        // A 0/1 flag marks whether the nullable nested property follows.
        if (entryEventProperty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entryEventProperty.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            AuthGateAction(
                trigger = requireNotNull(it.readString()) { "trigger is null" },
                params = run {
                    val size = it.readInt()
                    mutableMapOf<String, String>().apply {
                        // A null key or value fails requireNotNull, and the message names the
                        // pair's zero-based index.
                        repeat(size) { index ->
                            put(
                                requireNotNull(it.readString()) {
                                    "$index params key is null"
                                },
                                requireNotNull(it.readString()) {
                                    "$index params value is null"
                                },
                            )
                        }
                    }
                },
                entryEventProperty = if (it.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<EntryEventProperty>().createFromParcel(it)
                },
            )
        }
    }
}
