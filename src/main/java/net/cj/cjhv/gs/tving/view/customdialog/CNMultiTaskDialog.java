/*
 * Shows a menu dialog for one friend entry on top of CNDialog: for message-box type 21 it shows
 * the friend name, and its three buttons close it with result codes 35, 36 and 38. An OK button
 * maps the message-box id to a result code through a table. The message and button-title setters
 * keep no state, and getMessage always returns an empty string. uiDrawMsgBox looks up the child
 * views, so they stay null until it runs.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNMultiTaskDialog extends CNDialog implements View.OnClickListener
{
	private final int MSGBOX_DELAY_HANDLER_ID 	= 0;

	private TextView m_tvFriendName		= null;
	private Button m_btnModifyName	= null;
	private Button m_btnBlockAccount	= null;
	private Button m_btnDeleteFriend	= null;

	/**
	 * Friend name shown only when the message-box type is 21.
	 */
	private String		m_strFriendName	= "";

	public CNMultiTaskDialog(Context context)
	{
		super(context);
	}

	public CNMultiTaskDialog(Context context, int theme)
	{
		super(context, theme);
	}

	/**
	 * setMessage and both title setters discard their arguments.
	 */
	public void	setMessage(String strMessage)
	{
	}
	public void setLeftBtnTitle(String strLeftBtnTitle)
	{
	}
	public void setRightBtnTitle(String strRightBtnTitle)
	{
	}
	public void	setFriendName(String strFriendName)
	{
		m_strFriendName = strFriendName;
	}
	public String getMessage()
	{
		return "";
	}
	@Override
	protected void setOnClickListener()
	{
		super.setOnClickListener();
		// Each button gets a listener only if findChildViewIds has already assigned it.
		if (m_btnModifyName	!= null)	m_btnModifyName.setOnClickListener(this);
		if (m_btnBlockAccount != null)	m_btnBlockAccount.setOnClickListener(this);
		if (m_btnDeleteFriend != null)	m_btnDeleteFriend.setOnClickListener(this);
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


	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public void onClick(View v)
	{
		super.onClick(v);
		try
		{
			switch (v.getId())
			{
				case R.id.DLG_OK_CANCEL_BTN_OK:
					// Most ids map to the same result code, so id 12 closes with close(12); any id
					// not listed uses close() with no result code.
					switch (m_nMsgBoxId)
					{
						case 3	:	close(3);	break;
						case 5	:	close(5);	break;
						case 8	:	close(8);	break;
						case 9	:	close(9);	break;
						case 11	:	close(11);	break;
						case 12	:	close(12);	break;
						case 13	:	close(13);	break;
						case 14	:	close(14);	break;
						case 15	:	close(15);	break;
						case 18	:	close(18);	break;
						case 21	:	close(21);	break;
						case 22	:	close(22);	break;
						case 24	:	close(24);	break;
						case 25	:	close(25);	break;
						case 26	:	close(26);	break;
						// From id 28 on the mapping shifts: 28 gives 0, 29 gives 28, 30 gives 29
						// and 31 gives 30.
						case 28	:	close(0);	break;
						case 29	:	close(28);	break;
						case 30	:	close(29);	break;
						case 31	:	close(30);	break;
						default	: 	close();	break;
					}
					break;
				// The menu buttons ignore the message-box id and close with fixed codes.
				case R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_MODIFY_NAME						: 	close(35);	break;
				case R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_BLOCK_RECEIVE_CALL				: 	close(36);	break;
				case R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_DELETE_FRIEND_LIST				: 	close(38);	break;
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
		// A back key press stops the base class animation before normal key handling.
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
	}

	public void uiDrawMsgBox()
	{
		super.uiDrawMsgBox();

		CNTrace.Debug(">> CNConfirmDialog::uiDrawMsgBox()");

		setCancelable(true);

		try
		{
			findChildViewIds();

			// Types -1 and 1 leave the views as inflated; only type 21 writes the friend name, and
			// other types just log an error.
			switch (m_nMsgBoxType)
			{
				case -1	: 								break;
				case 1	:								break;
				case 21	:  	m_tvFriendName.setText(m_strFriendName);	break;
				default	: CNTrace.Error("++ [ERROR] Unknown m_nMsgBoxType=" + m_nMsgBoxType);  break;
			}
		} catch (Exception e) {
			CNTrace.Error(e);
		}
	}

	private void findChildViewIds()
	{
		m_tvFriendName				= (TextView)findViewById(R.id.DLG_PHONE_FRIEND_POPUP_MENU_TV_FRIEND_NAME);
		m_btnModifyName				= (Button)findViewById(R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_MODIFY_NAME);
		m_btnBlockAccount			= (Button)findViewById(R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_BLOCK_RECEIVE_CALL);
		m_btnDeleteFriend			= (Button)findViewById(R.id.DLG_PHONE_FRIEND_POPUP_MENU_BTN_DELETE_FRIEND_LIST);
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
	 * Stores the message-box id, result code and text in the base class fields after clearing
	 * m_isKnownResult, then dismisses; an exception is only printed.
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
