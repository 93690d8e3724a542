/*
 * Builds the customer inquiry form, checks its fields and passes them to
 * QnaWriteViewModel.writeQna. The category spinner's selection drives the form. Refund shows a
 * sub-category spinner, whose choice reveals one of three agreement sections or a separate title
 * and content pair. Report shows a device spinner, which switches between a reason spinner and a
 * free-text field. On submit, validateInput stops at the first failing rule and shows a message
 * dialog; only if every rule passes does submitInquiry read the same views. Results return as
 * QnaWriteEvent values observed from the view model, and a success dialog closes the screen once
 * it is answered.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import util.StringHelper;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import fd0.AgreementSectionBinding;
import fd0.QnaWriteBinding;

import fp.QnaCategory;
import unnamed.RefundSubCategory;
import hp.ClickBinder;

import java.util.function.Consumer;
import java.util.regex.Pattern;

import kotlin.Unit;

import ln.QnaWriteEvent;

import net.cj.cjhv.gs.tving.R;

import unnamed.DeviceType;
import o00.ReportReason;

import on.QnaWriteViewModel;

import sy.DialogCallback;
import sy.DialogHelper;

public class MyCustomerQnaWriteActivity extends BaseCustomerActivity {

    /**
     * Inflated in onCreate; every method reads and writes form state directly through it, so
     * nothing here may run before onCreate has set it.
     */
    private QnaWriteBinding binding;

    /**
     * Scoped to this activity through ViewModelProvider; it supplies the user id, performs the
     * write and emits the QnaWriteEvent results handled below.
     */
    QnaWriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QnaWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(QnaWriteViewModel.class);

        observeEvents();
        // Spinners are given adapters before setupReportFields runs, because that method reads the
        // category spinner's selection to decide whether the report views are shown.
        setupSpinners();
        setupAgreementTexts();
        setupReportFields();

        binding.titleText.setText(getString(R.string.mycustomerqnawrite_title));
        binding.userIdText.setText(viewModel.getUserId());

        setupListeners();
        // Touching the content area hides the keyboard, and the listener returns true, so the
        // touch is consumed there.
        binding.contentLayout.setOnTouchListener(this::hideKeyboardOnTouch);

        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    /**
     * Hides the soft keyboard using the window token of whichever view has focus; with no focused
     * view or no input service it hides nothing but still consumes the touch.
     */
    private boolean hideKeyboardOnTouch(View view, MotionEvent motionEvent) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            final View focusedView = MyCustomerQnaWriteActivity.this.getCurrentFocus();
            if (focusedView != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
        return true;
    }

    private void setupListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        // ClickBinder takes a Unit-returning function, which is why onSubmitClicked returns
        // Unit.INSTANCE rather than void.
        ClickBinder.bind(binding.submitButton, this::onSubmitClicked);
        binding.agreeInfoText.setOnClickListener(this::onAgreeInfoClicked);
    }

    private void onCloseClicked(View unused) {
        finish();
    }

    /**
     * Submits only when every rule passes; a failed rule has already shown its own dialog, so
     * nothing more is done here.
     */
    private Unit onSubmitClicked(View unused) {
        if (validateInput()) {
            submitInquiry();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tapping the consent text flips its checkbox, so the text acts like the box itself.
     */
    private void onAgreeInfoClicked(View unused) {
        binding.agreeInfoCheckBox.setChecked(!binding.agreeInfoCheckBox.isChecked());
    }

    /**
     * Reads the form and sends it to writeQna. It runs only after validateInput passes, so a
     * category is selected when its code is read. Fields that don't belong to the chosen category
     * go out as empty strings: refund uses the refund title and content inputs plus the
     * sub-category code, report adds device and reason, and other categories use the plain title
     * and content inputs.
     */
    private void submitInquiry() {
        final QnaCategory category = (QnaCategory) binding.categorySpinnerLayout.spinner.getSelectedItem();
        final String title = category == QnaCategory.REFUND
            ? binding.refundTitleInput.getText().toString()
            : binding.titleInput.getText().toString();
        final String content = category == QnaCategory.REFUND
            ? binding.refundContentInput.getText().toString()
            : binding.contentInput.getText().toString();
        final String phone = binding.phoneInput.getText().toString();
        final RefundSubCategory refundSubType = (RefundSubCategory) binding.refundSubCategorySpinnerLayout.spinner.getSelectedItem();
        // getCode is reached only for refund, where validateRefundSub has already matched the
        // sub-category against its known cases.
        final String refundSubCode = category == QnaCategory.REFUND ? refundSubType.getCode() : "";
        final String email = binding.emailInput.getText().toString();
        final DeviceType selectedDevice = (DeviceType) binding.deviceSpinnerLayout.spinner.getSelectedItem();
        // The device title is looked up only for report, so the device spinner is read but unused
        // for other categories.
        final String deviceName = category != QnaCategory.REPORT ? "" : getString(selectedDevice.getTitleResId());
        final ReportReason reportReason = (ReportReason) binding.reportReasonSpinnerLayout.spinner.getSelectedItem();
        // For a PC device the reason is the reason spinner's title, and for any other device it is
        // the free-text input, matching the view the device listener shows. It is sent only for
        // report.
        final String reportReasonName = selectedDevice == DeviceType.Pc
            ? getString(reportReason.getTitleResId())
            : binding.deviceInput.getText().toString();

        viewModel.writeQna(category.getCode(), title, content, phone, refundSubCode, email, deviceName,
            category != QnaCategory.REPORT ? "" : reportReasonName);
    }

    /**
     * Callers derive the flags from one selected sub-category, so at most one is true. When none
     * is true, every agreement section and both refund inputs are hidden.
     */
    private void updateRefundVisibility(
        final boolean isCancel,
        final boolean isTicket,
        final boolean isPrediction,
        final boolean isInquiry
    ) {
        binding.cancelAgreement.getRoot().setVisibility(isCancel ? View.VISIBLE : View.GONE);
        binding.ticketAgreement.getRoot().setVisibility(isTicket ? View.VISIBLE : View.GONE);
        binding.predictionAgreement.getRoot().setVisibility(isPrediction ? View.VISIBLE : View.GONE);
        binding.refundTitleInput.setVisibility(isInquiry ? View.VISIBLE : View.GONE);
        binding.refundContentInput.setVisibility(isInquiry ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a message dialog through DialogHelper on this activity's fragment manager; its
     * callback runs onClick with null and returns Unit. The Consumer<Void> form lets callers pass
     * method references that ignore the argument.
     */
    private void showMessageDialog(final String message, final Consumer<Void> onClick) {
        DialogHelper
            .Companion
            .show(
                message,
                null,
                null,
                null,
                new DialogCallback(() -> {
                    onClick.accept(null);
                    return Unit.INSTANCE;
                }),
                TdsDialogData.ButtonOrientation.Horizontal,
                false,
                true,
                null,
                null
            )
            .show(getSupportFragmentManager());
    }

    /**
     * Cancel, ticket and price prediction each need all three boxes of their own agreement
     * section. Inquiry needs the refund title and content, and any other constant stops with the
     * select-sub-category message. Arrow cases don't fall through, so a satisfied agreement falls
     * to the inquiry checks below, which apply only to inquiry. Example: ticket with two of three
     * boxes ticked fails isAgreementChecked, shows the ticket message and returns false.
     */
    private boolean validateRefundSub(final RefundSubCategory refundSubType) {
        switch (refundSubType) {
            case REFUND_CANCEL -> {
                if (!isAgreementChecked(binding.cancelAgreement)) {
                    showMessageDialog(
                        getString(R.string.mycustomerqnawrite_msgbox_agree_refund_sub_cancel),
                        MyCustomerQnaWriteActivity::onRefundCancelMissing
                    );
                    return false;
                }
            }
            case REFUND_TICKET -> {
                if (!isAgreementChecked(binding.ticketAgreement)) {
                    showMessageDialog(
                        getString(R.string.mycustomerqnawrite_msgbox_agree_refund_sub_ticket),
                        MyCustomerQnaWriteActivity::onRefundTicketMissing
                    );
                    return false;
                }
            }
            case REFUND_PRICE_PREDICTION -> {
                if (!isAgreementChecked(binding.predictionAgreement)) {
                    showMessageDialog(
                        getString(R.string.mycustomerqnawrite_msgbox_agree_refund_sub_prediction),
                        MyCustomerQnaWriteActivity::onRefundPredictionMissing
                    );
                    return false;
                }
            }
            case REFUND_INQUIRY -> {}
            default -> {
                showMessageDialog(
                    getString(R.string.mycustomerqnawrite_msgbox_select_refund_sub_category),
                    MyCustomerQnaWriteActivity::onCategoryNotSelected
                );
                return false;
            }
        }

        final boolean isInquiry = refundSubType == RefundSubCategory.REFUND_INQUIRY;
        // Title is checked before content, so when both are empty only the title message appears.
        if (isInquiry && StringHelper.isEmpty(binding.refundTitleInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxtitle),
                MyCustomerQnaWriteActivity::onRefundTitleEmpty
            );
            return false;
        }
        if (isInquiry && StringHelper.isEmpty(binding.refundContentInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxcontents),
                MyCustomerQnaWriteActivity::onRefundContentsEmpty
            );
            return false;
        }

        return true;
    }

    /**
     * Applies rules in a fixed order and stops at the first failure, so the user sees one problem
     * at a time. The order is category, email present, email format, phone present, digits-only
     * phone, category-specific text or refund checks, device choice, then consent.
     */
    private boolean validateInput() {
        if (binding.categorySpinnerLayout.spinner.getSelectedItem() == null) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxtype),
                MyCustomerQnaWriteActivity::onTypeNotSelected
            );
            return false;
        }
        if (StringHelper.isEmpty(binding.emailInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxemail),
                MyCustomerQnaWriteActivity::onEmailEmpty
            );
            return false;
        }
        if (!isValidEmail(binding.emailInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxemailerror),
                MyCustomerQnaWriteActivity::onEmailFormatError
            );
            return false;
        }
        if (StringHelper.isEmpty(binding.phoneInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxphone),
                MyCustomerQnaWriteActivity::onPhoneEmpty
            );
            return false;
        }
        // The digits-only pattern also accepts an empty string, which is why emptiness is tested
        // first. "010-1234" fails here because of the dash.
        if (!isNumeric(binding.phoneInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxphoneerror),
                MyCustomerQnaWriteActivity::onPhoneFormatError
            );
            return false;
        }

        // Refund skips the plain title and content checks because applyCategoryVisibility hides
        // those inputs for refund.
        final boolean isRefund = binding.categorySpinnerLayout.spinner.getSelectedItem() == QnaCategory.REFUND;
        if (isRefund) {
            final RefundSubCategory refundSubCategory = (RefundSubCategory) binding.refundSubCategorySpinnerLayout.spinner.getSelectedItem();
            if (!validateRefundSub(refundSubCategory)) {
                return false;
            }
        } else if (StringHelper.isEmpty(binding.titleInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxtitle),
                MyCustomerQnaWriteActivity::onTitleEmpty
            );
            return false;
        } else if (StringHelper.isEmpty(binding.contentInput.getText().toString())) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxcontents),
                MyCustomerQnaWriteActivity::onContentsEmpty
            );
            return false;
        }

        // The device rule applies only while the device spinner is shown, and setupReportFields
        // shows it only for report.
        if (binding.deviceSpinnerLayout.getRoot().getVisibility() == View.VISIBLE
            && binding.deviceSpinnerLayout.spinner.getSelectedItem() == DeviceType.NonSelection) {
            showMessageDialog(
                getString(R.string.my_customer_center_query_device_alert_content),
                MyCustomerQnaWriteActivity::onDeviceNotSelected
            );
            return false;
        }

        if (!binding.agreeInfoCheckBox.isChecked()) {
            showMessageDialog(
                getString(R.string.mycustomerqnawrite_msgboxagreeinfo),
                MyCustomerQnaWriteActivity::onAgreementUnchecked
            );
            return false;
        }

        return true;
    }

    /**
     * NoEvent is ignored. Success shows the completion message and closes the screen from the
     * dialog callback, while error shows its message and leaves the form filled so it can be sent
     * again.
     */
    private void handleWriteEvent(final QnaWriteEvent event) {
        if (event.equals(QnaWriteEvent.NoEvent.INSTANCE)) {
            return;
        }

        if (event.equals(QnaWriteEvent.WriteSuccessEvent.INSTANCE)) {
            showMessageDialog(getString(R.string.mycustomerqnawrite_msgboxwrite), this::onWriteSuccess);
        }
        if (event.equals(QnaWriteEvent.ErrorEvent.INSTANCE)) {
            showMessageDialog(getString(R.string.mycustomerqnawrite_msgboxerror), MyCustomerQnaWriteActivity::onError);
        }
    }

    private void observeEvents() {
        // The activity is the lifecycle owner, so events arrive only while it is started and the
        // observer goes away when it is destroyed.
        viewModel.getEvent().observe(this, this::handleWriteEvent);
    }

    /**
     * Refund hides the plain inputs and leaves updateRefundSubSections to choose the refund view.
     * Other categories hide every refund view, so a section opened by an earlier refund choice
     * doesn't stay on screen.
     */
    private void applyCategoryVisibility() {
        if (binding.categorySpinnerLayout.spinner.getSelectedItem() == QnaCategory.REFUND) {
            binding.titleInput.setVisibility(View.GONE);
            binding.contentInput.setVisibility(View.GONE);

            binding.refundSubCategorySpinnerLayout.getRoot().setVisibility(View.VISIBLE);
            updateRefundSubSections();
        } else {
            binding.titleInput.setVisibility(View.VISIBLE);
            binding.contentInput.setVisibility(View.VISIBLE);

            binding.refundSubCategorySpinnerLayout.getRoot().setVisibility(View.GONE);
            binding.refundTitleInput.setVisibility(View.GONE);
            binding.refundContentInput.setVisibility(View.GONE);

            binding.cancelAgreement.getRoot().setVisibility(View.GONE);
            binding.ticketAgreement.getRoot().setVisibility(View.GONE);
            binding.predictionAgreement.getRoot().setVisibility(View.GONE);
        }
    }

    private void updateRefundSubSections() {
        final RefundSubCategory category = (RefundSubCategory) binding.refundSubCategorySpinnerLayout.spinner.getSelectedItem();
        updateRefundVisibility(
            category == RefundSubCategory.REFUND_CANCEL,
            category == RefundSubCategory.REFUND_TICKET,
            category == RefundSubCategory.REFUND_PRICE_PREDICTION,
            category == RefundSubCategory.REFUND_INQUIRY
        );
    }

    /**
     * Category changes rerun both visibility methods, keeping the refund and report views in step
     * with the selection; onNothingSelected does the same with no selection.
     */
    private void setupSpinners() {
        binding.categorySpinnerLayout.spinner.setAdapter(new CategoryAdapter(this, QnaCategory.getAll().toArray()));
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View selectedItemView, final int position, final long id) {
                applyCategoryVisibility();
                // setupReportFields also replaces the device and reason adapters, so each category
                // change resets both spinners to their first entry.
                setupReportFields();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
                applyCategoryVisibility();
                setupReportFields();
            }
        };
        binding.categorySpinnerLayout.spinner.setOnItemSelectedListener(listener);

        binding.refundSubCategorySpinnerLayout.spinner.setAdapter(new CategoryAdapter(this, RefundSubCategory.getAll().toArray()));
        // The sub-category spinner starts hidden; applyCategoryVisibility shows it only for
        // refund.
        binding.refundSubCategorySpinnerLayout.getRoot().setVisibility(View.GONE);
        binding.refundSubCategorySpinnerLayout.spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View selectedItemView, final int position, final long id) {
                    updateRefundSubSections();
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {
                    updateRefundSubSections();
                }
            }
        );
        // Preselects the last sub-category entry, for example index 4 when there are five, or 0
        // when the list is empty. The listener is already attached, so the refund sections follow
        // this selection.
        final int itemCount = !RefundSubCategory.getAll().isEmpty() ? RefundSubCategory.getAll().size() - 1 : 0;
        binding.refundSubCategorySpinnerLayout.spinner.setSelection(itemCount);
    }

    /**
     * Shows the device spinner, free-text device field and reason spinner only for report. Each
     * call installs fresh adapters and a new device listener. The listener shows the reason
     * spinner for PC and the free-text field for any other device.
     */
    private void setupReportFields() {
        final boolean isReport = binding.categorySpinnerLayout.spinner.getSelectedItem() == QnaCategory.REPORT;

        binding.deviceSpinnerLayout.getRoot().setVisibility(isReport ? View.VISIBLE : View.GONE);
        binding.deviceInput.setVisibility(isReport ? View.VISIBLE : View.GONE);
        binding.reportReasonSpinnerLayout.getRoot().setVisibility(isReport ? View.VISIBLE : View.GONE);

        binding.deviceSpinnerLayout.spinner.setAdapter(new CategoryAdapter(this, DeviceType.getAll().toArray()));
        binding.deviceSpinnerLayout.spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View selectedItemView, final int position, final long id) {
                    final boolean isPc = binding.deviceSpinnerLayout.spinner.getSelectedItem() == DeviceType.Pc;
                    binding.deviceInput.setVisibility(!isPc ? View.VISIBLE : View.GONE);
                    binding.reportReasonSpinnerLayout.getRoot().setVisibility(isPc ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {}
            }
        );

        binding.reportReasonSpinnerLayout.spinner.setAdapter(new CategoryAdapter(this, ReportReason.getAll().toArray()));
    }

    /**
     * Makes each of the section's three texts toggle its paired checkbox; the three refund
     * sections share this layout, so one helper serves all of them.
     */
    private void setupAgreementSection(final AgreementSectionBinding section) {
        final TextView agreementFirst = section.firstText;
        final TextView agreementSecond = section.secondText;
        final TextView agreementThird = section.thirdText;
        final CheckBox checkboxFirst = section.firstCheckBox;
        final CheckBox checkboxSecond = section.secondCheckBox;
        final CheckBox checkboxThird = section.thirdCheckBox;

        setupAgreementCheck(agreementFirst, checkboxFirst);
        setupAgreementCheck(agreementSecond, checkboxSecond);
        setupAgreementCheck(agreementThird, checkboxThird);
    }

    private void setupAgreementCheck(final TextView agreementText, final CheckBox checkbox) {
        agreementText.setOnClickListener(v -> toggleCheckBox(checkbox, v));
    }

    /**
     * Static because it touches only the given checkbox; the clicked view is ignored.
     */
    private static void toggleCheckBox(final CheckBox checkbox, View unused) {
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * Fills the texts of the cancel, ticket and price prediction sections from string resources,
     * then wires their text-to-checkbox toggles.
     */
    private void setupAgreementTexts() {
        final AgreementSectionBinding agreementSectionBinding = binding.cancelAgreement;
        final TextView cancelAgreementFirst = agreementSectionBinding.firstText;
        final TextView cancelAgreementSecond = agreementSectionBinding.secondText;
        final TextView cancelAgreementThird = agreementSectionBinding.thirdText;
        final TextView cancelNotice = agreementSectionBinding.noticeText;
        cancelAgreementFirst.setText(getString(R.string.qna_refund_sub_cancel_agreement_first));
        cancelAgreementSecond.setText(getString(R.string.qna_refund_sub_cancel_agreement_second));
        cancelAgreementThird.setText(getString(R.string.qna_refund_sub_cancel_agreement_third));
        cancelNotice.setText(getString(R.string.qna_refund_sub_cancel_notice));

        final AgreementSectionBinding agreementSectionBinding1 = binding.ticketAgreement;
        final TextView ticketAgreementFirst = agreementSectionBinding1.firstText;
        final TextView ticketAgreementSecond = agreementSectionBinding1.secondText;
        final TextView ticketAgreementThird = agreementSectionBinding1.thirdText;
        final TextView ticketNotice = agreementSectionBinding1.noticeText;
        ticketAgreementFirst.setText(getString(R.string.qna_refund_sub_ticket_agreement_first));
        ticketAgreementSecond.setText(getString(R.string.qna_refund_sub_ticket_agreement_second));
        ticketAgreementThird.setText(getString(R.string.qna_refund_sub_ticket_agreement_third));
        ticketNotice.setText(getString(R.string.qna_refund_sub_ticket_notice));

        final AgreementSectionBinding agreementSectionBinding2 = binding.predictionAgreement;
        final TextView priceAgreementFirst = agreementSectionBinding2.firstText;
        final TextView priceAgreementSecond = agreementSectionBinding2.secondText;
        final TextView priceAgreementThird = agreementSectionBinding2.thirdText;
        final TextView priceNotice = agreementSectionBinding2.noticeText;
        priceAgreementFirst.setText(getString(R.string.qna_refund_sub_prediction_first));
        priceAgreementSecond.setText(getString(R.string.qna_refund_sub_prediction_second));
        priceAgreementThird.setText(getString(R.string.qna_refund_sub_prediction_third));
        priceNotice.setText(getString(R.string.qna_refund_sub_prediction_notice));

        setupAgreementSection(binding.cancelAgreement);
        setupAgreementSection(binding.ticketAgreement);
        setupAgreementSection(binding.predictionAgreement);
    }

    /**
     * A section counts as agreed only when all three of its boxes are ticked; validateRefundSub
     * uses this for the cancel, ticket and price prediction sub-categories.
     */
    private boolean isAgreementChecked(final AgreementSectionBinding section) {
        return (
            section.firstCheckBox.isChecked() &&
            section.secondCheckBox.isChecked() &&
            section.thirdCheckBox.isChecked()
        );
    }

    /**
     * Local part and domain labels allow letters, digits, underscore and hyphen (the local part
     * also allows dots), and at least one dotted suffix must follow the domain.
     */
    private boolean isValidEmail(String target) {
        return Pattern.compile("([0-9a-zA-Z_.-]+)@([0-9a-zA-Z_-]+)(\\.[0-9a-zA-Z_-]+)+").matcher(target).matches();
    }

    private boolean isNumeric(String str) {
        return Pattern.compile("^[0-9]*$").matcher(str).matches();
    }

    /**
     * The only dialog callback with an effect: it closes the form after the success message has
     * been answered.
     */
    private void onWriteSuccess(final Void unusedNull) {
        finish();
    }

    /**
     * These static callbacks are passed to showMessageDialog, so closing their dialogs leaves the
     * form open for correction.
     */
    private static void onError(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onCategoryNotSelected(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onRefundTitleEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onRefundCancelMissing(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onRefundTicketMissing(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onRefundPredictionMissing(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onTypeNotSelected(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onEmailEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onEmailFormatError(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onPhoneEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onPhoneFormatError(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onTitleEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onContentsEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onDeviceNotSelected(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onAgreementUnchecked(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

    private static void onRefundContentsEmpty(final Void unusedNull) {
        /* 추가 처리 없음 */
    }

}
