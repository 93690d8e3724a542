package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The older screens' message boxes shown as dialog fragments. */
object ScaleupDialogs {
    /** A box of [title] and [message] with one button, [okButton], that closes it (the callers' [type] 4). */
    fun create(context: Context, type: Int, title: String?, message: String?, okButton: String?, cancelable: Boolean): MessageDialog = MessageDialog().also {
        it.build = { AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okButton, null).create() }
        it.isCancelable = cancelable
    }

    class MessageDialog : DialogFragment() {
        var build: (() -> Dialog)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = build?.invoke() ?: super.onCreateDialog(savedInstanceState)

        fun show(manager: FragmentManager) = show(manager, "ScaleupDialogs")
    }
}
