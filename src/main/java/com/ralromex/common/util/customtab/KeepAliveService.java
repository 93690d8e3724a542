package com.ralromex.common.util.customtab;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 바인딩 요청에 공용 빈 바인더를 반환하는 서비스.
 */
public class KeepAliveService extends Service {

    /**
     * A single static instance is shared by every bind. The binder carries no methods, so clients
     * only hold the connection.
     */
    public static final Binder binder = new Binder();

    /** 모든 바인딩 요청에 같은 바인더를 반환합니다. */
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
