package net.cj.cjhv.gs.tving.apimodel.task;

import android.content.Context;
import android.os.AsyncTask;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAsyncTask;
import net.cj.cjhv.gs.tving.apimodel.provider.CNHttpClient;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.view.CNActivity;

/**
 * 연동 API 모델의 기본이 되는 클래스<br>
 * {@link CNHttpClient}를 이용하여 서버에 연동하고,<br>
 * 연동 결과를 {@link IProcessable} 변수에 설정된 핸들러로 전달한다.
 */
public class CNAPITask
{
	/**
	 * Its type decides the path: a CNActivity runs on CNTask, anything else (including null) on
	 * CNAPIAsyncTask.
	 */
	private Context m_context = null;

	/**
	 * CNAPI에서 사용되는 URL 가짐.
	 */
	protected String m_strURL = "";

	/**
	 * CNAPI에서 사용되는 파라미터 가짐.
	 */
	protected String m_strParam = "";
	
	private String m_strMethodType = "GET";

	private Long m_lTaskID = null;

	private Object m_objTag = null;

	private CNTask m_taskAPI = null;
	private CNAPIAsyncTask m_taskAsyncAPI = null;

	/**
	 * CNAPI 실행 후 실행할 핸들러
	 */
	protected IProcessable<String> m_Processable;

	/**
	 * Passed back unchanged to the processor; -1 when a constructor without nReqId is used.
	 */
	private int m_nReqId = -1;

	/**
	 * 생성자
	 * 
	 * @param nReqId	ID
	 * @param context	컨텍스트 정보
	 * @param bBlock	블럭 여부
	 * @param nMethodType 호출 Method Type
	 * @param strURL	요청 URL
	 * @param strParam	파라미터 정보
	 * @param processor	후처리자
	 * @param isTaskPool TaskPool 사용 여부
	 */
	public CNAPITask(int nReqId, Context context, boolean bBlock, String nMethodType,
			String strURL, String strParam, IProcessable<String> processor,
			boolean isTaskPool)
	{
		m_nReqId = nReqId;
		m_context = context;
		m_strMethodType = nMethodType;
		m_strURL = strURL;
		m_strParam = strParam;
		m_Processable = processor;
		// The block flag is kept only as a Boolean tag and is not read anywhere in this class.
		setTag(Boolean.valueOf(bBlock));

		// Only one of m_taskAPI and m_taskAsyncAPI is created, so execute() must repeat this same
		// check to pick the non-null one.
		if (m_context instanceof CNActivity)
		{
			m_taskAPI = new CNTask((CNActivity) m_context);
		}
		else
		{
			m_taskAsyncAPI = new CNAPIAsyncTask();
		}
	}
	
	public void setTag(Object objTag)
	{
		m_objTag = objTag;
	}
	
	public Object getTag()
	{
		return m_objTag;
	}

	/**
	 * 생성자
	 * 
	 * @param context	컨텍스트 정보
	 * @param bBlock	블럭 여부
	 * @param nMethodType 호출 Method Type
	 * @param strURL	요청 URL
	 * @param strParam	파라미터 정보
	 * @param processor	후처리자
	 */
	public CNAPITask(Context context, boolean bBlock, String nMethodType, String strURL,
			String strParam, IProcessable<String> processor)
	{
		this(-1, context, bBlock, nMethodType, strURL, strParam, processor, false);
	}

	public CNAPITask(Context context, boolean bBlock, String nMethodType, String strURL,
			String strParam, IProcessable<String> processor, boolean isTaskPool)
	{
		this(-1, context, bBlock, nMethodType, strURL, strParam, processor, isTaskPool);
	}
	
	public CNAPITask(int nReqId, Context context, boolean bBlock, String nMethodType,
			String strURL, String strParam, IProcessable<String> processor)
	{
		this(nReqId, context, bBlock, nMethodType, strURL, strParam, processor, false);
	}
	
	/**
	 * CNAPI를 실행한다.
	 */
	public void execute()
	{
		// Each task object is built once in the constructor, so a second execute() on the same
		// CNAPITask reuses it; an AsyncTask throws IllegalStateException when run twice.
		if (m_context instanceof CNActivity)
		{
			m_taskAPI.execute(m_strURL);
		}
		else
		{
			m_taskAsyncAPI.execute(m_strURL);
		}
	}

