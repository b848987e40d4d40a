// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler whose messages go to a(Message). */
public abstract class h_2 extends Handler {

    public h_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        a(msg);
    }

    public abstract void a(Message msg);
}
