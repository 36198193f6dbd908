// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport): the served AAR initialises through
// native libraries that can't load on the JVM (Robolectric), so this stand-in has the one member the
// app calls, as a no-op: no crash is recorded or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
