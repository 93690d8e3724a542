/*
 * Sends one HTTP request to a fixed URL with HttpURLConnection and returns the body as a string or
 * as a map of the top-level JSON keys. provide and provideHash both run executeHttpConnetion,
 * which builds the connection in createHttpConnection (method, form content type, token cookie,
 * User-Agent), applies timeouts, writes the body from createBodyPayloadText and reads the response
 * only for status 200. Failures are caught in the public methods: provide returns null,
 * provideHash returns an empty or partly filled map. Timeout setters must be called before provide
 * or provideHash to take effect.
 */
package net.cj.cjhv.gs.tving.apimodel.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilJson;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;

import org.json.JSONObject;

public class CNHttpClient
{
    /**
     * Timeouts are in milliseconds. executeHttpConnetion applies these defaults unless a positive
     * value was set through the setters.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT     = 20000;
    private static final int DEFAULT_SOCKET_TIMEOUT         = 20000;
    private static final int DEFAULT_RECEIVE_BUFFER_SIZE    = 8192;

    private static final String UA_EXTRA_APP_NAME           = "tving";

    /**
     * Left at 0 unless set, which makes executeHttpConnetion use the default; negative values fall
     * back to the default too.
     */
    private int m_nConnectionTime;
    private int m_nSocketTime;
    private Context m_context = null;
    private boolean m_isNetworking = false; // 동작상태
    private String  m_strURL       = ""; // API URL경로
    /**
     * Sent as the form body for POST and appended after _method for DELETE and PUT; the
     * two-argument constructor leaves it "", so those requests carry no caller parameters.
     */
    private String  m_strParam     = ""; // API 파라미터
    private String  m_strMethodType= "GET"; // GET, POST, DELETE, HEAD, OPTIONS, PUT, TRACE

    /**
     * Only this constructor sets m_context. The other one leaves it null, so requests from it are
     * sent without the token cookie.
     */
    public CNHttpClient(Context context, String strApiURL, String strApiParam, String strMethodType)
    {
        m_context = context;
        m_strURL       = strApiURL;
        m_strParam     = strApiParam;
        m_strMethodType= strMethodType;
    }
    
    /**
     * With m_strParam left "", a POST built here writes no body at all, because an empty payload
     * is skipped in executeHttpConnetion.
     */
    public CNHttpClient(String strApiURL, String strMethodType)
    {
        m_strURL       = strApiURL;
        m_strMethodType= strMethodType;
    }

    // 동작상태 설정
    public void setNetworking(boolean isNetworking)
    {
        m_isNetworking = isNetworking;
    }

    // Socket 대기시간
    public void setSocketTimeout(int nMills)
    {
        m_nSocketTime       = nMills;
    }

    // Connection 대기시간
    public void setConnetcionTimeout(int nMills)
    {
        m_nConnectionTime   = nMills;
    }

    // Socket 대기시간
    public int getSocketTimeout()
    {
        return m_nSocketTime;
    }

    // Connection 대기시간
    public int getConnectionTimeout()
    {
        return m_nConnectionTime;
    }

    // 동작상태 반환
    public boolean isNetworking()
    {
        return m_isNetworking;
    }

