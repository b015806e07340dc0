package app.ads;

import admanager.AdDisplay;

import app.home.DiaryAdapter;
import app.analytics.CertData;
import app.base.BaseActivity;
import app.binding.MoodViewBinding;
import app.diary.listeners.PositionConfirmCallback;
import app.data.DiaryLoader;
import ui.menu.MenuAdapter;
import ui.menu.MoodViewPopupClickListener;
import app.reminder.DiaryEntry;
import text.StringDecoder;
import app.analytics.AppUtils;

import banner.BannerLoader;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Component;

import admob.AppOpenAdAdapter;

import media.ListenerSet;

import adparse.BannerParseResult;
import adparse.ParseResult;
import adparse.ParserErrorCode;

import playback.PlaybackListener;

import remoteconfig.ServerException;
import remoteconfig.ThrottledFetchException;

import source.MediaInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.K_2;
import com.my.target.X_2;
import com.obrobex.admob.AdType;

import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;
import diary.journal.lock.mood.daily.view.mood.MoodStabilityView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;

public final class RecycleCallback implements AdDisplay.ShowListener, OnPaidEventListener, Continuation, ComponentFactory,
        RecycleListenerHost.RecycleListener, MenuAdapter.DialogCallback, X_2.b_2,
        DeleteListenerEditText.OnSelectionChangedListener, ListenerSet.Listener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public RecycleCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onEvent((PlaybackListener.EventInfo) this.receiver, (MediaInfo) this.argument);
    }

    @Override
    public final Object create(ComponentContainer container) {
        String sectionName = (String) this.receiver;
        Component<?> registration = (Component<?>) this.argument;
        try {
            Trace.beginSection(sectionName);
            return registration.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (this.kind == 2) {
            // Records the outcome of a config fetch.
            com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.receiver;
            Date date = (Date) this.argument;
            if (task.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                }
            } else {
                Exception exception = task.getException();
                if (exception != null) {
                    if (exception instanceof ThrottledFetchException) {
                        com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", 2).apply();
                        }
                    } else {
                        com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", 1).apply();
                        }
                    }
                }
            }
            return task;
        }
        // Handles the opened real-time connection, then schedules a retry or reports the server error.
        com.google.firebase.remoteconfig.internal.e_2 realtimeClient = (com.google.firebase.remoteconfig.internal.e_2) this.receiver;
        Task connectionTask = (Task) this.argument;
        Integer responseCode = null;
        HttpURLConnection connection = null;
        try {
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            synchronized (realtimeClient) {
                realtimeClient.b = true;
            }
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (realtimeClient) {
                    realtimeClient.c = 8;
                }
                realtimeClient.o.d(0, com.google.firebase.remoteconfig.internal.d_2.f);
                realtimeClient.j(connection).c();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            com.google.firebase.remoteconfig.internal.e_2.b(connection);
            synchronized (realtimeClient) {
                realtimeClient.b = false;
            }
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.e_2.d(responseCode);
            if (retryable) {
                realtimeClient.n.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                realtimeClient.k(new Date(currentTimeMillis));
            }
            if (!retryable && responseCode != 200) {
                String message;
                if (responseCode == 403) {
                    message = com.google.firebase.remoteconfig.internal.e_2.f(connection.getErrorStream());
                } else {
                    message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                }
                realtimeClient.g(new ServerException(responseCode, message, 0));
            } else {
                realtimeClient.h();
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void e(AdValue adValue) {
        AppOpenAdAdapter appOpenAdAdapter = (AppOpenAdAdapter) this.argument;
        String adUnitId = appOpenAdAdapter.adUnitId;
        ResponseInfo responseInfo = null;
        AppOpenAd appOpenAd = appOpenAdAdapter.appOpenAd;
        if (appOpenAd != null) {
            responseInfo = appOpenAd.getResponseInfo();
        }
        AdType.logPaidEvent((Context) this.receiver, adValue, adUnitId, responseInfo != null ? responseInfo.a() : null,
                appOpenAdAdapter.adSource, appOpenAdAdapter.adPlacement);
    }

    @Override
    public final void a(boolean shown) {
        ReloadingInterstitialAdManager reloadingInterstitialAdManager = (ReloadingInterstitialAdManager) this.receiver;
        reloadingInterstitialAdManager.setShowing(shown);
        PositionConfirmCallback positionConfirmCallback = reloadingInterstitialAdManager.getOnResult();
        if (positionConfirmCallback != null) {
            positionConfirmCallback.invoke(shown);
        }
        AppUtils.logCommon(StringDecoder.decode("", ""), reloadingInterstitialAdManager.getLogTag() + " show " + shown);
        if (!shown) {
            reloadingInterstitialAdManager.resetAd((Activity) this.argument);
        }
    }

    @Override
    public final void onSelect(MenuAdapter.DialogAction period) {
        MenuAdapter helper = ((MoodViewPopupClickListener) this.receiver).menuAdapter;
        if (helper.moodViewPeriod != period) {
            helper.moodViewPeriod = period;
            MoodViewBinding binding = (MoodViewBinding) this.argument;
            binding.valueText.setText(helper.moodViewLabel = helper.periodLabel(period));
            int ordinal = helper.moodViewPeriod.ordinal();
            MoodStabilityView stabilityView = (MoodStabilityView) binding.stabilityView;
            if (ordinal == 0) {
                stabilityView.setData(helper.stabilityData(MoodStabilityView.Scale.FIRST), MoodStabilityView.Scale.FIRST, true);
            } else if (ordinal != 1) {
                stabilityView.setData(helper.stabilityData(MoodStabilityView.Scale.THIRD), MoodStabilityView.Scale.THIRD, true);
            } else {
                stabilityView.setData(helper.stabilityData(MoodStabilityView.Scale.SECOND), MoodStabilityView.Scale.SECOND, true);
            }
        }
    }

    @Override
    public final void o(ParseResult parseResult, ParserErrorCode parserErrorCode) {
        ((BannerLoader) this.receiver).handleResult((BannerParseResult) parseResult, parserErrorCode, (K_2.a_2) this.argument);
    }

    @Override
    public final void onComplete(ArrayList arrayList) {
        DiaryAdapter diaryLoader = (DiaryAdapter) this.receiver;
        DiaryLoader.updateEntry(diaryLoader.getActivity(), (DiaryEntry) this.argument, StringDecoder.decode("", ""));
        BaseActivity baseActivity = diaryLoader.getActivity();
        if (baseActivity instanceof TabActivity) {
            ((TabActivity) baseActivity).refresh();
        }
    }

    @Override
    public final void onSelectionChanged2(int start, int end) {
        String tag = DiaryActivity.TAG;
        DiaryActivity diaryActivity = (DiaryActivity) this.receiver;
        if (end > start) {
            diaryActivity.selectedEditText = (DeleteListenerEditText) ((CertData) this.argument).helper;
            diaryActivity.onTextSelected();
        } else {
            diaryActivity.onSelectionCleared();
        }
        diaryActivity.updateEditorState();
    }
}
