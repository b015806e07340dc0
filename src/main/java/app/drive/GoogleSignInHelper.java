package app.drive;

import app.cloud.DiaryRepository;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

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

        Intent signInIntent = signInClient.getSignInIntent();

        activity.startActivityForResult(signInIntent, 8888);
    }

    public final void handleActivityResult(int requestCode, Intent data)
    {
        if (requestCode == 8888)
        {
            GoogleSignInResult googleSignInResult;
            if (data == null) {
                googleSignInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status resultStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (resultAccount == null) {
                    googleSignInResult = new GoogleSignInResult(null, resultStatus == null ? Status.RESULT_INTERNAL_ERROR : resultStatus);
                } else {
                    googleSignInResult = new GoogleSignInResult(resultAccount, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount googleSignInAccount = null;

            Status status = googleSignInResult.getStatus();
            if (status.isSuccess()) {
                googleSignInAccount = googleSignInResult.getSignInAccount();
            }
            Task<GoogleSignInAccount> task;
            if (status.isSuccess() && googleSignInAccount != null) {
                task = Tasks.forResult(googleSignInAccount);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(status));
            }


            OnSuccessListener successListener = new SignInSuccessListener(this, 0);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new SignInFailureListener(this));
        }
    }

    public static GoogleSignInClient buildSignInClient(Context context, String accountName)
    {
        GoogleSignInOptions.Builder scopesBuilder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

        if (!TextUtils.isEmpty(accountName)) {
            PrefsHelper.saveValue(context, LOG_TAG, StringDecoder.decode("", ""));
            Preconditions.checkNotEmpty(accountName);
            scopesBuilder.setAccountName(accountName);
        }

        scopesBuilder.requestEmail();
        scopesBuilder.requestProfile();

        final String scopeName = StringDecoder.decode("", "");
        scopesBuilder.requestScopes(new Scope(scopeName), new Scope[0]);
        GoogleSignInOptions options = scopesBuilder.build();

        return GoogleSignIn.getClient(context, options);
    }

    public static boolean hasRequiredScopes(Context context)
    {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null)
        {
            final String scopeName = StringDecoder.decode("", "");
            Scope requiredScope = new Scope(scopeName);
            HashSet<Scope> requiredScopes = new HashSet<>();
            requiredScopes.add(requiredScope);

            HashSet<Scope> grantedScopes = new HashSet<>(account.getGrantedScopes());
            return grantedScopes.containsAll(requiredScopes);
        }

        return false;
    }
}
