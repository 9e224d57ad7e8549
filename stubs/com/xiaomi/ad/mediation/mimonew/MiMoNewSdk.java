// Stand-in for the Xiaomi mediation ad SDK's entry point: the mediation config is "fetched" by a short
// delay on the main looper; until then every load fails.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final long CONFIG_DELAY_MS = 500;

    private static boolean ready;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        ready = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = true;
            listener.onSuccess();
        }, CONFIG_DELAY_MS);
    }

    public static boolean isReady() {
        return ready;
    }
}
