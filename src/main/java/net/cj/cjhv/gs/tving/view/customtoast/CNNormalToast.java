/*
 * A dialog shown in the manner of a toast, in a transparent, undimmed window with a custom
 * animation. Its message button, close area and close button each end it by passing a result code
 * to the base close. The base class drives the flow: uiDrawMsgBox looks up the child views and
 * writes m_strMessage into the message button, and setOnClickListener wires whichever of those
 * views have been found. The text must be set with setMessage before uiDrawMsgBox runs, and after
 * any initializeComponent call, which resets it to null.
 */
package net.cj.cjhv.gs.tving.view.customtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNNormalToast extends CNDialog implements View.OnClickListener
{
	// Construction vars
	private final int	MSGBOX_DELAY_HANDLER_ID			= 0;


	// UI vars
	private LinearLayout	m_llToastBody			= null;
	/**
	 * These view fields stay null until findChildViewIds runs inside uiDrawMsgBox.
	 */
	private LinearLayout	m_llToastCloseArea		= null;
	private Button			m_btnToastMessage			= null;
	private Button			m_btnClose				= null;

	// text
	private String			m_strMessage			= "";


	//region Construction
	//----------------------------------------------------------------//
	// CNNormalToast methods
	//----------------------------------------------------------------//
	public CNNormalToast(Context context){
		super(context);
		// Runs in both constructors, so the window is undimmed and transparent before it is ever
		// shown.
		setDialogAttributes();
	}

	public CNNormalToast(Context context, int theme){
		super(context, theme);
		setDialogAttributes();
	}

	public void setMessage(String strMessage){
		m_strMessage = strMessage;
	}

	public String getMessage(){
		return m_strMessage;
	}
	//endregion

	@Override
	protected void setOnClickListener(){
		super.setOnClickListener();

		// The null checks keep this call harmless when it runs before findChildViewIds has filled
		// the fields.
		if (null != m_btnToastMessage ) m_btnToastMessage.setOnClickListener(this);
		if (null != m_llToastCloseArea ) m_llToastCloseArea.setOnClickListener(this);
		if (null != m_btnClose ) m_btnClose.setOnClickListener(this);
	}

	protected void setDialogAttributes(){
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Window 의 argb 의 Background 설정
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        // Applies the custom toast animation to the window's show and hide transitions.
        getWindow().getAttributes().windowAnimations = R.style.CustomToastAnimation;
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onStop(){
		super.onStop();
	}

	@Override
	public void onClick(View v){
		super.onClick(v);

		try {
			switch (v.getId()) {
				case R.id.TOAST_BTN_TEXT:
					switch (m_nMsgBoxId) {
						case 32:
							close(32);
							break;
						default:
							break;
					}
					// The message button closes with result 32 whatever m_nMsgBoxId holds; the
					// close area also gives 32, while the close button gives 1.
					close(32);
					break;
				case R.id.TOAST_LL_CLOSE_AREA:
					close(32);
					break;
				case R.id.TOAST_BTN_CLOSE:
					close(1);
					break;
				default:
					break;
			}
		}
		catch (Exception e) {
			// Any exception from a click is logged and swallowed, and the dialog stays open.
			CNTrace.Error(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back stops the base animation first, then falls through to the base key handling.
			stopAnimation();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow(){
		super.onDetachedFromWindow();
	}

	@Override
	protected void initializeComponent(){
		super.initializeComponent();
		// A message set earlier is dropped here, so uiDrawMsgBox would write null unless
		// setMessage runs again after this.
		m_strMessage = null;
	}
	
	@Override
	public void uiDrawMsgBox(){
		super.uiDrawMsgBox();
		CNTrace.Debug(">> CNConfirmDialog::uiDrawMsgBox()");
		// Lets Back cancel the box.
		setCancelable(true);

		try {
			// The views are looked up each time the box is drawn, before the switch writes into
			// m_btnToastMessage.
			findChildViewIds();

			switch (m_nMsgBoxType) {
				// Types -1 and 10 both show m_strMessage on the button; any other type logs an
				// error and leaves whatever text the layout set.
				case -1:
					m_btnToastMessage.setText(m_strMessage);
					break;
				case 10:
					m_btnToastMessage.setText(m_strMessage);
					break;
				default:
					CNTrace.Error("++ [ERROR] Unknown m_nMsgBoxType=" + m_nMsgBoxType);
					break;
			}
		}
		catch (Exception e) {
			CNTrace.Error(e);
		}
	}

	private void findChildViewIds(){
		// Body
		m_llToastBody	= (LinearLayout) findViewById(R.id.TOAST_LL_BODY);
		m_llToastCloseArea	= (LinearLayout) findViewById(R.id.TOAST_LL_CLOSE_AREA);
		m_btnToastMessage	= (Button) findViewById(R.id.TOAST_BTN_TEXT);
		m_btnClose	= (Button) findViewById(R.id.TOAST_BTN_CLOSE);
	}


	//----------------------------------------------------------------//
	// Public methods
	//----------------------------------------------------------------//
	@Override
	public void close(){
		super.close();
	}

	@Override
	public void close(int nResult){
		super.close(nResult);
	}

	private void close(int nResult, String strEditText){
		m_isKnownResult = false;
		try {
			m_nRetMsgBoxId = m_nMsgBoxId;
			m_nResultCode = nResult;
			m_strText = strEditText;

			dismiss();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
