/*
 * Bundles many unrelated single-method behaviours in one class, with the int kind picking which
 * variant a method runs. ease maps kinds 19 to 23 to transfer curves, provide maps 26 to 28 to
 * fresh collections, and runDatabaseTask maps 1 and 11 to message and channel database work. The
 * other interface methods ignore kind. The static throw helpers build an exception message and
 * throw in one call, and throwEof uses sneakyThrow to raise a checked exception from a method that
 * declares none.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class EnumValidator implements DatabaseTask, Mapper, TextFormatter, Cancelable, KeyDeriver, ResultObserver, Easing2, ComponentRegistrarProcessor, ValueProvider3
{
    /**
     * Chooses the variant in ease, provide and runDatabaseTask; a value with no matching case
     * falls to that switch's default branch.
     */
    public final int kind;

    /**
     * Fixes kind at 1, so runDatabaseTask runs the empty-message-column migration; the context
     * argument is not kept.
     */
    public EnumValidator(final MigrationContext context) {
        this.kind = 1;
    }

    // Throws an EOFException without declaring it.
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells Java that this branch ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is prefix followed by index, so prefix "Index: " and index 7 give "Index: 7";
     * capacity only sizes the StringBuilder.
     */
    public static void throwIndexOutOfBounds(final int capacity, final int index, final Object prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
    }

    public static void throwInvalidReadResult(final int result, final Object stream) {
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwAssertion(final Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalArgument(final String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is prefix, first and second joined with no separators.
     */
    public static void throwIllegalState(final String prefix, final Object first, final Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Appends suffix to the caller's builder, which stays modified, then throws with the whole
     * text.
     */
    public static void appendAndThrowIllegalArgument(final StringBuilder builder, final Object suffix) {
        builder.append(suffix);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public void onChanged(final ApiResult apiResult) {
    }

    @Override
    public Object apply(final Object o) {
        // Casts to Extractor first, so any other type fails with ClassCastException instead of
        // returning a name.
        return ((Extractor)o).getClass().getSimpleName();
    }

    @Override
    public double ease(final double n) {
        // Kinds 19 and 20 compute their curves inline; 21 to 23 and any other kind delegate to
        // HdrColorSpaces with either CURVE_PARAMS or HYBRID_PARAMS.
        switch (this.kind) {
            default: {
                final float[] coefficients = HdrColorSpaces.COEFFICIENTS;
                return HdrColorSpaces.hybridEotf(HdrColorSpaces.HYBRID_PARAMS, n);
            }
            case 23: {
                final float[] coefficients = HdrColorSpaces.COEFFICIENTS;
                return HdrColorSpaces.hybridOetf(HdrColorSpaces.HYBRID_PARAMS, n);
            }
            case 22: {
                final float[] coefficients = HdrColorSpaces.COEFFICIENTS;
                return HdrColorSpaces.eotf(HdrColorSpaces.CURVE_PARAMS, n);
            }
            case 21: {
                final float[] coefficients = HdrColorSpaces.COEFFICIENTS;
                return HdrColorSpaces.oetf(HdrColorSpaces.CURVE_PARAMS, n);
            }
            // Applies the curve to the absolute value and restores the sign with copySign: below
            // 0.04045 it is linear (x times 0.0774), otherwise (0.9479x + 0.0521) raised to 2.4.
            // For n = 0.5 that is 0.5261^2.4, about 0.214, and n = -0.5 gives -0.214.
            case 20: {
                double n2;
                if (n < 0.0) {
                    n2 = -n;
                }
                else {
                    n2 = n;
                }
                return Math.copySign((n2 >= 0.04045) ? Math.pow(n2 * 0.9478672985781991 + 0.05213270142180095, 2.4) : (n2 * 0.07739938080495357), n);
            }
            // Exact inverse of case 20: the threshold 0.0031308 equals 0.04045 times 0.0774, the
            // linear part divides by 0.0774, and the upper part takes the 1/2.4 power, subtracts
            // 0.0521 and divides by 0.9479, so 0.214 maps back to about 0.5.
            case 19: {
                double n3;
                if (n < 0.0) {
                    n3 = -n;
                }
                else {
                    n3 = n;
                }
                return Math.copySign((n3 >= 0.0031308049535603718) ? ((Math.pow(n3, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991) : (n3 / 0.07739938080495357), n);
            }
        }
    }

    @Override
    public String format(final LabeledValue labeledValue) {
        // Prefers the label; only a null label falls back to value.toString().
        final String label = labeledValue.label;
        if (label != null) {
            return label;
        }
        return labeledValue.value.toString();
    }

    @Override
    public void cancel() {
    }

    @Override
    public Object provide() {
        // Each call returns a new empty collection: ArrayList for 26, ConcurrentHashMap for 27,
        // ConcurrentSkipListMap for 28 and LinkedHashSet for any other kind.
        switch (this.kind) {
            default: {
                return new LinkedHashSet();
            }
            case 28: {
                return new ConcurrentSkipListMap();
            }
            case 27: {
                return new ConcurrentHashMap();
            }
            case 26: {
                return new ArrayList();
            }
        }
    }

    @Override
    public ChannelUtils deriveKey(final KeyFormat keyFormat) throws GeneralSecurityException {
        // Only the ChaCha20Poly1305 key type URL is accepted; any other URL ends in
        // throwIllegalArgument.
        if (((String)keyFormat.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                final ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom((ProtoBytes)keyFormat.value, RegistryLite.empty());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                final OutputPrefix prefixType = (OutputPrefix)keyFormat.outputPrefixType;
                // Maps the output prefix ordinal to a Delimiter: 1 gives tinkPrefixB, 2 and 4 both
                // give crunchyPrefixB, 3 gives noPrefix, and any other ordinal is rejected with
                // its protobuf number in the message.
                final int ordinal = prefixType.ordinal();
                Delimiter delimiter;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            delimiter = Delimiter.noPrefix;
                        } else {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                            }
                            delimiter = Delimiter.crunchyPrefixB;
                        }
                    } else {
                        delimiter = Delimiter.crunchyPrefixB;
                    }
                } else {
                    delimiter = Delimiter.tinkPrefixB;
                }
                // The raw key bytes are copied into a ByteSequence, then combined with the chosen
                // delimiter and the format's idRequirement.
                final byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                return ChaChaKey.create(delimiter, new ConsumeCallback(ByteSequence.copyFrom(keyBytes), 24), (Integer)keyFormat.idRequirement);
            }
            catch (InvalidProtocolException ex) {
                GuardedAdapter.throwChecked("Parsing ChaCha20Poly1305Key failed");
                return null;
            }
        }
        // The return below is never reached, because throwIllegalArgument always throws.
        throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        return null;
    }

    @Override
    public Object runDatabaseTask(final MessageDao messageDao) throws IOException {
        final int kind = this.kind;
        boolean done = false;
        switch (kind) {
            // Processes one page of messages whose message column is NULL: up to 100 rows, newest
            // first, read from readDb and rewritten in a transaction on writeDb. The result is
            // true only when that transaction succeeds and the page held fewer than 100 rows, so
            // 37 rows with success give true, while a full page of 100 gives false because more
            // rows may remain.
            case 1: {
                BaseDao dao = (MessageDaoImpl)messageDao;
                final ArrayList<AppLogger1> sinks = AppLogger2.sinks;
                final LogTag db = LogTag.DB;
                AppLogger2.devTagged(db, ">> FillMessageColumn::runMigration()");
                if (!(dao instanceof MessageDaoImpl)) {
                    dao = null;
                }
                if (dao != null) {
                    final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)dao.writeDb;
                    final Cursor cursor = ((SQLiteDatabase)dao.readDb).rawQuery(kotlin.text.StringsKt.trimIndent("\n                SELECT * FROM sendbird_message_table\n                WHERE message IS NULL\n                ORDER BY created_at DESC\n                LIMIT 100\n            "), (String[])null);
                    final ArrayList<BaseMessage> list = new ArrayList<BaseMessage>();
                    int count;
                    if (cursor != null) {
                        try {
                            AppLogger2.devTagged(db, "Cursor count: " + cursor.getCount());
                            // Moves to the first row unless the cursor is already past the end, as
                            // with zero rows; rows that readMessageRow cannot turn into a message
                            // are skipped but still counted in count.
                            if (!cursor.isAfterLast()) {
                                cursor.moveToFirst();
                            }
                            while (!cursor.isAfterLast()) {
                                final BaseMessage message = MessageDaoImpl.readMessageRow(cursor);
                                if (message != null) {
                                    list.add(message);
                                }
                                cursor.moveToNext();
                            }
                            count = cursor.getCount();
                        }
                        catch (Throwable t) {
                            // On failure the cursor is closed through closeFinally with the
                            // original throwable, which is then rethrown; the normal path closes
                            // the cursor after the loop.
                            try {
                                throw t;
                            }
                            finally {
                                ChatHelper.closeFinally(cursor, t);
                            }
                        }
                        cursor.close();
                    }
                    else {
                        // A null cursor counts as a full page, so the task does not report done.
                        count = 100;
                    }
                    final ArrayList<AppLogger1> sinks2 = AppLogger2.sinks;
                    final LogTag db2 = LogTag.DB;
                    AppLogger2.devTagged(db2, "Found " + list.size() + " messages with empty message column");
                    boolean booleanValue;
                    // An empty list skips the transaction and counts as success.
                    if (!list.isEmpty()) {
                        booleanValue = (Boolean)PurchaseHistoryScreens.runInTransaction(sqLiteDatabase, new SwitchLambda3(10, list, sqLiteDatabase));
                    }
                    else {
                        booleanValue = true;
                    }
                    AppLogger2.devTagged(db2, "<< FillMessageColumn succeeded: " + booleanValue + ", cursorCount: " + count);
                    // A short page means no rows with an empty message column are left.
                    if (booleanValue && count < 100) {
                        done = true;
                    }
                }
                return done;
            }
            // Kind 11 treats the argument as a ChannelDaoImpl, clears it and reports true.
            case 11: {
                ((ChannelDaoImpl)messageDao).clear();
                return Boolean.TRUE;
            }
            default: {
                // Any other kind loads all channels: ChannelLoader runs in a transaction on the
                // read database and fills a fresh list, and the transaction's result is returned
                // as a List.
                final ChannelDaoImpl channelDao = (ChannelDaoImpl)messageDao;
                final ArrayList<AppLogger1> sinks3 = AppLogger2.sinks;
                AppLogger2.devTagged(LogTag.DB, ">> BaseChannelDaoImpl::fetchAll()");
                final ArrayList list = new ArrayList();
                return (List) PurchaseHistoryScreens.runInTransaction((SQLiteDatabase)channelDao.readDb, new ChannelLoader(channelDao, list));
            }
        }
    }

    @Override
    public List processRegistrar(final ComponentRegistrar componentRegistrar) {
        // Passes the registrar's component list through unchanged.
        return componentRegistrar.getComponents();
    }

    /**
     * Main constructor; kind must match a case of the method that will be called, or that method's
     * default branch runs.
     */
    public EnumValidator(final int kind) {
        this.kind = kind;
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so the original throwable, checked or
     * not, propagates unchanged. The RuntimeException return type lets callers write throw
     * sneakyThrow(...), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
