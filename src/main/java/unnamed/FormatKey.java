/*
 * An immutable key pairing a non-empty string with two format objects and two ints, at most one of
 * which is non-zero. Equality and hashing cover all five fields.
 */
package unnamed;

import android.text.TextUtils;

public final class FormatKey {
    public final String key;
    public final androidx.media3.common.b firstFormat;
    public final androidx.media3.common.b secondFormat;
    public final int firstValue;
    public final int secondValue;

    public FormatKey(String key, androidx.media3.common.b firstFormat, androidx.media3.common.b secondFormat, int firstValue, int secondValue) {
        // At least one of the two values must be zero: for example, (3, 0) passes the check and
        // (3, 4) fails it.
        AssertUtil.checkStateDefault((firstValue == 0) || (secondValue == 0));
        AssertUtil.checkStateDefault(!TextUtils.isEmpty(key));
        this.key = key;
        // getClass() is called only to throw a NullPointerException early if a format is null.
        firstFormat.getClass();
        this.firstFormat = firstFormat;
        secondFormat.getClass();
        this.secondFormat = secondFormat;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        if (this == o) {
            return true;
        }
        if (o != null && FormatKey.class == o.getClass()) {
            FormatKey other = (FormatKey) o;
            if (this.firstValue == other.firstValue && this.secondValue == other.secondValue 
                && this.key.equals(other.key) && this.firstFormat.equals(other.firstFormat)
                && this.secondFormat.equals(other.secondFormat)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The hash starts from ((527 + firstValue) * 31 + secondValue) * 31; for example, 0 and 2
        // give (16337 + 2) * 31 = 506509. The key is then combined in and the two format hashes
        // are folded in.
        int hash = HashCodes.combine(((527 + this.firstValue) * 31 + this.secondValue) * 31, 31, this.key);
        hash = (this.firstFormat.hashCode() + hash) * 31;
        return this.secondFormat.hashCode() + hash;
    }
}
