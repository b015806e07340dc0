package app.dialog2;

import app.util.CommonHelper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public final class UpdateDialogs {
    public static void show(Activity activity, String str, String str2, String str3, int i) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951621);
            if (TextUtils.isEmpty(str2)) {
                builder.setTitle(2131886178);
            } else {
                builder.setTitle((CharSequence) str2);
            }
            builder.setMessage(str3);
            builder.setPositiveButton(2131886180, new UpdateStoreListener(activity, i, str)).setNegativeButton(2131886175, new LaterClickListener(activity));
            Dialog create = builder.create();
            create.setCanceledOnTouchOutside(false);
            create.show();
        } catch (Exception e) {
            CommonHelper.getInstance().getClass();
            CommonHelper.logException(e);
        }
    }
}
