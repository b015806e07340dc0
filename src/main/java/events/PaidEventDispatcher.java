package events;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obrobex.admob.AdType;
import com.obrobex.admob.AdmobRewardedVideo;

/** Records the revenue of a paid event of an AdMob ad (kind 0: the rewarded video). */
public final class PaidEventDispatcher implements OnPaidEventListener {
    public final int kind;
    public Object target;
    public Context context;

    public PaidEventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        if (kind == 0 && target instanceof AdmobRewardedVideo) {
            AdmobRewardedVideo owner = (AdmobRewardedVideo) target;
            RewardedAd ad = owner.rewardedAd;
            ResponseInfo info = ad != null ? ad.getResponseInfo() : null;
            AdType.logPaidEvent(context, adValue, owner.adUnitId, info != null ? info.a() : null, "admob", "rewarded");
        }
    }
}
