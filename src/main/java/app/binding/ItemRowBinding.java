/*
 * Holds a row's RelativeLayout root and four children; inflate() finds them by id and, if any
 * lookup returns null, throws an exception naming that child. Fields that receive different view
 * types from the two constructors are typed View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import text.StringDecoder;

public final class ItemRowBinding {
   public final View rightLayout;
   public final LinearLayout leftLayout;
   public final View iconView;
   public final RelativeLayout rootView;
   public final TextView labelText;

   /**
    * The first LinearLayout is not stored, and rightLayout and iconView receive TextViews here,
    * unlike the inflate path.
    */
   public ItemRowBinding(LinearLayout layout, LinearLayout leftLayout, RelativeLayout rootView, TextView labelText, TextView rightLayout, TextView iconView) {
      this.leftLayout = leftLayout;
      this.rootView = rootView;
      this.labelText = labelText;
      this.rightLayout = rightLayout;
      this.iconView = iconView;
   }

   public ItemRowBinding(RelativeLayout rootView, LinearLayout leftLayout, ImageView iconView, LinearLayout rightLayout, TextView labelText) {
      this.rootView = rootView;
      this.leftLayout = leftLayout;
      this.iconView = iconView;
      this.rightLayout = rightLayout;
      this.labelText = labelText;
   }

   /**
    * Inflated without a parent; each lookup sets id first so the exception message ends with the
    * name of the child not found, for example the name for 2131363631 when the label is missing.
    */
   public static ItemRowBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(2131558536, null, false);
      int id = 2131362080;
      LinearLayout leftLayout = (LinearLayout)StringDecoder.findChildViewById(2131362080, view);
      if(leftLayout != null) {
         id = 2131362549;
         ImageView iconView = (ImageView)StringDecoder.findChildViewById(2131362549, view);
         if(iconView != null) {
            id = 2131362870;
            LinearLayout rightLayout = (LinearLayout)StringDecoder.findChildViewById(2131362870, view);
            if(rightLayout != null) {
               id = 2131363631;
               TextView labelText = (TextView)StringDecoder.findChildViewById(2131363631, view);
               if(labelText != null) {
                  // The root must be a RelativeLayout or this cast throws ClassCastException.
                  return new ItemRowBinding((RelativeLayout)view, leftLayout, iconView, rightLayout, labelText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpTWhPSQc6IA==", "9oC2H5EX").concat(resourceName));
   }
}
