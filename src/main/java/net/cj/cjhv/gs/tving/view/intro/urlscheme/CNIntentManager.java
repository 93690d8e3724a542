/*
 * Reads a launch Intent once, at construction, and derives an action host, an action message and a
 * parameter map limited to the keys in SCHEMES.URL_KEYS. initialize picks one source, in order: a
 * data URI, else a non-blank "intent_url" extra, else plain extras holding the map as JSON under
 * "URL_SCHEME_MAP". setIntentData writes the result back onto another Intent as those same plain
 * extras. A manager built from that Intent, when it has neither data nor "intent_url", takes the
 * default path and rebuilds the same host, message and map.
 */
package net.cj.cjhv.gs.tving.view.intro.urlscheme;

import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.cj.cjhv.gs.tving.common.consts.SCHEMES;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

public class CNIntentManager 
{

    private final String STRING_EMPTY = "";
    /**
     * JSON text of an empty object; a URL_SCHEME_MAP equal to it is treated as carrying no
     * parameters and is not parsed.
     */
    private final String MAP_DEFAULT = "{}";
	
    /*---------------------------------------------------------------------------------------------*
     * Private-Members
     *---------------------------------------------------------------------------------------------*/
    private Intent	m_Intent 		= null;

    /**
     * Read from the KEY_FROM_GCM extra in initialize and written back unchanged by setIntentData.
     */
    private boolean	m_isGCM			= false;
    
    private String	m_strActionHost = STRING_EMPTY;
    private String	m_strActionHostMsg = STRING_EMPTY;
    private String  m_strIntentAction = STRING_EMPTY;
    
    /**
     * Starts empty; each setup path may replace it, and getParamsMapString serialises it.
     */
    private HashMap<String, String> m_paramsMap = new HashMap<String, String>();
    
    /*---------------------------------------------------------------------------------------------*
     * Constructor
    *---------------------------------------------------------------------------------------------*/	
    public CNIntentManager( Intent _intent ){
    	// The Intent must not be null: toString is called on it here, and initialize reads extras
    	// from it without a check.
    	CNTrace.Debug(">> CNIntentManager::CNIntentManager(%s) =" + _intent.toString() );
    	
    	m_Intent = _intent;
    	initialize();
    }

    /*---------------------------------------------------------------------------------------------*
     * Public-Methods
     *---------------------------------------------------------------------------------------------*/
    /**
     * 
     * @return String
     */
 	public String getActionHostData(){
 		return m_strActionHost;
 	}

 	private String getIntentAction( Intent _intent ){
 		CNTrace.Debug(">> CNIntentManager::getIntentAction()" );

 		String strResult = null;
 		if( _intent != null )
 			strResult = _intent.getAction();
 		
 		// A missing or empty action becomes "", so initialize can call equals on the result
 		// without a null check.
 		if( !CNUtilString.isExistStringData(strResult) ) {
 			strResult = STRING_EMPTY;
 	    }
 		
 		CNTrace.Debug("++ CNIntentMaager.Result = " + strResult );
 		
 		return strResult;
 	}
 	
 	private String getStringFromIntent( Intent _intent, String _key, String _defaultValue ){
 		String strResult = _defaultValue;
 		if( _intent != null )
 			strResult = _intent.getStringExtra( _key );
 		
 		// An absent extra, or one that CNUtilString.isExistStringData rejects, falls back to the
 		// default, so callers that pass "" never get null.
 		if( !CNUtilString.isExistStringData(strResult) ) {
 			strResult = _defaultValue;
 	    }
 		
 		return strResult;
 	}

 	/**
 	 * 
 	 * @return HashMap<String, String>
 	 */
	public HashMap<String, String> getParamsMap(){
		CNTrace.Debug(">> CNIntentManager::getParamsMap()" );
		
    	CNTrace.Debug(">> CNIntentManager::getParamsMap() >> m_paramsMap =" + m_paramsMap.toString() );
    	
		return m_paramsMap;
	}

