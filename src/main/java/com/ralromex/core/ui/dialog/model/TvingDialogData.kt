/*
 * Describes a dialog's icon, title, body text, optional checkbox and buttons, and moves it through
 * a Parcel field by field. The outer writeToParcel calls each nested type's own writeToParcel, and
 * the outer CREATOR reads the same values back by calling each nested CREATOR in the same order.
 * Nullable parts are preceded by an int flag, enums are written as their names, and booleans are
 * written as 0 or 1 ints. Click callbacks are not written, so a restored dialog keeps its button
 * texts but loses their handlers.
 */
package com.ralromex.core.ui.dialog.model

import android.os.Parcel
import android.os.Parcelable
import com.ralromex.core.ui.model.UiText
import dialog.DialogHandle

data class TvingDialogData(
    val icon: Icon = Icon.EMPTY,
    val title: Title,
    val description: String = "",
    val caption: String = "",
    val checkboxState: CheckBoxState? = null,
    val bodyAlign: Alignment = Alignment.Center,
    val primaryButtonAction: ButtonAction,
    val secondaryButtonAction: ButtonAction? = null,
    val buttonOrientation: Orientation2 = Orientation2.Horizontal,
) : Parcelable {

    /**
     * The constructor is private, so callers start from EMPTY, whose resId is -1, or receive an
     * Icon from CREATOR.
     */
    data class Icon private constructor(
        val url: String,
        val resId: Int,
    ) : Parcelable {

        companion object {
            val EMPTY = Icon(url = "", resId = -1)

            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
                override fun createFromParcel(source: Parcel): Icon =
                    with(source) {
                        Icon(
                            url = readString().orEmpty(),
                            resId = readInt(),
                        )
                    }

                override fun newArray(size: Int): Array<Icon?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(url)
                writeInt(resId)
            }
        }
    }

    data class Title(
        val value: String,
        val isHighlight: Boolean = false,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Title> {
                override fun createFromParcel(source: Parcel): Title =
                    with(source) {
                        Title(
                            value = readString()!!,
                            isHighlight = readInt() != 0,
                        )
                    }

                override fun newArray(size: Int): Array<Title?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(value)
                writeInt(if (isHighlight) 1 else 0)
            }
        }
    }

    data class CheckBoxState(
        val checked: Boolean,
        val label: String,
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<CheckBoxState> {
                override fun createFromParcel(source: Parcel): CheckBoxState =
                    with(source) {
                        // The reads follow the order writeToParcel uses: the checked int first,
                        // then the label string.
                        CheckBoxState(
                            checked = readInt() != 0,
                            label = readString()!!,
                        )
                    }

                override fun newArray(size: Int): Array<CheckBoxState?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(if (checked) 1 else 0)
                writeString(label)
            }
        }
    }

    /**
     * Equality includes onClick, so a ButtonAction restored from a parcel equals its original only
     * if the original's onClick was also null.
     */
    data class ButtonAction(
        val uiText: UiText,
        val onClick: ((DialogHandle) -> Unit)? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ButtonAction> {
                override fun createFromParcel(source: Parcel): ButtonAction =
                    with(source) {
                        ButtonAction(
                            uiText = readParcelable<UiText>(ButtonAction::class.java.classLoader)!!,
                        )
                    }

                override fun newArray(size: Int): Array<ButtonAction?> =
                    arrayOfNulls(size)
            }

            /**
             * The handler defaults to ignoreClick, a non-null no-op, whereas ofResource makes the
             * caller supply one.
             */
            fun ofText(text: String, onClick: (DialogHandle) -> Unit = ::ignoreClick) =
                ButtonAction(UiText.Raw(text), onClick)

            fun ofResource(resId: Int, onClick: (DialogHandle) -> Unit) =
                ButtonAction(UiText.Res(resId), onClick)

            private fun ignoreClick(handle: DialogHandle) = Unit
        }

        override fun describeContents(): Int = 0

        // Only the text is parcelled; the click callback is restored as null.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeParcelable(uiText, flags)
            }
        }
    }

    enum class Alignment {
        Start, Center
    }

    enum class Orientation2 {
        Horizontal, Vertical
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TvingDialogData> {
            override fun createFromParcel(source: Parcel): TvingDialogData =
                with(source) {
                    TvingDialogData(
                        icon = Icon.CREATOR.createFromParcel(source),
                        title = Title.CREATOR.createFromParcel(source),
                        description = readString()!!,
                        caption = readString()!!,
                        checkboxState = if (readInt() == 0) {
                            null
                        } else {
                            CheckBoxState.CREATOR.createFromParcel(source)
                        },
                        bodyAlign = Alignment.valueOf(readString()!!),
                        primaryButtonAction = ButtonAction.CREATOR.createFromParcel(source),
                        secondaryButtonAction = if (readInt() == 0) {
                            null
                        } else {
                            ButtonAction.CREATOR.createFromParcel(source)
                        },
                        buttonOrientation = Orientation2.valueOf(readString()!!),
                    )
                }

            override fun newArray(size: Int): Array<TvingDialogData?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because nothing written here needs special handling such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Icon and Title are written first with no presence flag because neither property can
            // be null.
            icon.writeToParcel(out, flags)
            title.writeToParcel(out, flags)
            writeString(description)
            writeString(caption)
            if (checkboxState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // checkboxState smart-casts to non-null here because it is a read-only property
                // that was checked just above.
                checkboxState.writeToParcel(out, flags)
            }
            writeString(bodyAlign.name)
            primaryButtonAction.writeToParcel(out, flags)
            if (secondaryButtonAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                secondaryButtonAction.writeToParcel(out, flags)
            }
            // This is written last to match the final read in CREATOR.
            writeString(buttonOrientation.name)
        }
    }
}
