/*
 * A base dialog that dims the screen behind it, can close itself after a delay, and reports one
 * result code per close to an ICNMsgBoxListener. Callers or subclasses end it through close(n),
 * which stores the code and the box id and then dismisses. onDismiss hands the listener the box id
 * and that code, then resets the result fields for the next showing. uiDrawMsgBox starts the
 * auto-close timer, and onStop cancels any pending timer. Empty hooks (setOnClickListener,
 * initializeComponent, stopAnimation, recycleMsgBox, changeProgressState) are called at fixed
 * points so subclasses can add their own UI.
 */
package net.cj.cjhv.gs.tving.common.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;

public class CNDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{	
	/**
	 * Box types stored in m_nMsgBoxType; stopAnimation switches on some of them, and the rest are
	 * only stored here.
	 */
	public static final int		MSGBOX_TYPE_NONE					= -1;
	public static final int		MSGBOX_TYPE_OK						= 0;
	public static final int		MSGBOX_TYPE_OK_CANCEL				= 1;	

	public static final int		MSGBOX_TYPE_TOAST					= 10;	

	public static final int		MSGBOX_TYPE_PROFILE_PHOTO			= 20;	
	public static final int		MSGBOX_TYPE_PHONE_FRIEND_EDIT		= 21;	
	public static final int		MSGBOX_TYPE_EPG_REGISTER			= 22;	
	public static final int		MSGBOX_TYPE_MIGRATION_INFO			= 23;	
	public static final int		MSGBOX_TYPE_OK_DYNAMIC_UI			= 24;	

	
	/**
	 * The Handler message 'what' used by the auto-close timer; onStop removes pending messages by
	 * this value.
	 */
	private final int			MSGBOX_AUTOCLOSE_HANDLER_ID			= 40;	

	/**
	 * Receives onMsgBoxResult from onDismiss, and directly from close(51); null means results are
	 * dropped in onDismiss.
	 */
	protected ICNMsgBoxListener	m_dlListener						= null;

	private boolean				m_isShowDialog						= false;

	/**
	 * Created lazily by uiDrawMsgBox and set back to null in onStop, so the next show builds a
	 * fresh one.
	 */
	private Handler				m_hdlrAutoClose						= null;

	protected boolean			m_isForceClose						= true;	
	protected boolean			m_isKnownResult						= true;	
	private boolean				m_isAutoClose						= false;
	/**
	 * Delay in milliseconds passed to sendEmptyMessageDelayed; 0 posts the close message without
	 * delay.
	 */
	private int					m_nCloseInterval					= 0;

	protected int				m_nMsgBoxType						= MSGBOX_TYPE_NONE;
	protected int				m_nMsgBoxId							= -1;
	/**
	 * Copied from m_nMsgBoxId by close(n), or by onDismiss when no close(n) came first; reset to
	 * -1 after each dismiss.
	 */
	protected int				m_nRetMsgBoxId						= -1;
	/**
	 * -1 means no explicit result; close(n) overwrites it, and initializeReturnValue restores -1
	 * after each dismiss.
	 */
	protected int				m_nResultCode						= -1;
	
	protected String			m_strText							= "";
	
	/**
	 * Cleared by close(n) and set back to true at the end of onDismiss, so each showing starts as
	 * "result unknown".
	 */
	protected boolean			m_isUnKnownResult					= true;
	protected AnimationDrawable m_ProgressAnimation   				= null;

	public CNDialog(Context context)
	{
		// Both constructors register this object as its own cancel and dismiss listener, so
		// cancels and dismissals are routed through onCancel and onDismiss below.
		super(context);

		setOnDismissListener(this);
		setOnCancelListener(this);

		// Only the dim flag and a 0.65 dim amount are set; the other window attributes take
		// LayoutParams defaults.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
			lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			lpWindow.dimAmount = 0.65f;
		getWindow().setAttributes(lpWindow);
	}
	
	public CNDialog(Context context, int theme)
	{
		super(context, theme);

		setOnDismissListener(this);
		setOnCancelListener(this);
		
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
			lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			lpWindow.dimAmount = 0.65f;
		getWindow().setAttributes(lpWindow);
	}
	
	public void setOnDialogResultListener(ICNMsgBoxListener dlListener)
	{
		m_dlListener = dlListener;
	}

	public void setMsgBoxId(int nMsgBoxId)
	{
		m_nMsgBoxId = nMsgBoxId;
	}
	
	public int getMsgBoxId()
	{
		return m_nMsgBoxId;
	}	

	public void setMsgBoxType(int nMsgBoxType)
	{
		m_nMsgBoxType = nMsgBoxType;
	}
	
	public int getMsgBoxType()
	{
		return m_nMsgBoxType;
	}

	public void setAutoClose(boolean bAutoClose)
	{
		m_isAutoClose = bAutoClose;
	}
	
	public void setCloseInterval(int nCloseInterval)
	{
		m_nCloseInterval = nCloseInterval;
	}
	
	public int getCloseInterval()
	{
		return m_nCloseInterval;
	}

	public void setByForceClose(boolean bByForceClose)
	{
		m_isForceClose = bByForceClose;
	}
	
