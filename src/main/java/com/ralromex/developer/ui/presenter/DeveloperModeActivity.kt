/*
 * Shows and edits developer settings kept in AppPreferences: log, block, skip-TTV and leak-canary
 * flags, the server environment, and an optional custom domain. onCreate finds the views, attaches
 * listeners, then fills the controls from stored values. Clicking an environment radio only
 * changes the domain input's hint. The apply button writes every control back to preferences,
 * resets a boot-config category to 0, and restarts the app process so the new values are read from
 * scratch.
 */
package com.ralromex.developer.ui.presenter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import preferences.AppPreferences
import devresources.IdResources
import devresources.LayoutResources
import devresources.StringResources
import config.SettingCategory
import usecase.SetBootConfigUseCase
import environment.ServerEnvironment
import environment.getCurrent
import environment.set
import kotlin.system.exitProcess

class DeveloperModeActivity : BaseActivity(
    LayoutResources.DEVELOPER_MODE_ACTIVITY
), View.OnClickListener {

    /**
     * Must be assigned before onCreate runs, because bindViews reads it right away to fill the
     * profile and customer number labels.
     */
    lateinit var preference: AppPreferences

    lateinit var setBootConfigUseCase: SetBootConfigUseCase

    /**
     * The view fields stay null until bindViews runs, and every access uses ?. so a view missing
     * from the layout is skipped instead of crashing.
     */
    private var logModeSwitch: SwitchMaterial? = null

    private var prodRadio: RadioButton? = null

    private var qcRadio: RadioButton? = null

    private var devRadio: RadioButton? = null

    private var qaRadio: RadioButton? = null

    private var rebootSwitch: SwitchMaterial? = null

    private var blockModeSwitch: SwitchMaterial? = null

    private var skipTtvSwitch: SwitchMaterial? = null

    private var leakCanarySwitch: SwitchMaterial? = null

    private var profileNoText: TextView? = null

    private var custNoText: TextView? = null

    private var applyButton: Button? = null

    private var customDomainInput: EditText? = null

    private fun initSettings() {
        populateSettings()
    }

    private fun bindListeners() {
        this.logModeSwitch?.setOnClickListener(this)
        this.prodRadio?.setOnClickListener(this)
        this.qcRadio?.setOnClickListener(this)
        this.devRadio?.setOnClickListener(this)
        this.qaRadio?.setOnClickListener(this)
        this.blockModeSwitch?.setOnClickListener(this)
        this.skipTtvSwitch?.setOnClickListener(this)
        this.leakCanarySwitch?.setOnClickListener(this)
        this.applyButton?.setOnClickListener(this)
        this.customDomainInput?.addTextChangedListener(object : TextWatcher {
            // Keeps only the subdomain part; the scheme and domain suffix are added on save
            override fun afterTextChanged(editableValue: Editable?) {
                var currentValue = (editableValue?.toString() ?: "")

                val newValue = currentValue
                    .replace("https://", "")
                    .replace(".ralromex.com", "")

                if (newValue != currentValue) {
                    currentValue = newValue
                    customDomainInput?.setText(currentValue)
                    customDomainInput?.setSelection(currentValue.length)
                }
            }

            override fun beforeTextChanged(c: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) { }
        }
        )
    }

    private fun bindViews() {
        this.logModeSwitch = findViewById(IdResources.LOG_MODE_SWITCH)
        this.prodRadio = findViewById(IdResources.PROD_RADIO)
        this.qcRadio = findViewById(IdResources.QC_RADIO)
        this.devRadio = findViewById(IdResources.DEV_RADIO)
        this.qaRadio = findViewById(IdResources.QA_RADIO)
        this.rebootSwitch = findViewById(IdResources.REBOOT_SWITCH)
        this.blockModeSwitch = findViewById(IdResources.BLOCK_MODE_SWITCH)
        this.skipTtvSwitch = findViewById(IdResources.SKIP_TTV_SWITCH)
        this.leakCanarySwitch = findViewById(IdResources.LEAK_CANARY_SWITCH)
        this.profileNoText = findViewById(IdResources.PROFILE_NO_TEXT)
        // The profile and customer numbers are only displayed here, and saveSettings never writes
        // them back.
        this.profileNoText?.text = preference.getString("PROFILE_NO")

        this.custNoText = findViewById(IdResources.CUST_NO_TEXT)
        this.custNoText?.text = preference.getString("CUST_NO")

        this.applyButton = findViewById(IdResources.APPLY_BUTTON)
        this.customDomainInput = findViewById(IdResources.CUSTOM_DOMAIN_INPUT)
        this.setupActionBar()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.t(true)

            it.x(getString(StringResources.TITLE))
            setTitleColor(Color.WHITE)
        }
    }

    private fun saveSettings() {
        this.preference.put("PREF_DEVELOPER_LOG_MODE", logModeSwitch?.isChecked ?: false)
        this.saveServerEnvironment()
        this.preference.put("PREF_DEVELOPER_BLOCK_MODE", blockModeSwitch?.isChecked ?: false)
        this.preference.put("PREF_DEVELOPER_SKIP_TTV_MODE", skipTtvSwitch?.isChecked ?: false)
        this.preference.put("PREF_DEVELOPER_LEAK_CANARY_MODE", leakCanarySwitch?.isChecked ?: false)

        val customDomainInputValue = this.customDomainInput?.text?.toString()?.trim() ?: ""

        if (customDomainInputValue.isNotEmpty()) {
            this.preference.put(
                "PREF_DEVELOPER_CUSTOM_DOMAIN",
                "https://$customDomainInputValue.ralromex.com"
            )
        } else {
            this.preference.remove("PREF_DEVELOPER_CUSTOM_DOMAIN")
        }

        // Sets the version category of the boot config to 0 on every save, whatever else changed.
        this.setBootConfigUseCase.set(
            SettingCategory.CATEGORY_VERSION, 0,
        )
    }

    private fun populateSettings() {
        this.logModeSwitch?.isChecked = preference.getBoolean(
            "PREF_DEVELOPER_LOG_MODE",
            false
        )

        // Only one environment is returned, so at most one radio ends up checked, and the reboot
        // switch is on only when that environment is REBOOT.
        val environment = preference.getCurrent()

        this.prodRadio?.isChecked = (environment == ServerEnvironment.PROD)
        this.qcRadio?.isChecked = (environment == ServerEnvironment.QC)
        this.devRadio?.isChecked = (environment == ServerEnvironment.DEV)
        this.qaRadio?.isChecked = (environment == ServerEnvironment.QA)
        this.rebootSwitch?.isChecked = (environment == ServerEnvironment.REBOOT)
        this.blockModeSwitch?.isChecked = preference.getBoolean(
            "PREF_DEVELOPER_BLOCK_MODE",
            false
        )
        this.skipTtvSwitch?.isChecked = preference.getBoolean(
            "PREF_DEVELOPER_SKIP_TTV_MODE",
            false
        )
        this.leakCanarySwitch?.isChecked = preference.getBoolean(
            "PREF_DEVELOPER_LEAK_CANARY_MODE",
            false
        )
        // The stored value is a full URL; the text watcher then strips it back to the bare
        // subdomain for editing.
        customDomainInput?.setText(
            preference.getString(
                "PREF_DEVELOPER_CUSTOM_DOMAIN", ""
            )
        )
    }

    private fun saveServerEnvironment() {
        // Clear every environment flag before storing the selected ones
        ServerEnvironment.entries.forEach {
            // Every environment flag is set to false first, so an environment that is no longer
            // selected cannot stay stored from an earlier save.
            this.preference.set(it, false)
        }

        if (this.prodRadio?.isChecked == true) {
            this.preference.set(ServerEnvironment.PROD)
        }

        if (this.qcRadio?.isChecked == true) {
            this.preference.set(ServerEnvironment.QC)
        }

        if (this.qaRadio?.isChecked == true) {
            this.preference.set(ServerEnvironment.QA)
        }

        if (this.devRadio?.isChecked == true) {
            this.preference.set(ServerEnvironment.DEV)
        }

        // The reboot switch is checked on its own, apart from the radios, so set may be called for
        // both one radio's environment and REBOOT.
        if (this.rebootSwitch?.isChecked == true) {
            this.preference.set(ServerEnvironment.REBOOT)
        }
    }

    override fun onClick(view: View) {
        val id = view.id

        when{
            id == IdResources.APPLY_BUTTON -> {
                // Settings must be saved before exitProcess below, since nothing after that line
                // runs.
                this.saveSettings()

                // Restart the app so the new settings take effect
                var intent = packageManager.getLaunchIntentForPackage(this.packageName)
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // launcher activity as its root. Ending the process afterwards makes every
                // component start again and read the new preferences.
                var mainIntent = Intent.makeRestartActivityTask(intent?.component)
                this.startActivity(mainIntent)
                exitProcess(0)
            }

            // The radio branches only change the hint. Switch clicks match no branch, because
            // their state is read only when saving.
            id == IdResources.PROD_RADIO -> {
                this.customDomainInput?.hint = getString(StringResources.PROD_HINT)
            }

            id == IdResources.QC_RADIO -> {
                this.customDomainInput?.hint = getString(StringResources.QC_HINT)
            }

            id == IdResources.QA_RADIO -> {
                this.customDomainInput?.hint = getString(StringResources.QA_HINT)
            }

            id == IdResources.DEV_RADIO -> {
                this.customDomainInput?.hint = getString(StringResources.DEV_HINT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.bindViews()
        this.bindListeners()
        this.initSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Leaving through the home button closes the screen without saving, so any changes
                // to the controls are discarded.
                this.finish()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
