/*
 * Binds a list row whose RelativeLayout root contains a ConstraintLayout, images and two labels.
 * inflate requires six children to be present in a fixed order and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class ListRowBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout root;

    /**
     * Assigns arguments by position: imageOne receives image_one and imageTwo receives the view
     * found under image_trailing.
     */
    public ListRowBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.contentLayout = constraintLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.labelOne = textView;
        this.labelTwo = textView2;
    }
    public static ListRowBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_row_item_h, null, false);
        int i = R.id.content_layout;
        // i tracks the id being tried so a failure reports it. For example, a missing text_one
        // leaves i equal to R.id.text_one.
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findView(R.id.content_layout, inflate);
        if (constraintLayout != null) {
            i = R.id.image_one;
            ImageView imageView = (ImageView) StringDecoder.findView(R.id.image_one, inflate);
            if (imageView != null) {
                i = R.id.image_two;
                // image_two must exist for inflation to succeed. A null here routes to the throw
                // with i set to its id.
                if (((ImageView) StringDecoder.findView(R.id.image_two, inflate)) != null) {
                    i = R.id.image_trailing;
                    ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.image_trailing, inflate);
                    if (imageView2 != null) {
                        i = R.id.text_one;
                        TextView textView = (TextView) StringDecoder.findView(R.id.text_one, inflate);
                        if (textView != null) {
                            i = R.id.text_two;
                            TextView textView2 = (TextView) StringDecoder.findView(R.id.text_two, inflate);
                            if (textView2 != null) {
                                return new ListRowBinding((RelativeLayout) inflate, constraintLayout, imageView, imageView2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // The message is a decoded prefix plus the resource name of i, read from the inflated
        // view's Resources.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpNmh1SSA6IA==", "BUdojj0N").concat(inflate.getResources().getResourceName(i)));
    }
}
