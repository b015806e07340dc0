package app.dialog;

import app.binding.ItemRowBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.callback.SwitchClickListener;
import style.ViewStyler;
import app.util5.ColorTints;
import app.util5.ScreenUtils;
import text.StringDecoder;

public final class ListDialog extends BaseDialog {
    public ItemRowBinding binding;

    public ListDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131558546, null, false);
        int i = 2131362120;
        LinearLayout linearLayout = (LinearLayout) StringDecoder.findViewOrNull(2131362120, rootView);
        if (linearLayout != null) {
            i = 2131362701;
            if ((ImageView) StringDecoder.findViewOrNull(2131362701, rootView) != null) {
                i = 2131363272;
                RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findViewOrNull(2131363272, rootView);
                if (relativeLayout != null) {
                    i = 2131363634;
                    TextView textView = (TextView) StringDecoder.findViewOrNull(2131363634, rootView);
                    if (textView != null) {
                        i = 2131363667;
                        TextView textView2 = (TextView) StringDecoder.findViewOrNull(2131363667, rootView);
                        if (textView2 != null) {
                            i = 2131363844;
                            TextView textView3 = (TextView) StringDecoder.findViewOrNull(2131363844, rootView);
                            if (textView3 != null) {
                                this.binding = new ItemRowBinding((LinearLayout) rootView, linearLayout, relativeLayout, textView, textView2, textView3);
                                setContentView(rootView);
                                int dimensionPixelOffset = this.activity.getResources().getDimensionPixelOffset(2131165871);
                                int screenWidth = (int) (ScreenUtils.getScreenWidth(this.activity) * 0.6f);
                                if (screenWidth < dimensionPixelOffset) {
                                    this.binding.rootView.getLayoutParams().height = screenWidth;
                                }
                                ((TextView) this.binding.rightLayout).setOnClickListener(new SwitchClickListener(this, 3));
                                this.binding.labelText.setTextColor(this.activity.theme.dark ? Color.WHITE : Color.BLACK);
                                this.binding.leftLayout.setBackgroundResource(this.activity.theme.dark ? 2131230884 : 2131230883);
                                TextView textView4 = (TextView) this.binding.iconView;
                                BaseActivity host = this.activity;
                                ColorTints.setTextColorRes(host, host.theme, textView4);
                                TextView textView5 = (TextView) this.binding.rightLayout;
                                ColorTints.tintAccent(this.activity.theme, textView5);
                                TextView textView6 = (TextView) this.binding.rightLayout;
                                ViewStyler.applyStyle(this.activity.theme, textView6);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
