package app.callback;

import abt.AbtException;
import abt.AbtHelper;
import app.base.BaseActivity;
import app.base.BaseFragment;
import bundle.BundleReceiver;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.analytics.AppUtils;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.remoteconfig.internal.ConfigManager;
import config.RolloutException;
import configstore.ConfigFetchState;
import configstore.ConfigFile;
import app.dialog.ChoiceDialog;
import app.dialog.SyncSuccessDialog;
import app.dialog.TimePickerDialog2;
import app.dispatch.DispatchRunnable;
import app.dispatch.MultiTaskRunnable;
import com.google.firebase.encoders.EncodingException;
import extractor.BinarySeeker;
import extractor.StreamMetadata;
import helper.DiaryBgHelper;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.diary.ui.InspirationItem;
import json.JsonEncoderConfig;
import json.JsonEncoderContext;
import com.google.android.datatransport.runtime.logging.Logging;
import media.Constants;
import media.ListenerSet;
import com.google.android.datatransport.cct.internal.LogResponse;
import app.passcode.LockPatternFragment;
import app.passcode.PasscodeEmailFragment;
import app.passcode.PasscodeSetupFragment;
import playback.Controller;
import playback.ToggleState;
import player.Callback;
import player.EditTextHolder;
import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import remote.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import state.StateHolder;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import text.StringDecoder;
import app.tracking.EventLogger;
import transport.CctBackend;
import app.util5.ActivityStack;
import app.util5.FeedbackLauncher;
import app.util5.KeyboardHeightObserver;
import faq.widget.SyncFaqOptionView;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageRegistrar;
import com.my.target.A_2;
import com.my.target.u_2;
import com.my.target.z_2;

import diary.journal.lock.mood.daily.activity.UnlockActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationContentActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationDetailActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.activity.setting.FaqActivity;
import diary.journal.lock.mood.daily.activity.setting.TimeAndDateActivity;
import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;
import diary.journal.lock.mood.daily.frgment.calendar.MonthView;
import diary.journal.lock.mood.daily.view.NumberPickerView;
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ltd.sd.common.core.activity.PolicyActivity;

import org.json.JSONArray;
import org.json.JSONException;

