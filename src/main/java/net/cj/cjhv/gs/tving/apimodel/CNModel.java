/*
 * Base for the request models. It holds the presenter and turns a method, URL and optional body
 * parameter into a CNAPITask whose result is forwarded to the presenter's onUpdate. The shorter
 * runTask overloads fill in -1 as the request id and an empty parameter.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.task.CNAPITask;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

public class CNModel
{
	protected CNPresenter				m_presenter;

	public CNModel(CNPresenter presenter)
	{
		m_presenter = presenter;
	}
	
	public void exit()
	{
		m_presenter = null;
	}

	protected void runTask(Context context, boolean isBlock, String strMethodType, String strURL)
	{
		runTask(-1, context, isBlock, strMethodType, strURL, "");
	}

	protected void runTask(int nReqId, Context context, boolean isBlock, String strMethodType, String strURL)
	{
		runTask(nReqId, context, isBlock, strMethodType, strURL, "");
	}

	protected void runTask(Context context, boolean isBlock, String strMethodType, String strURL, String strParam)
	{
		runTask(-1, context, isBlock, strMethodType, strURL, strParam);
	}

	protected void runTask(int nReqId, Context context, boolean isBlock, String strMethodType, String strURL, String strParam)
	{
		CNAPITask apiTask = new CNAPITask(nReqId, context, isBlock, strMethodType, strURL, strParam, new IProcessable<String>()
		{
			@Override
			public void process(int nReqId, String param)
			{
				// Reads m_presenter when the result arrives, so once exit() clears it, the
				// response is dropped rather than delivered.
				if (m_presenter != null)
				{
					m_presenter.onUpdate(nReqId, param);
				}
			}
		});
		apiTask.execute();
	}
}
