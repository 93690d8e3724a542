/*
 * Wraps a Database as a Connection and picks a statement class for each SQL string. After skipping
 * leading whitespace and SQL comments, text whose first keyword starts with PRA, SEL or WIT gets a
 * RowStatement, while anything else, including text where no keyword is found, gets a
 * SqliteStatement. close closes the wrapped Database.
 */
package unnamed

import java.util.Locale

class StatementPreparer(
    private val connection: Database,
) : Connection {
    override fun prepare(sql: String): ClosableStatement {
        // Find where the first keyword starts, skipping whitespace and -- / /* */ comments.
        val normalized = sql.trim().uppercase(Locale.ROOT)
        // Scanning stops two characters short so that normalized[i + 1] stays in range; text under
        // two characters never yields a start and goes to SqliteStatement.
        val end = normalized.length - 2
        var start = -1
        if (end >= 0) {
            var i = 0
            loop@ while (i < end) {
                val c = normalized[i]
                if (c > ' ') {
                    if (c == '-') {
                        if (normalized[i + 1] != '-') {
                            start = i
                            break
                        }
                        // For a line comment, resume at its newline; with no newline nothing
                        // follows it, so no keyword is found.
                        i = normalized.indexOf('\n', i + 2)
                        if (i < 0) break
                    } else {
                        if (c == '/' && normalized[i + 1] == '*') {
                            // Searches for a '*' followed by '/'; an unclosed comment ends the
                            // scan with no keyword found.
                            var j = i + 1
                            do {
                                j = normalized.indexOf('*', j + 1)
                                if (j < 0) break@loop
                            } while (j + 1 < end && normalized[j + 1] != '/')
                            i = j + 2
                            continue
                        }
                        start = i
                        break
                    }
                }
                i++
            }
        }

        val prefix = if (start >= 0 && start <= normalized.length) {
            // Uppercasing lets lowercase SQL match: "  -- note\nwith x" yields the prefix WIT.
            normalized.substring(start, minOf(start + 3, normalized.length))
        } else {
            null
        }

        if (prefix == null) {
            return SqliteStatement(connection, sql)
        }

        // The original untrimmed sql string is passed on, not the normalized copy.
        return when (prefix) {
            "PRA",
            "SEL",
            "WIT",
            -> RowStatement(connection, sql)

            else -> SqliteStatement(connection, sql)
        }
    }

    override fun close() {
        connection.close()
    }
}
