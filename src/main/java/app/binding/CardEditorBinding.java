/*
 * Binds views from several layouts into one holder of eight generic slots. There are five
 * constructors, and each places its views in different slots. inflateCard and inflateEditor look
 * views up one by one through StringDecoder.findView and stop at the first missing one with an
 * exception naming it. inflate instead uses findViewById without checks. The getters read slots by
 * name, and two of them choose a slot by testing whether textView holds an EditText, so which
 * getters give meaningful views depends on the constructor that filled the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class CardEditorBinding {
    /**
     * Slot meanings differ per constructor. imageView is always an ImageView, but view, for
     * example, can be the root RelativeLayout, a ConstraintLayout or an ImageView.
     */
    public final ImageView imageView;
    public final View view;
    public final View view2;
    public final View view5;
    public final View view6;
    public final TextView textView;
    public final View view3;
    public final View view4;

    /**
     * Used by inflateCard. The root goes to view, the ConstraintLayout to view2, the CardView to
     * view5 and the inner RelativeLayout to view6. The three TextViews go to textView, view3 and
     * view4.
     */
    public CardEditorBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.view = relativeLayout;
        this.view2 = constraintLayout;
        this.view5 = cardView;
        this.imageView = imageView;
        this.view6 = relativeLayout2;
        this.textView = textView;
        this.view3 = textView2;
        this.view4 = textView3;
    }

    public static CardEditorBinding inflateCard(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and the
        // caller attaches it.
        View inflate = layoutInflater.inflate(2131558655, null, false);
        // id is set before each lookup so that, when a lookup returns null and the nested ifs fall
        // through to the throw, getResourceName reports the view that was missing. For example, a
        // missing CardView leaves id at the CardView's value.
        int id = 2131361991;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findView(2131361991, inflate);
        if (constraintLayout != null) {
            id = 2131362080;
            CardView cardView = (CardView) StringDecoder.findView(2131362080, inflate);
            if (cardView != null) {
                id = 2131362610;
                ImageView imageView = (ImageView) StringDecoder.findView(2131362610, inflate);
                if (imageView != null) {
                    id = 2131363280;
                    RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(2131363280, inflate);
                    if (relativeLayout != null) {
                        id = 2131363836;
                        TextView textView = (TextView) StringDecoder.findView(2131363836, inflate);
                        if (textView != null) {
                            id = 2131363844;
                            TextView textView2 = (TextView) StringDecoder.findView(2131363844, inflate);
                            if (textView2 != null) {
                                id = 2131363851;
                                TextView textView3 = (TextView) StringDecoder.findView(2131363851, inflate);
                                if (textView3 != null) {
                                    // The inflated root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    return new CardEditorBinding((RelativeLayout) inflate, constraintLayout, cardView, imageView, relativeLayout, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message is StringDecoder.decode's
        // result followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode("BWkbcxhuEyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "t2Hhqtgo").concat(inflate.getResources().getResourceName(id)));
    }

    public static CardEditorBinding inflateEditor(LayoutInflater layoutInflater) {
        // Uses the same checked lookup chain as inflateCard, over nine child views, and the first
        // null ends the chain at the throw below.
        View inflate = layoutInflater.inflate(2131558458, null, false);
        int id = 2131362031;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findView(2131362031, inflate);
        if (constraintLayout != null) {
            id = 2131362182;
            EditText editText = (EditText) StringDecoder.findView(2131362182, inflate);
            if (editText != null) {
                id = 2131362475;
                ImageView imageView = (ImageView) StringDecoder.findView(2131362475, inflate);
                if (imageView != null) {
                    id = 2131362479;
                    ImageView imageView2 = (ImageView) StringDecoder.findView(2131362479, inflate);
                    if (imageView2 != null) {
                        id = 2131362515;
                        ImageView imageView3 = (ImageView) StringDecoder.findView(2131362515, inflate);
                        if (imageView3 != null) {
                            id = 2131362751;
                            ImageView imageView4 = (ImageView) StringDecoder.findView(2131362751, inflate);
                            if (imageView4 != null) {
                                id = 2131363618;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) StringDecoder.findView(2131363618, inflate);
                                if (appCompatTextView != null) {
                                    id = 2131363844;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) StringDecoder.findView(2131363844, inflate);
                                    if (appCompatTextView2 != null) {
                                        id = 2131363935;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) StringDecoder.findView(2131363935, inflate);
                                        if (constraintLayout2 != null) {
                                            // Resolves to the eight-argument EditText constructor.
                                            // The root goes to view5, the ConstraintLayout to
                                            // view6, the EditText to textView, and the two
                                            // AppCompatTextViews to view3 and view4.
                                            return new CardEditorBinding((RelativeLayout) inflate, constraintLayout, editText, imageView, imageView3, imageView4, appCompatTextView, appCompatTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpJ2hBSXU6IA==", "Sa1qVMLJ").concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Puts the EditText in view2 rather than textView, so getFooterText and getTitleText, which
     * test textView, see only the final TextView argument here.
     */
    public CardEditorBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, View view, View view2, View view3, ImageView imageView, View view4, TextView textView) {
        this.view = constraintLayout;
        this.view2 = editText;
        this.view5 = view;
        this.view6 = view2;
        this.view3 = view3;
        this.imageView = imageView;
        this.view4 = view4;
        this.textView = textView;
    }

    /**
     * Fills view with the root, view2 with the LinearLayout, view5 with the ScrollView and view6
     * with the RecyclerView, which is the slot getContainerView casts.
     */
    public CardEditorBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3) {
        this.view = relativeLayout;
        this.imageView = imageView;
        this.view2 = linearLayout;
        this.view6 = recyclerView;
        this.view5 = scrollView;
        this.textView = textView;
        this.view3 = textView2;
        this.view4 = textView3;
    }

    public CardEditorBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.view5 = relativeLayout;
        this.view6 = constraintLayout;
        this.textView = editText;
        this.imageView = imageView;
        this.view = imageView2;
        this.view2 = imageView3;
        this.view3 = appCompatTextView;
        this.view4 = appCompatTextView2;
    }

    public CardEditorBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.imageView = imageView;
        this.view = imageView2;
        this.view2 = imageView3;
        this.view5 = imageView4;
        this.view6 = recyclerView;
        this.textView = textView;
        this.view3 = appCompatTextView;
        this.view4 = appCompatTextView2;
    }

    // The journal list layout's views (built by the RelativeLayout/ImageView/LinearLayout/RecyclerView/ScrollView constructor).
    public View getRootView() {
        // view holds the root for the constructors that take it as first argument. The EditText
        // constructor stores its second ImageView argument here and keeps the root in view5
        // instead.
        return view;
    }

    public ImageView getIconImage() {
        return imageView;
    }

    public View getEditText() {
        return view2;
    }

    public RecyclerView getContainerView() {
        // Casts view6, so it only works on bindings whose view6 holds a RecyclerView, such as
        // those from the ScrollView and four-ImageView constructors.
        return (RecyclerView) view6;
    }

    public View getCardView() {
        return view5;
    }

    // In the editor layouts (the EditText constructor) the edit field is in textView and the label in view3
    public TextView getFooterText() {
        // For a binding from inflate, textView is the edit_text EditText, so this returns view3,
        // the view looked up as footer_text.
        return textView instanceof EditText ? (TextView) view3 : textView;
    }

    /** The prompt title screen's text field (built by inflateEditor). */
    public EditText getTitleInput() {
        // Throws ClassCastException unless textView holds an EditText, which the constructor used
        // by inflateEditor and inflate guarantees.
        return (EditText) textView;
    }

    public TextView getTitleText() {
        // Mirror of getFooterText. With an EditText in textView, the EditText itself is returned;
        // otherwise view3 is returned and must be a TextView.
        return textView instanceof EditText ? textView : (TextView) view3;
    }

    public TextView getSubtitleText() {
        // Casts view4. Every constructor fills it from a TextView-typed argument except the
        // nine-argument one, where it is a plain View.
        return (TextView) view4;
    }

    /** The big-day title and note editor (the EditText constructor). */
    public static CardEditorBinding inflate(LayoutInflater layoutInflater) {
        // Unlike inflateCard and inflateEditor, findViewById results are passed on unchecked, so
        // an id missing from the layout leaves a null slot instead of throwing.
        RelativeLayout root = (RelativeLayout) layoutInflater.inflate(R.layout.activity_big_day_edit, null, false);
        return new CardEditorBinding(root, (ConstraintLayout) root.findViewById(R.id.cl_editor), (EditText) root.findViewById(R.id.edit_text),
                (ImageView) root.findViewById(R.id.back_button), (ImageView) root.findViewById(R.id.iv_editor_two), (ImageView) root.findViewById(R.id.iv_editor_three),
                (AppCompatTextView) root.findViewById(R.id.footer_text), (AppCompatTextView) root.findViewById(R.id.tv_title));
    }
}
