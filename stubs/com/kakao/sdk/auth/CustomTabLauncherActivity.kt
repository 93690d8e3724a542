// Stand-in for Kakao SDK's CustomTabLauncherActivity (not served): the activity that opens Kakao's sign-in page in a custom tab.
package com.kakao.sdk.auth

import android.app.Activity

open class CustomTabLauncherActivity : Activity()
