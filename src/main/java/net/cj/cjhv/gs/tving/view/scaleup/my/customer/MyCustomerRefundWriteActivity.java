/*
 * Builds and submits a refund request form for the signed-in user. onCreate binds the input
 * fields, shows the user's name and routes the register button to onClick, which runs
 * validateInputs and then submitRefund. submitRefund packs the fields into a QnaVo and sends it
 * through QnaRequestSender, whose callback parses the JSON reply into a RootVo and shows a result
 * dialog. Each dialog is tagged with one of two request codes, and onDialogResult uses that code
 * to decide whether the screen closes after the user dismisses it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braze.Braze;

import util.StringHelper;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.RootVo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import request.QnaRequestSender;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class MyCustomerRefundWriteActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to showMessageDialog and read back in onDialogResult. The two values
     * must stay distinct from each other and from codes the base class handles.
     */
    private final int errorDialogRequest = 10000;
    private final int successDialogRequest = 10001;

    private EditText emailInput, phoneInput, titleInput, contentsInput;
    private TextView registerButton, nameView;
    LoginManager userInfo;

    /**
     * Only the length is checked: 10 or 11 characters pass, while empty or any other length fails.
     * submitRefund relies on this range when it slices the string.
     */
    private boolean isPhoneNumberValid() {
        String phoneStr = phoneInput.getText().toString();
        if (StringHelper.isEmpty(phoneStr)) {
            return false;
        }
        if (phoneStr.length() == 10 || phoneStr.length() == 11) {
            return true;
        }

        return false;
    }

    /**
     * Checks the title first, then the contents, and shows a dialog only for the first empty
     * field. A false result stops onClick from sending anything.
     */
    private boolean validateInputs() {
        String title = titleInput.getText().toString();
        if (StringHelper.isEmpty(title)) {
            String msg = StringHelper.getString(this, R.string.mycustomerrefundwrite_msgboxtitle);
            String btn = StringHelper.getString(this, R.string.mycustomerrefundwrite_msgboxtitleleft);
            showMessageDialog(errorDialogRequest, 0, msg, btn, null, false, 0, false);
            return false;
        }

        String content = contentsInput.getText().toString();
        if (StringHelper.isEmpty(content)) {
            String msg = StringHelper.getString(this, R.string.mycustomerrefundwrite_msgboxcontents);
            String btn = StringHelper.getString(this, R.string.mycustomerrefundwrite_msgboxcontentsleft);
            showMessageDialog(errorDialogRequest, 0, msg, btn, null, false, 0, false);
            return false;
        }

        return true;
    }

    /**
     * The callback is registered before the QnaVo is filled, so replies are handled asynchronously
     * after send. A null reply string shows no dialog at all.
     */
    private void submitRefund() {
        QnaRequestSender requestSender = new QnaRequestSender(this, new ResultCallback<String>() {
            public void onResult(int id, String xml) {
                if (xml != null) {
                    CNJsonParser jsonParser = new CNJsonParser();

                    // These error strings are the defaults. They are replaced only when the header
                    // reports status 200.
                    int msgId = R.string.mycustomerrefundwrite_msgboxerror;
                    int btnId = R.string.mycustomerrefundwrite_msgboxerrorleft;
                    RootVo vo = jsonParser.parseJson(xml, RootVo.class);
                    if (vo != null) {
                        // Success needs both a parsed header and a status of exactly 200. Any
                        // other status falls through to the error dialog with the success request
                        // code unused.
                        if (vo.header != null && vo.header.status == 200) {
                            msgId = R.string.mycustomerrefundwrite_msgboxwrite;
                            btnId = R.string.mycustomerrefundwrite_msgboxwriteleft;

                            String msg = StringHelper.getString(null, msgId);
                            String btn = StringHelper.getString(null, btnId);

                            showMessageDialog(successDialogRequest, 0, msg, btn, null, false, 0, false);
                            return;
                        }
                    }

                    // This point is reached for an unparsable reply or any non-200 status, so the
                    // error dialog is always shown here.
                    String msg = StringHelper.getString(null, msgId);
                    // Prefer the server's message when one is given
                    if (vo != null && vo.body != null && !StringHelper.isEmpty(vo.body.message)) {
                        msg = vo.body.message;
                    }

                    String btn = StringHelper.getString(null, btnId);

                    showMessageDialog(errorDialogRequest, 0, msg, btn, null, false, 0, false);
                }
            }
        });

        QnaVo vo = new QnaVo();
        vo.title = titleInput.getText().toString();
        vo.email = emailInput.getText().toString();
        // If the phone is invalid, tel1, tel2 and tel3 are left unset and the request is still
        // sent without a number.
        if (isPhoneNumberValid()) {
            String phoneStr = phoneInput.getText().toString();

            // Split the number into its three parts (3-3-4 or 3-4-4 digits)
            vo.tel1 = phoneStr.substring(0, 3);
            // For example, "1234567890" (10 digits) becomes "123", "456", "7890", and
            // "12345678901" (11 digits) becomes "123", "4567", "8901". Because the length check
            // has passed, none of these substring bounds can go out of range.
            if (phoneStr.length() == 10) {
                vo.tel2 = phoneStr.substring(3, 6);
                vo.tel3 = phoneStr.substring(6, 10);
            } else {
                vo.tel2 = phoneStr.substring(3, 7);
                vo.tel3 = phoneStr.substring(7, 11);
            }
        }
        vo.category_id = "390";
        vo.contents = contentsInput.getText().toString();

        requestSender.send(vo);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_customer_refund_write;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mycustomerrefundwrite_title);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode) {
        // Dismissing an error dialog keeps the form open so the user can fix the input. Dismissing
        // the success dialog closes the activity, and any other code is passed to the base class.
        switch (requestCode) {
            case errorDialogRequest:
                break;
            case successDialogRequest:
                finish();
                break;
            default:
                super.onDialogResult(requestCode, resultCode);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. Only the register button is handled here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.myCustomerRefundWriteRegister:
                if (validateInputs()) {
                    submitRefund();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups need the layout from getContentLayoutId, so they must run after
        // super.onCreate.
        this.registerButton = findViewById(R.id.myCustomerRefundWriteRegister);
        this.nameView = findViewById(R.id.myCustomerRefundWriteName);
        this.emailInput = findViewById(R.id.myCustomerRefundWriteEmail);
        this.phoneInput = findViewById(R.id.myCustomerRefundWritePhone);
        this.titleInput = findViewById(R.id.myCustomerRefundWriteTitle);
        this.contentsInput = findViewById(R.id.myCustomerRefundWriteContents);

        // userInfo is never assigned in this class; getUserName is LoginManager's static.
        nameView.setText(userInfo.getUserName());
        registerButton.setOnClickListener(this);

        // CRM
        Braze.getInstance(this).logCustomEvent("enter_cs_cancel");

        // Hide the keyboard when the root view is touched
        findViewById(R.id.myCustomerQnaWriteRoot).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                // Returning true consumes the touch, so the root view does not pass it on.
                return true;
            }
        });

        ViewUtils.setStatusBarColor(this, R.color.black);
    }

}
