package app.drive;

import app.analytics.AppUtils;
import app.tracking.EventLogger;
import app.cloud.AppNavigator;
import app.util5.PrefsHelper;
import text.StringDecoder;

import com.google.api.client.util.Preconditions;


import com.google.api.services.drive.Drive;

import strings.AccountHolder;

import com.google.api.client.json.gson.GsonFactory;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import com.google.api.client.http.FileContent;

import com.google.api.client.http.javanet.NetHttpTransport;

import com.google.api.client.json.JsonObjectParser;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class DriveHelper
{

    public static void addId(Context context, long id)
    {
        try
        {
            JSONArray list = new JSONArray(getIdList(context));

            int i = 0;
            while (i < list.length())
            {
                if (id == list.getLong(i))
                {
                    return;
                }
                i = i + 1;
            }

            list.put(id);

            saveIdList(context, list.toString());
        }

        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
    }

    public static boolean deleteFile(final Context context, final com.google.api.services.drive.model.File request)
    {
        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") +request.getName());
        boolean success;
        try
        {
            final Drive driveClient = createDriveService(context);

            final Drive.Files driveRequests = driveClient.files();

            final String fileId = request.getId();

            Drive.Files.Delete deleteRequest = driveRequests.delete(fileId);

            deleteRequest.execute();

            success = true;

        }
        catch (final Exception exception)
        {
            EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            PrefsHelper.saveValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception.getMessage());

            exception.printStackTrace();

           success = false;
        }
        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(success ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") +request.getName() +StringDecoder.decode("", "") +success);
        return  success;
    }

    public static void removeId(Context context, long id)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(getIdList(context));
            int index = -1;

            for (int i = 0; i < jsonArray.length(); i++)
            {
                long currId = jsonArray.getLong(i);
                if (id == currId)
                {
                    index = i;
                    break;
                }
            }

            if (index != -1)
            {
                jsonArray.remove(index);
                DriveHelper.saveIdList(context, jsonArray.toString());
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static String downloadFile(final Context context, com.google.api.services.drive.model.File request)
    {
        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        File storageDir = AppNavigator.getStorageDir(context);
        String fullfilePath = storageDir.getAbsolutePath() + StringDecoder.decode("", "") + request.getName();
        final boolean inStorageDir = isInsideDir(storageDir, new File(fullfilePath));

        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") +fullfilePath);
        boolean result;
        try
        {
            final Drive driveClient = createDriveService(context);

            final Drive.Files driveRequests = driveClient.files();

            final String fileId = request.getId();

            Drive.Files.Get downloadRequest = driveRequests.get(fileId);

            if (!inStorageDir)
            {
                throw new IOException("Invalid file name: " + request.getName());
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(fullfilePath))
            {
                downloadRequest.executeMediaAndDownloadTo(fileOutputStream);
            }

            result = true;

        }
        catch (final Exception exception)
        {
            EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            PrefsHelper.saveValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception.getMessage());

            exception.printStackTrace();

            // Remove the partially written file
            try
            {
                File fileToDelete = new File(fullfilePath);
                if (inStorageDir && fileToDelete.exists())
                {
                    fileToDelete.delete();
                }
            }

            catch (Exception e)
            {
                exception.printStackTrace();
            }
            result = false;
        }

        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(result ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") + request.getName());
        return result ? fullfilePath : null;
    }

    private static boolean isInsideDir(File dir, File file)
    {
        try
        {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public static String getAccountName(Context context)
    {
        return getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }

    // Builds a Drive client authorized with the last signed-in account.
    public static Drive createDriveService(Context context)
    {
        List<String> scopes = Collections.singletonList(StringDecoder.decode("", ""));

        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());



        final String SCOPE_SUFFIX = "oauth2: ";

        final char DELIMITER = ' ';

        AccountHolder foo = new AccountHolder(String.valueOf(DELIMITER));

        StringBuilder builder = new StringBuilder();

        foo.joinTo(builder, scopes.iterator());

        String scopeJoin = builder.toString();

        String scopeIn = SCOPE_SUFFIX + scopeJoin;

        GoogleAccountCredential credential = new GoogleAccountCredential(context, scopeIn);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

        String email = account.getEmail();

        Account tempAcc = null;

        if (email != null)
        {
            tempAcc = new Account(email, "com.google");
        }

        credential.setSelectedAccount(tempAcc);

        NetHttpTransport transport = new NetHttpTransport();

        JsonObjectParser.Builder configBuilder = new JsonObjectParser.Builder(GsonFactory.getDefaultInstance());

        configBuilder.setWrapperKeys(Collections.<String>emptySet());

        JsonObjectParser config = configBuilder.build();

        Drive.Builder clientBuilder = new Drive.Builder(transport, config.getJsonFactory(), credential);

        clientBuilder.setApplicationName(context.getPackageName());

        return clientBuilder.build();

    }

    public static synchronized SharedPreferences getPrefs(Context ctx)
    {
        try { return ctx.getSharedPreferences(StringDecoder.decode("", ""), 0); }
        catch (NullPointerException e) { return ctx.getSharedPreferences(StringDecoder.decode("", ""), 0); }
    }

    public static com.google.api.services.drive.model.File fetchFileMetadata(Context context, String id, boolean signOutOnAuthErr)
    {
        com.google.api.services.drive.model.File file = null;
        try
        {
            Drive driveClient = createDriveService(context);

            Drive.Files.Get getRequest = driveClient.files().get(id);

            getRequest.setAlt(StringDecoder.decode("", ""));
            getRequest.setFields(StringDecoder.decode("", ""));
            getRequest.setFileId(id);

            file = getRequest.execute();

        }

        catch (Exception e)
        {
            EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PrefsHelper.saveValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") +e.getMessage());
            e.printStackTrace();
            if ((e instanceof GoogleAuthIOException) && signOutOnAuthErr)
            {
                PrefsHelper.saveValue(context, GoogleSignInHelper.LOG_TAG, StringDecoder.decode("", ""));
                GoogleSignInClient client = GoogleSignInHelper.buildSignInClient(context, "");
                client.signOut();
            }
        }

        return file;
    }

    public static long getLastSyncTime(Context context)
    {
        return getPrefs(context).getLong(StringDecoder.decode("", ""), 0);
    }

    public static String getIdList(Context context)
    {
        return getPrefs(context).getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void saveVersion(final int version, Context context)
    {
        getPrefs(context).edit().putInt(StringDecoder.decode("", ""), version).apply();
    }

    public static void saveAccount(Context context, GoogleSignInAccount account )
    {
        try
        {
            String name = account.getEmail();

            getPrefs(context).edit().putString(StringDecoder.decode("", ""), name).apply();

            Uri result = account.getPhotoUrl();

            if (result != null)
            {
                String uri = result.toString();

                getPrefs(context).edit().putString(StringDecoder.decode("", ""), uri).apply();
            }

        }

        catch (Exception e)
        {
            getPrefs(context).edit().putString(StringDecoder.decode("", ""), "").apply();
            getPrefs(context).edit().putString(StringDecoder.decode("", ""), "").apply();
        }
    }

    public static void saveTimestamp(Context context, long n)
    {
        getPrefs(context).edit().putLong(StringDecoder.decode("", ""), n).apply();
    }

    public static void saveIdList(Context context, String list)
    {
        getPrefs(context).edit().putString(StringDecoder.decode("", ""), list).commit();
    }

    // Returns 0 on success, 2 when the error message matches the expected case, otherwise 1.
    public static int uploadFile(final Context context, final File localFile)
    {
        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") +localFile.getAbsolutePath());
        int result;

        try
        {
            final com.google.api.services.drive.model.File fileRequest = new com.google.api.services.drive.model.File();

            fileRequest.setName(localFile.getName());

            fileRequest.setParents(Collections.singletonList(StringDecoder.decode("", "")));

            fileRequest.setMimeType(StringDecoder.decode("", ""));

            final Drive driveClient = createDriveService(context);

            final Drive.Files driveRequests = driveClient.files();

            Drive.Files.Create request = driveRequests.create(fileRequest, new FileContent(StringDecoder.decode("", ""), localFile));

            request.execute();

            result = 0;

        }

        catch (GoogleJsonResponseException e)
        {
            e.printStackTrace();

            final String message = e.getMessage();

            EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            PrefsHelper.saveValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + message);

            result = (message != null && message.contains(StringDecoder.decode("", ""))) ? 2 : 1;
        }

        catch (Exception e)
        {
            e.printStackTrace();

            final String message = e.getMessage();

            EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            PrefsHelper.saveValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());

            result = (message != null && message.contains(StringDecoder.decode("", "")) ? 2 : 1);
        }

        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(result == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        
        AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") +localFile.getName() +StringDecoder.decode("", "") +(result == 0));
        return result;

    }


    // Lists the backup files in the app's Drive folder; empty when Drive can't be reached.
    public static ArrayList<com.google.api.services.drive.model.File> listFiles(Context context)
    {
        ArrayList<com.google.api.services.drive.model.File> files = new ArrayList<>();
        try
        {
            Drive driveClient = createDriveService(context);
            Drive.Files.List listRequest = driveClient.files().list();
            listRequest.setSpaces("appDataFolder");
            listRequest.setFields("files(id, name)");
            files.addAll(listRequest.execute().getFiles());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return files;
    }

    // Reports, once per start, that a new user has saved a first entry.
    public static void reportFirstDiarySave(Context context)
    {
        EventLogger.log(context, "new_user", "first_diary_save");
    }

    // Reports, once per start, that the user's entries were restored from a backup.
    public static void reportRestoredUser(Context context)
    {
        EventLogger.log(context, "new_user", "restored_backup");
    }

}
