// Stand-in for a Xiaomi mediation native template ad: a blue placeholder in the template container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdLoaded();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }

    private final ViewGroup container;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        listener.onAdLoaded();
        MMAdStandIn.showIn(container, Color.rgb(30, 90, 200), listener::onAdDismissed);
        listener.onAdShow();
    }
}
