/*
 * Routes one activity or permission result to one of several handlers: kind picks the branch, and
 * target is cast to the object that branch expects. Branches cover a player fragment, a scheme
 * activity, an auth-code activity, a fragment host and a permission holder. Because target and
 * kind are fixed at construction, a mismatched pair fails with ClassCastException only when a
 * result arrives.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import com.kakao.sdk.auth.TalkAuthCodeActivity
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.AuthErrorResponse
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

/**
 * kind selects the branch; target must have the type that branch casts to.
 */
class ActivityResultHandler(
    val target: Any?,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    /**
     * Covers the unchecked casts of callbacks to Function1 in the state-forwarding and permission
     * branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // Kinds 0 to 5 have their own branches; any other value, negatives included, reaches the
        // permission branch, where result must be a Boolean.
        when (kind) {
            // Runs the pending action when the launched activity returned RESULT_OK.
            0 -> {
                val action = target as PlayerFragmentAction
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    action()
                }
            }

            // Forwards the result to the latest callback held in the state.
            1 -> {
                ((target as State<*>).value as Function1<Any?, *>).invoke(result)
            }

            // Restores the fragment after the launched activity returns.
            2 -> {
                val fragment = target as PlayerFragment
                result as ActivityResult

                // Steps run in order: reset the viewer, move the controller to 0, then post
                // UiRunnable so it runs after the current work on the view's queue; with no view,
                // nothing is posted.
                fragment.resetImageViewer(fragment.viewerState)
                val player = fragment.player
                val controller = player as PlaybackController
                controller.moveTo(0)
                fragment.view?.post(UiRunnable(fragment, 0))
            }

            // Continues the scheme flow once the launched activity returns: a signed-in user
            // gets the scheme action, otherwise the main screen is started and this activity finishes.
            3 -> {
                val activity = target as ScaleupSchemeActivity
                result as ActivityResult
                // The signed-in state is read once, at the moment the result arrives.
                if (activity.authStateManager.signedInFlow.value) {
                    activity.runSchemeAction(activity.schemeData)
                } else {
                    // fromScheme is computed once and gates both the stored back destination and
                    // the intent flags below.
                    val fromScheme = LaunchMetrics.isFromScheme(activity)
                    if (!fromScheme) {
                        val schemeData = activity.schemeData
                        val type = schemeData?.type as String?
                        val data = (schemeData?.intent as Intent?)?.data
                        val path = data?.path ?: ""
                        // Types "shortdrama" and "shortdramaspecial" always give DEFAULT; any
                        // other type, including null when schemeData is missing, depends on bie.t
                        // with the path, which falls back to "" when the intent or its data is
                        // null.
                        val destination =
                            if (type != "shortdrama" && type != "shortdramaspecial") {
                                if (bie.t(path, "shortdrama", false)) BackDestination.DEFAULT else BackDestination.MY_PAGE
                            } else {
                                BackDestination.DEFAULT
                            }
                        // Stored by enum name, so renaming a BackDestination constant changes the
                        // saved value.
                        activity.preference.putString("PREF_BACK_DESTINATION", destination.name)
                    }

                    activity.schemeNavigator as ScaleupNavigator
                    val intent = Intent(activity, MainActivity::class.java)
                    if (!fromScheme) {
                        // Custom flags are set only when not from a scheme; otherwise the intent
                        // keeps its default flags.
                        intent.flags = 268468224
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            4 -> {
                val activity = target as TalkAuthCodeActivity
                val activityResult = result as ActivityResult
                val resultData = Bundle()
                val intent = activityResult.data

                // Missing data counts as a cancel even with RESULT_OK, because this check runs
                // before the result code check.
                if (intent == null || activityResult.resultCode == Activity.RESULT_CANCELED) {
                    activity.x(ClientError(ClientErrorCause.Cancelled))
                    return
                }

                // Any other code is logged and reported as an unknown error.
                if (activityResult.resultCode != Activity.RESULT_OK) {
                    Logger.logUnknownResultCode()
                    activity.x(ClientError(ClientErrorCause.Unknown, "Unknown result code from KakaoTalk."))
                    return
                }

                val extras = intent.extras
                if (extras == null) {
                    activity.x(ClientError(ClientErrorCause.Unknown, "No result from KakaoTalk."))
                    return
                }

                val error = extras.getString(activity.e)
                val errorDescription = extras.getString(activity.f)
                // "access_denied" becomes Cancelled here, so it never reaches the AuthError path.
                if (error == "access_denied") {
                    activity.x(ClientError(ClientErrorCause.Cancelled))
                    return
                }

                if (error != null) {
                    // If the decoder returns null, the cause falls back to AuthErrorCause.Unknown.
                    val cause =
                        DefaultHolder.defaultInstance
                            .decodeFromString(
                                AuthErrorCause.serializer().nullable,
                                error,
                            ) ?: AuthErrorCause.Unknown
                    // A missing description is replaced with "no error description".
                    activity.x(
                        AuthError(302, cause, AuthErrorResponse(error, errorDescription ?: "no error description")),
                    )
                    return
                }

                resultData.putParcelable(
                    "key.url",
                    Uri.parse(extras.getString("com.kakao.sdk.talk.redirectUrl")),
                )
                // Success sends RESULT_OK with the parsed redirect under "key.url", then finishes
                // with no transition animation.
                activity.resultReceiver.send(Activity.RESULT_OK, resultData)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }

            5 -> {
                val host = target as FragmentHost
                result as ActivityResult
                // The result itself is ignored; only the event is sent.
                host.events().send(FragmentEvent)
            }

            // Permission result: a granted request is continued in a coroutine,
            // a denied one reports PERMISSION_DENIED to the stored callback.
            else -> {
                val holder = target as ControllerHolder
                val granted = result as Boolean
                // Pending state is cleared before dispatch, so the callback or the coroutine can
                // start a new request.
                val pending = holder.pendingRequest
                holder.pendingRequest = null
                holder.isRequesting = false
                // With no pending request, nothing happens, whether or not permission was granted.
                when {
                    granted && pending != null -> {
                        val request = pending.request as PermissionRequest
                        val callback = pending.callback as Function1<Any?, *>
                        // launchRequest runs in a coroutine on the scope that w07.y returns for
                        // holder.owner.
                        w07.y(holder.owner).launch {
                            holder.launchRequest(request, callback)
                        }
                    }

                    pending != null ->
                        (pending.callback as Function1<Any?, *>).invoke(PermissionResult.PERMISSION_DENIED)
                }
            }
        }
    }
}
