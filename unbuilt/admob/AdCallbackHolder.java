package admob;

import app.fingerprint.FingerprintCollector;
import app.fingerprint.ParseResult;
import app.fingerprint.ParserErrorCode;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.ads.AdSession;
import app.cloud.CloudUtil.ZipCallback;
import app.config.ProgressConfig;
import app.dialog2.LoadingDialog.TimeoutListener;
import app.dispatch.JobRunnable;
import app.model.ProgressModel;

import com.my.target.K_2;
import com.my.target.X_2;

import diary.journal.lock.mood.daily.base.App;

public final class AdCallbackHolder implements TimeoutListener, X_2.b_2, ZipCallback
{
    public final Object target;
    public final Object primaryArg;
    public final Object secondaryArg;

    public AdCallbackHolder(Object target, Object primaryArg, Object secondaryArg)
    {
        this.target = target;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }
    @Override
    public void onTimeout()
    {
        ((AdLoadHelper) this.target).show((Activity) this.primaryArg, (AdSession.Listener) this.secondaryArg);
    }
    @Override
    public void onSuccess()
    {
        ((ProgressConfig) this.target).upsertModel((App) this.primaryArg, (ProgressModel) this.secondaryArg);
    }
    @Override
    public void o(ParseResult result, ParserErrorCode errorCode)
    {
        X_2 source = (X_2) target;
        ((K_2) primaryArg).c((Context) secondaryArg);
        if (source.d != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                source.d.o(result, errorCode);
                source.d = null;
            } else {
                FingerprintCollector.postToMain(new JobRunnable(source, result, errorCode, 9));
            }
        }
    }
}
