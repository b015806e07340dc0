/*
 * Holds the views of a mood card layout. inflate() inflates the layout without a parent, looks up
 * thirteen children in a fixed order and, on the first null lookup, throws with that child's
 * resource name; otherwise it builds the holder through the RelativeLayout constructor. The other
 * constructor takes a different set of widgets, such as RadioButtons and ConstraintLayouts, so
 * several fields are declared as View or ViewGroup to accept both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.mood.MoodStabilityView;

import text.StringDecoder;

public final class MoodViewBinding {
   public final ConstraintLayout detailLayout;
   /**
    * rootView and cardView are ViewGroups because one constructor passes ConstraintLayouts and the
    * other a RelativeLayout and a CardView.
    */
   public final ViewGroup rootView;
   public final View containerLayout;
   public final ViewGroup cardView;
   public final TextView captionText;
   public final TextView subtitleText;
   /**
    * dividerTop and dividerBottom are RadioButtons from the first constructor but plain Views from
    * inflate(), so only View methods are usable without a cast.
    */
   public final View dividerTop;
   public final View dividerBottom;
   public final View panelLayout;
   /**
    * stabilityView holds a MoodStabilityView only when built by inflate(); the first constructor
    * puts a TextView here.
    */
   public final View stabilityView;
   public final ImageView iconView;
   public final TextView titleText;
   public final TextView valueText;

   /**
    * The leading LinearLayout is not stored; the other arguments fill the fields of the same name.
    */
   public MoodViewBinding(LinearLayout layout, ConstraintLayout detailLayout, ConstraintLayout rootView, ConstraintLayout cardView, ImageView iconView, TextView titleText, ImageView containerLayout, RadioButton dividerTop, RadioButton dividerBottom, TextView subtitleText, TextView valueText, TextView captionText, TextView stabilityView, TextView panelLayout) {
      this.detailLayout = detailLayout;
      this.rootView = rootView;
      this.cardView = cardView;
      this.iconView = iconView;
      this.titleText = titleText;
      this.containerLayout = containerLayout;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.captionText = captionText;
      this.stabilityView = stabilityView;
      this.panelLayout = panelLayout;
   }

   /**
    * Used by inflate(); the inflated RelativeLayout root fills rootView.
    */
   public MoodViewBinding(RelativeLayout rootView, CardView cardView, AppCompatImageView iconView, LinearLayout containerLayout, MoodStabilityView stabilityView, RelativeLayout panelLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, ConstraintLayout detailLayout, View dividerTop, View dividerBottom) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.iconView = iconView;
      this.containerLayout = containerLayout;
      this.stabilityView = stabilityView;
      this.panelLayout = panelLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.captionText = captionText;
      this.detailLayout = detailLayout;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
   }

   /**
    * id is updated before each lookup so that on failure it names the child being searched; for
    * example, if the MoodStabilityView is missing, id is 2131363011 and that resource's name ends
    * the message.
    */
   public static MoodViewBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(2131558657, null, false);
      int id = 2131362080;
      CardView cardView = (CardView)StringDecoder.findChildViewById(2131362080, view);
      if(cardView != null) {
         id = 2131362502;
         AppCompatImageView iconView = (AppCompatImageView)StringDecoder.findChildViewById(2131362502, view);
         if(iconView != null) {
            id = 2131362902;
            LinearLayout containerLayout = (LinearLayout)StringDecoder.findChildViewById(2131362902, view);
            if(containerLayout != null) {
               id = 2131362903;
               // This LinearLayout only has to exist; it is not passed to the holder.
               if((LinearLayout)StringDecoder.findChildViewById(2131362903, view) != null) {
                  id = 2131363011;
                  MoodStabilityView stabilityView = (MoodStabilityView)StringDecoder.findChildViewById(2131363011, view);
                  if(stabilityView != null) {
                     id = 2131363280;
                     RelativeLayout panelLayout = (RelativeLayout)StringDecoder.findChildViewById(2131363280, view);
                     if(panelLayout != null) {
                        id = 2131363753;
                        TextView titleText = (TextView)StringDecoder.findChildViewById(2131363753, view);
                        if(titleText != null) {
                           id = 2131363754;
                           TextView subtitleText = (TextView)StringDecoder.findChildViewById(2131363754, view);
                           if(subtitleText != null) {
                              id = 2131363836;
                              TextView valueText = (TextView)StringDecoder.findChildViewById(2131363836, view);
                              if(valueText != null) {
                                 id = 2131363844;
                                 TextView captionText = (TextView)StringDecoder.findChildViewById(2131363844, view);
                                 if(captionText != null) {
                                    id = 2131363878;
                                    ConstraintLayout detailLayout = (ConstraintLayout)StringDecoder.findChildViewById(2131363878, view);
                                    if(detailLayout != null) {
                                       id = 2131363918;
                                       // The two dividers are looked up as plain Views, so a view
                                       // of any type with these ids is accepted.
                                       View dividerTop = StringDecoder.findChildViewById(2131363918, view);
                                       if(dividerTop != null) {
                                          id = 2131363919;
                                          View dividerBottom = StringDecoder.findChildViewById(2131363919, view);
                                          if(dividerBottom != null) {
                                             // Casting the inflated root to RelativeLayout throws
                                             // ClassCastException if the layout's root is another
                                             // type.
                                             return new MoodViewBinding((RelativeLayout)view, cardView, iconView, containerLayout, stabilityView, panelLayout, titleText, subtitleText, valueText, captionText, detailLayout, dividerTop, dividerBottom);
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

      // Reached only when a lookup returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpMGhuSQI6IA==", "DNFAEBl5").concat(resourceName));
   }
}
