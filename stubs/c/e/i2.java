package c.e;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push SDK's entry point; no push service is reached, and init logs the ids it gets. */
public class i2 {

    public static f H;

    public static void u(Context context, String senderId, String appId, Object b, Object c) {
        Log.i("Push", "init senderId=" + senderId + " appId=" + appId);
    }

    /** Stand-in for the push SDK's init builder. */
    public static class f {

        public Context a;
        public Object b;
        public Object c;
        public boolean d;
        public int e;

        public f(Context context, Object unused) {
            a = context;
        }
    }
}
