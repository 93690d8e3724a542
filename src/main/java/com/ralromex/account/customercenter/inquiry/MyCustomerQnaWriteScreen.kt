/*
 * Renders the inquiry form in Compose purely from the view model's state. Each recomposition reads
 * the collected state, and every input is sent back as an event instead of being changed locally.
 * Which extra rows appear depends on the selected category. ChipRow and Field are generic building
 * blocks for single-choice chips and text inputs. observeEvents runs separately: an activity has
 * to launch it in a coroutine for the view model's one-off effects to be carried out.
 */
package com.ralromex.account.customercenter.inquiry

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R
import unnamed.AgreementToggled
import unnamed.CategorySelected
import unnamed.ContentChanged
import unnamed.DeviceEtcChanged
import unnamed.DeviceSelected
import unnamed.EmailChanged
import unnamed.InquiryCategory
import unnamed.InquiryDevice
import unnamed.InquiryRefundType
import unnamed.InquiryWriteEffect
import unnamed.InquiryWriteState
import unnamed.InquiryWriteViewModel
import unnamed.PhoneChanged
import unnamed.PrivacyAgreeToggled
import unnamed.RefundTypeSelected
import unnamed.SubmitClicked
import unnamed.TitleChanged

/**
 * The 1:1 inquiry form: category (and refund sub-type or device where the category asks for one),
 * contact, title and text, the agreements, and the send button. Every input goes to the view model
 * as an [unnamed.InquiryWriteEvent]; the form shows [InquiryWriteViewModel.uiState].
 */
@Composable
fun MyCustomerQnaWriteScreen(viewModel: InquiryWriteViewModel) {
    // Collecting as state recomposes the form whenever the view model emits a new state.
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.mycustomerqnawrite_title))
        // Chips are labelled with the enum constant's name, not a localized text.
        ChipRow(InquiryCategory.entries, state.category, { it.name }) { viewModel.onEvent(CategorySelected(it)) }
        if (state.isRefundInquiry()) {
            // REFUND_TITLE is left out of the choices, so it can't be picked here.
            val types = InquiryRefundType.entries.filter { it != InquiryRefundType.REFUND_TITLE }
            ChipRow(types, state.refundType, { it.name }) { viewModel.onEvent(RefundTypeSelected(it)) }
        }
        // A null category compares as false, so the device rows stay hidden until a category in
        // DEVICE_CATEGORIES is chosen.
        if (state.category?.let { it in InquiryWriteState.DEVICE_CATEGORIES } == true) {
            // NonSelection gets no chip, so when state.device holds it, no chip shows as selected.
            val devices = InquiryDevice.entries.filter { it != InquiryDevice.NonSelection }
            ChipRow(devices, state.device, { it.name }) { viewModel.onEvent(DeviceSelected(it)) }
            Field(state.deviceEtc, R.string.my_customer_center_query_device_alert_content) { viewModel.onEvent(DeviceEtcChanged(it)) }
        }
        Field(state.email, R.string.mycustomerqnawrite_msgboxemail) { viewModel.onEvent(EmailChanged(it)) }
        Field(state.phone, R.string.mycustomerqnawrite_msgboxphone) { viewModel.onEvent(PhoneChanged(it)) }
        Field(state.title, R.string.mycustomerqnawrite_msgboxtitle) { viewModel.onEvent(TitleChanged(it)) }
        Field(state.content, R.string.mycustomerqnawrite_msgboxcontents, singleLine = false) { viewModel.onEvent(ContentChanged(it)) }
        // One checkbox per entry, in order. A tap sends only the position and ignores the new
        // checked value, so the view model does the flipping.
        state.agreementChecks.forEachIndexed { index, checked ->
            Checkbox(checked = checked, onCheckedChange = { viewModel.onEvent(AgreementToggled(index)) })
        }
        Row {
            // The checkbox's new value is ignored here too; the view model flips the flag itself.
            Checkbox(checked = state.isPrivacyAgreed, onCheckedChange = { viewModel.onEvent(PrivacyAgreeToggled) })
            Text(stringResource(R.string.mycustomerqnawrite_msgboxagreeinfo), Modifier.padding(top = 12.dp))
        }
        // Disabled while isSubmitting, so a second tap during a send does nothing.
        Button(onClick = { viewModel.onEvent(SubmitClicked) }, enabled = !state.isSubmitting, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.mycustomerqnawrite_title))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> ChipRow(items: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) {
    Row {
        // A chip is selected when its item equals selected; a null selected marks none.
        items.forEach { item ->
            FilterChip(selected = item == selected, onClick = { onSelect(item) }, label = { Text(label(item)) })
        }
    }
}

@Composable
private fun Field(value: String, hintRes: Int, singleLine: Boolean = true, onChange: (String) -> Unit) {
    // A controlled field: it always shows value, so typed text appears only after the view model
    // puts it into state.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        placeholder = { Text(stringResource(hintRes)) },
        singleLine = singleLine,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

/** Carries out the form's one-off requests on [activity]: toasts, and closing the form. Runs until cancelled. */
suspend fun InquiryWriteViewModel.observeEvents(activity: Activity) {
    // collect suspends until the coroutine is cancelled and handles each effect in the order it
    // arrives.
    effects.collect { effect ->
        when (effect) {
            is InquiryWriteEffect.ShowToast ->
                Toast.makeText(activity, effect.messageRes, if (effect.isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            // Finishing the activity is what closes the form.
            InquiryWriteEffect.NavigateBack -> activity.finish()
        }
    }
}
