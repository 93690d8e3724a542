/*
 * Binds the account info layout by hand to MyAccountInfoViewModel and AccountInfoClickListener.
 * The constructor finds every view with findViewById and !!, so inflation fails at once if an id
 * is missing. The vm setter attaches observers and text watchers only when lifecycleOwner is
 * already set, so the owner has to be assigned before vm. Values flow from LiveData into the
 * fields through show, and typed phone text flows back into phoneMutable; eventCallback connects
 * the three buttons.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.AccountInfoClickListener
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoViewModel
import qd.TextWatcherFactory

/** Binding of layout/account_info: the account's id, email and phone from the view model (the fields write back), the clicks to [eventCallback]. */
class AccountInfoBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: ImageView = rootView.findViewById<ImageView>(R.id.backButton)!!
    val titleText: TextView = rootView.findViewById<TextView>(R.id.titleText)!!
    val userIdText: TextView = rootView.findViewById<TextView>(R.id.userIdText)!!
    val emailIdEdit: EditText = rootView.findViewById<EditText>(R.id.emailIdEdit)!!
    val emailDomainEdit: EditText = rootView.findViewById<EditText>(R.id.emailDomainEdit)!!
    val phoneEdit: EditText = rootView.findViewById<EditText>(R.id.phoneEdit)!!
    val passwordChangeButton: TextView = rootView.findViewById<TextView>(R.id.passwordChangeButton)!!
    val saveButton: TextView = rootView.findViewById<TextView>(R.id.saveButton)!!

    /**
     * Only the vm setter reads this; if vm is assigned while it is still null, none of the view
     * model's data reaches the views.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var vm: MyAccountInfoViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner
            // When either is null the setter stores the field and stops, observing nothing;
            // assigning vm again once the owner is set does the wiring then.
            if (value == null || owner == null) return
            value.authNumber.observe(owner) { userIdText.text = it }
            show(value.emailPrefix, emailIdEdit, owner)
            show(value.email, emailDomainEdit, owner)
            show(value.phone, phoneEdit, owner)
            // GONE rather than INVISIBLE, so the password button takes no space while the flag is
            // false.
            value.showPasswordBlock.observe(owner) { passwordChangeButton.visibility = if (it) View.VISIBLE else View.GONE }
            emailIdEdit.addTextChangedListener(value.nameWatcher.value)
            emailDomainEdit.addTextChangedListener(value.phoneInputWatcher.value)
            phoneEdit.addTextChangedListener(value.phoneFormatWatcher.value)
            // Copies each edit into phoneMutable, but only when the text differs. Together with
            // the check in show, this keeps the LiveData and the field from echoing each other: if
            // phoneMutable already holds "0101" and the field shows "0101", nothing is written.
            phoneEdit.addTextChangedListener(TextWatcherFactory().createTextWatcher {
                if (value.phoneMutable.value != it.toString()) value.phoneMutable.value = it.toString()
            })
        }

    var eventCallback: AccountInfoClickListener? = null
        set(value) {
            field = value
            if (value == null) return
            // The bound method references serve as View.OnClickListener, so each listener method
            // receives the clicked view.
            backButton.setOnClickListener(value::onCloseClick)
            passwordChangeButton.setOnClickListener(value::onRequestDialogClick)
            saveButton.setOnClickListener(value::onSaveAccountInfoClick)
        }

    /** Shows the value in the field unless the field already holds it (the field's own typing). */
    private fun show(data: LiveData<String>, field: EditText, owner: LifecycleOwner) {
        // Without the comparison, setText would move the cursor and fire the field's text watchers
        // again on every value the field itself has just produced.
        data.observe(owner) { if (field.text.toString() != it) field.setText(it) }
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AccountInfoBinding =
            AccountInfoBinding(inflater.inflate(R.layout.account_info, null, false))
    }
}
