package app.drive;

import tasks.TaskResult;

import app.cloud.DiaryRepository;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashSet;

import text.StringDecoder;

import app.util5.PrefsHelper;

public final class GoogleSignInHelper
{
    public static final String CANCELLED_MARKER = StringDecoder.decode("", "");
    public static final String FAILED_MARKER = StringDecoder.decode("", "");
    public static final String LOG_TAG = StringDecoder.decode("", "");
    public final SignInCallback callback;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                default:
                    return;

                case 2:
                    DriveHelper.saveAccount(context, null);
                    if (callback != null) {
                        callback.onCompleted(((Boolean) message.obj).booleanValue());
                    }
                    return;

                case 1:
                    DriveHelper.saveAccount(context, null);
                    if (callback != null) {
                        callback.onError((String) message.obj);
                    }
                    return;

                case 0:
                    DriveHelper.getPrefs(context).edit().putLong(StringDecoder.decode("", ""), System.currentTimeMillis()).apply();
                    break;
            }
            GoogleSignInAccount account = (GoogleSignInAccount) message.obj;
            DriveHelper.saveAccount(context, account);
            if (callback != null)
                callback.onSuccess();
        }
    };

    public interface SignInCallback {
        void onSuccess();

        void onError(String error);

        void onCompleted(boolean canceled);
    }

    public GoogleSignInHelper(Context context, SignInCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void startSignIn()
    {
        PrefsHelper.saveValue(context, LOG_TAG, StringDecoder.decode("", ""));
        DiaryRepository.getInstance().signingIn = false;

        if(!(context instanceof Activity)) {
            return;
        }

        final Activity activity = (Activity) context;
        final String accountName = DriveHelper.getAccountName(context);

        GoogleSignInClient signInClient = buildSignInClient(context, accountName);

        Intent signInIntent;
        Context applicationContext = signInClient.getApplicationContext();
        int signInMode = signInClient.a();
        int i = signInMode - 1;
        if (signInMode == 0)
            throw null;
        else
        if (i == 2)
        {
            GoogleSignInOptions googleSignInOptions = signInClient.getApiOptions();
            Logger logger = zbm.a;
            logger.a("getFallbackSignInIntent()");
            signInIntent = zbm.a(applicationContext, googleSignInOptions);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        else
        if (i != 3)
        {
            GoogleSignInOptions googleSignInOptions = signInClient.getApiOptions();
            Logger logger = zbm.a;
            logger.a("getNoImplementationSignInIntent()");
            signInIntent = zbm.a(applicationContext, googleSignInOptions);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        } else
        {
            signInIntent = zbm.a(applicationContext, signInClient.getApiOptions());
        }

        activity.startActivityForResult(signInIntent, 8888);
    }

    public final void handleActivityResult(int requestCode, Intent data)
    {
        if (requestCode == 8888)
        {
            Logger logger = zbm.a;
            GoogleSignInResult googleSignInResult;
            if (data == null) {
                googleSignInResult = new GoogleSignInResult(null, Status.g);
            } else {
                Status resultStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (resultAccount == null) {
                    googleSignInResult = new GoogleSignInResult(null, resultStatus == null ? Status.g : resultStatus);
                } else {
                    googleSignInResult = new GoogleSignInResult(resultAccount, Status.e);
                }
            }
            GoogleSignInAccount googleSignInAccount = null;

            Status status = googleSignInResult.a;
            if (status.o()) {
                googleSignInAccount = googleSignInResult.b;
            }
            TaskResult task;
            if (status.o() && googleSignInAccount != null) {
                task = Tasks.e(googleSignInAccount);
            } else {
                task = Tasks.d(ApiExceptionUtil.a(status));
            }


            OnSuccessListener successListener = new SignInSuccessListener(this, 0);
            task.g(TaskExecutors.a, successListener);
            task.d(new SignInFailureListener(this));
        }
    }

    public static GoogleSignInClient buildSignInClient(Context context, String accountName)
    {
        GoogleSignInOptions.Builder scopesBuilder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.k);

        if (!TextUtils.isEmpty(accountName)) {
            PrefsHelper.saveValue(context, LOG_TAG, StringDecoder.decode("", ""));
            Preconditions.e(accountName);
            scopesBuilder.f = new Account(accountName, "com.google");
        }

        HashSet scopeSet = scopesBuilder.a;
        scopeSet.add(GoogleSignInOptions.m);
        scopeSet.add(GoogleSignInOptions.l);

        final String scopeName = StringDecoder.decode("", "");
        scopeSet.add(new Scope(1, scopeName));
        scopeSet.addAll(Arrays.asList(new Scope[0]));
        GoogleSignInOptions options = scopesBuilder.a();

        final Api<GoogleSignInOptions> signInApi = Auth.b;
        ApiExceptionMapper apiExceptionMapper = new ApiExceptionMapper();
        return new GoogleSignInClient(context, signInApi, options, apiExceptionMapper);
    }

    public static boolean hasRequiredScopes(Context context)
    {
        zbn storage = zbn.a(context);
        GoogleSignInAccount account;
        synchronized (storage) {
            account = storage.b;
        }
        if (account != null)
        {
            final String scopeName = StringDecoder.decode("", "");
            Scope requiredScope = new Scope(1, scopeName);
            HashSet<Scope> requiredScopes = new HashSet<>();
            requiredScopes.add(requiredScope);

            HashSet<Scope> grantedScopes = new HashSet<>(account.j);
            return grantedScopes.containsAll(requiredScopes);
        }

        return false;
    }
}