	protected void setOnClickListener()
	{
		CNTrace.Debug(">> CNDialog::setOnClickListener()");
	}
	
	public boolean isShowDialog()
	{
		return m_isShowDialog;
	}
	
	public boolean isByForceClose()
	{
		return m_isForceClose;
	}
	
	@Override
	protected void onStart()
	{
		CNTrace.Debug(">> CNDialog::onStart()");
		// Runs the subclass hook each time the dialog starts, where subclasses wire their views'
		// click handlers.
		this.setOnClickListener();
	}
	
	@Override
	protected void onStop()
	{
		CNTrace.Debug(">> CNDialog::onStop()");
		// Removing the pending message stops the timer from calling close(0) after the dialog has
		// already stopped.
		if(m_hdlrAutoClose != null) {
			if(m_hdlrAutoClose.hasMessages(MSGBOX_AUTOCLOSE_HANDLER_ID))
				m_hdlrAutoClose.removeMessages(MSGBOX_AUTOCLOSE_HANDLER_ID);
			m_hdlrAutoClose = null;
		}
		
		initializeComponent();

		m_isShowDialog = false;
	}
	
	@Override
	public void onClick(View v)
	{
		CNTrace.Debug(">> CNDialog::onClick()");
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		CNTrace.Debug(">> CNDialog::onCancel()");

		// A cancel, such as a back press or touch outside, is reported as result 1; for example,
		// the listener then receives (m_nMsgBoxId, 1).
		close(1);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		CNTrace.Debug(">> CNDialog::onDismiss()");
		
		CNTrace.Debug("++ m_bAutoClose         = %b", m_isAutoClose);
		CNTrace.Debug("++ m_nCloseInterval     = %d", m_nCloseInterval);
		CNTrace.Debug("++ m_nMsgBoxType        = %d", m_nMsgBoxType);
		CNTrace.Debug("++ m_nMsgBoxId          = %d", m_nMsgBoxId);
		CNTrace.Debug("++ m_strProductCode     = %s", m_strText);
		CNTrace.Debug("++ m_nRetMsgBoxId       = %d", m_nRetMsgBoxId); 
		CNTrace.Debug("++ m_nResultCode        = %d", m_nResultCode);
		CNTrace.Debug("++ m_strText            = %s", m_strText);

		CNTrace.Debug("++ m_nMsgBoxId \t\t   = "+m_nMsgBoxId);
		CNTrace.Debug("++ m_nResultCode \t   = "+m_nResultCode);

		// Without a prior close(n), for example a plain dismiss() from outside, the returned id is
		// still filled in, and m_nResultCode stays -1.
		if(m_isUnKnownResult)
			m_nRetMsgBoxId = m_nMsgBoxId;

		stopAnimation();

		// Every branch below makes the same call, so the listener gets (m_nMsgBoxId,
		// m_nResultCode) for any code, including -1 and values not listed.
		if(m_dlListener != null)
		{
			if(m_nResultCode == -1) 		{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 0) 		{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 1) {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 2) 		{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 3)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 25) {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 4)  	   {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 5)  			{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 6)  		{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 7)  	{
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 8)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 9)  	  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}			
			else if(m_nResultCode == 10)  	  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}			
			else if(m_nResultCode == 3)  	  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}				
			else if(m_nResultCode == 11)  	  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}				
			else if(m_nResultCode == 12)  	 	  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 13)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 14)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 15)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 16)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 17)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 18)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 19)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 20)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 21)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 22)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 23)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 25)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 26)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 27)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 29)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 28)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 32)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 40)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 41)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 42)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 43)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}		
			else if(m_nResultCode == 44)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}			
			else if(m_nResultCode == 47)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 50)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 51)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 61)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else if(m_nResultCode == 63)  {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
			else {
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			}
		}
		
		// Reset only after the listener has run, so the listener sees this showing's values.
		m_isUnKnownResult = true;
		m_isShowDialog = false;
		
		initializeReturnValue();
		recycleMsgBox();
	}
	
	@Override
	public void onAttachedToWindow()
	{
		CNTrace.Debug(">> CNDialog::onAttachedToWindow()");		
	}
	
	@Override
	public void onDetachedFromWindow()
	{
		CNTrace.Debug(">> CNialog::onDetachedFromWindow()");	
	}
	
	@Override
	public boolean onKeyDown(int nKeyCode, KeyEvent event)
	{
		CNTrace.Debug(">> CNDialog::onKeyDown( keyCode = %d )", nKeyCode);
		
		// Returning true consumes the key, so the dialog does not pass it on.
		boolean isReturn = false;
		
		// search and directional keys are consumed here
		switch (nKeyCode)
		{
			case KeyEvent.KEYCODE_SEARCH:
				isReturn = true;
			break;
			
			case KeyEvent.KEYCODE_DPAD_UP:	
				CNTrace.Debug("++ KEYCODE_DPAD_UP");
				isReturn = true;
			break;
			
			case KeyEvent.KEYCODE_DPAD_DOWN:
				CNTrace.Debug("++ KEYCODE_DPAD_DOWN");
				isReturn = true;
			break;
			
			case KeyEvent.KEYCODE_DPAD_LEFT:
				CNTrace.Debug("++ KEYCODE_DPAD_LEFT");
				isReturn = true;
			break;
			
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				CNTrace.Debug("++ KEYCODE_DPAD_RIGHT");
				isReturn = true;
			break;
			
			case KeyEvent.KEYCODE_DPAD_CENTER:
				CNTrace.Debug("++ KEYCODE_DPAD_CENTER");
				isReturn =  true;
			break;
			// Back goes to the base Dialog, which cancels a cancelable dialog, and that leads to
			// onCancel and result 1.
			case KeyEvent.KEYCODE_BACK:
				isReturn = super.onKeyDown(nKeyCode, event);
			break;
			
			default:
				CNTrace.Debug("-- break ( default key event )");
				isReturn = super.onKeyDown(nKeyCode, event);
		}
		
		return isReturn;
	}

	protected void initializeComponent()
	{		
		CNTrace.Debug(">> CNDialog::initComponent()");
	}

	/**
	 * Called after each dismiss, so a reused instance starts again at id -1, code -1 and empty
	 * text.
	 */
	public void initializeReturnValue()
	{			
		CNTrace.Debug(">> CNDialog::initReturnValue()");
		
		m_nRetMsgBoxId = -1;
		m_nResultCode  = -1;
		m_strText = "";
	}

	/**
	 * Call this after the dialog is shown. It marks the dialog as shown and, when auto-close is
	 * enabled, arms the timer.
	 */
	public void uiDrawMsgBox()
	{		
		CNTrace.Debug(">> CNDialog::uiDrawMsgBox()");
		
		m_isShowDialog = true;
		try {
			if(m_isAutoClose == true)
			{
				CNTrace.Debug("++ m_bAutoClose == true");
				
				if(m_hdlrAutoClose == null) {
					// The no-argument Handler binds to the calling thread's Looper, so the close
					// runs on that thread, normally the UI thread.
					m_hdlrAutoClose = new Handler() {
						@Override
						public void handleMessage(Message msg)
						{
							CNTrace.Debug(">> m_hdlrAutoClose::handleMessage()");
							
							if(msg.what == MSGBOX_AUTOCLOSE_HANDLER_ID)
							{
								stopAnimation();
								close(0);
							}
						}
					};
				}
				
				CNTrace.Debug("++ m_nCloseInterval = %d", m_nCloseInterval);
				if(m_hdlrAutoClose == null) {
					CNTrace.Debug("-- return ( m_hdlrAutoClose is NULL )");
				}
				else {
					// For example, with an interval of 3000, after 3 seconds the handler calls
					// stopAnimation and close(0), and the listener receives (id, 0).
					m_hdlrAutoClose.sendEmptyMessageDelayed(MSGBOX_AUTOCLOSE_HANDLER_ID, m_nCloseInterval);
				}
			}
		} catch(Exception e) {
			CNTrace.Error(e);
		}		
	}

	/**
	 * Closes with result -1, the same code that onDismiss reports when no result was set.
	 */
	public void close()
	{			
		CNTrace.Debug(">> CNDialog::close()");		
		close(-1);
	}
	
	public void close(int nResult)
	{	
		CNTrace.Debug(">> CNDialog::close( nResult = %d )", nResult);
		// the result is set explicitly, so onDismiss() keeps m_nRetMsgBoxId as set here
		m_isUnKnownResult = false;
		
		try {
			m_nResultCode = nResult;
			CNTrace.Debug("++ nResult = %d", m_nResultCode);
			
			m_nRetMsgBoxId = m_nMsgBoxId;
			
			// Code 51 is reported straight to the listener and the dialog stays open; every other
			// code goes through dismiss() and onDismiss.
			if(m_nResultCode == 51) 
				m_dlListener.onMsgBoxResult(m_nMsgBoxId, m_nResultCode);
			else 
				dismiss();
		} catch(Exception e) {
			CNTrace.Error(e);			
		}
	}

	protected void stopAnimation()
	{
		CNTrace.Debug(">> CNDialog::stopAnimation()");

		CNTrace.Debug("++ m_nMsgBoxType = %d", m_nMsgBoxType);
		
		// Both listed cases do nothing here; the hook runs before every result is reported and
		// before an auto-close.
		switch (m_nMsgBoxType) {
		case MSGBOX_TYPE_OK:
			break;

		case MSGBOX_TYPE_OK_CANCEL:
			break;
			
		case MSGBOX_TYPE_MIGRATION_INFO:
		}
	}
	
	/**
	 * Last step of onDismiss; the base version only logs.
	 */
	public void recycleMsgBox()
	{
		CNTrace.Debug(">> CNDialog::recycleMenuBitmap()");
	}
	
	/**
	 * The base version only logs both sizes; it changes no state.
	 */
	public void changeProgressState(int nDownSize, int nTotalSize) 
	{
		CNTrace.Debug(">> CNDialog::changeProgressState");
		CNTrace.Debug("++ nDownSize = "+nDownSize);
		CNTrace.Debug("++ nTotalSize = "+nTotalSize);
	}	
}
