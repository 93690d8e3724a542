/*
 * Models the provisioned navigation menus as four Parcelable data classes that share title, uri,
 * type and menuKey through one interface. Each class has a hand-written creator that must read its
 * fields in exactly the order its writeToParcel writes them. MenuType and TopMenuUriType are
 * written and read through their own creators at a fixed position. The nullable uriType is
 * preceded by an int flag, 0 or 1, so the reader knows whether a value follows.
 */
package com.ralromex.core_domain.intro.model.provision

import android.os.Parcel
import android.os.Parcelable

interface ProvisioningMenu:Parcelable {
    val title: String
    val uri: String
    val type: MenuType
    /**
     * Each class fixes its menuKey in its body rather than taking it in the constructor, so it is
     * never parcelled and comes back unchanged when the object is rebuilt.
     */
    val menuKey: String

    data class TopGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val uriType: TopMenuUriType?
    ): ProvisioningMenu{
        override val menuKey = "topMenu"
        class TopGnbMenuCreator() : Parcelable.Creator<TopGnbMenu> {
            override fun createFromParcel(parcel: Parcel): TopGnbMenu {
                // Reads imgUrl, title, type and uri in order, then the flag. A nonzero flag means
                // a TopMenuUriType string follows. Any change to the write order shifts every
                // later read.
                return TopGnbMenu(parcel.readString()!!, parcel.readString()!!, MenuType.CREATOR.createFromParcel(parcel), parcel.readString()!!, if(parcel.readInt() != 0) TopMenuUriType.CREATOR.createFromParcel(parcel) else null)
            }
            override fun newArray(size: Int) = arrayOfNulls<TopGnbMenu>(size)
        }
        companion object{
            @JvmField
            val CREATOR = TopGnbMenuCreator()
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(title)
            // MenuType writes its constant name here, and every creator reads it with
            // MenuType.CREATOR at this same position.
            type.writeToParcel(dest, flags)
            dest.writeString(uri)
            // Without this marker the reader could not tell a missing uriType from the next value
            // in the parcel.
            if(uriType == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                uriType!!.writeToParcel(dest, flags)
            }
        }
    }

    data class LiveTopGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val uriType: TopMenuUriType?,
    ): ProvisioningMenu{
        /**
         * Shares the "bottomMenu" key with BottomGnbMenu.
         */
        override val menuKey = "bottomMenu"
        class LiveTopGnbMenuCreator() : Parcelable.Creator<LiveTopGnbMenu> {
            override fun createFromParcel(parcel: Parcel): LiveTopGnbMenu {
                // Uses the same layout and null flag as TopGnbMenu, so the two formats differ only
                // in which creator reads them.
                val menu = LiveTopGnbMenu(parcel.readString()!!, parcel.readString()!!, MenuType.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                    if(parcel.readInt() != 0) TopMenuUriType.CREATOR.createFromParcel(parcel) else null)
                return menu
            }
            override fun newArray(size: Int) = arrayOfNulls<LiveTopGnbMenu>(size)
        }
        companion object{
            @JvmField
            val CREATOR = LiveTopGnbMenuCreator()
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(title)
            type.writeToParcel(dest, flags)
            dest.writeString(uri)
            if(uriType == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                uriType!!.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Carries separate on and off image URLs instead of a uriType. All six strings are non-null
     * and go through the parcel in constructor order, with type third.
     */
    data class BottomGnbMenu(
        val imgUrl: String,
        override val title: String,
        override val type: MenuType,
        override val uri: String,
        val imgOnUrl: String,
        val imgOffUrl: String,
    ): ProvisioningMenu{
        override val menuKey = "bottomMenu"
        class BottomGnbMenuCreator() : Parcelable.Creator<BottomGnbMenu> {
            override fun createFromParcel(parcel: Parcel): BottomGnbMenu {
                return BottomGnbMenu(parcel.readString()!!, parcel.readString()!!, MenuType.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<BottomGnbMenu>(size)
        }
        companion object{
            @JvmField
            val CREATOR = BottomGnbMenuCreator()

            /**
             * Gives callers a non-null bottom menu without any provisioned data: every string is
             * empty and the type is HOME.
             */
            fun createDefault(): BottomGnbMenu = BottomGnbMenu(
                imgUrl = "",
                title = "",
                type = MenuType.HOME,
                uri = "",
                imgOnUrl = "",
                imgOffUrl = ""
            )
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(title)
            type.writeToParcel(dest, flags)
            dest.writeString(uri)
            dest.writeString(imgOnUrl)
            dest.writeString(imgOffUrl)
        }
    }

    /**
     * title defaults to empty, but the creator always passes the value read from the parcel, so a
     * parcelled object keeps its title.
     */
    data class TopBarGnbMenu(
        val imgUrl: String,
        override val title: String = "",
        override val type: MenuType,
        override val uri: String
    ): ProvisioningMenu{
        override val menuKey = "topBar"
        class TopBarGnbMenuCreator() :
            Parcelable.Creator<TopBarGnbMenu> {
            override fun createFromParcel(parcel: Parcel): TopBarGnbMenu {
                // Reads four values with no flag, because this class has no nullable member.
                return TopBarGnbMenu(parcel.readString()!!, parcel.readString()!!,  MenuType.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<TopBarGnbMenu>(size)
        }
        companion object{
            @JvmField
            val CREATOR = TopBarGnbMenuCreator()
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(title)
            type.writeToParcel(dest, flags)
            dest.writeString(uri)
        }
    }
}
