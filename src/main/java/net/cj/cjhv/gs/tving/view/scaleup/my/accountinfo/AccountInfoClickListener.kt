package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import android.view.View

/** The clicks of the account screens' views, which their bindings hand to the view model. */
interface AccountInfoClickListener {
    fun onPasswordVisibilityClick(view: View)
    fun onCloseClick(view: View)
    fun onRequestDialogClick(view: View)
    fun onAuthNumberClick(view: View)
    fun onClearPasswordClick(view: View)
    fun onClearFieldClick(view: View)
    fun onPasswordChangeClick(view: View)
    fun onPasswordCheckClick(view: View)
    fun onPhoneButtonClick(view: View)
    fun onNewPasswordVisibilityClick(view: View)
    fun onRePasswordVisibilityClick(view: View)
    fun onSaveAccountInfoClick(view: View)
}
