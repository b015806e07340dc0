package diary.journal.lock.mood.daily.service;

import text.StringDecoder;

import app.analytics.AppUtils;

import app.cloud.AppNavigator;
import app.cloud.DiaryRepository;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.editor.SyncRunnable;

public class AutoSyncService extends Service {
    public final String logTag = StringDecoder.decode("", "");
    public static final int STATE_IDLE = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        AppUtils.logCommon(logTag, StringDecoder.decode("", ""));
        DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.SYNCING;
        AppNavigator.sendEvent(AutoSyncService.this, StringDecoder.decode("", ""));
        Thread thread = new Thread(new SyncRunnable(this, 2));
        thread.start();
        return super.onStartCommand(intent, flags, startId);
    }

    // Receives the end of the background sync on the main thread
    public final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == STATE_IDLE) {
                AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") + msg.obj +
                        StringDecoder.decode("", "") + DiaryRepository.getInstance().syncSuccess);
                if (DiaryRepository.getInstance().syncSuccess) {
                    DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.SUCCESS;
                    AppNavigator.sendEvent(AutoSyncService.this, StringDecoder.decode("", ""));
                } else
                    DiaryRepository.getInstance().syncState = DiaryRepository.SyncState.IDLE;
                stopSelf();
            }
        }
    };
}
