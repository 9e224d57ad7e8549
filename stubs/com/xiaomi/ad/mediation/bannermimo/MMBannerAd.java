// Stand-in for a Xiaomi mediation banner ad: an orange placeholder in the banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdDismissed();
    }

    private final ViewGroup container;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        MMAdStandIn.showIn(container, Color.rgb(230, 110, 0), listener::onAdDismissed);
        listener.onAdShow();
    }
}
