/*
 * Runs one of four actions chosen by `field` and reads its inputs from four untyped slots that
 * each case casts to its own types. Case 0 resolves a resource and looks up a setting with it.
 * Case 1 launches an intent according to a trampoline type name. Case 2 deletes messages one id at
 * a time and adds the affected rows to a counter shared with the caller. Any other value replaces
 * a stored message.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ActionLambda8(
    @JvmField val field: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (field) {
            // Resolves `third` through the provider in `second`, then passes that result between
            // the key in `first` and the id in `fourth`.
            0 -> return ResourceLookups.lookup(this.first as SettingsKey, (this.second as ResourceProvider).resolve(this.third as ResourceId), this.fourth as ResourceId)
            1 -> {
                val intent = this.third as Intent
                val activity = this.second as Activity
                val bundle = this.fourth as Bundle?

                // Trampoline types in declaration order: activity, broadcast, service, foreground service, callback
                when (this.first as String?) {
                    "ACTIVITY" -> 1
                    "BROADCAST" -> 2
                    "SERVICE" -> 3
                    "FOREGROUND_SERVICE" -> 4
                    "CALLBACK" -> 5
                    // A null name or an unknown name throws before anything is launched, so the
                    // launch step below only ever sees 1 to 5.
                    null -> throw NullPointerException("Name is null")
                    else -> throw IllegalArgumentException("No enum constant androidx.glance.appwidget.action.ActionTrampolineType.${this.first as String?}")
                }.also { type ->
                    when (type) {
                        1 -> activity.startActivity(intent, bundle)
                        // Broadcast and callback are both sent as plain broadcasts, and the
                        // options bundle is used only when an activity is started.
                        2, 5 -> activity.sendBroadcast(intent)
                        3 -> activity.startService(intent)
                        4 -> ServiceStarter.start(activity, intent)
                    }
                }
            }
            2 -> {
                val intRef = this.second as Ref.IntRef

                // Each id gets its own delete statement scoped to the channel URL in `third`. For
                // example, ids [5, 7] that delete 1 and 0 rows add 1 to the counter.
                for (j in this.first as List<*>) {
                    val messageId = (j as Number).toLong()
                    val affectedRows =
                        ((this.fourth as MessageDaoImpl).database as SQLiteDatabase).delete(
                            "sendbird_message_table",
                            "channel_url = ? AND message_id = ?",
                            arrayOf(this.third as String, messageId.toString())
                        )

                    MessageLogger.log(LogCategory.DB, "deleteAllByIds(). [$messageId] affectedRows : $affectedRows")

                    // The counter is a Ref shared with the caller, so the total builds on whatever
                    // value it already held.
                    intRef.element += affectedRows
                }

                return intRef.element
            }
            else -> {
                val dao = this.first as MessageDaoImpl
                val str = this.second as String
                val baseMessage = this.third as BaseMessage

                dao.deleteSentMessage(str, baseMessage)

                // The sent copy is deleted first. If inserting the new values raises SQLException,
                // for example on a constraint conflict, the message is updated instead, so the
                // result is either the new row id or what updateMessage returns.
                return try {
                    (dao.database as SQLiteDatabase).insertOrThrow(
                        "sendbird_message_table",
                        null,
                        this.fourth as ContentValues
                    )
                } catch (exception: SQLException) {
                    dao.updateMessage(str, baseMessage)
                }
            }
        }

        // Only case 1 reaches here, so it yields Unit.
        return Unit
    }
}
