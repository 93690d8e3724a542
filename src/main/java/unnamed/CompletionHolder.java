/*
 * A keyed holder that records completion and can flush its flags buffer to a callback. complete
 * always sets completed, but reports only when a callback is given and pending is set, and it
 * clears pending first so a repeat call stays silent. Equality and hashing use only key, which
 * must be non-null.
 */
package unnamed;

public final class CompletionHolder {

    public final Object key;

    public boolean completed;

    public boolean pending;

    public FlagsBuilder buffer = new FlagsBuilder(3);


    public CompletionHolder(Object obj) {

        this.key = obj;

    }


    public static void complete(CompletionHolder completionHolder, Callback2 callback2) {

        completionHolder.completed = true;

        if (callback2 != null && completionHolder.pending) {

            completionHolder.pending = false;

            callback2.onEvent(completionHolder.key, completionHolder.buffer.build());

        }

    }


    @Override
    public final int hashCode() {

        return this.key.hashCode();

    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {

            return true;

        }

        if (obj == null || CompletionHolder.class != obj.getClass()) {

            return false;

        }

        return this.key.equals(((CompletionHolder) obj).key);

    }

}
