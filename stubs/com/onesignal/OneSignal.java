package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push SDK's entry point; no push service is reached, and init logs the ids it gets. */
public class OneSignal {

    public static Builder initBuilder;

    public static void init(Context context, String senderId, String appId, Object notificationOpenedHandler,
                            Object notificationReceivedHandler) {
        Log.i("Push", "init senderId=" + senderId + " appId=" + appId);
    }

    /** Stand-in for the push SDK's init builder. */
    public static class Builder {

        public Context context;
        public Object notificationOpenedHandler;
        public Object notificationReceivedHandler;
        public boolean d;
        public int e;

        public Builder(Context context, Object unused) {
            this.context = context;
        }
    }
}
