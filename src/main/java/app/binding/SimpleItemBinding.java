/*
 * Holds an icon, a label and a LinearLayout under a RelativeLayout root, built by one of two
 * inflaters for two layouts. Each inflater looks up three children and, on the first null, throws
 * with that child's resource name. The two constructors take the same types in a different order,
 * and each inflater calls one of them by passing its arguments in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import text.StringDecoder;

public final class SimpleItemBinding {
   public final ImageView iconView;
   public final TextView labelText;
   public final LinearLayout containerLayout;
   public final RelativeLayout rootView;

   /**
    * Used by inflateIconContainer: the ImageView comes before the LinearLayout.
    */
   public SimpleItemBinding(RelativeLayout rootView, ImageView iconView, LinearLayout containerLayout, TextView labelText) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.containerLayout = containerLayout;
      this.labelText = labelText;
   }

   /**
    * Used by inflateIconLabel: the LinearLayout comes first, and overload resolution relies on
    * this order, so swapping the arguments at a call site selects the other constructor.
    */
   public SimpleItemBinding(RelativeLayout rootView, LinearLayout containerLayout, ImageView iconView, TextView labelText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.iconView = iconView;
      this.labelText = labelText;
   }

   /**
    * Inflates without a parent; if the container is missing, id is 2131362852 when the exception
    * is built, so the message names that child.
    */
   public static SimpleItemBinding inflateIconContainer(LayoutInflater inflater) {
      View view = inflater.inflate(2131558632, null, false);
      int id = 2131362463;
      ImageView iconView = (ImageView)StringDecoder.findChildViewById(2131362463, view);
      if(iconView != null) {
         id = 2131362852;
         LinearLayout containerLayout = (LinearLayout)StringDecoder.findChildViewById(2131362852, view);
         if(containerLayout != null) {
            id = 2131363634;
            TextView labelText = (TextView)StringDecoder.findChildViewById(2131363634, view);
            if(labelText != null) {
               return new SimpleItemBinding((RelativeLayout)view, iconView, containerLayout, labelText);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpMmhlSXc6IA==", "FE3J0wTt").concat(resourceName));
   }

   /**
    * Same lookup pattern for another layout; the container here uses id 2131362080, which
    * ItemRowBinding and GridItemBinding also look up.
    */
   public static SimpleItemBinding inflateIconLabel(LayoutInflater inflater) {
      View view = inflater.inflate(2131558525, null, false);
      int id = 2131362080;
      LinearLayout containerLayout = (LinearLayout)StringDecoder.findChildViewById(2131362080, view);
      if(containerLayout != null) {
         id = 2131362549;
         ImageView iconView = (ImageView)StringDecoder.findChildViewById(2131362549, view);
         if(iconView != null) {
            id = 2131363631;
            TextView labelText = (TextView)StringDecoder.findChildViewById(2131363631, view);
            if(labelText != null) {
               return new SimpleItemBinding((RelativeLayout)view, containerLayout, iconView, labelText);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpRGhwSSE6IA==", "0PeW9vH7").concat(resourceName));
   }
}
