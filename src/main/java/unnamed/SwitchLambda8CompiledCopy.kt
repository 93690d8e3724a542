// Compiled copy (the Room DAO code of DownloadDatabase's rating and media lookups, which HttpDataSourceImpl_Impl holds as
// source): the cases R8 merged into SwitchLambda8; kept out of the build.
package unnamed

import androidx.sqlite.SQLiteConnection

// Cases of the `when (switchResult)` in SwitchLambda8.invoke, moved here verbatim.
class SwitchLambda8 {
    override fun invoke(p1: Any?): Any? {
        return when (switchResult) {
            26 -> {
                val source = capture1 as HttpDataSourceImpl
                val rating = capture2 as Rating
                source.ratingAdapter.insertAndGet(p1 as SQLiteConnection, rating)
            }

            27 -> {
                val source = capture1 as HttpDataSourceImpl
                val code = capture2 as String
                // An unknown code returns null. Otherwise items and a blocking rating query fill
                // the same record.
                val record = source.findByCode(code)
                if (record != null) {
                    record.items = source.loadItems(record.id)
                    val id = record.id
                    record.rating = DatabaseHelpers.performBlocking(
                        source.database,
                        false,
                        true,
                        RatingQueryLambda(source, id, 0)
                    ) as Rating
                }
                record
            }
        }
    }
}
