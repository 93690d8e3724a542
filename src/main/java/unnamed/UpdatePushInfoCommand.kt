/*
 * A PushCommand carrying one PushInfoVo; data class equality compares that value.
 */
package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo

data class UpdatePushInfoCommand(val pushInfo: PushInfoVo) : PushCommand
