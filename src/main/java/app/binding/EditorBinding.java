/*
 * Holds six views under generic field names. They are filled from two layout resources by inflate
 * and inflateDiscountCard, or handed in by two further constructors. Each inflate method inflates
 * detached and looks up children by id one after another. It then either builds a binding or
 * throws a NullPointerException naming the first missing id. Which view a field holds depends on
 * the path that built the binding, so callers need to know the source layout before casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.view.IapDiscountCard;
import diary.journal.lock.mood.daily.view.RoundImageView;
import text.StringDecoder;

// Shared holder for several layouts, so the fields are typed as plain views.
public final class EditorBinding {
    public final View container;
    public final View input;
    public final View label;
    public final View radio;
    public final View root;
    public final View icon;

    /**
     * Used by inflate: container is the inflated RelativeLayout, while root is the
     * ConstraintLayout child, so root is not the top of the tree here.
     */
    public EditorBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, RadioButton radioButton, TextView textView) {
        this.container = relativeLayout;
        this.root = constraintLayout;
        this.input = editText;
        this.label = imageView;
        this.icon = radioButton;
        this.radio = textView;
    }

    /**
     * The lookups run in the order ConstraintLayout, EditText, ImageView, RadioButton, TextView;
     * the first null stops the chain with i holding that id.
     */
    public static EditorBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the returned tree is not attached anywhere until the
        // caller adds it.
        View inflate = layoutInflater.inflate(2131558633, null, false);
        int i = 2131362033;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findChildViewById(i, inflate);
        if (constraintLayout != null) {
            i = 2131362183;
            EditText editText = (EditText) StringDecoder.findChildViewById(i, inflate);
            if (editText != null) {
                i = 2131362761;
                ImageView imageView = (ImageView) StringDecoder.findChildViewById(i, inflate);
                if (imageView != null) {
                    i = 2131363187;
                    RadioButton radioButton = (RadioButton) StringDecoder.findChildViewById(i, inflate);
                    if (radioButton != null) {
                        i = 2131363858;
                        TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                        if (textView != null) {
                            // Throws ClassCastException if the layout's top element is not a
                            // RelativeLayout.
                            return new EditorBinding((RelativeLayout) inflate, constraintLayout, editText, imageView, radioButton, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("A2kxczBuAyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "WINBYduq").concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs eight lookups, but only five found views reach the binding. The AppCompatTextView at
     * 2131362345, the ConstraintLayout at 2131362346 and the LinearLayout at 2131362878 are only
     * required to exist.
     */
    public static EditorBinding inflateDiscountCard(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558654, null, false);
        int i = 2131362342;
        IapDiscountCard iapDiscountCard = (IapDiscountCard) StringDecoder.findChildViewById(i, inflate);
        if (iapDiscountCard != null) {
            i = 2131362345;
            if (((AppCompatTextView) StringDecoder.findChildViewById(i, inflate)) != null) {
                i = 2131362346;
                if (((ConstraintLayout) StringDecoder.findChildViewById(i, inflate)) != null) {
                    i = 2131362347;
                    RoundImageView roundImageView = (RoundImageView) StringDecoder.findChildViewById(i, inflate);
                    if (roundImageView != null) {
                        i = 2131362350;
                        RoundImageView roundImageView2 = (RoundImageView) StringDecoder.findChildViewById(i, inflate);
                        if (roundImageView2 != null) {
                            i = 2131362351;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) StringDecoder.findChildViewById(i, inflate);
                            if (appCompatTextView != null) {
                                i = 2131362353;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) StringDecoder.findChildViewById(i, inflate);
                                if (appCompatTextView2 != null) {
                                    i = 2131362878;
                                    if (((LinearLayout) StringDecoder.findChildViewById(i, inflate)) != null) {
                                        // These six arguments fit only the ViewGroup constructor,
                                        // since an AppCompatTextView is not a RadioButton. root
                                        // becomes the inflated view and container the
                                        // IapDiscountCard. input and radio take the two
                                        // RoundImageViews, and label and icon the two text views.
                                        return new EditorBinding((RelativeLayout) inflate, iapDiscountCard, roundImageView, roundImageView2, appCompatTextView, appCompatTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // As in inflate, i names the lookup that failed. With 2131362346 missing, the message ends
        // with that id's resource name even though that view would not have been kept.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpJGgVSQE6IA==", "P5EzLWso").concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Seven-argument form: root and container take the two image views, input and radio the two
     * LinearLayouts, label the EditText and icon the RecyclerView.
     */
    public EditorBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText, RecyclerView recyclerView) {
        this.container = imageView2;
        this.root = imageView;
        this.input = linearLayout;
        this.label = editText;
        this.icon = recyclerView;
        this.radio = linearLayout2;
    }

    /**
     * General form: root takes any ViewGroup, and the other five fields take the views in argument
     * order: container, input, radio, label, icon.
     */
    public EditorBinding(ViewGroup viewGroup, View view, View view2, View view3, TextView textView, View view4) {
        this.container = view;
        this.root = viewGroup;
        this.input = view2;
        this.radio = view3;
        this.label = textView;
        this.icon = view4;
    }
}