    // 서버결과값 반환 (Json : HashMap)
    public HashMap<String, Object> provideHash() throws IOException, Exception
    {
        // Returned in every case, so callers cannot tell a failed request from an empty JSON
        // object.
        HashMap<String, Object> hashValue = new HashMap<String, Object>();

        try
        {
            String strResult = executeHttpConnetion();
            // A non-200 response yields "", which JSONObject rejects with an exception; the catch
            // below then returns the empty map.
            JSONObject joResult = new JSONObject(strResult);

            Iterator<?> itJsonResult = joResult.keys();

            while (itJsonResult.hasNext())
            {
                String strKey = (String) itJsonResult.next();
                // Each value goes through CNUtilJson.getString, so nested objects are not expanded
                // into further map entries.
                hashValue.put(strKey, CNUtilJson.getString(joResult, strKey));
            }

            if(null != joResult)
            {
                joResult.length();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return hashValue;
    }

    // 서버결과값 반환 (문자열, 실패 시 null)
    public String provide() throws IOException, Exception
    {
        String strResult = null;

        try
        {
            // Failures inside executeHttpConnetion that it handles itself (no connection, non-200
            // status) come back as "", not null; null means an exception escaped it.
            strResult = executeHttpConnetion();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return strResult;
    }


    // URL CONNECT 초기화 ( GET/POST 방식 )
    private HttpURLConnection createHttpConnection(String strURL) throws Exception
    {
        CNTrace.Debug(">> CNHttpClient::initURLConnection()");
        CNTrace.Debug("++ m_strURL = %s", strURL);
        CNTrace.Debug("++ m_strParam = %s", m_strParam);
        CNTrace.Debug("++ m_strMethodType = %s", m_strMethodType);

        HttpURLConnection connHttpUrl = null;
        URL urlAPI = null;


        // HTTP 요청 시 Keep-Alive 옵션 비활성화
        CNTrace.Debug("++ System.setProperty(\"http.keepAlive\", \"false\")");
        // This is a process-wide system property, so it also affects other HttpURLConnection users
        // in the app.
        System.setProperty("http.keepAlive", "false");

        urlAPI = new URL(strURL);

        connHttpUrl = (HttpURLConnection) urlAPI.openConnection();
	
        // HTTPS connections get HOSTNAME_VERIFIER, which delegates to the platform default check.
        if (connHttpUrl instanceof HttpsURLConnection)
        {
            ((HttpsURLConnection) connHttpUrl).setHostnameVerifier(HOSTNAME_VERIFIER);
        }

        //캐시에서 데이터를 가져오지 않도록 처리
        connHttpUrl.setDefaultUseCaches(false);

        //메소드 따른 프로퍼티설정
        if (m_strMethodType == "GET")
        {
            // GET, HEAD, OPTIONS and TRACE send no body, so m_strParam is never sent for them;
            // their parameters must already be in strURL.
            connHttpUrl.setDoOutput(false);
            connHttpUrl.setRequestMethod("GET");
        }
        else if (m_strMethodType == "POST")
        {
            connHttpUrl.setDoInput(true);
            connHttpUrl.setDoOutput(true);
            connHttpUrl.setRequestMethod("POST");
        }
        else if (m_strMethodType == "DELETE")
        {
            // DELETE goes out as POST; the intended method travels in the body as _method=DELETE
            // from createBodyPayloadText.
            connHttpUrl.setDoInput(true);
            connHttpUrl.setDoOutput(true);
            connHttpUrl.setRequestMethod("POST");
        }
        else if (m_strMethodType == "HEAD")
        {
            connHttpUrl.setDoOutput(false);
            connHttpUrl.setRequestMethod("HEAD");
        }
        else if (m_strMethodType == "OPTIONS")
        {
            connHttpUrl.setDoOutput(false);
            connHttpUrl.setRequestMethod("OPTIONS");
        }
        else if (m_strMethodType == "PUT")
        {
            // PUT goes out as POST; the intended method travels in the body as _method=PUT.
            connHttpUrl.setDoInput(true);
            connHttpUrl.setDoOutput(true);
            connHttpUrl.setRequestMethod("POST");
        }
        else if (m_strMethodType == "TRACE")
        {
            connHttpUrl.setDoOutput(false);
            connHttpUrl.setRequestMethod("TRACE");
        }

        //헤더 설정 : MimeType 설정
        connHttpUrl.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // 헤더 설정 : 사용자 TOKEN 값 설정
        SharedPreferences prefTest;
        // Without a Context there are no preferences, so the token is "" and no Cookie header is
        // set.
        if (null == m_context)
        {
            prefTest = null;
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) // HONEYCOMB : Android 3.0 하니콤
        {
            // MODE_MULTI_PROCESS on API 11 and up makes the read pick up token values written by
            // other processes.
            prefTest = m_context.getSharedPreferences("cygnus", Context.MODE_MULTI_PROCESS);
        }
        else
        {
            prefTest = m_context.getSharedPreferences("cygnus", Context.MODE_PRIVATE);
        }
        String token               = (null == prefTest) ? "" : prefTest.getString("TVING_TOKEN", "");

        CNTrace.Debug("++ token : " + (TextUtils.isEmpty(token) ? "" : "****"));
        if(null != token && false == token.isEmpty())
        {
            // URLEncoding 적용 : 디버깅시 토큰값 사용할 경우 URLEncoding 된값으로 입력 (예: %3A)
            String encodedToken = CNUtilPreference.get("USER_TOKEN_TEST"); // 테스트용 토큰 값 우선 사용
            // A non-empty USER_TOKEN_TEST value replaces the stored token and is used as-is, so it
            // must already be URL-encoded.
            if(true == TextUtils.isEmpty(encodedToken))
            {
                encodedToken = URLEncoder.encode(token, "UTF-8");
            }

            // Example: a stored token "a:b" is encoded to "a%3Ab", giving the cookie
            // "_tving_token=a%3Ab;".
            String strCookie = "_tving_token=" + encodedToken + ";";

            // 헤더설정 : Cookie 설정
            connHttpUrl.setRequestProperty("Cookie", strCookie);
        }

        connHttpUrl.setRequestProperty("Connection", "Keep-Alive");

        // 헤더 설정 : User-Agent 설정
        StringBuffer sb = new StringBuffer();
        // The User-Agent becomes "<http.agent> tving <app version>", or "tving <app version>" when
        // the property is null.
        String strUA = System.getProperty("http.agent");
        if (strUA != null)
        {
            sb.append(strUA).append(" ");
        }

        sb.append(UA_EXTRA_APP_NAME);
        sb.append(" ");
        sb.append(CNUtilSystem.getApplicationVersion());        

        connHttpUrl.setRequestProperty("User-Agent", sb.toString());

        return connHttpUrl;
    }

	/**
	 * Builds a TLS context with the platform's default trust managers and key managers and
	 * installs its socket factory as the process-wide HTTPS default; failures are only printed.
	 */
	private void installDefaultTrust()
	{
		CNTrace.Debug(">> CNHttpClient::installDefaultTrust()");

		// 기본 신뢰 관리자 사용
		try
		{
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

    /**
     * Adds no rule of its own; the result is exactly the default verifier's answer for this
     * hostname and session.
     */
    private final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier()
    {

        @Override
        public boolean verify(String hostname, SSLSession session)
        {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    };

    /**
     * Example: DELETE with m_strParam "id=7" gives "_method=DELETE&id=7", and with an empty
     * m_strParam just "_method=DELETE"; other methods return null, so nothing is written.
     */
    private String createBodyPayloadText()
    {
        String strBodyText = null;

        if (m_strMethodType == "POST")
        {
            strBodyText = m_strParam;
        }
        else if (m_strMethodType == "DELETE")
        {
            strBodyText = "_method=DELETE";

            if (null != m_strParam && false == m_strParam.isEmpty())
            {
                strBodyText = strBodyText + "&" + m_strParam;
            }

        }
        else if (m_strMethodType == "PUT")
        {
            strBodyText = "_method=PUT";

            if (null != m_strParam && false == m_strParam.isEmpty())
            {
                strBodyText = strBodyText + "&" + m_strParam;
            }
        }

        return strBodyText;
    }

    // 실제 API 요청 시작 (GET/POST 방식 : 일반적인 예외처리 없음)
    private String executeHttpConnetion() throws Exception
    {
        CNTrace.Debug(">> CNHttpClient::executeHttpConnection()");

        // Stays "" when the connection cannot be created or the status is not 200.
        String strResponse = "";

        StringBuffer sbWriteBuffer = new StringBuffer("");

        String strWriteBuffer = sbWriteBuffer.toString();
        int nWriteCount = strWriteBuffer.length();
        
        CNTrace.Debug("++ nWriteCount=%d", nWriteCount);
        CNTrace.Debug("++ WriteBuffer = " + strWriteBuffer);

        HttpURLConnection httpUrlConn = null;

        try
        {
            // Errors while building the connection are printed and swallowed; the null check below
            // then returns "".
            httpUrlConn = createHttpConnection(m_strURL);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (null == httpUrlConn)
        {
            return strResponse;
        }
        
        // Timeouts are set after createHttpConnection but before the connection is opened, which
        // happens at getOutputStream or getResponseCode.
        final int nConnectionTimeOut = (m_nConnectionTime > 0) ? m_nConnectionTime : DEFAULT_CONNECTION_TIMEOUT;
        final int nSocketTimeOut     = (m_nSocketTime > 0) ? m_nSocketTime : DEFAULT_SOCKET_TIMEOUT;

        httpUrlConn.setConnectTimeout(nConnectionTimeOut);
        httpUrlConn.setReadTimeout(nSocketTimeOut);

        // 요청 바디 전송 (POST/DELETE/PUT 방식)
        String strBodyPayload = createBodyPayloadText();

        // An empty POST body is skipped, so the request is sent without writing a body.
        if(null != strBodyPayload && true == !strBodyPayload.isEmpty())
        {
            CNTrace.Debug("++ Client --> Server");

            OutputStream oStream = httpUrlConn.getOutputStream();
            // getBytes uses the platform default charset for the form body.
            oStream.write(strBodyPayload.getBytes());
            oStream.flush();

            oStream.close();
            strBodyPayload = null;
        }

        CNTrace.Debug("++ Client <-- Server");

        // API 응답 : 응답 메시지는 응답코드와 응답 본문 포함
        try
        {
            // When no body was written, this call is what actually sends the request.
            int nResCode = httpUrlConn.getResponseCode();
            CNTrace.Debug("++ nResCode = " + nResCode);



            // Any other status, including 201 or 204, leaves the response "" without reading the
            // body.
            if (nResCode == 200) // 수행 성공인 경우
            {
                InputStream is;
                is = httpUrlConn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int bufferSize = DEFAULT_RECEIVE_BUFFER_SIZE;
                byte[] byteBuffer = new byte[bufferSize];
                byte[] byteData = null;

                try
                {
                    while (true)
                    {
                        // Reads chunks of at most DEFAULT_RECEIVE_BUFFER_SIZE bytes into baos
                        // until the stream ends with -1.
                        int nLength = is.read(byteBuffer, 0, bufferSize);

                        if (nLength == -1)
                        {
                            byteData = baos.toByteArray();
                            // Decodes with the platform default charset.
                            strResponse = new String(byteData);
                            baos.close();

                            byteData = null;
                            byteBuffer = null;

                            break;
                        }
                        baos.write(byteBuffer, 0, nLength);
                    }
                }
                finally
                {
                    // Closes the input stream even if a read throws partway.
                    is.close();
                }
            }
        }
        finally
        {
            // Disconnects whether the status read or the body read succeeds or throws.
            httpUrlConn.disconnect();
        }

        return strResponse;
    }
}
