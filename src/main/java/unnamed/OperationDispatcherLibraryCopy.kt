// Library copy (served: com.braze:android-sdk-ui (AddToSubscriptionGroupStep), androidx.work (DependencyDao queries)): members R8 merged into OperationDispatcher; kept out of the build.
// The cases of OperationDispatcher that are library code no app code reaches (case -> body, as written).

package unnamed

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import java.util.Locale

/**
 * Chooses a case by opCode and reads argument and p1 from the dispatcher; any opCode without a
 * case yields null.
 */
private fun OperationDispatcher.libraryCase(value: Any?): Any? = when (opCode) {
            // p1 must be a BrazeUser; any other type fails the cast with ClassCastException.
            0 -> AddToSubscriptionGroupStep.a(argument, p1 as BrazeUser)
            4 -> {
                // Cases 4 to 7 all need p1 to be an open Connection and bind argument as their
                // single string parameter.
                val connection = p1 as Connection
                val _stmtAndReleaser = connection.prepare(
                    "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?",
                )
                try {
                    // SQLite bind indexes start at 1, so index 1 is the first "?" in the
                    // statement.
                    var _argIndex = 1
                    _stmtAndReleaser.bindString(_argIndex, argument)
                    // COUNT(*)>0 returns one row holding 0 or 1. For example, two dependency rows
                    // with this prerequisite give COUNT 2, which yields 1 and so true. If no row
                    // is returned, the result falls back to false.
                    val _result = if (_stmtAndReleaser.step()) {
                        val _tmp = _stmtAndReleaser.getLong(0).toInt()
                        _tmp != 0
                    } else {
                        false
                    }
                    _result
                } finally {
                    // The statement is closed in finally, so it is released even when binding or
                    // stepping throws.
                    _stmtAndReleaser.close()
                }
            }
            5 -> {
                val connection = p1 as Connection
                val _stmtAndReleaser = connection.prepare(
                    "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?",
                )
                try {
                    var _argIndex = 1
                    // Returns every work_spec_id that lists argument as a prerequisite, or an
                    // empty list when none do.
                    _stmtAndReleaser.bindString(_argIndex, argument)
                    val _result = arrayListOf<String>()
                    // Each successful step moves to the next row, and the loop ends when step
                    // returns false.
                    while (_stmtAndReleaser.step()) {
                        val _item: String = _stmtAndReleaser.getString(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmtAndReleaser.close()
                }
            }

            6 -> {
                val connection = p1 as Connection
                val _stmtAndReleaser = connection.prepare(
                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                )
                try {
                    var _argIndex = 1
                    _stmtAndReleaser.bindString(_argIndex, argument)
                    // True when this work spec has no prerequisite whose workspec state differs
                    // from 2. For example, one prerequisite in state 2 gives COUNT 0, which yields
                    // 1 and so true.
                    val _result = if (_stmtAndReleaser.step()) {
                        val _tmp = _stmtAndReleaser.getLong(0).toInt()
                        _tmp != 0
                    } else {
                        false
                    }
                    _result
                } finally {
                    _stmtAndReleaser.close()
                }
            }
            7 -> {
                val connection = p1 as Connection
                val sql =
                    """
                DELETE
                FROM download_media
                WHERE download_id = ?
                """.trimIndent()
                // Deletes all download_media rows for the download id in argument. The step runs
                // once, its result is not read, and the case returns Unit.
                val statement = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    statement.bindString(_argIndex, argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

    else -> null
}
