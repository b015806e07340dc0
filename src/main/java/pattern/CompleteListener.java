package pattern;

import android.content.Context;

import app.util5.ToastHelper;

/** Told by LockPattern when a dot is touched and when a pattern is finished. */
public interface CompleteListener {
    /** A dot was touched or added to the pattern. */
    default void onDotTouched(Context context) {
    }

    /** A pattern of 4 to 9 dots was drawn; password is the dot numbers in order. */
    default void onComplete(String password) {
    }

    /** A pattern with too few dots was drawn. */
    default void onMismatchedPassword(ToastHelper toastHelper) {
    }
}
