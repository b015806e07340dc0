package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    public CompletionListener listener;
    public String tag = "";

    public abstract void onAttached();

    public interface CompletionListener {
        void onDone();
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
        onAttached();
    }
}
