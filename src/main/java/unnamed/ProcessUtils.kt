package unnamed

import android.app.Application
import android.content.Context

/**
 * 프로세스 공통 로직
 */
object ProcessUtils {

    private val TAG = logTag("ProcessUtils")

    /**
     * 현재 프로세스가 메인인지 확인
     *
     * @return 메인이면 true, 아니면 false
     */
    fun isMainProcess(context: Context, config: ProcessConfig): Boolean {
        // Compares the running process name with the app's main process name; a secondary process
        // declared in the manifest returns false. The config argument is not read.
        val currentProcessName: String = Application.getProcessName()
        val packageName = context.applicationInfo.processName
        return currentProcessName == packageName
    }
}
