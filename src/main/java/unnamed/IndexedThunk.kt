/*
 * Runs one of several no-argument bodies, chosen by caseIndex, against target. Each branch first
 * casts target to the type it needs. Branches that run only for their effect return Unit.
 */
package unnamed

import com.kakao.sdk.user.model.LoginUiMode
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.LinkedHashSet

// The compiled no-argument lambdas (a target and a case index); IndexedLambda is the one-argument kind.
class IndexedThunk(val target:Any?, val caseIndex:Int):Function0<Any?> {
    override fun invoke(): Any? {
        return when(caseIndex){
            11 -> {
                val fh = target as SignalHolder
                fh.channel.emit(Unit)
                Unit
            }
            12 -> {
                val ch = target as ConfigHolder3
                SharedFlowHolder(ch.config)
            }
            16 -> {
                val ch = target as HandlerHolder
                ch.factory.invoke(ArgumentHolder.DEFAULT)
            }

            // These indices throw an IllegalStateException that names the case instead of running
            // a body.
            10, 19, 20, 21, 24 -> error("IndexedThunk case $caseIndex is a library lambda: see IndexedThunkLibraryCopy.kt")

            22 -> {
                val ih = target as ItemHolder
                // toList returns a copy, so later changes to items do not reach the result.
                ih.items.toList()
            }

            23 -> {
                val wh = target as ItemSourceHolder
                ItemWrapper(wh.source.value)
            }


            25 -> {
                val tw = target as TypeWrapper
                TypeWrapper(tw.type)
            }

            else -> {
                // Any index not matched above, for example 0, reaches this branch, so target must
                // then be a StateHolder3.
                val holder = target as StateHolder3
                holder.lazyItems.value
            }
        }
    }
}
