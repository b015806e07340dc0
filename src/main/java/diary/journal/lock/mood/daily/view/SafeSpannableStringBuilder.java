package diary.journal.lock.mood.daily.view;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.text.SpannableStringBuilder;

public final class SafeSpannableStringBuilder extends SpannableStringBuilder {
    public SafeSpannableStringBuilder(CharSequence text) {
        super(text);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        try {
            super.setSpan(what, start, end, flags);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