    private void setupForUrlScheme( Intent _intent ){
    	CNTrace.Debug(">> CNIntentManager::setupForUrlScheme()" );
    	
		if( _intent != null ){
			// The host is set before the map is built because refineParamsMapFromJsonText reads
			// m_strActionHost; this order decides whether the id value is upper-cased.
			m_strActionHost = getActionHostUri(_intent.getData()); 
			m_paramsMap =  getActionHostMap(_intent.getData());

        	CNTrace.Debug(">> CNIntentManager::getDataMap()::getParamsIntentData >> intent.getData() ="+_intent.getData().toString());
        	CNTrace.Debug(">> CNIntentManager::getDataMap()::getParamsIntentData >> m_paramsMap ="+m_paramsMap);
        	
        	CNTrace.Debug("++ ActionHost = %s, HashParaData = %s", m_strActionHost, m_paramsMap);
        	
		  	// The fallbacks run only while the map is still empty: first string extras under the
		  	// same keys, then the JSON extra. When URL_SCHEME_MAP is absent the value is "", which
		  	// differs from "{}", so it is parsed and yields an empty map.
		  	if( m_paramsMap == null || m_paramsMap.size() == 0){
		    	m_paramsMap = getActionHostMap(_intent);
		    		
		    	if( m_paramsMap == null || m_paramsMap.size() == 0){
			    	String strJsonParams = getStringFromIntent( _intent,  "URL_SCHEME_MAP", STRING_EMPTY );
			    	if( !MAP_DEFAULT.equals(strJsonParams) ) 
			    		m_paramsMap = refineParamsMapFromJsonText(strJsonParams);
		    	}
		  	}
		  	
		  	// The message is not taken from the URI; it comes from the ACTION_MESSAGE extra and is
		  	// "" when that extra is absent.
		  	m_strActionHostMsg = getStringFromIntent( _intent,  "ACTION_MESSAGE", STRING_EMPTY);
		 	
		  	CNTrace.Debug("++ ActionHostMsg = %s", m_strActionHostMsg);
		}
    }

    private void setupForReservation( Intent _intent ){
    	CNTrace.Debug(">> CNIntentManager::setupForReservation()" );
    	
    	if(_intent != null)
    	{
	    	// The URL in this extra is treated like a data URI: its authority becomes the host and
	    	// its query supplies the parameters, with the same fallbacks as the URL scheme path.
	    	String strURL = _intent.getStringExtra("intent_url");
	    	
		  	CNTrace.Debug("pwk>>>> CNIntentManager::getParamsIntentExtraData() >> strURL =" + strURL);
	    	
	    	if(CNUtilString.isExistStringData(strURL))
	    	{
	    		Uri uri = Uri.parse(strURL);
	    		if( uri != null ){
	    			m_strActionHost = getActionHostUri(uri); 
					
		    		CNTrace.Debug("++ m_strActionHost = " + m_strActionHost );
	    			
	    			m_paramsMap =  getActionHostMap(uri);
	    			
	    			CNTrace.Debug("++ type = " + m_paramsMap.get("type"));
	    			
				  	if( m_paramsMap == null || m_paramsMap.size() == 0){
				    	m_paramsMap = getActionHostMap(_intent);
				    		
				    	if( m_paramsMap == null || m_paramsMap.size() == 0){
				    		String mapValue = getStringFromIntent( _intent,  "URL_SCHEME_MAP", STRING_EMPTY );
					    	if( !MAP_DEFAULT.equals(mapValue) ) 
					    		m_paramsMap = refineParamsMapFromJsonText(mapValue);
				    	}
				  	}
				  	
	    			m_strActionHostMsg = getStringFromIntent( _intent,  "ACTION_MESSAGE", STRING_EMPTY);
	    		}
	    	}
    	}
    }
    private void setupForDefault( Intent _intent ){
    	CNTrace.Debug(">> CNIntentManager::setupForDefault()" );
    	
    	if(_intent != null)
    	{
	    	// The host comes straight from the ACTION_HOST extra, as setIntentData writes it. It
	    	// is set before the JSON is parsed because the parse reads it.
	    	m_strActionHost = getStringFromIntent( _intent,  "ACTION_HOST", STRING_EMPTY );
	    	
	    	String mapValue = getStringFromIntent( _intent,  "URL_SCHEME_MAP", STRING_EMPTY );
	    	
	    	CNTrace.Debug(STRING_EMPTY+"++ ActionHost = %s, mapValue = %s", m_strActionHost, mapValue);
	    	
	    	// For "{}" the current map is kept. For any other text, including "" when the extra is
	    	// missing, the map is replaced by the parsed result, which is empty for "" or
	    	// malformed JSON.
	    	if( !MAP_DEFAULT.equals(mapValue) )  m_paramsMap = refineParamsMapFromJsonText( mapValue );
	    	
	    	m_strActionHostMsg = getStringFromIntent( _intent,  "ACTION_MESSAGE", STRING_EMPTY);
	    	
	    	CNTrace.Debug("++ ActionHostMsg = " + m_strActionHostMsg);
    	}
    }
    
