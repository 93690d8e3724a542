/*
 * Copies chat channels between a list and the channel table: the outer function upserts each
 * listed channel through the store and returns true, while the nested Loader reads every table row
 * back into the list it was given.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

internal class ChannelLoader(
        private val channelList: ArrayList<ChatChannel>,
        private val database: ChannelStore
    ) : () -> Boolean {

        override fun invoke(): Boolean {
            // Loops over a snapshot copy, so changes to channelList during the upserts do not
            // break the loop.
            channelList.toList().forEach { channel -> database.upsert2(channel) }
            return true
        }

    /** 채널 테이블의 행을 읽어 전달받은 목록에 채운다 */
    class Loader(
        private val database: ChannelStore,
        private val channels: ArrayList<ChatChannel>) : () -> List<ChatChannel> {

        override fun invoke(): List<ChatChannel> {
            val columns = FlowLifecycleUtils.channelColumns
            val cursor = (database.db as SQLiteDatabase).query("sendbird_channel_table", columns, null, null, null, null, null)
            // When there is no cursor or no rows, it returns a new empty list rather than the
            // given list.
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                return emptyList()
            }
            cursor.use { cursor ->
                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                }
                while (!cursor.isAfterLast) {
                    val channel = database.readChannel(cursor)
                    if (channel != null) {
                        channels.add(channel)
                    }
                    cursor.moveToNext()
                }

            }
            // Returns the given list itself, with rows appended after any existing entries and
            // rows that readChannel maps to null left out.
            return channels
        }
    }
}
