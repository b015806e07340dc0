/*
 * Dialog for the paint screen that inflates its layout by hand, binds six child views plus the
 * root into a PaintDialogBinding, wires its two buttons and colors them from the activity's theme.
 * Each required view is looked up in turn. The first missing one leaves its id in viewId and ends
 * the method with a NullPointerException whose message names that resource. show() is wrapped so
 * that a failure while showing is printed rather than thrown to the caller.
 */
package app.paint.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.binding.PaintDialogBinding;
import app.dialog.ClickDispatcher;
import app.dialog.ClickDispatcher2;
import style.ViewStyler;
import text.StringDecoder;
import app.util5.ColorTints;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

public final class PaintDialog extends BaseDialog {
    public PaintDialogBinding binding;
    public PaintActivity.DialogCallback delegate;

    public PaintDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the root has no parent yet;
        // setContentView below attaches it to the dialog window.
        View rootView = getLayoutInflater().inflate(R.layout.paint_dialog, null, false);
        // viewId is updated before each lookup so the exception at the end reports exactly which
        // view was absent; if message_text is missing, for example, viewId still holds
        // R.id.message_text when control falls through.
        int viewId = R.id.content_layout;
        TextView contentView = (TextView) StringDecoder.findView(R.id.content_layout, rootView);
        if (contentView != null) {
            viewId = R.id.icon_container;
            LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findView(R.id.icon_container, rootView);
            if (linearLayout2 != null) {
                viewId = R.id.icon_image;
                ImageView imageView = (ImageView) StringDecoder.findView(R.id.icon_image, rootView);
                if (imageView != null) {
                    viewId = R.id.message_text;
                    TextView textView = (TextView) StringDecoder.findView(R.id.message_text, rootView);
                    if (textView != null) {
                        viewId = R.id.positive_button;
                        TextView textView2 = (TextView) StringDecoder.findView(R.id.positive_button, rootView);
                        if (textView2 != null) {
                            viewId = R.id.title_text;
                            TextView textView3 = (TextView) StringDecoder.findView(R.id.title_text, rootView);
                            if (textView3 != null) {
                                // The root itself is cast to LinearLayout, so the layout's top
                                // element must be one or this cast throws.
                                LinearLayout linearLayout3 = (LinearLayout) rootView;
                                this.binding = new PaintDialogBinding(imageView, linearLayout3, linearLayout2, contentView, textView, textView2, textView3);
                                setContentView(linearLayout3);
                                // ClickDispatcher and ClickDispatcher2 each get this dialog and a
                                // fixed integer; what happens on click is decided inside those
                                // classes.
                                this.binding.primaryButton.setOnClickListener(new ClickDispatcher(this, 16));
                                this.binding.secondaryButton.setOnClickListener(new ClickDispatcher2(this, 13));
                                // Only dark themes get the neutral tint on the button row; light
                                // themes keep the layout's default.
                                if (this.baseActivity.theme.dark) {
                                    ColorTints.tintNeutral(this.baseActivity.theme, this.binding.buttonLayout);
                                }
                                ColorTints.setTextColorFromTheme(this.baseActivity, this.baseActivity.theme, this.binding.titleText);
                                this.binding.messageText.setTextColor(ColorTints.resolveIconColor(this.baseActivity, this.baseActivity.theme));
                                ColorTints.tintAccent(this.baseActivity.theme, this.binding.primaryButton);
                                ViewStyler.applyStyle(this.baseActivity.theme, this.binding.primaryButton);
                                // The header drawable is picked against the background: the light
                                // variant on dark themes, the normal one otherwise.
                                this.binding.headerImage.setImageResource(this.baseActivity.theme.dark ? R.drawable.ic_header_light : R.drawable.ic_header);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message is the decoded prefix
        // followed by the full resource name of the id left in viewId.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpEmhYSSw6IA==", "fxhb0HIX").concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void show() {
        // Any exception from super.show() is printed and swallowed, so callers never see a failure
        // to display the dialog.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
