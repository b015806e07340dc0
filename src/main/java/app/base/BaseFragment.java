package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    public CompletionListener listener;
    public String tag = "";

    public abstract void onAttached();

    /** Other names fragments give the host screen. */
    public BaseActivity getHostActivity() {
        return this.activity;
    }

    public BaseActivity getAct() {
        return this.activity;
    }

    public BaseActivity getBaseActivity() {
        return this.activity;
    }

    /** Other names fragments give the log tag. */
    public String getLogTag() {
        return this.tag;
    }

    public void setLogTag(String tag) {
        this.tag = tag;
    }

    public String getScreenTag() {
        return this.tag;
    }

    public void setScreenTag(String tag) {
        this.tag = tag;
    }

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
