/*
 * Shows a one-button confirmation box on top of CNDialog: the caller supplies a message and a
 * button title, and uiDrawMsgBox looks up the child views and fills them in. Pressing OK closes
 * the box with a result code chosen from the message-box id. Message and title live in fields that
 * initializeComponent resets to null.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNConfirmDialog extends CNDialog implements View.OnClickListener
{
	private final int MSGBOX_DELAY_HANDLER_ID 	= 0;

	private LinearLayout m_llDlgBody			= null;
	private TextView m_tvDlgMessage		= null;
	private Button m_btnOK			= null;

	/**
	 * Message and button title default to empty strings; initializeComponent later replaces both
	 * with null.
	 */
	private String	m_strMessage		= "";
	private String	m_strBtnTitle	= "";


	public CNConfirmDialog(Context context)
	{
		super(context);
	}

	public CNConfirmDialog(Context context, int theme)
	{
		super(context, theme);
	}

	public void setBtnTtitle(String strBtnTitle)
	{
		m_strBtnTitle= strBtnTitle;
	}

	public void	setMessage(String strMessage)
	{
		m_strMessage = strMessage;
	}
	public String getMessage()
	{
		return m_strMessage;
	}

	@Override
	protected void setOnClickListener()
	{
		super.setOnClickListener();
		// The views are assigned only in findChildViewIds, called from uiDrawMsgBox, so until then
		// they are null and no listener is attached to them.
		if (m_tvDlgMessage != null)
			m_tvDlgMessage.setOnClickListener(this);
		if (m_btnOK != null)				m_btnOK.setOnClickListener(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	public void onClick(View v)
	{
		super.onClick(v);
		try
		{
			switch (v.getId())
			{
				case R.id.DLG_CONFIRM_BTN_OK:
					// For the listed ids the result code equals the id, so id 10 closes with
					// close(10); any other id, such as 3, closes through close() with no result
					// code.
					switch (m_nMsgBoxId)
					{
						case 2	:	close(2);	break;
						case 6	:	close(6);	break;
						case 7	:	close(7);	break;
						case 10	:	close(10);	break;
						case 16	:	close(16);	break;
						case 17	:	close(17);	break;
						case 18	:	close(18);	break;
						case 19	:	close(19);	break;
						case 20	:	close(20);	break;
						case 23	:	close(23);	break;
						case 44	:	close(44);	break;
						default	: 	close();	break;
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			CNTrace.Error(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A back key press stops the base class animation before normal key handling continues.
		if (keyCode == KeyEvent.KEYCODE_BACK) stopAnimation();	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

	@Override
	protected void initializeComponent()
	{

		super.initializeComponent();
		// After this, getMessage returns null until setMessage is called again.
		m_strMessage		= null;
		m_strBtnTitle		= null;
	}

	public void uiDrawMsgBox()
	{
		super.uiDrawMsgBox();

		CNTrace.Debug(">> CNConfirmDialog::uiDrawMsgBox()");

		// The box may be dismissed with the back key.
		setCancelable(true);

		try
		{
			findChildViewIds();
			
			// Types -1, 0 and 24 all fill the same two views; any other type only logs an error
			// and leaves the views unfilled.
			switch (m_nMsgBoxType)
			{
				case -1	:
					m_btnOK.setText(m_strBtnTitle);
					m_tvDlgMessage.setText(m_strMessage);
					break;
				case 0	:
					m_btnOK.setText(m_strBtnTitle);
					m_tvDlgMessage.setText(m_strMessage);
					break;
				case 24	:
					m_btnOK.setText(m_strBtnTitle);
					m_tvDlgMessage.setText(m_strMessage);
					break;
				default	: CNTrace.Error("++ [ERROR] Unknown m_nMsgBoxType=" + m_nMsgBoxType);  break;
			}
		}	
		catch (Exception e) 
		{
			CNTrace.Error(e);
		}
	}

	private void findChildViewIds()
	{
		m_llDlgBody				= (LinearLayout)findViewById(R.id.DLG_CONFIRM_LL_BODY);
		m_tvDlgMessage			= (TextView)findViewById(R.id.DLG_CONFIRM_TV_TEXT);
		m_btnOK					= (Button)findViewById(R.id.DLG_CONFIRM_BTN_OK);
	}

	public void close()
	{
		super.close();
	}

	public void close(int nResult)
	{
		super.close(nResult);
	}

	/**
	 * Records the current message-box id, the result code and the text in the base class fields
	 * after clearing m_isKnownResult, then dismisses; failures are only printed.
	 */
	private void close(int nResult, String strText)
	{
		m_isKnownResult = false;
		try
		{
			m_nRetMsgBoxId	= m_nMsgBoxId;
			m_nResultCode	= nResult;
			m_strText		= strText;

			dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


}
