// Stand-in for the Xiaomi mediation ad SDK's banner loader (see MMAdStandIn).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    /**
     * Ignores context and ad id; the real loader requests ads for that slot id.
     */
    public MMAdBanner(Context context, String adId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        MMAdStandIn.load(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getContainer()))),
                listener::onBannerAdLoadError);
    }
}
