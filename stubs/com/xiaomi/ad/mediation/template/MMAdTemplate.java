// Stand-in for the Xiaomi mediation ad SDK's native template loader (see MMAdStandIn).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    /**
     * Ignores context and ad id; the real loader requests ads for that slot id.
     */
    public MMAdTemplate(Context context, String adId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        MMAdStandIn.load(() -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.getContainer()))),
                listener::onTemplateAdLoadError);
    }
}