	/**
	 * CNAPI를 실행한다.
	 */
	public void execute(String strURL)
	{
		CNTrace.Debug(">> CNAPITask::execute()");
		// This overwrites the URL given to the constructor before the request runs.
		m_strURL = strURL;

		if (m_context instanceof CNActivity)
		{
			m_taskAPI.execute(m_strURL);
		}
		else
		{
			m_taskAsyncAPI.execute(m_strURL);
		}
	}

	/**
	 * 취소 요청을 받는다. 실제 작업 취소는 수행하지 않는다.
	 * 
	 * @return 항상 true
	 */
	public boolean cancel()
	{
		CNTrace.Debug(">> CNAPITask::cancel()");
		// Does not stop the running task, so the processor is still called with the result.
		return true;
	}

	public boolean forcedCancel()
	{
		return true;
	}

	/**
	 * {@link CNHttpClient}를 이용하여 서버에 request를 전송한다.
	 * 
	 * @param strURL	url 정보
	 * @param strParam	파라메터 정보
	 * @return	서버 응답 문자열, 실패 시 null
	 */
	protected String request(String strURL, String strParam, String strMethodType)
	{
		String strResult = null;

		// A null or empty URL gives a null result without contacting the server.
		if (strURL == null || strURL.length() == 0)
		{
			strResult = null;
		}
		else
		{
			if (!(strURL.startsWith("http://") || strURL.startsWith("https://")))
			{
				// A relative path is resolved against the stored API_URL preference.
				strURL = CNUtilPreference.get("API_URL") + strURL;
			}
			
			if (strURL.length() > 0)
			{
				try {
					CNHttpClient httpClient = new CNHttpClient(m_context, strURL, strParam, strMethodType);
					strResult = httpClient.provide();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		return strResult;
	}
	
	private class CNTask extends CNAsyncTask<String, Void, String, CNActivity>
	{
		public CNTask(CNActivity activity)
		{
			super(activity);
		}

		/**
		 * 연동 API를 실행하고 결과를 반환한다.
		 */
		@Override
		protected String doInBackground(CNActivity context, String... params)
		{
			Thread thread = Thread.currentThread();

			// Raises the priority only when the thread is at or below normal priority, so a higher
			// setting is left as it is.
			if (thread.getPriority() <= Thread.NORM_PRIORITY)
			{
				thread.setPriority(Thread.MAX_PRIORITY);
			}

			String strURL = params[0], strResult = null;

			try {
				if (m_strParam != null && !m_strParam.isEmpty())
				{
					strResult = request(strURL, m_strParam, m_strMethodType);
				}
				else
				{
					// A null parameter string is sent as "".
					strResult = request(strURL, "", m_strMethodType);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} 

			return strResult;
		}

		@Override
		protected void onPreExecute(CNActivity context)
		{
			// Do nothing
		}

		@Override
		protected void onCancelled(CNActivity context)
		{
			// Do nothing
		}

		@Override
		protected void onPostExecute(CNActivity context, String result)
		{
			// The task has already finished at this point, so this only marks it as cancelled.
			cancel(true);

			if (m_Processable != null)
			{
				// Runs on the UI thread. result is null when the request failed.
				m_Processable.process(m_nReqId, result);
			}
		}
	}

	/**
	 * AsyncTask 클래스를 상속받은 클래스로, 연동 API를 실행하고 결과를 반환한다.
	 */
	private class CNAPIAsyncTask extends AsyncTask<String, Void, String>
	{
		/**
		 * 연동 API를 실행하고 결과를 반환한다.
		 */
		@Override
		protected String doInBackground(String... params)
		{
			Thread thread = Thread.currentThread();

			if (thread.getPriority() <= Thread.NORM_PRIORITY)
			{
				thread.setPriority(Thread.MAX_PRIORITY);
			}

			String strURL = params[0], strResult = null;

			try {
				if (m_strParam != null && !m_strParam.isEmpty())
				{
					strResult = request(strURL, m_strParam, m_strMethodType);
				}
				else
				{
					strResult = request(strURL, "", m_strMethodType);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} 

			return strResult;
		}

		@Override
		protected void onPostExecute(String result)
		{
			cancel(true);

			if (m_Processable != null)
			{
				m_Processable.process(m_nReqId, result);
			}
		}

		@Override
		protected void onCancelled()
		{
			// Do nothing
		}
	}
}
