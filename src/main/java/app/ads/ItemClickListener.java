package app.ads;

import adapter.SettingsAdapter;

import admanager.AdDisplay;

import app.callback.DialogListener;
import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.diary.listeners.ExitOnDeclineCallback;
import app.reminder.DiaryEntry;
import text.StringDecoder;
import app.tracking.EventLogger;
import app.util2.FetchHolder;
import app.analytics.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import com.google.common.collect.ImmutableList;

import admob.InterstitialAdHelper;

import selection.ConfigHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.pb_2;
import com.inmobi.media.ub;
import com.obrobex.admob.AdType;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.DrmInitData;
import media.TrackTag;

import media.Constants;

public final class ItemClickListener implements AdDisplay.ShowListener, OnPaidEventListener, SuccessContinuation,
        ConfigHolder.TrackEntry.Factory, PurchasesResponseListener {
    public final Object receiver;
    public final Object argument;

    public ItemClickListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void a(boolean shown) {
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.receiver;
        interstitialAdManager.setShowing(shown);
        ExitOnDeclineCallback exitOnDeclineCallback = interstitialAdManager.getOnResult();
        if (exitOnDeclineCallback != null) {
            exitOnDeclineCallback.invoke(shown);
        }
        AppUtils.logCommon(StringDecoder.decode("", ""), interstitialAdManager.getLogTag() + " show " + shown);
        if (!shown) {
            interstitialAdManager.resetAd((Activity) this.argument);
        }
    }

    @Override
    public final void e(AdValue adValue) {
        InterstitialAdHelper adAdapter = (InterstitialAdHelper) this.argument;
        String adUnitId = adAdapter.adUnitId;
        ResponseInfo responseInfo = null;
        zzbsz ad = adAdapter.ad;
        if (ad != null) {
            responseInfo = ad.getResponseInfo();
        }
        String placement = adAdapter.adPlacement;
        AdType.logPaidEvent((Context) this.receiver, adValue, adUnitId, responseInfo != null ? responseInfo.a() : null,
                adAdapter.adSource, placement);
    }

    public final void onMenuItemClick(Map map, SettingsAdapter.SettingsViewHolder settingsViewHolder) {
        String entryKey = DiaryPreviewActivity.EXTRA_ENTRY_ID;
        DiaryPreviewActivity diaryPreviewActivity = (DiaryPreviewActivity) this.receiver;
        if (!diaryPreviewActivity.transitioning) {
            diaryPreviewActivity.markTemporarilyBusy();
            String str = (String) map.get(StringDecoder.decode("", ""));
            if (TextUtils.equals(str, diaryPreviewActivity.getString(R.string.delete))) {
                ArrayList<Long> arrayList = new ArrayList<>();
                arrayList.add(Long.valueOf(diaryPreviewActivity.entry.entryId));
                new RecycleListenerHost(diaryPreviewActivity, RecycleListenerHost.Mode.DELETE, arrayList,
                        new DialogListener(diaryPreviewActivity, 13)).show();
                ((PopupWindow) this.argument).dismiss();
            } else if (TextUtils.equals(str, diaryPreviewActivity.getString(R.string.show_time))) {
                settingsViewHolder.getToggle().setChecked(!AppPrefs.isShowTimestampOpen(diaryPreviewActivity));
                AppPrefs.saveBoolean(diaryPreviewActivity, "is_show_timestamp_open",
                        !AppPrefs.isShowTimestampOpen(diaryPreviewActivity));
                diaryPreviewActivity.loadItems();
            } else if (TextUtils.equals(str, diaryPreviewActivity.getString(R.string.share_pic))) {
                EventLogger.log(diaryPreviewActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ((PopupWindow) this.argument).dismiss();
                diaryPreviewActivity.progressHandler.sendEmptyMessage(1);
            } else if (TextUtils.equals(str, diaryPreviewActivity.getString(R.string.save_to_album))) {
                ((PopupWindow) this.argument).dismiss();
                diaryPreviewActivity.progressHandler.sendEmptyMessage(2);
            } else if (TextUtils.equals(str, diaryPreviewActivity.getString(R.string.share_txt))) {
                EventLogger.log(diaryPreviewActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ((PopupWindow) this.argument).dismiss();
                DiaryEntry diaryEntry = diaryPreviewActivity.entry;
                try {
                    // Leaving for the share chooser must not trigger the app lock.
                    DiaryRepository.getInstance().lockEnabled = false;
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    intent.setType(StringDecoder.decode("", ""));
                    intent.putExtra(StringDecoder.decode("", ""), AppUtils.buildShareText(diaryPreviewActivity, diaryEntry));
                    diaryPreviewActivity.startActivity(intent);
                } catch (Exception e) {
                    DiaryRepository.getInstance().lockEnabled = true;
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ub.b((ub) this.receiver, (pb_2) this.argument, billingResult, list);
    }

    @Override
    public final Task then(Object obj) {
        FetchHolder fetchHolder = (FetchHolder) this.receiver;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.argument;
        synchronized (fetchHolder) {
            fetchHolder.cachedTask = Tasks.forResult(container);
        }
        return Tasks.forResult(container);
    }

    @Override
    public final ImmutableList create(int groupIndex, TrackTag trackGroup, int[] formatSupports) {
        int rendererSupport = ((int[]) this.argument)[groupIndex];
        ConfigHolder.Parameters parameters = (ConfigHolder.Parameters) this.receiver;
        int viewportWidth = parameters.width;
        int viewportHeight;
        int maxPixels = Integer.MAX_VALUE;
        // Smallest pixel count among formats that still fill the viewport; MAX_VALUE when unconstrained.
        if (!(viewportWidth == Integer.MAX_VALUE || (viewportHeight = parameters.height) == Integer.MAX_VALUE)) {
            for (int i = 0; i < trackGroup.length; i++) {
                DrmInitData format = trackGroup.formats[i];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int fitWidth;
                        int fitHeight;
                        if (parameters.allowRotation && (width > height) != (viewportWidth > viewportHeight)) {
                            fitWidth = viewportHeight;
                            fitHeight = viewportWidth;
                        } else {
                            fitWidth = viewportWidth;
                            fitHeight = viewportHeight;
                        }
                        int scaledByHeight = width * fitHeight;
                        int scaledByWidth = height * fitWidth;
                        Point point = scaledByHeight >= scaledByWidth
                                ? new Point(fitWidth, Constants.divide(scaledByWidth, width))
                                : new Point(Constants.divide(scaledByHeight, height), fitHeight);
                        int formatWidth = format.width;
                        int pixels = formatWidth * height;
                        if (formatWidth >= ((int) (((float) point.x) * 0.98f)) && height >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }
        ImmutableList empty = ImmutableList.of();
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int i = 0; i < trackGroup.length; i++) {
            int pixelCount = trackGroup.formats[i].pixelCount();
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            builder.add(new ConfigHolder.MoodDay(groupIndex, trackGroup, i, parameters, formatSupports[i], rendererSupport, withinViewport));
        }
        return builder.build();
    }
}