// Callback shared by several screens and libraries; kind selects the behaviour where one method serves several callers.
public final class DelegatingClickListener implements SyncFaqOptionView.OnOptionSelectedListener,
        SyncSuccessDialog.SyncSuccessListener, Continuation, NumberPickerView.OnValueChangeListener,
        KeyboardHeightObserver.Listener, BaseFragment.CompletionListener, SynchronizationGuard.CriticalSection,
        MonthView.OnDateClickListener, BinarySeeker.TimestampConverter, z_2.a_2, com.my.target.a_2.b_2,
        DiaryBgHelper.Listener, OnApplyWindowInsetsListener, BundleReceiver, ComponentFactory,
        com.google.firebase.storage.p_2.a_2, FaqExpandableView.ExpandListener,
        ChoiceDialog.OnChoiceSelectedListener, ListenerSet.Listener {

    public final int kind;
    public final Object target;

    public DelegatingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(boolean paramBoolean) {
        com.my.target.t_2 t2 = (com.my.target.t_2) target;
        if (!paramBoolean) {
            t2.getClass();
        } else {
            t2.e.a.getClass();
        }
    }

    @Override
    public void b() {
        ((com.my.target.c_2) target).p();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        PasscodeEmailFragment fragment = (PasscodeEmailFragment) target;
        if (!fragment.isAdded()) {
            return;
        }

        if (keyboardVisible) {
            fragment.scrollView.scrollTo(0, 0);
        } else if (fragment.firstLaunch && fragment.activity != null) {
            fragment.firstLaunch = false;
            if (fragment.heightDiff <= 0 || fragment.initialHeight <= 0) {
                fragment.heightDiff = 0;
                fragment.initialHeight = 0;
                fragment.firstLaunch = true;
            }
            Rect frame = new Rect();
            fragment.divider.getWindowVisibleDisplayFrame(frame);
            float offset = (float) fragment.initialHeight
                    - (float) frame.bottom
                    - fragment.getResources().getDimension(2131165782);
            if (offset < (float) fragment.heightDiff) {
                int target = (int) ((float) fragment.heightDiff
                        + fragment.getResources().getDimension(2131165782));
                ViewGroup.LayoutParams params = fragment.divider.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, target);
                } else {
                    params.height = target;
                }
                fragment.divider.setLayoutParams(params);
            }
            fragment.divider.post(new DispatchRunnable(fragment, 5));
        } else {
            fragment.scrollView.fullScroll(130);
        }
    }

    @Override
    public void onSelected(int position) {
        int selected = SyncFaqActivity.defaultPosition;
        SyncFaqActivity activity = (SyncFaqActivity) target;
        String impression = StringDecoder.decode("", "");
        String message;
        if (position == 0) {
            message = StringDecoder.decode("", "");
            EventLogger.log(activity, impression, message);
            FeedbackLauncher.start(activity, false, true);
        } else {
            message = StringDecoder.decode("", "");
            EventLogger.log(activity, impression, message);
        }
    }

    @Override
    public void onDone() {
        switch (kind) {
            case 6:
                LockPatternFragment fragment = (LockPatternFragment) target;
                if (fragment.binding.headerLayout.getVisibility() == View.VISIBLE) {
                    fragment.onBackClick();
                } else {
                    BaseActivity activity = fragment.activity;
                    if (activity instanceof UnlockActivity) {
                        ((UnlockActivity) activity).getClass();
                        ActivityStack.getInstance().finishAll();
                    }
                }
                break;
            default:
                ((PasscodeSetupFragment) target).handleBackPressed();
                break;
        }
    }

    public void f(int position, View clicked) {
        u_2 u2 = (u_2) target;
        if (clicked.isEnabled() && u2.s != null) {
            ((A_2.b_2) u2.s).a(position);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat paramE_2) {
        switch (kind) {
            case 16:
                return PolicyActivity.onApplyInsets((PolicyActivity) target, paramView, paramE_2);
            case 18: {
                String tag = DiaryActivity.TAG;
                DiaryActivity diaryActivity = (DiaryActivity) target;
                int i = paramE_2.getInsets(135).bottom;
                diaryActivity.binding.navBarSpace.getLayoutParams().height = i;
                int i2 = 0;
                if (i <= 0) {
                    i2 = 8;
                }
                diaryActivity.binding.navBarSpace.setVisibility(i2);
                break;
            }
            default: {
                String contentKey = InspirationContentActivity.EXTRA_CONTENT_KEY;
                InspirationContentActivity inspiration = (InspirationContentActivity) target;
                int i = paramE_2.getInsets(135).bottom;
                inspiration.binding.navBarSpace.getLayoutParams().height = i;
                int i2 = 0;
                if (i <= 0) {
                    i2 = 8;
                }
                inspiration.binding.navBarSpace.setVisibility(i2);
                break;
            }
        }
        return paramE_2;
    }

    @Override
    public void onChoiceSelected(int paramInt) {
        TimeAndDateActivity activity = (TimeAndDateActivity) target;
        AppPrefs.saveInt(activity, paramInt == 0 ? -1 : paramInt, "first_day_of_week");
        activity.firstDayIndex = paramInt;
        activity.firstDayText.setText(activity.firstDayOptions.get(paramInt));
    }

    public CctBackend.Response sendTransportRequest(Object paramObject) throws IOException {
        CctBackend.Request r = (CctBackend.Request) paramObject;
        CctBackend b2 = (CctBackend) target;
        URL url = r.url;
        String str = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(str, 4)) {
            Log.i(str, String.format("Making request to: %s", url));
        }

        HttpURLConnection urlC = (HttpURLConnection) r.url.openConnection();
        urlC.setConnectTimeout(30000);
        urlC.setReadTimeout(b2.readTimeout);
        urlC.setDoOutput(true);
        urlC.setInstanceFollowRedirects(false);
        urlC.setRequestMethod("POST");
        urlC.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        urlC.setRequestProperty("Content-Encoding", "gzip");
        urlC.setRequestProperty("Content-Type", "application/json");
        urlC.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = r.apiKey;
        if (apiKey != null) {
            urlC.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Only failures while opening the connection and sending the body are turned into error responses.
        try (OutputStream obs = urlC.getOutputStream();
             GZIPOutputStream gzipOutputStream3 = new GZIPOutputStream(obs)) {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream3));
            JsonEncoderConfig config = (JsonEncoderConfig) b2.encoderHolder.value;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(r.logRequest);
            context.close();
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new CctBackend.Response(400, null, 0L);
        }

        int j = urlC.getResponseCode();
        String str9 = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(str9, 4)) {
            Log.i(str9, String.format("Status Code: %d", j));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", urlC.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", urlC.getHeaderField("Content-Encoding"));
        if (j != 302 && j != 301 && j != 307) {
            if (j != 200) {
                return new CctBackend.Response(j, null, 0L);
            }

            try (InputStream in = urlC.getInputStream();
                 InputStream stream = "gzip".equals(urlC.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(in) : in) {
                long nextRequestMillis = LogResponse.fromJson(
                        new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                return new CctBackend.Response(j, null, nextRequestMillis);
            }
        } else {
            String headerField = urlC.getHeaderField("Location");
            return new CctBackend.Response(j, new URL(headerField), 0L);
        }
    }

    @Override
    public void invoke(Object obj) {
        int caseId = kind;
        EditTextHolder.Listener listener = (EditTextHolder.Listener) obj;
        switch (caseId) {
            case 27:
                boolean z = ((ToggleState) target).enabled;
                listener.setEnabledState(((ToggleState) target).enabled);
                return;
            case 28:
                listener.setStatus(((Controller) target).status);
                return;
            default:
                listener.setCallback((Callback) target);
                return;
        }
    }

    @Override
    public void onValueChanged(int paramInt2) {
        TimePickerDialog2 timePicker2 = (TimePickerDialog2) target;
        int val1 = timePicker2.minutePicker.getValue();
        timePicker2.minute = val1;
    }

    @Override
    public Object create(ComponentContainer container) {
        return StorageRegistrar.a((StorageRegistrar) target, container);
    }

    @Override
    public void onExpand() {
        FaqActivity faqActivity = (FaqActivity) target;
        int defplace = FaqActivity.initialFlag;
        EventLogger.log(faqActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onConfirm() {
        SyncSettingActivity confirmListener = (SyncSettingActivity) target;
        String str = StringDecoder.decode("", "");
        int hint = SyncSettingActivity.defaultCode;
        SyncSettingActivity settingActivity = confirmListener;
        IapActivity.Companion.launch(settingActivity, 9, str);
    }

    @Override
    public Object execute() {
        return ((EventStore) target).loadActiveContexts();
    }

    @Override
    public void onInstanceState(Bundle paramBundle) {
        ((StateHolder) target).controller.saveState(paramBundle);
    }

    public void onInspirationClick(InspirationItem item, boolean flag) {
        InspirationListActivity activity = (InspirationListActivity) target;
        if (!activity.multiSelect) {
            int id = item.getId();
            if (PrefsHelper.getPrefs(activity).getLong("inspairation_detail_show_date_" + id, 0L)
                    < AppUtils.startOfDay(System.currentTimeMillis())) {
                EventLogger.log(activity, StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + item.getId());
                PrefsHelper.saveInspirationShowDate(item.getId(), activity);
            }
        }
        if (activity.multiSelect) {
            ArrayList<Integer> ids = activity.selectedIds;
            if (!ids.contains(item.getId())) {
                ids.add(Integer.valueOf(item.getId()));
            }
        }
        boolean selectMode = activity.multiSelect;
        String itemKey = InspirationDetailActivity.EXTRA_ITEM;
        Intent intent = new Intent(activity, InspirationDetailActivity.class);
        intent.putExtra(InspirationDetailActivity.EXTRA_ITEM, item);
        intent.putExtra(InspirationDetailActivity.EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(InspirationDetailActivity.EXTRA_FLAG, flag);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public Object then(Task task) {
        boolean handled;

        switch (kind) {
            case 2:
                break;
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }

        ConfigManager config2 = (ConfigManager) target;
        if (task.isSuccessful()) {
            ConfigFetchState configFetchState = config2.fetchState;
            synchronized (configFetchState) {
                configFetchState.pendingTask = Tasks.forResult(null);
            }
            ConfigFile configFile = configFetchState.file;
            synchronized (configFile) {
                configFile.context.deleteFile(configFile.fileName);
            }

            com.google.firebase.remoteconfig.internal.b_2 result =
                    (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if (result != null) {
                JSONArray abtExperiments = result.d;
                AbtHelper abtContext = config2.abt;
                if (abtContext != null) {
                    try {
                        abtContext.updateExperiments(ConfigManager.parseExperiments(abtExperiments));
                    } catch (JSONException exc) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", exc);
                    } catch (AbtException exc2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", exc2);
                    }
                }

                RolloutsState rolloutsState = config2.rolloutsState;
                try {
                    com.google.firebase.remoteconfig.interop.rollouts.RolloutsState event = rolloutsState.parser.parse(result);
                    for (RolloutsStateSubscriber listener : rolloutsState.subscribers) {
                        rolloutsState.executor.execute(new MultiTaskRunnable(1, listener, event));
                    }
                } catch (RolloutException var21) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", var21);
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void b(Object listenerObj, Object taskObj) {
        OnCanceledListener listener = (OnCanceledListener) listenerObj;
        com.google.firebase.storage.n_2.a_2 snapshot = (com.google.firebase.storage.n_2.a_2) taskObj;
        com.google.firebase.storage.o_2.c.a((com.google.firebase.storage.n_2) target);
        listener.onCanceled();
    }

    @Override
    public long convertTimestamp(long timeUs) {
        StreamMetadata track = (StreamMetadata) target;
        return Constants.clamp(timeUs * track.sampleRate / 1000000L, 0L, track.totalSamples - 1L);
    }
}
