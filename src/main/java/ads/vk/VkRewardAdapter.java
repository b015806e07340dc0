package ads.vk;

import mediator.AdMediator.AdEventListener;
import adbase.AdLoader;
import mediation.BaseAdAdapter;
import account.AccountHolder;
import app.connectivity.ConnectivityUtils;
import app.crash.AdInfo;
import app.crash.OrderedRequest;
import ads.AdManager;
import style.ViewStyler;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.models.IAdLoadingError;
import app.util.CommonHelper;
import app.log.DebugLog;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;

import android.app.Activity;

public final class VkRewardAdapter extends BaseAdAdapter {
    public RewardedAd rewardAd;
    public boolean loaded = false;
    public String placementId;

    @Override
    public final synchronized void destroy(Activity activity) {
        try {
            if (this.rewardAd != null) {
                this.rewardAd.setListener(null);
                this.rewardAd.destroy();
                this.rewardAd = null;
            }
            CommonHelper.getInstance().getClass();
            CommonHelper.logAnalyticsEvent("VKVideo:destroy");
        } catch (Throwable th) {
            CommonHelper.getInstance().getClass();
            CommonHelper.logException(th);
        }
    }

    @Override // adapter.BaseAdAdapter
    public final String getLogTag() {
        StringBuilder builder = new StringBuilder("VKVideo@");
        return ViewStyler.appendAndToString(this.placementId, builder);
    }

    @Override // adapter.BaseAdAdapter
    public final void loadAd(Activity activity, OrderedRequest orderedRequest, AdLoader.AdLoadCallback adLoadCallback) {
        DebugLog.log("VKVideo:load");
        if (activity == null || orderedRequest == null || orderedRequest.handler == null || adLoadCallback == null) {
            if (adLoadCallback == null) {
                throw new IllegalArgumentException("VKVideo:Please check MediationListener is right.");
            }
            ((AdEventListener) adLoadCallback).onAdFailed(activity, new AccountHolder("VKVideo:Please check params is right.", 1));
            return;
        }
        if (ConnectivityUtils.isUnsupported(activity)) {
            ((AdEventListener) adLoadCallback).onAdFailed(activity, new AccountHolder("VKVideo:not support mute!", 1));
            return;
        }
        if (!VkAdapterClassNames.initialized) {
            VkAdapterClassNames.initialized = true;
        }
        try {
            this.placementId = (String) orderedRequest.handler.payload;
            this.rewardAd = new RewardedAd(Integer.parseInt(this.placementId), activity.getApplicationContext());
            RewardedAd rewardAd = this.rewardAd;
            final AdEventListener adEventListener = (AdEventListener) adLoadCallback;
            final RewardLoadingActivity rewardLoadingActivity = (RewardLoadingActivity) activity;
            rewardAd.setListener(new RewardedAd.RewardedAdListener() {
                @Override
                public final void onClick(RewardedAd rewardAd2) {
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onAdClicked(rewardLoadingActivity, new AdInfo("VK", "RV", VkRewardAdapter.this.placementId));
                    }
                    DebugLog.log("VKVideo:onClick");
                }

                @Override
                public final void onDismiss(RewardedAd rewardAd2) {
                    AdManager.getInstance().onAdClosed(rewardLoadingActivity);
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onAdClosed(rewardLoadingActivity);
                    }
                    DebugLog.log("VKVideo:onDismiss");
                }

                @Override
                public final void onDisplay(RewardedAd rewardAd2) {
                    CommonHelper.getInstance().getClass();
                    CommonHelper.logAnalyticsEvent("VKVideo:onDisplay");
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onAdShown(rewardLoadingActivity);
                    }
                }

                @Override
                public final void onFailedToShow(RewardedAd rewardAd2) {
                    AdManager.getInstance().onAdClosed(rewardLoadingActivity);
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onAdClosed(rewardLoadingActivity);
                    }
                    DebugLog.log("VKVideo:onFailedToShow");
                }

                @Override
                public final void onLoad(RewardedAd rewardAd2) {
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        VkRewardAdapter.this.loaded = true;
                        adEventListener2.onAdLoaded(rewardLoadingActivity, null, new AdInfo("VK", "RV", VkRewardAdapter.this.placementId));
                    }
                    DebugLog.log("VKVideo:onLoad");
                }

                @Override
                public final void onNoAd(IAdLoadingError adError, RewardedAd rewardAd2) {
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onAdFailed(rewardLoadingActivity, new AccountHolder("VKVideo:onNoAd errorCode:" + adError.getCode() + " " + adError.getMessage(), 1));
                    }
                    CommonHelper commonHelper = CommonHelper.getInstance();
                    String str = "VKVideo:onNoAd errorCode:" + adError.getCode() + " " + adError.getMessage();
                    commonHelper.getClass();
                    CommonHelper.logAnalyticsEvent(str);
                }

                @Override
                public final void onReward(Reward reward, RewardedAd rewardAd2) {
                    CommonHelper.getInstance().getClass();
                    CommonHelper.logAnalyticsEvent("VKVideo:onReward");
                    AdEventListener adEventListener2 = adEventListener;
                    if (adEventListener2 != null) {
                        adEventListener2.onRewarded(rewardLoadingActivity);
                    }
                }
            });
            this.rewardAd.load();
        } catch (Throwable th2) {
            ((AdEventListener) adLoadCallback).onAdFailed(activity, new AccountHolder("VKVideo:load exception, please check log", 1));
            CommonHelper.getInstance().getClass();
            CommonHelper.logException(th2);
        }
    }

    @Override // adapter.BaseAdAdapter
    public final synchronized boolean isReady() {
        RewardedAd rewardAd = this.rewardAd;
        if (rewardAd == null || !this.loaded) {
            return false;
        }
        return true;
    }

    @Override // adapter.BaseAdAdapter
    public final synchronized boolean showAd(Activity activity) {
        try {
            if (this.rewardAd != null && this.loaded) {
                AdManager.getInstance().onAdShowing(activity);
                this.rewardAd.show();
                return true;
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            AdManager.getInstance().onAdClosed(activity);
            return false;
        }
    }
}
