/*
 * Shows a settings dialog where the user turns UDP logging on or off and edits the target ip and
 * port held by TvingUdpLogSender. The fields are prefilled from the sender's current values after
 * the dialog is shown. Nothing is written back until the confirm button is pressed, and cancelling
 * or touching outside the dialog discards any edits.
 */
package com.ralromex.logger.udplog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import com.ralromex.logger.R

internal class TvingUdpLogSettingDialog {

    fun checkRadioGroup(radiogroupUseUdp: RadioGroup, rbtnId: Int) {
        radiogroupUseUdp.check(rbtnId)
    }

    fun showDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.tving_logger_udp_setting)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        dialog.show()

        // requireViewById throws if the inflated layout lacks the id, so these ids must stay in
        // step with tving_logger_udp_setting.
        val radioGroup = dialog.requireViewById<RadioGroup>(R.id.radiogroup_udp)
        val ipEdittext = dialog.requireViewById<EditText>(R.id.edt_ip)
        val portEdittext = dialog.requireViewById<EditText>(R.id.edt_port)
        val cancelBtn = dialog.requireViewById<Button>(R.id.cancel_button)
        val confirmBtn = dialog.requireViewById<Button>(R.id.confirm_button)

        if(TvingUdpLogSender.getIsUdpOn()){
            checkRadioGroup(radioGroup, R.id.rbtn_use)
        }else{
            checkRadioGroup(radioGroup, R.id.rbtn_not_use)
        }

        ipEdittext.setText(TvingUdpLogSender.ip)
        portEdittext.setText(TvingUdpLogSender.port.toString())

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            checkRadioGroup(radioGroup, checkedId)
        }

        confirmBtn.setOnClickListener {
            // If no radio button is checked (id -1), neither branch matches and the on/off flag
            // keeps its previous value.
            when (radioGroup.checkedRadioButtonId) {
                R.id.rbtn_use -> {
                    TvingUdpLogSender.setIsUdpOn(true)
                }
                R.id.rbtn_not_use -> {
                    TvingUdpLogSender.setIsUdpOn(false)
                }
            }

            // Assigning ip also persists it through the preference setter, and an empty entry is
            // stored as-is, which makes send drop every later message.
            TvingUdpLogSender.ip = ipEdittext.text.toString()

            // An empty field keeps the old port, and a value of 0 or below is accepted here but
            // causes send to skip every message.
            if (portEdittext.text.isNotEmpty()) {
                TvingUdpLogSender.port = portEdittext.text.toString().toInt()
            }

            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
}
