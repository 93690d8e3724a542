/*
 * Shows a full-screen ad popup and closes it on SDK, key or button events. onCreate clears a
 * cached-image folder on external storage and wires the two notice buttons. It registers the SDK's
 * network receiver for connectivity broadcasts, then has doubleu_adimageview load an image whose
 * path depends on the app id. The activity is the SDK listener, so onFinished and a "CLOSE" banner
 * click finish it, as do the back key and the close button. The "no more see" button toggles its
 * selected state and stores that choice in preferences; onDestroy unregisters the receiver and
 * recycles the root view tree.
 */
package net.cj.cjhv.gs.tving.view.main.popup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seggSDK.net.doubleu_adimageview;
import com.seggSDK.net.doubleu_listener;
import com.seggSDK.net.doubleu_sdk;

import java.io.File;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

public class CNShadowEggActivity extends Activity implements doubleu_listener
{
	/**
	 * Action string matched by the IntentFilter that the SDK receiver is registered with in
	 * onCreate.
	 */
	private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

	private ImageView		m_ivNoMoreSee		= null;
	private ImageView		m_ivClose			= null;
	private RelativeLayout	m_layout			= null;

	private BroadcastReceiver m_broadcastReceiver = null;

	/**
	 * Created at field initialization so initAdImage can configure it before the image load
	 * starts.
	 */
	private doubleu_adimageview	m_doubleuAdImageView	= new doubleu_adimageview();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		CNTrace.Debug(">> onCreate()");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tving_shadow_egg_activity);

		// cache image 제거
		String path = Environment.getExternalStorageDirectory().getPath() + "/mgoonmedia";
		// Runs before the ad image is requested, so earlier files under this folder are removed
		// first.
		deleteDirectory(path);

		m_layout = (RelativeLayout)findViewById(R.id.shadoweggrootview);

		m_ivNoMoreSee = (ImageView)findViewById(R.id.img_notice_no_see);
		m_ivNoMoreSee.setOnClickListener(mOnClickListener);

		m_ivClose = (ImageView)findViewById(R.id.img_notice_close);
		m_ivClose.setOnClickListener(mOnClickListener);

		// Replaces this thread's StrictMode policy with one that permits network operations, so
		// network work started on the main thread afterwards is not flagged by StrictMode.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);

		IntentFilter filter = new IntentFilter(CONNECTIVITY_CHANGE);

		doubleu_sdk doubleuSdk = new doubleu_sdk();
		doubleuSdk.setDEVICE("android");

		// Inner-class receiver bound to this doubleu_sdk instance; kept in a field so onDestroy
		// can unregister it.
		m_broadcastReceiver = doubleuSdk.new networkinfo();
		registerReceiver(m_broadcastReceiver, filter);

		initAdImage();
	}

	/**
	 * Deletes depth-first: files are deleted, subdirectories recurse, and the directory itself is
	 * removed last, once emptied. A path that is not a directory, or whose listing returns null,
	 * is left untouched, and failed deletes are not reported.
	 */
	private void deleteDirectory(String path)
	{
		File file = new File(path);
		File[] childFileList;

		if (file.isDirectory())
		{
			childFileList = file.listFiles();
			if (childFileList == null)
				return;

			for(File childFile : childFileList)
			{
				if(childFile.isDirectory())
					deleteDirectory(childFile.getAbsolutePath());
				else if(childFile.exists() == true)
					childFile.delete();
			}
			file.delete();
		}
	}

	private void initAdImage()
	{
		m_doubleuAdImageView.setDisplayDuration(-1);
		m_doubleuAdImageView.setDoubleuListener(this);
		m_doubleuAdImageView.setImageview((ImageView) findViewById(R.id.Img_Ad_ImageView));
		String strImagePath = getImagePath();

		CNTrace.Error("--> strImagePath : " + strImagePath);
		// If the SDK throws NullPointerException while loading, the popup closes instead of
		// staying open with no image.
		try
		{
			m_doubleuAdImageView.imageviewEgg(strImagePath,"","", "0", this);
		}
		catch (NullPointerException e)
		{
			finish();
		}
	}

	/**
	 * 버전에 따른 이미지 Path 처리
	 */
	private String getImagePath()
	{
		// Picks the image path from the app id: null or empty keeps the default; exactly "tstore"
		// gives the _tst path and any other "tstore" prefix (e.g. "tstore_x") gives _tst_t;
		// exactly "tving" gives _gle and any other id (e.g. "abc") gives _gle_t.
		String strAppId = CNApplication.getAppId();
		String strRet = "tving/20130409_sdk_gle";

		if (TextUtils.isEmpty(strAppId) == false)
		{
			if (strAppId.startsWith("tstore") == true)
			{
				if (strAppId.equals("tstore"))
					strRet = "tving/20130409_sdk_tst";
				else
					strRet = "tving/20130409_sdk_tst_t";
			}
			else
			{
				if (strAppId.equals("tving"))
					strRet = "tving/20130409_sdk_gle";
				else
					strRet = "tving/20130409_sdk_gle_t";
			}
		}

		return strRet;
	}

	private void setNoticeNoSee(View view)
	{
		if (view != null)
		{
			// Inverts the current selection: going to selected stores true and the current epoch
			// millis as a string, going back stores false and "0".
			boolean bSelect = (view.isSelected()) ? false : true;

			if (bSelect)
			{
				CNUtilPreference.set("PREF_AD_SDK_NO_MORE_SEE_TODAY", true);
				CNUtilPreference.set("PREF_AD_SDK_SELECT_TODAY", Long.toString(System.currentTimeMillis()));
			}
			else
			{
				CNUtilPreference.set("PREF_AD_SDK_NO_MORE_SEE_TODAY", false);
				CNUtilPreference.set("PREF_AD_SDK_SELECT_TODAY", "0");
			}

			view.setSelected(bSelect);
		}
	}

	@Override
	public void onFinished(String msg)
	{
		CNTrace.Debug(">>> onFinished()" + msg);
		finish();
	}

	@Override
	public void onBannerclick(String msg)
	{
		CNTrace.Debug(">>> onBannerclick()" + msg);
		// Only the "CLOSE" message finishes the activity; any other click message leaves the popup
		// open.
		if (msg.equals("CLOSE"))
		{
			finish();
		}
	}

	@Override
	public void onAdsStart()
	{
		CNTrace.Debug(">>> onAdsStart()");
	}

	@Override
	public void onAdsStart(String msg)
	{
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Null only if onCreate did not reach registration; unregistering a receiver that was
		// never registered would throw.
		if (m_broadcastReceiver != null)
		{
			unregisterReceiver(m_broadcastReceiver);
		}

		// Called after the receiver is unregistered, on the root layout looked up in onCreate.
		CNUtility.recursiveRecycle(m_layout);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean bRet = false;

		// Back is handled on key up and returns true so the default back handling does not also
		// run.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			bRet = true;
		}
		else
		{
			bRet = super.onKeyUp(keyCode, event);
		}

		return bRet;
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.img_notice_no_see:
				setNoticeNoSee(v);
				break;

			case R.id.img_notice_close:
				finish();
				break;
			default:
				break;
			}
		}
	};
}
