package com.ralromex.core.ui.dialog.model

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Keeps a dialog's check box (ticked or not, and its text) across recreation. */
object CheckBoxStateSaver : Saver<TdsDialogData.CheckBoxState?, Any> {
    override fun SaverScope.save(value: TdsDialogData.CheckBoxState?): Any? =
        value?.let { arrayListOf<Any?>(it.checked, it.text) }

    override fun restore(value: Any): TdsDialogData.CheckBoxState? {
        val saved = value as List<*>
        return TdsDialogData.CheckBoxState(saved[0] as Boolean, saved[1] as String?)
    }
}
