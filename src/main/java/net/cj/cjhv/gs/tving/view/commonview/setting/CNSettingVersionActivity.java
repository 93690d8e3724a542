/*
 * Compares the installed app's version name with a version stored in preferences and, when the
 * stored one is newer, shows an update row that opens a stored URL. initData runs setVersionInfo,
 * which reads both versions and reduces the comparison to two int flags. setVersionNow then fills
 * the two text views, and setUpdateButton shows or hides the update row through checkUpdate.
 * onClick turns a tap on that row into an ACTION_VIEW intent for the stored URL.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingVersionActivity extends CNActivity {

	private RelativeLayout m_RelaUpdate = null;
	
	private TextView m_txCurVersion = null;
	private TextView m_txNewVersion = null;
    
	//resource 영역
	private TextView m_txSetting_versionNum_Cur	= null;
	private TextView m_txSetting_version = null;
	
    private ImageView m_ivSetting_update = null;
	
	/**
	 * Installed version name, stored newer version and its URL, all filled by setVersionInfo; they
	 * stay null until it runs.
	 */
	private String m_strCurrentAppVersion = null;
	private String m_strUpdateAppVersion = null;
	private String m_strUpdate_url = null;
	
	/**
	 * Flags, not version numbers: 1 and 0 when the stored version is newer, otherwise both 0, so a
	 * plain greater-than check means "update available".
	 */
	private int m_nUpdateVersion;
	private int m_nCurrentVersion;

	//Text 영역
	/* 문자열에서 0-9 숫자만 추출하여 반환 */
	private String extractNumber(String stringNumber)
	{
		// Null input is returned as null; a string with no digits gives "".
		if (stringNumber == null)
		{
			return stringNumber;
		}
			
		int nMaxLength;
		StringBuffer strNumber = new StringBuffer();
			
		nMaxLength = stringNumber.length();
		// Keeps digits in order and drops everything else, so "1.2.3" becomes "123".
		for (int idx=0; idx < nMaxLength; idx++)
		{
			char ch = stringNumber.charAt(idx);
			if (Character.isDigit(ch))
			{
				strNumber.append(ch); //한글자씩 붙이는 과정
			}
		}
			
		return strNumber.toString();
	}		

	/* 버전 문자열을 숫자 단위로 나누어 비교 (양수: a가 높음, 0: 같음, 음수: b가 높음) */
	private int compareVersion(String strA, String strB)
	{
		// Leading non-digits are dropped and the rest split on each run of non-digits, so
		// "v6.10.2" gives [6, 10, 2]; a null string gives no parts at all.
		String[] arrA = (strA == null) ? new String[0] : strA.replaceFirst("^\\D+", "").split("\\D+");
		String[] arrB = (strB == null) ? new String[0] : strB.replaceFirst("^\\D+", "").split("\\D+");
		int nCount = Math.max(arrA.length, arrB.length);
		for (int idx = 0; idx < nCount; idx++)
		{
			// Leading zeros are removed and missing parts become "", so "1.0" and "1" compare
			// equal because "0" turns into "".
			String strPartA = (idx < arrA.length) ? arrA[idx].replaceFirst("^0+", "") : "";
			String strPartB = (idx < arrB.length) ? arrB[idx].replaceFirst("^0+", "") : "";
			// A longer digit string is the larger number, so length decides before text order.
			// Example: "6.10" against "6.9" compares "10" with "9" and returns 1.
			if (strPartA.length() != strPartB.length())
			{
				return strPartA.length() - strPartB.length();
			}
			int nResult = strPartA.compareTo(strPartB);
			if (nResult != 0)
			{
				return nResult;
			}
		}
		return 0;
	}

	/**
	 * 현재 버전과 새로 업데이트되는 버전을 표시
	 */
	private void setVersionNow() {
		Logger.log(">> CNSettingVersionActivity::setVersionNow()");
		// When no newer version is known, both text views show the installed version.
		if(m_nUpdateVersion > m_nCurrentVersion)
		{
			m_txCurVersion.setText(m_strCurrentAppVersion);
			m_txNewVersion.setText(m_strUpdateAppVersion);
		}
		else
		{
			m_txCurVersion.setText(m_strCurrentAppVersion);
			m_txNewVersion.setText(m_strCurrentAppVersion);
		}
	}
	
	/**
	 * 디바이스에 설치된 앱 버전과 새로 업데이트되는 앱 버전 정보
	 */
	private void setVersionInfo() {
		Logger.log(">> CNSettingVersionActivity::setVersionInfo()");
		
		//버전 이름 얻어오는 로직
		try {
			// If this throws, the two preference reads are skipped as well and all three strings
			// stay null; compareVersion then returns 0, so no update is offered.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			m_strCurrentAppVersion = pi.versionName;	
			
			m_strUpdateAppVersion = PrefUtil.getString("CUR_VER");
			m_strUpdate_url =  PrefUtil.getString("UPDATE_URL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		String strUpdateAppVersion = extractNumber(m_strUpdateAppVersion);
		String strCurrentAppVersion = extractNumber(m_strCurrentAppVersion);
		
		// Version names are compared part by part; the update version is set to 1 and the current
		// version to 0 when the stored version is higher, otherwise both are 0.
		m_nUpdateVersion = (compareVersion(m_strUpdateAppVersion, m_strCurrentAppVersion) > 0) ? 1 : 0;
		m_nCurrentVersion = 0;
		
		//비교 대상 값 콘솔에 출력
		Logger.log("++ m_strCurrentAppVersion = " + m_strCurrentAppVersion);
		Logger.log("++ m_strUpdateAppVersion = " + m_strUpdateAppVersion);
		Logger.log("++ m_strUpdate_url = " + m_strUpdate_url);
		Logger.log("++ ver : update version = " + m_nUpdateVersion);
		Logger.log("++ ver : current version = " + m_nCurrentVersion);
	}
	
	/**
	 * 업데이트가 가능한 버전인지 체크하여 업데이트 버튼을 표시하는 메소드
	 */
	private void setUpdateButton() 
	{
		Logger.log(">> CNSettingVersionActivity::setUpdateBtn()");
		Logger.log("++ setUpdateBtn()>>ischeckUpdate() = " + checkUpdate());
		
		// Calls checkUpdate again, so the flags must not change between the log line and this
		// test.
		if(checkUpdate()) //업데이트가 있다
		{
			ViewUtil.show(m_RelaUpdate); //업데이트 표시
			ViewUtil.show(m_txSetting_version); //최신 버전 표기
		}
		else // 업데이트가 없다
		{
			ViewUtil.hide(m_RelaUpdate); //업데이트 감춤
			ViewUtil.hide(m_txSetting_version); //최신 버전 감춤	
		}
	}
	
	/**
	 * 업데이트가 가능한 버전인지 체크하여 값을 결정하는 메소드
	 */
	private boolean checkUpdate() {
		Logger.log(">> CNSettingVersionActivity::checkUpdate()");
		Logger.log("++ checkUpdate()>>nUpdateVersion = " + m_nUpdateVersion);
		Logger.log("++ checkUpdate()>>nCurrentVersion = " + m_nCurrentVersion);

		// True only when setVersionInfo set m_nUpdateVersion to 1.
		return (m_nUpdateVersion > m_nCurrentVersion);				
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.layout_setting_version;
	}

	// resource

	@Override
	protected void initViews() {
		Logger.log(">> CNSettingVersionActivity::initViews()");

		m_RelaUpdate = (RelativeLayout)findViewById(R.id.rlSetting_update);
		
		m_txCurVersion = (TextView)findViewById(R.id.txSetting_versionNum_Cur);
		m_txNewVersion = (TextView)findViewById(R.id.txSetting_versionNum_New);
		m_txSetting_version = (TextView)findViewById(R.id.m_txSetting_version);
	
		// 상단 타이틀 설정
		setupActionBar();

	}

	@Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("버전정보");
    }	
	
	// Listener
	@Override
	protected void bindListeners() {
		// Only the update row gets a click handler; onClick ignores any other id.
		m_RelaUpdate.setOnClickListener(this);   // 앱 업데이트
	}
	
	// Data
	@Override
	protected void initData() {
		// setVersionInfo must run first because the other two read the fields it sets.
		setVersionInfo();	
		setVersionNow();
		setUpdateButton();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		Logger.log(">> CNSettingVersionActivity::onCreate()");
		super.onCreate(savedInstanceState);
		
		//리소스를 초기화하는 메소드 호출
		initViews();
		
		//리스너를 등록하는 메소드 호출
		bindListeners();
		
		//액티비티에서 처리해야 할 데이터를 설정하는 메소드 호출
		initData();

		// 트래킹
		AnalyticsTracker.trackScreen("/guide/versioninfo.tving");
	
		//애니메이션
		overridePendingTransition(R.anim.start_enter,R.anim.start_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
        EventTracker.trackEvent("설정 > 안내 > 버전정보");
    	trackScreenView();
    	CNApplication.getScreenHistory().add("설정 > 안내 > 버전정보");
    	Logger.log("ga log : 설정 > 안내 > 버전정보");

		super.onResume();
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
	public void finish() {
		super.finish();
		this.overridePendingTransition(R.anim.end_enter,R.anim.end_exit);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rlSetting_update:
				// Opens the stored update URL with whatever app handles the view action; the row
				// is shown only when checkUpdate found a newer version.
				Intent googlePlayIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(m_strUpdate_url)
				);
				
		    	startActivity(googlePlayIntent); 
	        
			break;
		default:
			break;
		}
	}
	

    public void onIntEvent(int startIndex, int endIndex) {
    }

	public void onStringEvent(String testValue) {
	}
}
