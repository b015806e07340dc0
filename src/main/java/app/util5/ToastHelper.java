package app.util5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import text.StringDecoder;

import java.lang.reflect.Field;

public final class ToastHelper {
    public Toast toast;

    public final void showToast(Context context, int duration, String message) {
        if (this.toast == null) {
            this.toast = Toast.makeText(context, message, duration);
        } else {
            this.toast.setText(message);
        }

        // Swap the toast's internal handler for one that swallows its exceptions
        try {
            Field tnField = Toast.class.getDeclaredField(StringDecoder.decode("", ""));
            tnField.setAccessible(true);
            Object tn = tnField.get(this.toast);
            if (tn != null) {
                Field handlerField = tn.getClass().getDeclaredField(StringDecoder.decode("", ""));
                handlerField.setAccessible(true);
                Handler originalHandler = (Handler) handlerField.get(tn);
                ToastHandler wrappedHandler = new ToastHandler();
                wrappedHandler.delegate = originalHandler;
                handlerField.set(tn, wrappedHandler);
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        this.toast.show();
    }

    public final void show(Context context, int duration, String message) {
        showToast(context, duration, message);
    }

    public static final class ToastHandler extends Handler {
        public Handler delegate;

        @Override
        public final void handleMessage(Message msg) {
            try {
                this.delegate.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
