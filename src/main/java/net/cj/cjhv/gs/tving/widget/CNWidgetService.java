/*
 * Runs a home-screen widget that fetches the user's recently watched list from the server, keeps
 * at most six items and shows one at a time in every widget instance. Its buttons step forward or
 * back, refresh, play, launch or log in. onStartCommand turns incoming intents into Handler
 * messages, and onHandleMessage dispatches them. A server reply goes through m_processable to the
 * JSON parser and then to m_paresr, which rebuilds the list and draws it. Thumbnails are fetched
 * by DownloadImageTask and applied by bitmapListener. All of these share one RemoteViews, the item
 * list, the selected position and the count, and the last two are mirrored into preferences.
 */
package net.cj.cjhv.gs.tving.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNWidgetService extends Service {

	public final String	KEY_TYPE = "CNWidgetService.key";
	/**
	 * Intent extra keys read in onStartCommand: KEY_PREVNEXT carries "next" or "before", and
	 * KEY_REFRESH triggers a refresh when it holds any non-empty value.
	 */
	public final String	KEY_PREVNEXT  = "CNWidgetService.KEY_PREVNEXT";
	public final String	KEY_PALY  = "CNWidgetService.KEY_PLAY";
	public final String	KEY_REFRESH  = "CNWidgetService.KEY_REFRESH";
	private final String VALUE_YES = "Y";
	private final String VALUE_NEXT = "next";
	private final String VALUE_BEFORE = "before";
	
	/**
	 * Message codes posted to m_hadler and switched on in onHandleMessage; the values only need to
	 * be distinct.
	 */
	private final int 	TYPE_START = 100;
	private final int 	TYPE_REFRESH = 101;
	private final int 	TYPE_NEXT = 102;
	private final int 	TYPE_BEFORE = 103;
	private final int 	TYPE_LOGOUT = 104;
	private final int 	TYPE_LOGIN = 105;
	
	/**
	 * Cap on items kept from a parsed list: with nine results, only the first six are stored and
	 * shown.
	 */
	private final int	MAX_SHOW_COUNT = 6;

	/**
	 * Stays true until the first TYPE_START is handled, and onStartCommand ignores every intent
	 * until then, because onCreate already schedules that first start.
	 */
	private boolean 	m_bFirstTimerStart = true;
	
	/**
	 * One RemoteViews is reused for every widget id and every redraw, so a visibility or click
	 * target set by one draw method stays in later updates until another method overwrites it.
	 */
	private RemoteViews	m_remoteViews;
	private CNUtilPreference m_prefreneceDate;
	/**
	 * Items currently shown, or null when nothing is loaded or the server returned no list.
	 */
	private ArrayList<CNLastViewContentInfo> m_arrMyRelayContents;
	/**
	 * Zero-based index of the shown item; the next/before handling wraps it within 0..count-1.
	 */
	private int m_nMyContentSelPos;
	/**
	 * Size of m_arrMyRelayContents, 0 whenever that list is null.
	 */
	private int m_nMyLastContentsCount;

	
	private Context m_context;	

	/**
	 * Constructed together with the service, so it binds to the main looper, and all commands run
	 * there one after another.
	 */
	Handler m_hadler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

			onHandleMessage(msg);

		}		
		
		
	};  
	
    @Override
    public IBinder onBind(Intent intent) {
    	// Returning null means the service can only be started, never bound.
    	return null;
    }

    @Override
    public void onCreate() {
        CNTrace.Info("## onCreate() ##");

        super.onCreate();
		m_context = this;
		m_remoteViews = new RemoteViews(m_context.getPackageName(), R.layout.layout_widget);
		m_prefreneceDate = new CNUtilPreference();
		
		// First load runs 100 ms after creation, through the same message path as later starts.
		Message msg = m_hadler.obtainMessage();
		msg.what = TYPE_START;
		msg.obj = 1;
		m_hadler.sendMessageDelayed(msg, 100);	
		
    }
    

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CNTrace.Info("## onStartCommand() ##");

		// Only one command runs per intent, in this order: refresh, then next/previous, then
		// logout, then login, else a plain start. An intent carrying both a refresh and a next
		// extra only refreshes.
		if(intent != null && m_bFirstTimerStart == false) {

			String strRefresh =  intent.getStringExtra(KEY_REFRESH);
			String strNext =  intent.getStringExtra(KEY_PREVNEXT);
			String strLogout = intent.getStringExtra("CNWidgetService.KEY_LOGOUT");
			String strLogIn = intent.getStringExtra("CNWidgetService.KEY_LOGIN");
			
			Message msg;
			
			if(strRefresh != null && strRefresh.length() > 0) {
				
				msg = m_hadler.obtainMessage();
				msg.what = TYPE_REFRESH;
				m_hadler.sendMessageDelayed(msg, 100);	
				
			} else if(strNext != null && strNext.length() > 0) {
				
				// Any value other than "next", including "before", steps backward.
				if(VALUE_NEXT.equals(strNext)) {
					msg = m_hadler.obtainMessage();
					msg.what = TYPE_NEXT;
					m_hadler.sendMessageDelayed(msg, 100);	
				} else {
					msg = m_hadler.obtainMessage();
					msg.what = TYPE_BEFORE;
					m_hadler.sendMessageDelayed(msg, 100);	
				}
				
			} else if(strLogout != null && strLogout.length() > 0 && VALUE_YES.equals(strLogout)) {

				msg = m_hadler.obtainMessage();
				msg.what = TYPE_LOGOUT;
				m_hadler.sendMessageDelayed(msg, 100);
				
			} else if(strLogIn != null && strLogIn.length() > 0 && VALUE_YES.equals(strLogIn)) {

				msg = m_hadler.obtainMessage();
				msg.what = TYPE_LOGIN;
				m_hadler.sendMessageDelayed(msg, 100);
				
			} else {
				msg = m_hadler.obtainMessage();
				msg.what = TYPE_START;
				m_hadler.sendMessageDelayed(msg, 100);
			}
			
		}
		
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        CNTrace.Info("## onDestroy() ##");
        super.onDestroy();
    }
    
    /**
     * Runs on the main thread for every posted command and changes the shared position, count and
     * views.
     */
    private void onHandleMessage(Message msg) {

		if(msg != null) {
			
			int nWhat = msg.what;
			
			CNTrace.Debug("## onHandleMessage() msgWhat : " + nWhat);

			switch(nWhat) {
				
			case TYPE_START :
				
		        CNTrace.Info("## onHandleMessage() msgWhat : TYPE_START");
				
				m_bFirstTimerStart = false;

				// A logged-in user gets a fresh server request; otherwise the count and position
				// are zeroed, persisted and the login prompt is drawn.
				if(CNLoginProcessor.isLogin() == true) {

					requestServerData(nWhat);
				} else {
					
					m_nMyContentSelPos = 0;
					m_nMyLastContentsCount = 0;
					CNUtilPreference.set("PREF_WIDGTE_TOTAL_COUNT", 0);
					CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);
					
					drawNoLoginViews();
				}
				
				
				break;
			
			case TYPE_REFRESH : 
				
		        CNTrace.Info("## onHandleMessage() msgWhat : TYPE_REFRESH");
		        
				requestServerData(nWhat);		
				
				break;
				
			case TYPE_NEXT :
				
				CNTrace.Info("## onHandleMessage() msgWhat : TYPE_NEXT");
				
				// Wraps forward: with 6 items and position 5, the increment gives 6, which is
				// greater than 5, so the position returns to 0.
				m_nMyContentSelPos++;
				if(m_nMyContentSelPos > m_nMyLastContentsCount - 1)  {
					m_nMyContentSelPos = 0;
				}
				
				CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);
				
				drawNextActionViews();
				
				break;
				
			case TYPE_BEFORE :
				
				CNTrace.Info("## onHandleMessage() msgWhat : TYPE_BEFORE");
				
				// Wraps backward: with 6 items, position 0 becomes -1 and is reset to 5.
				m_nMyContentSelPos--;
				if(m_nMyContentSelPos < 0)  {
					m_nMyContentSelPos = m_nMyLastContentsCount - 1;
				}
				
				CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);
				
				drawNextActionViews();
				
				break;
				
			case TYPE_LOGOUT :
				
				CNTrace.Info("## onHandleMessage() msgWhat : TYPE_LOGOUT");
				
				// Only redraws the login prompt; the list, count and position stay as they were.
				drawNoLoginViews();
				
				break;
				
			case TYPE_LOGIN :
				
				CNTrace.Info("## onHandleMessage() msgWhat : TYPE_LOGIN");
				
				requestServerData(nWhat);
				
				break;
			}
			
		}
	
    }
    
    /**
     * Switches every widget to the list layout, shows the total count and hooks the logo to the
     * launch broadcast, then lets drawNextActionViews fill in the selected item.
     */
    private void drawInitRemoteViews() {
    	
        CNTrace.Info("## drawRemoteViews() ##");
    	
		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(m_context, CNWidget.class));
		for(int i = 0; i < ids.length; i++) {

				m_remoteViews.setViewVisibility(R.id.rl_widget, View.VISIBLE);
				m_remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.GONE);
				m_remoteViews.setViewVisibility(R.id.tv_no_login, View.GONE);
				m_remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.GONE);
				
				m_remoteViews.setTextViewText(R.id.tv_total_count, String.valueOf(m_nMyLastContentsCount));
				m_remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, makeLaunchIntent());
				
				manager.updateAppWidget(ids[i], m_remoteViews);
			
		}
		
		drawNextActionViews();
		
    }
    
    /**
     * For each widget id, draws the selected item only when the list holds that index; otherwise
     * that widget is left unchanged. Channel name and divider are hidden together when the channel
     * is empty.
     */
    private void drawNextActionViews() {
    	
        CNTrace.Info("## drawRemoteViews() ##");
		
		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(m_context, CNWidget.class));
		for(int i = 0; i < ids.length; i++) {
			
			if(m_arrMyRelayContents != null && m_arrMyRelayContents.size() > m_nMyContentSelPos) {
				
				CNLastViewContentInfo item = m_arrMyRelayContents.get(m_nMyContentSelPos);
				
				String strChannel = item.getChannelName();
				
				if(TextUtils.isEmpty(strChannel) == true) {
					
					m_remoteViews.setViewVisibility(R.id.tv_widget_channel_name, View.GONE);
					m_remoteViews.setViewVisibility(R.id.tv_title_divider, View.GONE);
					
				} else {
					
					m_remoteViews.setViewVisibility(R.id.tv_widget_channel_name, View.VISIBLE);
					m_remoteViews.setTextViewText(R.id.tv_widget_channel_name, strChannel);	
					m_remoteViews.setViewVisibility(R.id.tv_title_divider, View.VISIBLE);
				}
				
				m_remoteViews.setTextViewText(R.id.tv_widget_title, item.getFormattedTitle());
				m_remoteViews.setTextViewText(R.id.tv_dutaion_total, item.getTotalTimeFormattedString());
				m_remoteViews.setTextViewText(R.id.tv_dutaion_playing, item.getPauseTimeFormattedString());
				
				// Shown position is one-based: index 2 is displayed as "3".
				int nPos = m_nMyContentSelPos + 1;
				m_remoteViews.setTextViewText(R.id.tv_selected_position, String.valueOf(nPos));
	
				String strImgUrl = item.getImageUrl();
				if(!TextUtils.isEmpty(strImgUrl)) {
					
					// A cached thumbnail is reused; without one, a download starts for each widget
					// id, so two widgets start two downloads of the same image.
					if(item.getThumbNail() == null) {
						
						// Relative paths are prefixed with CNAPI.IMAGE_HOST, so "/a.jpg" becomes
						// IMAGE_HOST + "/a.jpg", while absolute http or https URLs are used as
						// they are.
						if(!strImgUrl.startsWith("http://") && !strImgUrl.startsWith("https://")) {
							strImgUrl = CNAPI.IMAGE_HOST + strImgUrl;
						}
						
						// Each download carries its own widget id and item, so every callback
						// updates the widget and item it was started for.
						DownloadImageTask task = new DownloadImageTask(bitmapListener);
						task.m_nWidgetId = ids[i];
						task.m_item = item;
						task.execute(strImgUrl);
					} else {
						CNTrace.Info("---> 배열 사용");
						m_remoteViews.setImageViewBitmap(R.id.img_program_thumb, item.getThumbNail());
					}
					
				} else {
					// Clears the image so the previous item's thumbnail does not stay in the
					// shared RemoteViews.
					m_remoteViews.setImageViewBitmap(R.id.img_program_thumb, null);
				}
			
				// Click targets are rebuilt on each draw so that the play intent carries the code
				// and type of the item now selected.
				m_remoteViews.setOnClickPendingIntent(R.id.img_program_thumb, makePlayIntent());
				m_remoteViews.setOnClickPendingIntent(R.id.rl_wrapper_info, makePlayIntent());
				m_remoteViews.setOnClickPendingIntent(R.id.btn_next, makeNextPrevIntent(true));
				m_remoteViews.setOnClickPendingIntent(R.id.btn_before, makeNextPrevIntent(false));
				m_remoteViews.setOnClickPendingIntent(R.id.btn_refresh, makeRefreshIntent());
				
				manager.updateAppWidget(ids[i], m_remoteViews);
			}
			
		}
    	
    	
    }
    
    /**
     * Bitmap.createScaledBitmap can return its source when no scaling is needed, so the source is
     * recycled only when the result is a different object, judged here by hashCode. Recycle errors
     * are swallowed.
     */
    private void recycleIfOtherObject(Bitmap srcBitmap, Bitmap resultBitmap) {
    	
		// Bitmap 객체 해제	
    	if (srcBitmap.hashCode() != resultBitmap.hashCode()) {
    		try {
        		CNTrace.Error("---> recycleIfOtherObject()");
    			srcBitmap.recycle();
    		} catch (Exception e) {
    			e.getStackTrace();
    		}
    		
    	}
    	
    }
    
    /**
     * Shows or hides the spinner on every widget: it is shown when a request starts and hidden
     * after the reply has been parsed or found empty.
     */
    private void drawProgressView(boolean isShow) {
    	
        CNTrace.Info("## drawRemoteViews() ##");
    	
		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(m_context, CNWidget.class));
		
		int nViewType = View.GONE;
		
		if(isShow) {
			nViewType = View.VISIBLE;
		}
		
		for(int i = 0; i < ids.length; i++) {
			
			m_remoteViews.setViewVisibility(R.id.progress, nViewType);
			
			manager.updateAppWidget(ids[i], m_remoteViews);
		}
		
    }
    
    /**
     * Hides the list, empty text and refresh button and shows the login prompt, which sends the
     * GOLOGIN broadcast; the logo still launches the app.
     */
    private void drawNoLoginViews() {
    	
    	CNTrace.Info("## drawNoLoginViews() ##");
    	
		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(m_context, CNWidget.class));

		for(int i = 0; i < ids.length; i++) {
			
			m_remoteViews.setViewVisibility(R.id.progress, View.GONE);
			m_remoteViews.setViewVisibility(R.id.rl_widget, View.GONE);
			m_remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.GONE);
			m_remoteViews.setViewVisibility(R.id.tv_no_login, View.VISIBLE);
			m_remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.GONE);
			
			m_remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, makeLaunchIntent());
			m_remoteViews.setOnClickPendingIntent(R.id.tv_no_login, makeLoginIntent());
			
			manager.updateAppWidget(ids[i], m_remoteViews);
		}
    	
    }
    
    /**
     * Shows the empty text and a refresh button that restarts this service with the refresh extra,
     * which leads to TYPE_REFRESH.
     */
    private void drawEmptyViews() {
    	
        CNTrace.Info("## drawEmptyViews() ##");
        
		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(m_context, CNWidget.class));

		for(int i = 0; i < ids.length; i++) {
			
			m_remoteViews.setViewVisibility(R.id.progress, View.GONE);
			m_remoteViews.setViewVisibility(R.id.rl_widget, View.GONE);
			m_remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.VISIBLE);
			m_remoteViews.setViewVisibility(R.id.tv_no_login, View.GONE);
			m_remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.VISIBLE);
			
			m_remoteViews.setOnClickPendingIntent(R.id.btn_refresh_when_no_list, makeRefreshIntent());
			m_remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, makeLaunchIntent());
			
			manager.updateAppWidget(ids[i], m_remoteViews);
		}
		
    }
    
    /**
     * Broadcasts GOPLAY with the selected item's CODE and TYPE; returns null when no list is
     * loaded. A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
     * cannot overwrite extras held by another pending intent with the same action.
     */
    private PendingIntent makePlayIntent() {
        CNTrace.Info("## makePlayIntent() ##");
        
        PendingIntent pendingIntent = null;
        
		if(m_arrMyRelayContents != null) {   
			
			Intent intent = new Intent("tving.action.CNWidget.GOPLAY");
			intent.putExtra("CODE", m_arrMyRelayContents.get(m_nMyContentSelPos).getContentCode());
			intent.putExtra("TYPE", m_arrMyRelayContents.get(m_nMyContentSelPos).getContentType());
			pendingIntent = PendingIntent.getBroadcast(this, (new Random()).nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
		}
		
		return pendingIntent;
	}
    
    private PendingIntent makeLoginIntent() {

        CNTrace.Info("## makeLoginIntent() ##");
        
		Intent intent = new Intent("tving.action.CNWidget.GOLOGIN");
 
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 
        		                                                (new Random()).nextInt(), 
        		                                                intent, 
        		                                                PendingIntent.FLAG_UPDATE_CURRENT);
 
        return pendingIntent;
    }
    
    /**
     * Restarts this service with KEY_REFRESH set to "Y", which onStartCommand maps to
     * TYPE_REFRESH.
     */
    private PendingIntent makeRefreshIntent() {  
    	
        CNTrace.Info("## makeRefreshIntent() ##");

		Intent intent = new Intent(this, CNWidgetService.class);
		intent.putExtra(KEY_REFRESH, VALUE_YES);
 
        PendingIntent pendingIntent = PendingIntent.getService(this, 
        		                                                (new Random()).nextInt(), 
        		                                                intent, 
        		                                                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    
    /**
     * Restarts this service with "next" or "before", which onStartCommand maps to TYPE_NEXT or
     * TYPE_BEFORE.
     */
    private PendingIntent makeNextPrevIntent(boolean bNext) {  
    	
        CNTrace.Info("## makeNextPrevIntent() ##");

		Intent intent = new Intent(this, CNWidgetService.class);
		
		if(bNext == true) {
			intent.putExtra(KEY_PREVNEXT, VALUE_NEXT);
		} else {
			intent.putExtra(KEY_PREVNEXT, VALUE_BEFORE);
		}
 
        PendingIntent pendingIntent = PendingIntent.getService(this, 
        		                                                (new Random()).nextInt(), 
        		                                                intent, 
        		                                                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    
    private PendingIntent makeLaunchIntent() {  
    	
		Intent intent = new Intent("tving.action.CNWidget.LAUNCH");

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 
        		                                                (new Random()).nextInt(), 
        		                                                intent, 
        		                                                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    
    /**
     * Set by DownloadImageTask.onPostExecute just before it calls bitmapListener, which reads
     * them. Both run on the main thread, so each pair belongs to the download being delivered.
     */
    public int 	nId = -1;
    private CNLastViewContentInfo m_downloadItem;
    
    /**
     * Receives the server reply. Only request id 0 is handled: a non-null body is parsed
     * asynchronously into m_paresr, while a null body clears the list, zeroes and persists the
     * count and position, and shows the empty view.
     */
    IProcessable<String> m_processable = new IProcessable<String>() {

		@Override
		public void process(int nReqId, String param) {
			
			CNTrace.Info("## IProcessable() ##");
			
			if(nReqId == 0) {
				
				if(param != null) {			
					
					CNJsonParser parser = new CNJsonParser();
					// 전달받은 JSON String을 Parsing한다.
					parser.refineMyLastContentListAsync(param, m_paresr);
					
				} else {
					
					m_arrMyRelayContents = null;
					m_nMyLastContentsCount = 0;
					m_nMyContentSelPos = 0;
					CNUtilPreference.set("PREF_WIDGTE_TOTAL_COUNT", 0);
					CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);
					
					drawEmptyViews();
					
					drawProgressView(false);
					
				}
				
			}
			
		}
    	
    };
    
    /**
     * Rebuilds the list from the parsed result: 8 items leave 6 stored, a count of 6 and position
     * 0, all persisted before drawing. A null or empty result clears everything and shows the
     * empty view. The spinner is hidden either way.
     */
    CNJsonParser.CNParserListener m_paresr = new CNJsonParser.CNParserListener() {
		
		@Override
		public void onParsingComplete(Object result) {
		    CNTrace.Info("## onParsingComplete() ##");
		    
		    // Unchecked cast of the parser result; a null result falls through to the empty
		    // branch.
		    ArrayList<CNLastViewContentInfo> channelInfo = (ArrayList<CNLastViewContentInfo>)result;
		    
		    
		    if(channelInfo != null && channelInfo.size() > 0) {
		    	
		    	// Reuses the existing list when there is one, so that list is cleared before
		    	// refilling.
		    	if(m_arrMyRelayContents == null) {
			    	m_arrMyRelayContents = new ArrayList<CNLastViewContentInfo>();
		    	} else {
		    		m_arrMyRelayContents.clear();
		    	}
		    	
		    	int nMax = channelInfo.size();
		    	if(nMax > MAX_SHOW_COUNT) {
		    		nMax = MAX_SHOW_COUNT;
		    	}
		    	
		    	for(int i = 0; i < nMax; i++) {
		    		m_arrMyRelayContents.add(channelInfo.get(i));
		    	}
		    	
		    	m_nMyLastContentsCount = m_arrMyRelayContents.size();
		    	m_nMyContentSelPos = 0;
		    	CNUtilPreference.set("PREF_WIDGTE_TOTAL_COUNT", m_nMyLastContentsCount);
		    	CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);
		    	
		    	drawInitRemoteViews();
		
		    } else {
		    	
		    	m_arrMyRelayContents = null;
		    	m_nMyLastContentsCount = 0;
		    	m_nMyContentSelPos = 0;
		    	CNUtilPreference.set("PREF_WIDGTE_TOTAL_COUNT", 0);
		    	CNUtilPreference.set("PREF_WIDGTE_SELECTED_POSITION", m_nMyContentSelPos);

		    	drawEmptyViews();
		    }
		    
		    drawProgressView(false);
		    
		}
	};
    
	
    /**
     * Shows the spinner, then asks the presenter for the recent list; the reply comes back through
     * m_processable.
     */
    private void requestServerData(int nReqId) {
        CNTrace.Info("## requestServerData() ##");
        
		drawProgressView(true);
		
		// 서버에 Data 요청.
		CNCMSPresenter presenter = new CNCMSPresenter(m_context, m_processable);
	    presenter.requestContinuesWatchLastContentList(0, -1, CNUtilTime.getDate(-90), 0, 12);
	    
    }
    
	/**
	 * Fetches one image URL off the main thread and decodes it. Any exception yields null, which
	 * reports onDownLoadFail; onPostExecute runs on the main thread and passes its widget id and
	 * item through the service fields.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void,Bitmap> {

		IBitmapImageDown m_bitmapListener;
		int m_nWidgetId = -1;
		CNLastViewContentInfo m_item;
	
	    public DownloadImageTask(IBitmapImageDown bitmapListener) {
	    	m_bitmapListener = bitmapListener;
	    }
	
	    protected Bitmap doInBackground(String... urls) {
	
	    	String urldisplay = urls[0];
	    	Bitmap mIcon11 = null;
	    	
	    	try {
	    		
	    		// The stream is closed in finally even when decoding throws.
	    		InputStream in = new URL(urldisplay).openStream();
		        try {
			        mIcon11 = BitmapFactory.decodeStream(in);
		        } finally {
			        in.close();
		        }
		        
	    	} catch (Exception e) {
	    		CNTrace.Error("Error", e.getMessage());
	    		e.printStackTrace();
	    	}
	    	
	    	return mIcon11;
	    }
	
	    protected void onPostExecute(Bitmap result) {
	    	
	    	if(m_bitmapListener != null) {
	    		if(result != null) {
	    			nId = m_nWidgetId;
	    			m_downloadItem = m_item;
	    			m_bitmapListener.onDownLoadComplete(result);
	    		} else {
	    			m_bitmapListener.onDownLoadFail();
	    		}
	    	}
	    	
	    }
	}

	/**
	 * A failure only logs, so the widget keeps its previous image. On success the bitmap is scaled
	 * to 182x102 and pushed to one widget, then kept on its item so later draws skip the download,
	 * and the unscaled original is recycled.
	 */
	IBitmapImageDown bitmapListener = new IBitmapImageDown() {
		
		@Override
		public void onDownLoadFail() {
			CNTrace.Error("---> onDownLoadFail()");
		}
		
		@Override
		public void onDownLoadComplete(Bitmap bitmap) {
			CNTrace.Error("---> onDownLoadComplete()");
			
			Bitmap bitmapResult = Bitmap.createScaledBitmap(bitmap, 182, 102, true);
			
    		AppWidgetManager manager = AppWidgetManager.getInstance(m_context);
            m_remoteViews.setImageViewBitmap(R.id.img_program_thumb, bitmapResult);
            
            // nId holds the widget id of the download that just completed.
            manager.updateAppWidget(nId, m_remoteViews);
            
            // Stores the thumbnail on the item the download was started for.
            if(m_downloadItem != null) {
            	m_downloadItem.setThumbNail(bitmapResult);
            }
         
			recycleIfOtherObject(bitmap, bitmapResult);    	    		
			
		}
	};	

    /**
     * Callback from DownloadImageTask: exactly one of the two methods is called per download, and
     * only when a listener is set.
     */
    interface IBitmapImageDown {
    	void onDownLoadComplete(Bitmap bitmap);
    	
    	void onDownLoadFail();
    }	
}
