/*
 * Interface extending HasApiKey with three calls that return a Task; one of them also takes a
 * Cast.MessageReceivedCallback along with the name.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface zzr extends HasApiKey {
    Task a(String name);

    Task b(String name, Cast.MessageReceivedCallback messageReceivedCallback);

    Task zzh(String first, String second);
}
