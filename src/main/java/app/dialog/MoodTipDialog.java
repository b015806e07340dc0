/*
 * Shows a themed tip dialog whose layout is bound by hand. onCreate inflates the layout, looks up
 * each required child in turn and builds a MoodTipBinding only when all of them are found. It then
 * sizes the header icon and applies theme colours. If any lookup returns null, the id recorded
 * just before it is turned into a resource name and thrown in a NullPointerException, so a layout
 * mismatch fails at once with the missing view named.
 */
package app.dialog;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.binding.MoodTipBinding;
import app.callback.ClickListener;
import style.ViewStyler;
import text.StringDecoder;
import app.util5.ColorTints;
import app.util5.ScreenUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MoodTipDialog extends BaseDialog {
    public MoodTipBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root itself becomes the content view once every child is
        // found.
        View contentView = this.getLayoutInflater().inflate(2131558540, null, false);
        // Tracks the id being looked up so a missing view can be named in the error.
        int missingId = 2131362120;
        // Each step sets missingId before the next lookup: if the icon lookup returns null,
        // missingId already holds the icon's id, and the error names that view.
        LinearLayout container = (LinearLayout) StringDecoder.findChildView(2131362120, contentView);
        if (container != null) {
            missingId = 2131362701;
            ImageView iconView = (ImageView) StringDecoder.findChildView(2131362701, contentView);
            if (iconView != null) {
                missingId = 2131363272;
                // This view is only checked for presence and is not kept in the binding.
                if ((RelativeLayout) StringDecoder.findChildView(2131363272, contentView) != null) {
                    missingId = 2131363617;
                    TextView actionButton = (TextView) StringDecoder.findChildView(2131363617, contentView);
                    if (actionButton != null) {
                        missingId = 2131363634;
                        TextView bodyText = (TextView) StringDecoder.findChildView(2131363634, contentView);
                        if (bodyText != null) {
                            missingId = 2131363709;
                            TextView titleText = (TextView) StringDecoder.findChildView(2131363709, contentView);
                            if (titleText != null) {
                                missingId = 2131363844;
                                TextView actionButtonText = (TextView) StringDecoder.findChildView(2131363844, contentView);
                                if (actionButtonText != null) {
                                    // The root is cast to LinearLayout, so the layout's top
                                    // element has to be one.
                                    LinearLayout rootLayout = (LinearLayout) contentView;
                                    this.binding = new MoodTipBinding(iconView, rootLayout, container, actionButton, bodyText, titleText, actionButtonText);
                                    this.setContentView(rootLayout);
                                    int iconWidth = this.activity.getResources().getDimensionPixelOffset(2131165801);
                                    // Width is scaled by 2453/916 with integer arithmetic: an
                                    // offset of 100 px gives 245300 / 916 = 267 px, with the
                                    // fraction dropped.
                                    iconWidth = iconWidth * 2453 / 916;
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.binding.icon.getLayoutParams();
                                    params.width = iconWidth;
                                    int screenWidth = ScreenUtils.getScreenWidth(this.activity);
                                    // When the icon is wider than the screen, equal negative side
                                    // margins centre it: a 1000 px screen and a 1200 px icon give
                                    // -100 px on each side, so 100 px hang off each edge.
                                    // Otherwise the margins stay as laid out.
                                    if (screenWidth < iconWidth) {
                                        int margin = (screenWidth - iconWidth) / 2;
                                        params.leftMargin = margin;
                                        params.rightMargin = margin;
                                    }
                                    this.binding.icon.setLayoutParams(params);
                                    TextView button = (TextView) this.binding.actionButton;
                                    button.setOnClickListener(new ClickListener(this, 2));
                                    LinearLayout rootView = (LinearLayout) this.binding.root;
                                    // Dark and light themes use different background drawables for
                                    // the root.
                                    if (activity.theme.dark) {
                                        rootView.setBackgroundResource(2131230884);
                                    } else {
                                        rootView.setBackgroundResource(2131230883);
                                    }
                                    BaseActivity baseActivity = this.activity;
                                    // Message and content text take the theme text colour; the
                                    // title uses the primary colour, and the action button gets
                                    // the accent tint plus ViewStyler's style.
                                    ColorTints.styleTextColor(baseActivity, baseActivity.theme, this.binding.messageText);
                                    baseActivity = this.activity;
                                    ColorTints.styleTextColor(baseActivity, baseActivity.theme, (TextView) this.binding.contentText);
                                    ColorTints.tintAccent(activity.theme, (TextView) this.binding.actionButton);
                                    ((TextView) this.binding.titleText).setTextColor(activity.theme.getPrimaryColorInt());
                                    TextView styledButton = (TextView) this.binding.actionButton;
                                    ViewStyler.applyStyle(activity.theme, styledButton);
                                    // Returning here keeps the success path away from the throw
                                    // below, which runs only when some lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the id into its package:type/entry name for the message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode("CGlEcwpuHiA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "AEE7cyJG").concat(resourceName));
    }

    @Override
    public void show() {
        // Exceptions while showing are printed and swallowed.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MoodTipDialog(BaseActivity act) {
        super(act);
    }
}
