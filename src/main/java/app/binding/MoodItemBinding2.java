/*
 * Inflates one fixed layout and binds its eleven required child views, each fetched by numeric id
 * through StringDecoder.findChildViewById. The lookups are nested, so each one runs only when
 * every earlier one found its view. The id about to be looked up is stored in i first, so on the
 * first miss control drops out of the nesting to a throw that names that id. When all views are
 * found, the root, cast to LinearLayout, and the views go to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import text.StringDecoder;

public final class MoodItemBinding2 {
    public final CardView cardView;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final AppCompatImageView backImage;
    public final AppCompatImageView shareImage;
    public final ImageView moodIcon;
    public final ImageView weatherIcon;
    public final ImageView tagIcon;
    public final TextView dateText;
    public final TextView noteText;
    public final AppCompatTextView titleText;
    public final TextView timeText;

    /**
     * Arguments are matched by position only. In inflate, the local moodImage becomes backImage,
     * imageView7 becomes shareImage and imageView becomes moodIcon, so the local names there do
     * not tell which field a view ends up in.
     */
    public MoodItemBinding2(LinearLayout rootLayout, CardView cardView, ImageView iconImage, AppCompatImageView backImage, AppCompatImageView shareImage, ImageView moodIcon, ImageView weatherIcon, ImageView tagIcon, TextView dateText, TextView noteText, AppCompatTextView titleText, TextView timeText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moodIcon = moodIcon;
        this.weatherIcon = weatherIcon;
        this.tagIcon = tagIcon;
        this.dateText = dateText;
        this.noteText = noteText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
     * caller adds it to a container.
     */
    public static app.binding.MoodItemBinding2 inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558669, null, false);
        // i starts at the first id and is overwritten just before each lookup. For example, if the
        // fourth lookup, 2131362604, returns null, i still holds 2131362604 when control reaches
        // the throw.
        int i = 2131362086;
        CardView card_view = (CardView) StringDecoder.findChildViewById(2131362086, rootView);
        if (card_view != null) {
            i = 2131362538;
            ImageView iconImage = (ImageView) StringDecoder.findChildViewById(2131362538, rootView);
            if (iconImage != null) {
                i = 2131362584;
                AppCompatImageView moodImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362584, rootView);
                if (moodImage != null) {
                    i = 2131362604;
                    AppCompatImageView imageView7 = (AppCompatImageView) StringDecoder.findChildViewById(2131362604, rootView);
                    if (imageView7 != null) {
                        i = 2131362609;
                        ImageView imageView = (ImageView) StringDecoder.findChildViewById(2131362609, rootView);
                        if (imageView != null) {
                            i = 2131362779;
                            ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(2131362779, rootView);
                            if (imageView2 != null) {
                                i = 2131362780;
                                ImageView imageView3 = (ImageView) StringDecoder.findChildViewById(2131362780, rootView);
                                if (imageView3 != null) {
                                    i = 2131363671;
                                    TextView textView1 = (TextView) StringDecoder.findChildViewById(2131363671, rootView);
                                    if (textView1 != null) {
                                        i = 2131363708;
                                        TextView textView2 = (TextView) StringDecoder.findChildViewById(2131363708, rootView);
                                        if (textView2 != null) {
                                            i = 2131363709;
                                            AppCompatTextView textView3 = (AppCompatTextView) StringDecoder.findChildViewById(2131363709, rootView);
                                            if (textView3 != null) {
                                                i = 2131363852;
                                                TextView textView4 = (TextView) StringDecoder.findChildViewById(2131363852, rootView);
                                                if (textView4 != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view. The root is cast to LinearLayout, which
                                                    // throws ClassCastException if the layout's root is
                                                    // another class.
                                                    return new MoodItemBinding2((LinearLayout) rootView, card_view, iconImage, moodImage, imageView7, imageView, imageView2, imageView3, textView1, textView2, textView3, textView4);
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
        // getResourceName turns the failing id into its full resource name; it throws
        // Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(i);
        // The message is the text StringDecoder.decode returns for these two arguments, followed
        // by the resource name. inflate throws instead of returning null, so callers never get a
        // binding for an incomplete layout.
        throw new NullPointerException(StringDecoder.decode("FGkacxFuLyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "beYixH2U").concat(resourceName));
    }
}
