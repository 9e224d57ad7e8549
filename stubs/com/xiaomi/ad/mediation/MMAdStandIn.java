// Stand-in for the Xiaomi mediation ad service: no ad server is reached, so every ad is a placeholder
// (a solid colour with the word AD). This helper is shared by the stand-in ad classes.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Consumer;

public final class MMAdStandIn {
    public static final int ERROR_CONFIG_NOT_READY = -300;

    private MMAdStandIn() {
    }

    /** Answers a load on the main looper: one ad once the mediation config is ready, else an error. */
    public static void load(final Runnable loaded, final Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MiMoNewSdk.isReady()) {
                loaded.run();
            } else {
                MMAdError error = new MMAdError(ERROR_CONFIG_NOT_READY);
                error.errorMessage = "mediation config not ready";
                failed.accept(error);
            }
        });
    }

    /** Puts a placeholder into container; tapping it removes it and runs dismissed. */
    public static void showIn(final ViewGroup container, int color, final Runnable dismissed) {
        TextView ad = placeholder(container.getContext(), color);
        ad.setOnClickListener(view -> {
            container.removeView(view);
            dismissed.run();
        });
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Opens a full-screen placeholder; tapping it closes it, and closing runs closed. */
    public static void showFullScreen(Activity activity, int color, final Runnable closed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = placeholder(activity, color);
        ad.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }

    private static TextView placeholder(android.content.Context context, int color) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(0, 24, 0, 24);
        return ad;
    }
}
