/*
 * Inflates one layout resource and binds its root and four children, each under its concrete type.
 * The lookups run in order, and the first null ends in a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import text.StringDecoder;

public final class ToggleRowBinding {
    public final ConstraintLayout container;
    public final RelativeLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final SwitchCompat toggle;

    /**
     * Stores the arguments unchanged; inflate passes the root first and the children in lookup
     * order.
     */
    public ToggleRowBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.container = constraintLayout;
        this.toggle = switchCompat;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Inflated with a null parent, so callers attach the returned root themselves. The text
     * lookups at 2131363590 and 2131363591 bind titleText and subtitleText in that order.
     */
    public static ToggleRowBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558673, null, false);
        // i is updated before each lookup so the failure message names the view that came back
        // null.
        int i = 2131361990;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findChildViewById(i, inflate);
        if (constraintLayout != null) {
            i = 2131363330;
            SwitchCompat switchCompat = (SwitchCompat) StringDecoder.findChildViewById(i, inflate);
            if (switchCompat != null) {
                i = 2131363590;
                TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                if (textView != null) {
                    i = 2131363591;
                    TextView textView2 = (TextView) StringDecoder.findChildViewById(i, inflate);
                    if (textView2 != null) {
                        // The root cast needs a RelativeLayout at the top of the layout; otherwise
                        // ClassCastException follows the successful lookups.
                        return new ToggleRowBinding((RelativeLayout) inflate, constraintLayout, switchCompat, textView, textView2);
                    }
                }
            }
        }
        // Reports the resource name of the first view that was not found.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpM2gTSQE6IA==", "G3ESSNqt").concat(inflate.getResources().getResourceName(i)));
    }

    /** The root view of the inflated layout, which callers attach as the item view. */
    public RelativeLayout getRoot() {
        // The field is final, so every call returns the same view.
        return root;
    }
}
