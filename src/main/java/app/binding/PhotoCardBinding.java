/*
 * Inflates a photo card layout and gathers nine child views, including a RoundImageView, into
 * final fields. inflate looks the children up in a fixed order with nested null checks and keeps
 * the id of each lookup, so the first missing view is reported by resource name through a
 * NullPointerException. One lookup only checks that its view is present: the view is required but
 * not kept. The constructor stores what it is given, without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.RoundImageView;

import text.StringDecoder;

public final class PhotoCardBinding {
    public final RelativeLayout rootLayout;
    public final ConstraintLayout constraintContainer;
    public final CardView cardView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * Typed RoundImageView, so inflate casts the view it finds to that class and fails with
     * ClassCastException for any other type.
     */
    public final RoundImageView photoImage;
    public final RelativeLayout rowLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * Stores references only; callers that bypass inflate must pass non-null views of the right
     * types themselves.
     */
    public PhotoCardBinding(
            RelativeLayout rootLayout,
            ConstraintLayout constraintContainer,
            CardView cardView,
            ImageView imageOne,
            ImageView imageTwo,
            RoundImageView photoImage,
            RelativeLayout rowLayout,
            TextView textOne,
            TextView textTwo,
            TextView textThree) {
        this.rootLayout = rootLayout;
        this.constraintContainer = constraintContainer;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.photoImage = photoImage;
        this.rowLayout = rowLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public static PhotoCardBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller must add rootLayout to a view
        // hierarchy.
        View view = inflater.inflate(2131558652, null, false);
        // id is reassigned before every lookup, so when one returns null it still holds that
        // lookup's id for the error message.
        int id = 2131362018;
        ConstraintLayout constraintContainer = (ConstraintLayout) StringDecoder.findChildViewById(2131362018, view);
        if (constraintContainer != null) {
            id = 2131362085;
            CardView cardView = (CardView) StringDecoder.findChildViewById(2131362085, view);
            if (cardView != null) {
                id = 2131362471;
                // The view with id 2131362471 must exist for inflate to succeed, but the result is
                // dropped after the check, so the binding has no field for it; CardItemBinding
                // keeps the view with this same id as imageOne.
                if ((ImageView) StringDecoder.findChildViewById(2131362471, view) != null) {
                    id = 2131362712;
                    ImageView imageOne = (ImageView) StringDecoder.findChildViewById(2131362712, view);
                    if (imageOne != null) {
                        id = 2131362719;
                        ImageView imageTwo = (ImageView) StringDecoder.findChildViewById(2131362719, view);
                        if (imageTwo != null) {
                            id = 2131363215;
                            RoundImageView photoImage = (RoundImageView) StringDecoder.findChildViewById(2131363215, view);
                            if (photoImage != null) {
                                id = 2131363280;
                                RelativeLayout rowLayout = (RelativeLayout) StringDecoder.findChildViewById(2131363280, view);
                                if (rowLayout != null) {
                                    id = 2131363646;
                                    TextView textOne = (TextView) StringDecoder.findChildViewById(2131363646, view);
                                    if (textOne != null) {
                                        id = 2131363647;
                                        TextView textTwo = (TextView) StringDecoder.findChildViewById(2131363647, view);
                                        if (textTwo != null) {
                                            id = 2131363649;
                                            TextView textThree = (TextView) StringDecoder.findChildViewById(2131363649, view);
                                            if (textThree != null) {
                                                // Reached only once all ten lookups, including the
                                                // presence-only one, have returned views; the root
                                                // is cast to RelativeLayout here.
                                                return new PhotoCardBinding(
                                                        (RelativeLayout) view,
                                                        constraintContainer,
                                                        cardView,
                                                        imageOne,
                                                        imageTwo,
                                                        photoImage,
                                                        rowLayout,
                                                        textOne,
                                                        textTwo,
                                                        textThree);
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
        // After any failed lookup, id still holds the id that returned null, so the resource name
        // in the message points at the missing view.
        String resourceName = view.getResources().getResourceName(id);
        // Decoded fixed prefix plus the resource name; the exception is thrown whenever control
        // reaches this line.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpOGhqSSU6IA==", "LJaj0akT").concat(resourceName));
    }
}
