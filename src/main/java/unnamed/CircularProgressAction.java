/*
 * Acts as a one-argument function whose job depends on kind. Kind 0 draws a circular progress ring
 * on a draw scope. Any other kind writes a playing position into the download_media table through
 * a SQLite connection. The two long fields serve both jobs: as the track and progress colours when
 * drawing, and as playing position and user number in the update. The payload likewise holds
 * either the progress state or the media code, and a wrong cast for the chosen kind fails with
 * ClassCastException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressAction implements Function1 {
    public final int kind;
    public final long playingPosition;
    public final long userNo;

    public final Object payload;

    public CircularProgressAction(int kind, long playingPosition, long userNo, Object payload) {
        this.kind = kind;
        this.playingPosition = playingPosition;
        this.userNo = userNo;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                ProgressState progressValue = (ProgressState) payload;
                ParamsHolder drawScope = (ParamsHolder) param;

                long trackColorOffset = playingPosition;
                long progressColorOffset = userNo;
                // Stroke width is one unit converted to pixels through the draw scope, and both
                // arcs share it.
                StrokeStyle strokeStyle = new StrokeStyle(
                        drawScope.toPx(1.0F),
                        0f,
                        0,
                        0,
                        null,
                        26
                );

                // The background track is a full circle starting at -90 degrees, so the ring
                // begins at the top.
                ParamsHolder.drawArc(
                        drawScope,
                        trackColorOffset,
                        -90.0F,
                        360.0F,
                        0L,
                        0L,
                        0.0F,
                        strokeStyle,
                        880
                );

                float progressPercent = progressValue.percent;
                // The percent maps linearly to degrees: 25 gives 90 degrees (a quarter ring) and
                // 100 gives a full 360 degree circle over the track.
                float sweepAngle = (progressPercent / 100.0f) * 360.0f;
                ParamsHolder.drawArc(
                        drawScope,
                        progressColorOffset,
                        -90.0F,
                        sweepAngle,
                        0L,
                        0L,
                        0.0F,
                        strokeStyle,
                        880
                );

                return Unit.INSTANCE;

            default:
                long playingPosition2 = playingPosition;
                long userNo2 = userNo;
                String mediaCode = (String) payload;
                SQLiteConnection connection = (SQLiteConnection) param;

                // The three placeholders are bound by position below: 1 is the new playing
                // position, 2 is the user number and 3 is the media code.
                String sql = "UPDATE download_media\n" +
                        "SET playing_position = ?\n" +
                        "WHERE user_no = ?\n" +
                        "  AND media_code = ?";

                try {
                    SQLiteStatement statement = connection.prepare(sql);
                    // The inner finally closes the statement even when binding or stepping throws,
                    // before the outer catch rethrows.
                    try {
                        statement.bindLong(1, playingPosition2);
                        statement.bindLong(2, userNo2);
                        statement.bindText(3, mediaCode);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                } catch (Throwable throwable) {
                    // Any failure, checked or not, is rethrown unchanged instead of being wrapped.
                    throw sneakyThrow(throwable);
                }

                return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions of the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
