/*
 * Wraps one string-to-string parameter map in a Parcelable. It is written as the map's size
 * followed by alternating keys and values, and CREATOR reads the same layout back.
 */
package com.ralromex.core.domain.authgate.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.ParcelCreatorFactory

data class RawAuthGateAction(
    val params: Map<String, String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(params.size)
        params.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory {
            // The size must be read before the pairs. mutableMapOf builds a LinkedHashMap, so the
            // pairs keep the order they had in the parcel.
            val size = it.readInt()
            RawAuthGateAction(
                params = mutableMapOf<String, String>().apply {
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
                },
            )
        }

        /**
         * Shared empty instance that AuthGate uses as the default for every feature.
         */
        val EMPTY = RawAuthGateAction(emptyMap())
    }
}
