/*
 * Defines the menu entry kinds that provisioning holds, each with title, type, uri and a menuKind
 * tag, and makes each one Parcelable by hand. Each writeToParcel puts fields in a fixed order, and
 * the matching createFromParcel reads them back in that same order, so a field change needs both
 * sides edited together. A nullable nested value is preceded by an int flag, 0 for null and 1 for
 * present. The reader takes the menu type as one name string passed to MenuType.valueOf.
 */
package com.ralromex.core.domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the interface is sealed, implementations stay within this module and package, so a when
 * over ProvisioningMenu can be exhaustive.
 */
sealed interface ProvisioningMenu : Parcelable {
    /**
     * Each subclass supplies this tag through a getter rather than a constructor field, so it is
     * neither parcelled nor part of equals.
     */
    val menuKind: String
    val title: String
    val type: MenuType
    val uri: String


    data class TopGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val uriType: TopMenuUriType?,
    ) : ProvisioningMenu {
        override val menuKind: String
            get() = "topMenu"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(title)
            type.writeToParcel(parcel, flags)
            parcel.writeString(uri)
            // Flag 0 marks a missing uriType; for example, uriType WEB writes 1 and then the
            // string WEB.
            if (uriType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                uriType.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<TopGnbMenu> {
            override fun createFromParcel(parcel: Parcel): TopGnbMenu {
                // Reads imgUrl, title, the type name and uri, then the flag; a flag of 0 leaves
                // uriType null without reading anything more.
                return TopGnbMenu(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MenuType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else TopMenuUriType.createFromParcel(parcel)
                )
            }

            /**
             * Returns a null-filled array of the requested size for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<TopGnbMenu?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BottomGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val imgOnUrl: String,
        val imgOffUrl: String,
        val tooltipInfo: BottomMenuTooltipInfo?
    ) : ProvisioningMenu {
        override val menuKind: String
            get() = "bottomMenu"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(title)
            type.writeToParcel(parcel, flags)
            parcel.writeString(uri)
            parcel.writeString(imgOnUrl)
            parcel.writeString(imgOffUrl)
            // Uses the same 0/1 flag scheme, followed by the tooltip's three strings when a
            // tooltip is present.
            if (tooltipInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tooltipInfo.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<BottomGnbMenu> {
            override fun createFromParcel(parcel: Parcel): BottomGnbMenu {
                // Six strings come before the flag here because imgOnUrl and imgOffUrl sit between
                // uri and the tooltip in the write order.
                return BottomGnbMenu(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MenuType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else BottomMenuTooltipInfo.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<BottomGnbMenu?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class LiveTopGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val uriType: TopMenuUriType?,
    ) : ProvisioningMenu {
        override val menuKind: String
            get() = "bottomMenu"

        override fun describeContents(): Int {
            return 0
        }

        /**
         * with(dest) returns the Unit of the if-expression, so this still matches the
         * Unit-returning override.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(imgUrl)
            writeString(title)
            type.writeToParcel(this, flags)
            writeString(uri)
            if (uriType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                uriType.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<LiveTopGnbMenu> {
            override fun createFromParcel(parcel: Parcel): LiveTopGnbMenu {
                // Follows TopGnbMenu's read order exactly, since both classes write the same field
                // sequence.
                return LiveTopGnbMenu(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MenuType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else TopMenuUriType.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LiveTopGnbMenu?> {
                return arrayOfNulls(size)
            }
        }

    }
}
