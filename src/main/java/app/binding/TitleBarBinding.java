/*
 * Binds a single-label row from either of two layouts, each with a RelativeLayout root and one
 * required TextView. inflateTitle uses the text_two id and inflateSubtitle uses the text_title id.
 * Both inflate detached and throw a NullPointerException with the resource name when the label is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class TitleBarBinding {
    public final TextView label;
    public final RelativeLayout root;

    public TitleBarBinding(RelativeLayout relativeLayout, TextView textView) {
        this.root = relativeLayout;
        this.label = textView;
    }
    public static TitleBarBinding inflateTitle(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_row_item_j, null, false);
        // With only one lookup, no id tracker is needed, and the same id is passed straight to
        // getResourceName in the throw.
        TextView textView = (TextView) StringDecoder.findView(R.id.text_two, inflate);
        if (textView != null) {
            return new TitleBarBinding((RelativeLayout) inflate, textView);
        }
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpFmhJSQo6IA==", "VVsgbiNf").concat(inflate.getResources().getResourceName(R.id.text_two)));
    }
    public static TitleBarBinding inflateSubtitle(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_row_item_m, null, false);
        // Same shape as inflateTitle but with a different layout and label id. The root cast still
        // requires a RelativeLayout top element.
        TextView textView = (TextView) StringDecoder.findView(R.id.text_title, inflate);
        if (textView != null) {
            return new TitleBarBinding((RelativeLayout) inflate, textView);
        }
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpGGhVSSw6IA==", "o8TIluhr").concat(inflate.getResources().getResourceName(R.id.text_title)));
    }
}