    private String getActionHostUri( Uri _uriInputData ) {
		CNTrace.Debug(">> CNIntentManager::getActionHostUri() : " + _uriInputData);

		if( _uriInputData != null ) 
		{
			// The whole URI string is percent-decoded and parsed again before the authority is
			// read, so a URI whose authority is play yields "play". A null URI, or one with no
			// authority, yields "".
			String strDecodeUri = Uri.decode(_uriInputData.toString());
			Uri uriDecode	= Uri.parse( strDecodeUri );
			String strQuery = uriDecode.getQuery();
			String strScheme = uriDecode.getScheme();
			String strAuthority = uriDecode.getAuthority();
			
	    	CNTrace.Debug("++ strQuery :: strDecodeUri =" + strDecodeUri);
	    	CNTrace.Debug("++ strQuery = %s, strScheme = %s, strAuthority = %s", strQuery, strScheme, strAuthority);
			
			if(strAuthority != null && strAuthority.length() > 0)
			{
		    	CNTrace.Debug("++ Authority = " + strAuthority);
				
				return strAuthority;
			}
		}
	    
		return STRING_EMPTY;
    }

    /**
     * 
     * @param _uriInputData	URL Scheme 으로 들어오는 데이터는 바로 get 가능하도록 해주나 key 만 알고 있으므로 일일이 get 해준다.
     * @return HashMap<String, String>
     */
    private HashMap<String, String> getActionHostMap( Uri _uriInputData ) {
		CNTrace.Debug(">> CNIntentManager::getActionHostMap()");

	    HashMap<String, String> 	map = new HashMap<String, String>();  
 	    String	strValue = null;
	    
		if ( _uriInputData  != null ) {
			Uri uriDecode;
			// Unlike getActionHostUri, this makes no Uri.decode pass; getQueryParameter decodes
			// each value once.
			uriDecode	= Uri.parse( _uriInputData.toString() );
			CNTrace.Debug("++ uriDecode =" + uriDecode);
		        
		    // Only keys listed in SCHEMES.URL_KEYS are read, and missing or empty parameters are
		    // left out of the map.
		    for( int i=0; i<SCHEMES.URL_KEYS.length; ++i ) {
				strValue  =  uriDecode.getQueryParameter(SCHEMES.URL_KEYS[i]);
				
				if( strValue != null && strValue.length() > 0 ) {
					for( int j=0; j<SCHEMES.URL_KEYS_URLDecoder.length; ++j ) {
						// Keys also listed in URL_KEYS_URLDecoder get a second decode through
						// URLDecoder, which also turns '+' into a space. For example, a raw value
						// a%252Fb becomes a%2Fb from getQueryParameter and then a/b here.
						if(  SCHEMES.URL_KEYS_URLDecoder[j].equals(SCHEMES.URL_KEYS[i]) ) {
							try{
							    // Any UnsupportedEncodingException or IllegalArgumentException is
							    // ignored and the value is kept as it was.
							    strValue = URLDecoder.decode(strValue, "UTF-8");
							}catch(UnsupportedEncodingException e){
							}catch(IllegalArgumentException e){
							}
						}
			    	}
			    	map.put(SCHEMES.URL_KEYS[i], strValue );
			    }
			}
		}

		return map;
    }

	 /**
	  * 
	  * @param _intentInputData	INTENT 으로 들어오는 데이터는 get 으로 가져와야 해서 모든 key 를 다 작성해 주었다.
	  * @return HashMap<String, String>
	  */	 	

