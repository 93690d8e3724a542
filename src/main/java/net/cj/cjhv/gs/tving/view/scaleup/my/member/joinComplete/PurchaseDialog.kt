/*
 * Shows a plan as an alert dialog that can only be closed by its buttons. Each button forwards to
 * the listener given to create: OK buys, cancel closes, and the neutral button opens the link.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Offers a plan: buy it, read its link, or close. */
class PurchaseDialog : DialogFragment() {
    /** The plan offered: its name, what it gives, and a link about it. */
    data class Plan(val name: String, val description: String, val linkName: String, val linkUrl: String)

    interface Listener {
        fun onLinkClick(name: String, linkUrl: String)
        fun onPurchase()
        fun close()
    }

    private var plan: Plan? = null
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The plan lives only in a field set by create, so a dialog rebuilt by the system without
        // it falls back to the plain base dialog.
        val plan = plan ?: return super.onCreateDialog(savedInstanceState)
        // Back and outside touches do nothing, so a button is the only way out.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(plan.name)
            .setMessage(plan.description)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onPurchase() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.close() }
            .setNeutralButton(plan.linkName) { _, _ -> listener?.onLinkClick(plan.linkName, plan.linkUrl) }
            .create()
    }

    /**
     * Shows the dialog under the fixed tag "PurchaseDialog".
     */
    fun show(manager: FragmentManager) = show(manager, "PurchaseDialog")

    companion object {
        // The only path that sets a plan and a listener.
        fun create(plan: Plan, listener: Listener): PurchaseDialog = PurchaseDialog().also {
            it.plan = plan
            it.listener = listener
        }
    }
}
