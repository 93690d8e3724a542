package net.cj.cjhv.gs.tving.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import net.cj.cjhv.gs.tving.view.commonview.gcm.CNGCMPopupActivity;

/**
 * Keeps the last-computed task state in static fields; isHome only shows what the latest
 * calcActivityCount call found.
 */
public class CNUtilActivityCount {

	private static Context m_context = null;
	private static int m_nCygnusRunningActivitiesCount = 0;					// Cygnus에서 실행중인 Activity의 개수
	private static boolean m_isTopActivityCygnus = false;							// Cygnus가 최상위에 있는지 여부
	private static String m_strTopActivityName = "";
	private static boolean m_isTopHomeLuncher = false;

	public static int getNumActivities(Context context) {

		m_context = context;

		calcActivityCount();

		return m_nCygnusRunningActivitiesCount;
	}
	
	public static boolean isTopActivityCygnus(Context context) {

		m_context = context;

		calcActivityCount();

		return m_isTopActivityCygnus;
	}
	
	public static boolean isHome() {
		return m_isTopHomeLuncher;
	}

	/***
	 * 현재 Cygnus에 있는 Activity 개수와 Cygnus 가 최상위에 있는지 여부를 계산한다.
	 */
	public static void calcActivityCount()
	{
		CNTrace.Debug(">> calcActivityCount()");

		if(m_context!=null)
		{
			// 초기화
			m_isTopHomeLuncher = false;
			m_isTopActivityCygnus = false;
			m_nCygnusRunningActivitiesCount = 0;
			m_strTopActivityName = "";
			int nMax = 0;
			ActivityManager activitymanager = (ActivityManager)m_context.getSystemService(Context.ACTIVITY_SERVICE);
			// getRunningTasks lists tasks with the most recent first, which is why index 0 is
			// treated as the top.
			List<ActivityManager.RunningTaskInfo> taskList = activitymanager.getRunningTasks(Integer.MAX_VALUE);

			if (taskList != null && taskList.size() > 0)
			{
				nMax = taskList.size();

				CNTrace.Debug("Activity Name = %s", taskList.getClass().getCanonicalName());

				// 현재 최상위 Activity가 HomeLuncher인지 검사한다 (Android 5.0 이상에서도 Task 정보로).
		        m_strTopActivityName = taskList.get(0).baseActivity.getPackageName();

		        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		        ResolveInfo resInfo = m_context.getPackageManager().resolveActivity(intent, 0);
		        String homePackageName = (resInfo != null && resInfo.activityInfo != null) ? resInfo.activityInfo.packageName : null;
		        if (m_strTopActivityName != null && m_strTopActivityName.equals(homePackageName)) {
		        	CNTrace.Debug("++ HomeLauncher is Top...");
		        	m_isTopHomeLuncher = true;
		        }
			}

			CNTrace.Debug("++ Task List Max = %d", nMax);

			String strPopupNotiActivityName = CNGCMPopupActivity.class.getName();

			// 최상위 Activity Task 부터 루프문으로 Activity Task 정보를 체크한다.
			for(int i=0; i<nMax; i++)
			{
				ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(i);

				// 최상위 Activity 의 Task 부터 순서대로 해당 Activity 에 해당하는 실행중인 화면들의 Activity Task 가진다.
				String pkgName = runningTaskInfo.baseActivity.getPackageName();

				CNTrace.Debug(">> Package Name = %s", pkgName);
				CNTrace.Debug(">> activity Name = %s", runningTaskInfo.baseActivity.getClassName());

				String strTopClassName = runningTaskInfo.baseActivity.getClassName();

				// 팝업 알림 Activity 는 건너뛴다.
				if (strPopupNotiActivityName.equals(strTopClassName)) {
					continue;
				}

				// Process 의 Activity가 Cygnus 라면
				if(pkgName.equals(m_context.getPackageName())==true)
				{
					// 최상위 ActivityTask 인지 여부를 판단한다.
					if(i==0){
						m_isTopActivityCygnus = true;
					}

					CNTrace.Debug("++ Cygnus is Top...");

					// Overwritten on each matching task, so the count comes from the last matching
					// task in the list, not a total.
					m_nCygnusRunningActivitiesCount = runningTaskInfo.numActivities;
				}
			}
		}
	}

}
