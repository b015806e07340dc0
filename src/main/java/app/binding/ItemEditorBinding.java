/*
 * Binds the views of one layout whose root is a RelativeLayout holding a DeleteListenerEditText,
 * text labels, icons and layouts. inflate inflates it without a parent and looks up each of ten
 * child views through StringDecoder.findView in a fixed order. It then either builds the binding
 * from all of them or throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import text.StringDecoder;

public final class ItemEditorBinding {
    public final RelativeLayout relativeLayout;
    public final ImageView imageView;
    public final DeleteListenerEditText deleteListenerEditText;
    public final TextView textView;
    public final ImageView imageView2;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout2;
    public final TextView textView2;
    public final TextView textView3;
    public final LinearLayout linearLayout2;
    public final View view;

    /**
     * Stores each argument in the field of the same name. No lookup or check happens here, so the
     * presence checks all live in inflate.
     */
    public ItemEditorBinding(RelativeLayout relativeLayout, ImageView imageView, DeleteListenerEditText deleteListenerEditText, TextView textView, ImageView imageView2, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, LinearLayout linearLayout2, View view) {
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.deleteListenerEditText = deleteListenerEditText;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.relativeLayout2 = relativeLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout2 = linearLayout2;
        this.view = view;
    }

    public static ItemEditorBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and the
        // caller attaches it.
        View inflate = layoutInflater.inflate(2131558614, null, false);
        // id always holds the id of the view being looked up. When a lookup returns null, the
        // nested ifs fall through to the throw with id still set, so getResourceName names that
        // view; if the DeleteListenerEditText is absent, for example, the second id is reported.
        int id = 2131361942;
        ImageView imageView = (ImageView) StringDecoder.findView(2131361942, inflate);
        if (imageView != null) {
            id = 2131362139;
            DeleteListenerEditText deleteListenerEditText = (DeleteListenerEditText) StringDecoder.findView(2131362139, inflate);
            if (deleteListenerEditText != null) {
                id = 2131362180;
                TextView textView = (TextView) StringDecoder.findView(2131362180, inflate);
                if (textView != null) {
                    id = 2131362549;
                    ImageView imageView2 = (ImageView) StringDecoder.findView(2131362549, inflate);
                    if (imageView2 != null) {
                        id = 2131362876;
                        LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(2131362876, inflate);
                        if (linearLayout != null) {
                            id = 2131363237;
                            RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(2131363237, inflate);
                            if (relativeLayout != null) {
                                id = 2131363810;
                                TextView textView2 = (TextView) StringDecoder.findView(2131363810, inflate);
                                if (textView2 != null) {
                                    id = 2131363823;
                                    TextView textView3 = (TextView) StringDecoder.findView(2131363823, inflate);
                                    if (textView3 != null) {
                                        id = 2131363880;
                                        LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findView(2131363880, inflate);
                                        if (linearLayout2 != null) {
                                            id = 2131363901;
                                            // This last view is taken as a plain View without a
                                            // cast, so any widget type under that id is accepted.
                                            View findView = StringDecoder.findView(2131363901, inflate);
                                            if (findView != null) {
                                                // The inflated root must be a RelativeLayout, or
                                                // this cast throws ClassCastException.
                                                return new ItemEditorBinding((RelativeLayout) inflate, imageView, deleteListenerEditText, textView, imageView2, linearLayout, relativeLayout, textView2, textView3, linearLayout2, findView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message is StringDecoder.decode's
        // result followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode("BGkBczBuVCA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "2HIrY3o8").concat(inflate.getResources().getResourceName(id)));
    }
}
