/*
 * Holds the child views of a grid-style row under a RelativeLayout root. Two static inflaters each
 * inflate a layout with no parent, look up a fixed sequence of children and throw on the first one
 * missing, then call different constructors. Fields whose view type varies between constructors
 * are declared as View, so one field can hold a LinearLayout for one layout and a TextView or
 * RoundImageView for another. Callers must cast those fields to the type the inflater they used
 * put there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.lock.LockPattern;
import diary.journal.lock.mood.daily.view.RoundImageView;

import text.StringDecoder;

public final class GridItemBinding {
   /**
    * Typed View because the three constructors pass a ConstraintLayout, an AppCompatImageView or a
    * LinearLayout here.
    */
   public final View headerLayout;
   public final RelativeLayout rootView;
   public final View badgeView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView photoView;
   /**
    * lockView, bodyLayout and footerLayout hold different types per constructor; for instance,
    * bodyLayout is a RoundImageView from inflateOverlay but a LinearLayout from inflateGrid, so
    * any cast must match the inflater used.
    */
   public final View lockView;
   public final View bodyLayout;
   public final View footerLayout;

   /**
    * Used by inflateOverlay: bodyLayout receives the round image, and footerLayout and lockView
    * receive TextViews.
    */
   public GridItemBinding(RelativeLayout rootView, ConstraintLayout headerLayout, ImageView photoView, ImageView badgeView, RoundImageView bodyLayout, TextView titleText, TextView subtitleText, TextView footerLayout, TextView lockView) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.photoView = photoView;
      this.badgeView = badgeView;
      this.bodyLayout = bodyLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
      this.lockView = lockView;
   }

   /**
    * Accepts a LockPattern for bodyLayout and plain Views for footerLayout and badgeView.
    */
   public GridItemBinding(RelativeLayout rootView, TextView titleText, ImageView photoView, AppCompatImageView headerLayout, LockPattern bodyLayout, TextView subtitleText, View footerLayout, View badgeView, TextView lockView) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.photoView = photoView;
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
      this.badgeView = badgeView;
      this.lockView = lockView;
   }

   /**
    * Used by inflateGrid; each argument is stored under the field of the same name.
    */
   public GridItemBinding(RelativeLayout rootView, LinearLayout headerLayout, ImageView photoView, ImageView badgeView, ImageView lockView, LinearLayout bodyLayout, LinearLayout footerLayout, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.photoView = photoView;
      this.badgeView = badgeView;
      this.lockView = lockView;
      this.bodyLayout = bodyLayout;
      this.footerLayout = footerLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * Inflates with a null parent and attachToRoot false, so the returned root is unattached and
    * the caller must add it to a container. id is set before each lookup so the exception names
    * the first missing child; for example, if the footer layout is absent the message ends with
    * the name for 2131362927.
    */
   public static GridItemBinding inflateGrid(LayoutInflater inflater) {
      View view = inflater.inflate(2131558526, null, false);
      int id = 2131362080;
      LinearLayout headerLayout = (LinearLayout)StringDecoder.findChildViewById(2131362080, view);
      if(headerLayout != null) {
         id = 2131362557;
         ImageView photoView = (ImageView)StringDecoder.findChildViewById(2131362557, view);
         if(photoView != null) {
            id = 2131362714;
            ImageView badgeView = (ImageView)StringDecoder.findChildViewById(2131362714, view);
            if(badgeView != null) {
               id = 2131362787;
               ImageView lockView = (ImageView)StringDecoder.findChildViewById(2131362787, view);
               if(lockView != null) {
                  id = 2131362899;
                  LinearLayout bodyLayout = (LinearLayout)StringDecoder.findChildViewById(2131362899, view);
                  if(bodyLayout != null) {
                     id = 2131362927;
                     LinearLayout footerLayout = (LinearLayout)StringDecoder.findChildViewById(2131362927, view);
                     if(footerLayout != null) {
                        id = 2131363743;
                        TextView titleText = (TextView)StringDecoder.findChildViewById(2131363743, view);
                        if(titleText != null) {
                           id = 2131363826;
                           TextView subtitleText = (TextView)StringDecoder.findChildViewById(2131363826, view);
                           if(subtitleText != null) {
                              // The inflated root itself is cast to RelativeLayout; a layout with
                              // another root type throws ClassCastException here.
                              return new GridItemBinding((RelativeLayout)view, headerLayout, photoView, badgeView, lockView, bodyLayout, footerLayout, titleText, subtitleText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only on a null lookup; the decoded prefix is followed by the missing child's
      // resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("NGkUc1BuPyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "n1yg9XDT").concat(resourceName));
   }

   /**
    * Same pattern as inflateGrid for another layout: the header must be a ConstraintLayout, the
    * body a RoundImageView, and four TextViews are required. The photo lookup uses the same id,
    * 2131362557, as inflateGrid.
    */
   public static GridItemBinding inflateOverlay(LayoutInflater inflater) {
      View view = inflater.inflate(2131558595, null, false);
      int id = 2131361991;
      ConstraintLayout headerLayout = (ConstraintLayout)StringDecoder.findChildViewById(2131361991, view);
      if(headerLayout != null) {
         id = 2131362557;
         ImageView photoView = (ImageView)StringDecoder.findChildViewById(2131362557, view);
         if(photoView != null) {
            id = 2131362703;
            ImageView badgeView = (ImageView)StringDecoder.findChildViewById(2131362703, view);
            if(badgeView != null) {
               id = 2131363216;
               RoundImageView bodyLayout = (RoundImageView)StringDecoder.findChildViewById(2131363216, view);
               if(bodyLayout != null) {
                  id = 2131363618;
                  TextView titleText = (TextView)StringDecoder.findChildViewById(2131363618, view);
                  if(titleText != null) {
                     id = 2131363624;
                     TextView subtitleText = (TextView)StringDecoder.findChildViewById(2131363624, view);
                     if(subtitleText != null) {
                        id = 2131363722;
                        TextView footerLayout = (TextView)StringDecoder.findChildViewById(2131363722, view);
                        if(footerLayout != null) {
                           id = 2131363844;
                           TextView lockView = (TextView)StringDecoder.findChildViewById(2131363844, view);
                           if(lockView != null) {
                              // The ConstraintLayout and RoundImageView argument types make Java
                              // choose the first constructor here.
                              return new GridItemBinding((RelativeLayout)view, headerLayout, photoView, badgeView, bodyLayout, titleText, subtitleText, footerLayout, lockView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpB2hGSXI6IA==", "2tphsf6n").concat(resourceName));
   }
}
