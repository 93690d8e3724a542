/*
 * Shows a two-button confirm dialog whose texts come from the setters and whose clicks become
 * numeric result codes passed to close. Callers set titles and messages before uiDrawMsgBox runs.
 * That method looks up the child views, then fills them according to the inherited m_nMsgBoxType.
 * onClick turns the pressed button and the inherited m_nMsgBoxId into the result code. Layout type
 * 23 adds a second message, a benefit button and a check box whose state is written to
 * preferences. initializeComponent resets every stored text to null, so the setters must be called
 * again after it.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;

public class CNOkCancelDialog extends CNDialog implements View.OnClickListener {
	/**
	 * 메시지 박스 핸들러 아이디
	 */
	private final int MSGBOX_DELAY_HANDLER_ID = 0;

	/**
	 * 메시지 박스 표시될 텍스트 뷰
	 */
	private TextView m_tvDlgMessage = null;

	/**
	 * 버튼 : OK 버튼
	 */
	private Button m_btnOK = null;

	/**
	 * 버튼 : 취소 버튼
	 */
	private Button m_btnCancel = null;

	/**
	 * 프로필 이미지 변경 버튼
	 */
	private Button m_btnCamera = null;

	/**
	 * 프로필 이미지 변경 버튼
	 */
	private Button m_btnAlbum = null;

	private CheckBox m_checkNoMoreView = null;
	private TextView m_tvDlgMessage2 = null;
	private Button m_btnMoreSeeBenefit = null;

	/**
	 * 메시지 문구
	 */
	private String m_strMessage = "";

	/**
	 * Right 버튼의 타이틀
	 */
	private String m_strRightBtnTitle = "";

	/**
	 * Left 버튼 타이틀
	 */
	private String m_strLeftBtnTitle = "";

	/**
	 * 상단 / 하단 메시지
	 */
	private SpannableStringBuilder m_sbMessageTop = null;
	private SpannableStringBuilder m_sbMessageBottom = null;

	public CNOkCancelDialog(Context context) {
		super(context);
	}

	public CNOkCancelDialog(Context context, int nTheme) {
		super(context, nTheme);
	}

	/**
	 * 확인 Right버튼 타이틀 설정
	 * 
	 * @param strRightBtnTitle
	 */
	public void setRightBtnTitle(String strRightBtnTitle) {
		m_strRightBtnTitle = strRightBtnTitle;
	}

	/**
	 * 취소 Left버튼 타이틀 설정
	 * 
	 * @param strLeftBtnTitle
	 */
	public void setLeftBtnTitle(String strLeftBtnTitle) {
		m_strLeftBtnTitle = strLeftBtnTitle;
	}

	/**
	 * 메시지 표시(String)
	 * 
	 * @param strMessage
	 */
	public void setMessage(String strMessage) {
		m_strMessage = strMessage;
	}

	/**
	 * 확인 페이지 메시지 표시(SpannableStringBuilder)
	 * 
	 */
	public void setMessageStringBuilder(SpannableStringBuilder strTop, SpannableStringBuilder strBottom) {
		m_sbMessageTop = strTop;
		m_sbMessageBottom = strBottom;
	}

	/**
	 * 메시지 문구 반환
	 */
	public String getMessage() {
		return m_strMessage;
	}

	/**
	 * Each view is null-checked because the fields are filled only by findChildViewIds, and
	 * type-23 views are looked up only for that type.
	 */
	@Override
	protected void setOnClickListener() {
		super.setOnClickListener();

		// TEXT VIEW
		if (m_tvDlgMessage != null) {
			m_tvDlgMessage.setOnClickListener(this);
		}

		// BUTTON
		if (m_btnOK != null) {
			m_btnOK.setOnClickListener(this);
		}

		if (m_btnCancel != null) {
			m_btnCancel.setOnClickListener(this);
		}

		if (m_btnCamera != null) {
			m_btnCamera.setOnClickListener(this);
		}

		if (m_btnAlbum != null) {
			m_btnAlbum.setOnClickListener(this);
		}

		if (m_checkNoMoreView != null) {
			m_checkNoMoreView.setOnCheckedChangeListener(m_checkedListener);
		}

		if (m_btnMoreSeeBenefit != null) {
			m_btnMoreSeeBenefit.setOnClickListener(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// The base click handling runs before the result code is chosen.
		super.onClick(v);

		try {
			switch (v.getId()) {
			// 카메라 버튼
			case R.id.DLG_CHNAGE_PROFILE_PHOTO_BTN_CAMERA:
				// Camera, album and benefit buttons close with fixed codes (33, 34, 51) whatever
				// the box id.
				close(33);
				break;
			// 앨범 버튼
			case R.id.DLG_CHNAGE_PROFILE_PHOTO_BTN_ALBUM:
				close(34);
				break;
			case R.id.DLG_OK_CANCEL_BTN_CANCEL:
				// Cancel closes with 1 for every box id; case 3 and default give the same code.
				switch (m_nMsgBoxId) {
				case 3:
					close(1);
					break;

				default:
					close(1);
					break;
				}
				break;
			case R.id.btn_more_see_benefit:
				close(51);
				break;

			// --------------------------------------------------------------

			// 메시지 박스 아이디에 따라 결과 코드를 정한다
			case R.id.DLG_OK_CANCEL_BTN_OK:
				// Most ids close with their own number, but some are remapped: box 29 closes with
				// 28, 36 with 37, 57 with 54. Ids 28 and 45 and any id not listed close with 0.
				switch (m_nMsgBoxId) {
				case 3:
					close(3);
					break;
				case 5:
					close(5);
					break;
				case 8:
					close(8);
					break;
				case 9:
					close(9);
					break;
				case 11:
					close(11);
					break;
				case 12:
					close(12);
					break;
				case 13:
					close(13);
					break;
				case 14:
					close(14);
					break;
				case 15:
					close(15);
					break;
				case 18:
					close(18);
					break;
				case 21:
					close(21);
					break;
				case 22:
					close(22);
					break;
				case 24:
					close(24);
					break;
				case 25:
					close(25);
					break;
				case 26:
					close(26);
					break;
				case 28:
					close(0);
					break;
				case 29:
					close(28);
					break;
				case 30:
					close(29);
					break;
				case 31:
					close(30);
					break;
				case 36:
					close(37);
					break;
				case 37:
					close(39);
					break;
				case 40:
					close(40);
					break;
				case 41:
					close(41);
					break;
				case 42:
					close(42);
					break;
				case 43:
					close(43);
					break;
				case 45:
					close(0);
					break;
				case 47:
					close(45);
					break;
				case 48:
					close(46);
					break;
				case 49:
					close(47);
					break;
				case 50:
					close(48);
					break;
				case 51:
					close(49);
					break;
				case 53:
					close(50);
					break;
				case 55:
					close(52);
					break;
				case 56:
					close(53);
					break;
				case 57:
					close(54);
					break;
				case 61:
					close(61);
					break;

				default:
					close(0);
					break;
				}
				break;

			default:
				break;
			}
		} catch (Exception e) {
			// A failure in close is logged here and not passed to the caller.
			CNTrace.Error(e);
		}
	}

	/**
	 * 물리 버튼 이벤트 처리
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the back key any running animation is stopped before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopAnimation();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * 표시 값을 초기화한다.
	 */
	@Override
	protected void initializeComponent() {
		// The texts become null, not empty, so a later draw without fresh setter calls passes null
		// to setText.
		super.initializeComponent();

		m_strRightBtnTitle = null;
		m_strLeftBtnTitle = null;

		m_strMessage = null;
		m_sbMessageTop = null;
		m_sbMessageBottom = null;
	}

	/**
	 * 메시지 박스에 파라미터를 적용하여 표시한다.
	 * 
	 * {@inheritDoc}
	 * 
	 * 
	 */
	@Override
	public void uiDrawMsgBox() {
		super.uiDrawMsgBox();
		CNTrace.Debug(">> CNConfirmDialog::uiDrawMsgBox()");

		// setCancelable(true) lets the back key cancel the dialog.
		this.setCancelable(true);

		try {
			// Views are looked up again on each draw, so the fields follow the current content
			// view.
			findChildViewIds();

			switch (m_nMsgBoxType) {
			// Types -1, 1 and 22 all apply the two button titles and the plain message.
			case -1:
				m_btnCancel.setText(m_strLeftBtnTitle);
				m_btnOK.setText(m_strRightBtnTitle);
				m_tvDlgMessage.setText(m_strMessage);
				break;
			case 1:
			case 22:
				m_btnCancel.setText(m_strLeftBtnTitle);
				m_btnOK.setText(m_strRightBtnTitle);
				m_tvDlgMessage.setText(m_strMessage);
				break;
			case 23:
				// For type 23 only the spannable texts are applied, and a null one leaves that
				// view's current text; the button titles are not set.
				if (m_sbMessageTop != null)
					m_tvDlgMessage.setText(m_sbMessageTop);

				if (m_sbMessageBottom != null)
					m_tvDlgMessage2.setText(m_sbMessageBottom);
				break;
			default:
				CNTrace.Error("++ [ERROR] Unknown m_nMsgBoxType=" + m_nMsgBoxType);
				break;
			}
		} catch (Exception e) {
			// A layout missing one of the looked-up views makes setText throw; that is caught and
			// logged, so the rest of the draw is skipped silently.
			CNTrace.Error(e);
		}
	}

	@Override
	public void close() {
		super.close();
	}

	@Override
	public void close(int nResult) {
		super.close(nResult);
	}

	/**
	 * findViewById returns null for ids absent from the current layout, so any of these fields may
	 * end up null.
	 */
	private void findChildViewIds() {
		// init view
		m_tvDlgMessage = (TextView) findViewById(R.id.DLG_OK_CANCEL_TV_TEXT);

		m_btnOK = (Button) findViewById(R.id.DLG_OK_CANCEL_BTN_OK);
		m_btnCancel = (Button) findViewById(R.id.DLG_OK_CANCEL_BTN_CANCEL);
		m_btnAlbum = (Button) findViewById(R.id.DLG_CHNAGE_PROFILE_PHOTO_BTN_ALBUM);
		m_btnCamera = (Button) findViewById(R.id.DLG_CHNAGE_PROFILE_PHOTO_BTN_CAMERA);

		// For other types the three extra fields are not looked up again and keep their earlier
		// values.
		if (m_nMsgBoxType == 23) {
			m_checkNoMoreView = (CheckBox) findViewById(R.id.check_box_no_more_see);
			m_tvDlgMessage2 = (TextView) findViewById(R.id.DLG_OK_CANCEL_TV_TEXT_2);
			m_btnMoreSeeBenefit = (Button) findViewById(R.id.btn_more_see_benefit);
		}
	}

	/**
	 * Clears the inherited known-result flag, then records the box id, result code and text before
	 * dismissing. Any exception is printed.
	 */
	private void close(int nResult, String strText) {
		m_isKnownResult = false;

		try {
			m_nRetMsgBoxId = m_nMsgBoxId;
			m_nResultCode = nResult;
			m_strText = strText;
			dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 체크 해제 상태를 환경설정에 저장한다
	CompoundButton.OnCheckedChangeListener m_checkedListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean bIsChecked) {
			bIsChecked = buttonView.isChecked();
			buttonView.setChecked(bIsChecked);
			// The preference receives the inverse of the check state: ticking the box stores false
			// and unticking it stores true.
			CNUtilPreference.set("MIGRATION_INFO_CLOSE", !bIsChecked);
		}
	};

}