    private HashMap<String, String> getActionHostMap( Intent _intentInputData  )
    {
	    HashMap<String, String> 	map = new HashMap<String, String>();  
 	    String	strValue = null;
	    
		if( _intentInputData != null ) {
		    for( int i=0; i<SCHEMES.URL_KEYS.length; ++i ) {
		    	// Uses the same key list as the URI version but reads string extras, with no
		    	// decoding; empty values are skipped.
		    	strValue = _intentInputData.getStringExtra( SCHEMES.URL_KEYS[i] );
		    	
				if( strValue != null && strValue.length() > 0 ) {
				    map.put(SCHEMES.URL_KEYS[i], strValue );
			    }
			}
		}
		
		return map;
     }

    /**
     * 
     * @return JSON String
     */
	 public String getParamsMapString(){
		// A null or empty map gives "", which setIntentData then skips, so no URL_SCHEME_MAP extra
		// is written.
		if( m_paramsMap != null && m_paramsMap.size() > 0  )
			return convertMapToJsonString(m_paramsMap);
		else
			return STRING_EMPTY;
	 }
	 
	 /**
	  * 
	  * @return ActionHost 값 
	  */
	 public String getActionHost(){
			CNTrace.Debug(">> CNIntentManager::getActionHost()");
			
			CNTrace.Debug("++ ActionHost = " + m_strActionHost);
			
			if( m_strActionHost == null )
				return STRING_EMPTY;
			else
				return m_strActionHost;
	 }
	
	private String convertMapToJsonString( Map<String, String> _paramsMap  ) {
		 JSONObject  reqJsonBody = new JSONObject();
		 String key;
		 String value;
		 Map.Entry<String, String> entry;
		 Iterator<Map.Entry<String, String>> iterator = _paramsMap.entrySet().iterator();
		 
		 // Every entry becomes a string property; a JSONException on one entry is ignored and the
		 // rest are still added.
		 while ( iterator.hasNext() ) {
		     entry = iterator.next();
		     
		     key = entry.getKey();
		     value = entry.getValue().replaceAll("'", "'");
		     
		     try { reqJsonBody.put( key, value ); } catch (JSONException e) {};
		 }
		 
		 return reqJsonBody.toString();
	 }
	
	 public Intent setIntentData(Intent _intent) {
		// Passes the current host, message, serialised map and GCM flag; only the non-empty
		// strings among them become extras.
		return setIntentData( _intent, m_strActionHost, m_strActionHostMsg, getParamsMapString(), m_isGCM );
	 }
	 
	 public Intent setIntentDataLoop(Intent _intent, int _nUrlScheme ) {
		if(_intent !=null) 
			_intent.putExtra("URL_SCHEME", _nUrlScheme);
		
		return  setIntentData(_intent );
	 }

	 private Intent  setIntentData( Intent _intent, String _strActionHost, String _strActionHostMsg, String _strContent, boolean _isGCM) {
	    	if( _intent != null ) {
	    		
	    		if( CNUtilString.isExistStringData(_strActionHost) )
	    			_intent.putExtra("ACTION_HOST", _strActionHost );
	    		if( CNUtilString.isExistStringData(_strActionHostMsg ) )
	    			_intent.putExtra("ACTION_MESSAGE", _strActionHostMsg );
	    		if( CNUtilString.isExistStringData(_strContent ) )
	    			_intent.putExtra("URL_SCHEME_MAP", _strContent );
	    		
	    		// Written whenever the intent is non-null, so the receiving initialize reads an
	    		// explicit value rather than its false default.
	    		_intent.putExtra("KEY_FROM_GCM", _isGCM);
	    	}
	    	
	    	return _intent;
	 }
	 
