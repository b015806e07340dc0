package app.base;

import android.app.Activity;

import androidx.fragment.app.h_2;

public abstract class BaseFragment extends h_2 {
    public BaseActivity activity;
    public CompletionListener listener;
    public String tag = "";

    public abstract void onAttached();

    public interface CompletionListener {
        void onDone();
    }

    @Override
    public final void w(Activity context) {
        this.F = true;
        this.activity = (BaseActivity) context;
        onAttached();
    }
}
