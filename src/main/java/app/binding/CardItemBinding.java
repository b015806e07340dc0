/*
 * Inflates one card layout and collects fourteen of its child views into final fields, so callers
 * can reach them without further lookups. The static inflate method builds a binding: it inflates
 * the layout with no parent, then looks up each child by id in a fixed order, with each lookup
 * nested inside the previous one's null check. The first lookup that returns null ends the chain,
 * and the method then throws a NullPointerException naming that view's resource entry instead of
 * returning a partly filled binding. The constructor only stores the references and checks
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import text.StringDecoder;

/**
 * Instances are fixed holders: every field is public final and is set once by the constructor.
 */
public final class CardItemBinding {
    /**
     * The inflated layout's root, cast from the inflated view when inflate returns; a layout whose
     * root is not a RelativeLayout fails there with ClassCastException.
     */
    public final RelativeLayout rootLayout;
    public final CardView cardView;
    public final ImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final ImageView imageThree;
    public final AppCompatImageView imageFour;
    public final ProgressBar progressBar;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final ConstraintLayout contentLayout;

    /**
     * Stores the given views as they are, with no null or type checks, so a binding built directly
     * rather than through inflate may hold nulls.
     */
    public CardItemBinding(RelativeLayout rootLayout, CardView cardView, ImageView imageOne, AppCompatImageView imageTwo, ImageView imageThree, AppCompatImageView imageFour, ProgressBar progressBar, RelativeLayout rowOne, RelativeLayout rowTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.progressBar = progressBar;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.contentLayout = contentLayout;
    }

    public static CardItemBinding inflate( LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's root comes back unattached; the
        // caller must add rootLayout to a parent, and the root's layout_ attributes have no parent
        // to produce LayoutParams from.
        View view = inflater.inflate( 2131558649, null, false);
        // id always holds the id of the lookup in progress and is reassigned just before each one,
        // so after a failed lookup the code below the nest can name the missing view. For example,
        // if the lookup for 2131362548 returns null, id is still 2131362548 at the throw.
        int id = 2131362080;
        // Each cast assumes the layout declares that view type; a view of another type fails here
        // with ClassCastException, not with the missing-view exception below.
        CardView cardView = (CardView) StringDecoder.findChildViewById(2131362080, view);
        if (cardView != null) {
            id = 2131362471;
            ImageView imageOne = (ImageView) StringDecoder.findChildViewById(2131362471, view);
            if (imageOne != null) {
                id = 2131362548;
                AppCompatImageView imageTwo = (AppCompatImageView) StringDecoder.findChildViewById(2131362548, view);
                if (imageTwo != null) {
                    id = 2131362673;
                    ImageView imageThree = (ImageView) StringDecoder.findChildViewById(2131362673, view);
                    if (imageThree != null) {
                        id = 2131362702;
                        AppCompatImageView imageFour = (AppCompatImageView) StringDecoder.findChildViewById(2131362702, view);
                        if (imageFour != null) {
                            id = 2131363139;
                            ProgressBar progressBar = (ProgressBar) StringDecoder.findChildViewById(2131363139, view);
                            if (progressBar != null) {
                                id = 2131363267;
                                RelativeLayout rowOne = (RelativeLayout) StringDecoder.findChildViewById(2131363267, view);
                                if (rowOne != null) {
                                    id = 2131363280;
                                    RelativeLayout rowTwo = (RelativeLayout) StringDecoder.findChildViewById(2131363280, view);
                                    if (rowTwo != null) {
                                        id = 2131363634;
                                        TextView textOne = (TextView) StringDecoder.findChildViewById(2131363634, view);
                                        if (textOne != null) {
                                            id = 2131363708;
                                            TextView textTwo = (TextView) StringDecoder.findChildViewById(2131363708, view);
                                            if (textTwo != null) {
                                                id = 2131363709;
                                                TextView textThree = (TextView) StringDecoder.findChildViewById(2131363709, view);
                                                if (textThree != null) {
                                                    id = 2131363740;
                                                    TextView textFour = (TextView) StringDecoder.findChildViewById(2131363740, view);
                                                    if (textFour != null) {
                                                        id = 2131363844;
                                                        TextView textFive = (TextView) StringDecoder.findChildViewById(2131363844, view);
                                                        if (textFive != null) {
                                                            id = 2131363878;
                                                            ConstraintLayout contentLayout = (ConstraintLayout) StringDecoder.findChildViewById(2131363878, view);
                                                            if (contentLayout != null) {
                                                                // Reached only when all fourteen lookups have found
                                                                // their views.
                                                                return new CardItemBinding((RelativeLayout) view, cardView, imageOne, imageTwo, imageThree, imageFour, progressBar, rowOne, rowTwo, textOne, textTwo, textThree, textFour, textFive, contentLayout);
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
                    }
                }
            }
        }
        // Reached only by falling out of the nest after a null lookup; getResourceName turns the
        // failing id into its resource entry name, and it throws Resources.NotFoundException
        // itself if these resources don't know the id.
        String resourceName = view.getResources().getResourceName(id);
        // The message is a decoded fixed prefix with the resource name appended, and the exception
        // is always thrown once control gets here.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpLGhtSQY6IA==", "XMBDPrZ0").concat(resourceName));
    }
}