	 private HashMap<String, String> refineParamsMapFromJsonText(String _json  ) {
		 HashMap<String, String> reqHashMap = new HashMap<String, String>();
		 JSONObject  reqJsonObject;
		 
		 if( _json != null ){
			 // Null or "" gives an empty map, and so does malformed JSON, because the JSONObject
			 // constructor throws before any put.
			 int nLength = _json.length();
			 try { 
				 if( nLength > 0 ) {
				     reqJsonObject  = new JSONObject(_json);
				     String strId = "";
				     for( int i=0; i<SCHEMES.URL_KEYS.length; ++i ) {
					    // Keys outside SCHEMES.URL_KEYS are dropped, and getString returns each
					    // kept value as text.
					    if( reqJsonObject.has( SCHEMES.URL_KEYS[i] )  ) {
					    	strId = reqJsonObject.getString( SCHEMES.URL_KEYS[i] );
					    	// the id key is upper-cased for play and reserve hosts
					    	if( SCHEMES.URL_KEYS[i].equals( SCHEMES.URL_KEYS[2]) && ( "play".equals(m_strActionHost) 
					    															 	|| "reserve".equals( m_strActionHost )  ) ) {
					    		strId = CNUtilString.getStringUpper(strId);
					    	}
					        reqHashMap.put(SCHEMES.URL_KEYS[i], strId );
					    }
				     }
				 }
			 } catch (JSONException e) {}
		 } 
		return reqHashMap;
	 }
	
	 public boolean isLaunchingResetTaskIfNeeded(){
		// True only when the intent has an action and its flags include
		// FLAG_ACTIVITY_RESET_TASK_IF_NEEDED; the mask test ignores all other flag bits.
		return ( m_Intent != null  && m_Intent.getAction() != null && ( m_Intent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED ) == Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED  );
	 }

	 public boolean hasUrlScheme(){
		return (m_Intent != null  && m_Intent.getData() != null );
	 }
	 
	 private boolean hasIntentExtraURLData(){
		CNTrace.Debug(">> CNIntentManager::isIntentExtraURLData()");
		
		// A value that is only whitespace counts as absent, so such intents go to setupForDefault.
		return ( m_Intent != null &&  
				 m_Intent.getStringExtra("intent_url") != null &&
				 m_Intent.getStringExtra("intent_url").trim().length() > 0 );
		 
	 }
	 
	 public boolean isValidActionHost(){
		CNTrace.Debug(">> CNIntentManager::isValidActionHost()" );
		
		boolean isValid = true;
        final String strActionHost = m_strActionHost;
        CNTrace.Debug("++ ActionHost = " + strActionHost);
        
        // A null or blank host is accepted as valid; a non-blank host must equal an entry in
        // URL_ACTOIN_HOST_LIST exactly, case included.
        if( strActionHost != null && strActionHost.trim().length() > 0 ) {
        	isValid = false;
        	for ( int i =0; i<SCHEMES.URL_ACTOIN_HOST_LIST.length; ++i ){
        		if( SCHEMES.URL_ACTOIN_HOST_LIST[i].equals(strActionHost) ){
        			isValid = true;
        			break;
        		}
        	}
        }
 
		return isValid;
	}

	 public void initialize(){
		CNTrace.Debug(">> CNIntentManager::initialize()");
		
		m_strIntentAction = getIntentAction( m_Intent );
		CNTrace.Debug("++ Intent Action = " + m_strIntentAction );
		
		// VIEW intents are tagged as URL scheme starts; MAIN and every other action, including "",
		// get the app icon screen name.
		if( m_strIntentAction.equals( Intent.ACTION_VIEW ) )
			CNGoogleAnalysis.setScreenName("/tvingstart/URLScheme");
		else if( m_strIntentAction.equals( Intent.ACTION_MAIN ))
			CNGoogleAnalysis.setScreenName("/tvingstart/appicon");
		else
			CNGoogleAnalysis.setScreenName("/tvingstart/appicon");
		
		// Defaults to false when the extra is absent, so intents lacking KEY_FROM_GCM are not
		// treated as GCM launches.
		m_isGCM = m_Intent.getBooleanExtra( "KEY_FROM_GCM", false );
		
		// Both checks read m_Intent, which the constructor sets before it calls this method.
		if ( hasUrlScheme() ){
			setupForUrlScheme(m_Intent);
		}else if( hasIntentExtraURLData() ){
			CNTrace.Debug("++ Reservation...");
			setupForReservation(m_Intent);
		}else {
			CNTrace.Debug("++ Not Reservation...");
			setupForDefault(m_Intent);
		}
	}
}
