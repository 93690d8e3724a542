/*
 * Shows a PlayerDialog-styled dialog with a message and two buttons whose labels are set after
 * construction, and reports which button was pressed. The constructor inflates the layout and
 * attaches one shared click handler to both buttons. That handler maps the clicked view's id to
 * LEFT_BUTTON or RIGHT_BUTTON, notifies the listener if one is set, then dismisses the dialog. The
 * listener can be passed to the constructor or replaced later with setDialogButtonClickListener.
 */
package com.ralromex.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralromex.player_library.R;

/**
 *  2개의 버튼을 가지는 Dialog
 *
 */
public class TwoButtonDialog extends Dialog {
    /**
     * Values passed to onDialogButtonClick; any clicked view whose id is not the right button's id
     * is reported as LEFT_BUTTON.
     */
    public static final int LEFT_BUTTON = 0;
    public static final int RIGHT_BUTTON = 1;

    /**
     * May be null, in which case a click only dismisses the dialog.
     */
    private IDialogButtonClickListener mDialogButtonClickListener;

    /**
     * 왼쪽 버튼, 오른쪽 버튼 클릭시 호출될 listener
     *
     */
    public interface IDialogButtonClickListener {
        void onDialogButtonClick(int which);
    }

    /**
     * Event listener 변경
     * @param listener
     */
    public void setDialogButtonClickListener(IDialogButtonClickListener listener) {
        this.mDialogButtonClickListener = listener;
    }
    private Button btnLeft;
    private Button btnRight;
    private TextView tvMessage;

    /**
     * Constructor
     * @param context
     */
    public TwoButtonDialog(Context context) {
        // Delegates with a null listener, so clicks only dismiss until
        // setDialogButtonClickListener is called.
        this(context, null);
    }

    public TwoButtonDialog(Context context, IDialogButtonClickListener listener) {
        super(context, R.style.PlayerDialog);
        this.mDialogButtonClickListener = listener;
        // setContentView must run before the findViewById calls below, which search the inflated
        // layout.
        setContentView(R.layout.player_two_button_dialog);
        btnLeft = (Button)findViewById(R.id.player_dlg_left_btn);
        btnLeft.setOnClickListener(mClickListener);
        btnRight = (Button)findViewById(R.id.player_dlg_right_btn);
        btnRight.setOnClickListener(mClickListener);
        tvMessage = (TextView)findViewById(R.id.player_dlg_message);
    }

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * this is already non-null when the constructor attaches it to both buttons.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mDialogButtonClickListener != null) {
                int nKind = LEFT_BUTTON;
                if(v.getId() == R.id.player_dlg_right_btn) {
                    nKind = RIGHT_BUTTON;
                }

                mDialogButtonClickListener.onDialogButtonClick(nKind);
            }

            // Runs whether or not a listener is set, so either button always closes the dialog.
            dismiss();
        }
    };

    /**
     * 버튼 문구 설정
     * @param left
     * @param right
     */
    public void setButtonsText(String left, String right) {
        // A null label becomes empty text rather than being passed to setText.
        if(left == null) {
            left = "";
        }
        if(right == null) {
            right = "";
        }
        btnLeft.setText(left);
        btnRight.setText(right);
    }

    /**
     * Dialog에 보일 메시지 설정
     * @param message
     */
    public void setMessage(String message) {
        // A null message shows as empty text.
        if(message == null) {
            message = "";
        }
        tvMessage.setText(message);
    }

}
