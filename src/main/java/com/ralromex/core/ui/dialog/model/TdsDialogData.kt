package com.ralromex.core.ui.dialog.model

import android.os.Parcel
import android.os.Parcelable
import com.ralromex.core.ui.model.UiText
import unnamed.AnchorPosition
import unnamed.ButtonOrientation

/** What a TDS dialog shows: icon, title, texts, an optional check box and one or two buttons. */
data class TdsDialogData(
    val icon: Icon = Icon(),
    val title: Title = Title(),
    val description: String = "",
    val subDescription: String? = null,
    val checkBox: CheckBoxState? = null,
    val anchorPosition: AnchorPosition = AnchorPosition.Center,
    val primaryButtonAction: ButtonAction = ButtonAction(UiText.Raw("")),
    val secondaryButtonAction: ButtonAction? = null,
    val buttonOrientation: ButtonOrientation = ButtonOrientation.Horizontal,
) : Parcelable {
    /**
     * The form the compiled Java callers use: [defaults] has bit (1 shl n) set for each parameter n
     * of the primary constructor (0 icon, 1 title, ... 8 buttonOrientation) that takes its default
     * instead of the given value; icon, check box, anchor and orientation always take theirs.
     */
    constructor(
        title: Title,
        description: String?,
        subDescription: String?,
        primaryButtonAction: ButtonAction,
        secondaryButtonAction: ButtonAction?,
        defaults: Int,
    ) : this(
        Icon(),
        if (defaults and 0x2 != 0) Title() else title,
        if (defaults and 0x4 != 0) "" else description ?: "",
        if (defaults and 0x8 != 0) null else subDescription,
        null,
        AnchorPosition.Center,
        if (defaults and 0x40 != 0) ButtonAction(UiText.Raw("")) else primaryButtonAction,
        if (defaults and 0x80 != 0) null else secondaryButtonAction,
        ButtonOrientation.Horizontal,
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags); title.writeToParcel(dest, flags)
        dest.writeString(description); dest.writeString(subDescription)
        dest.writeInt(if (checkBox == null) 0 else 1); checkBox?.writeToParcel(dest, flags)
        dest.writeString(anchorPosition.name); primaryButtonAction.writeToParcel(dest, flags)
        dest.writeInt(if (secondaryButtonAction == null) 0 else 1); secondaryButtonAction?.writeToParcel(dest, flags)
        dest.writeString(buttonOrientation.name)
    }

    data class Icon(val url: String = "", val resId: Int = 0) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(url); dest.writeInt(resId) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<Icon> = IconCreator() }
    }

    data class Title(val text: String = "", val showClose: Boolean = false) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(text); dest.writeInt(if (showClose) 1 else 0) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<Title> = TitleCreator() }
    }

    data class CheckBoxState(val checked: Boolean, val text: String?) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(if (checked) 1 else 0); dest.writeString(text) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<CheckBoxState> = CheckBoxStateCreator() }
    }

    /** A button's label and what a click does (told whether the check box is ticked); the action is not parcelled. */
    data class ButtonAction(val text: UiText, val action: ((Boolean) -> Unit)? = null) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(text, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ButtonAction> = ButtonActionCreator()
            fun fromText(text: String) = ButtonAction(UiText.Raw(text))
        }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<TdsDialogData> = TdsDialogDataCreator() }
}
