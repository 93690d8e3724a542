/*
 * Reads and writes string, boolean, int and long entries in a SharedPreferences file that a lazy
 * holder creates from the context. The constructor forces that holder at once and keeps a single
 * editor, which every write reuses and commits synchronously. When the holder yields null, reads
 * fall back to defaults or an empty string and writes do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final kotlin.Lazy preferencesLazy;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.preferencesLazy = LazyFactory.create(new AppContextTask(this, context));
        SharedPreferences preferences = getPreferences();
        // Taking the editor here forces the lazy preferences during construction rather than on
        // first use.
        this.editor = preferences != null ? preferences.edit() : null;
    }

    public final String getString(String key, String defaultValue) {
        String value;
        // A null key or default fails here with NullPointerException before any lookup.
        key.getClass();
        defaultValue.getClass();
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            value = preferences.getString(key, defaultValue);
        } else {
            value = null;
        }
        // Missing preferences give an empty string rather than the default; example:
        // getString("k", "d") with no preferences returns "".
        return value == null ? "" : value;
    }

    /** A stored channel list, by its key's name; empty while none is stored. */
    public final String getValue(ChannelListKey key) {
        return getString(key.name(), "");
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        key.getClass();
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    public final void putValue(String key, Object value) {
        key.getClass();
        // Strings and null share the first path; a null value passed to putString removes the key
        // on commit.
        if (!(value instanceof String) && value != null) {
            if (value instanceof Integer) {
                SharedPreferences.Editor editor = this.editor;
                if (editor != null) {
                    editor.putInt(key, ((Number) value).intValue());
                }
                if (editor != null) {
                    // commit writes synchronously, and its boolean result is ignored.
                    editor.commit();
                    return;
                }
                return;
            } else if (value instanceof Boolean) {
                SharedPreferences.Editor editor = this.editor;
                if (editor != null) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                }
                if (editor != null) {
                    editor.commit();
                    return;
                }
                return;
            } else if (value instanceof Long) {
                SharedPreferences.Editor editor = this.editor;
                if (editor != null) {
                    editor.putLong(key, ((Number) value).longValue());
                }
                if (editor != null) {
                    editor.commit();
                    return;
                }
                return;
            }
        } else {
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                String stringValue = null;
                if (value != null) {
                    stringValue = ((String) value).toString();
                }
                editor.putString(key, stringValue);
            }
            if (editor != null) {
                editor.commit();
                return;
            }
            return;
        }
        // Values of any other type, such as Float or Double, are not stored; only a stack trace is
        // printed.
        new Exception().printStackTrace();
    }

    public final void remove(String key) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.remove(key);
        }
        if (editor != null) {
            // Commits every pending edit held by the shared editor, not just this removal.
            editor.commit();
        }
    }

    /** The callers' short names for {@link #putValue} and {@link #getString}. */
    public final void put(String key, Object value) {
        putValue(key, value);
    }

    public final String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }
}
