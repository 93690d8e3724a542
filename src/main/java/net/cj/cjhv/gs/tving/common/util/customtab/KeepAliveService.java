package net.cj.cjhv.gs.tving.common.util.customtab;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Service that only hands out a shared {@link Binder}.
 *
 * Android keeps the process containing a given {@link Service} alive as long as a component that
 * was bound to it exists.
 */
public class KeepAliveService extends Service
{
    /**
     * One static Binder is shared by every bind, so all clients receive the same object whatever
     * Intent they bind with.
     */
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent)
    {
         return binder;
    }
}
