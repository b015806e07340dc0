/*
 * Holds references to 86 views of one settings screen: a RelativeLayout root, fifteen
 * ConstraintLayout rows, four cards and forty images. It also holds four RelativeLayouts, two
 * switches, nineteen text views and a divider. The class has no inflate or bind method, so its
 * creator must find every view and pass all of them to the one constructor in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
  /**
   * Set from the constructor's rootView parameter; no other field's name differs from its
   * parameter's.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  
  /**
   * Rows are numbered in the order the constructor takes them; each field pairs with the parameter
   * of the same name.
   */
  @NonNull
  public final ConstraintLayout rowLayout1;

  
  @NonNull
  public final ConstraintLayout rowLayout2;

  
  @NonNull
  public final ConstraintLayout rowLayout3;

  
  @NonNull
  public final ConstraintLayout rowLayout4;

  
  @NonNull
  public final ConstraintLayout rowLayout5;

  
  @NonNull
  public final ConstraintLayout rowLayout6;

  
  @NonNull
  public final ConstraintLayout rowLayout7;

  
  @NonNull
  public final ConstraintLayout rowLayout8;

  
  @NonNull
  public final ConstraintLayout rowLayout9;

  
  @NonNull
  public final ConstraintLayout rowLayout10;

  
  @NonNull
  public final ConstraintLayout rowLayout11;

  
  @NonNull
  public final ConstraintLayout rowLayout12;

  
  @NonNull
  public final ConstraintLayout rowLayout13;

  
  @NonNull
  public final ConstraintLayout rowLayout14;

  
  @NonNull
  public final ConstraintLayout rowLayout15;

  
  /**
   * No field records which rows or images sit inside which card; the class keeps only flat
   * references. The CardView type gives callers its card-specific setters without a cast.
   */
  @NonNull
  public final CardView cardView1;

  
  @NonNull
  public final CardView cardView2;

  
  @NonNull
  public final CardView cardView3;

  
  @NonNull
  public final CardView cardView4;

  
  /**
   * The forty image slots mix two declared types: sixteen are ImageView and twenty-four are
   * AppCompatImageView. Callers reach the AppCompat API only through the latter.
   */
  @NonNull
  public final ImageView imageView1;

  
  /**
   * Declared AppCompatImageView, so passing a plain ImageView for this parameter does not compile.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  
  @NonNull
  public final AppCompatImageView imageView3;

  
  /**
   * Declared ImageView, so an AppCompatImageView may be passed in, but callers see only the
   * ImageView API through this field.
   */
  @NonNull
  public final ImageView imageView4;

  
  @NonNull
  public final ImageView imageView5;

  
  @NonNull
  public final AppCompatImageView imageView6;

  
  @NonNull
  public final AppCompatImageView imageView7;

  
  @NonNull
  public final ImageView imageView8;

  
  @NonNull
  public final AppCompatImageView imageView9;

  
  @NonNull
  public final AppCompatImageView imageView10;

  
  @NonNull
  public final ImageView imageView11;

  
  @NonNull
  public final AppCompatImageView imageView12;

  
  @NonNull
  public final ImageView imageView13;

  
  @NonNull
  public final AppCompatImageView imageView14;

  
  @NonNull
  public final AppCompatImageView imageView15;

  
  @NonNull
  public final ImageView imageView16;

  
  @NonNull
  public final AppCompatImageView imageView17;

  
  @NonNull
  public final AppCompatImageView imageView18;

  
  @NonNull
  public final ImageView imageView19;

  
  @NonNull
  public final AppCompatImageView imageView20;

  
  @NonNull
  public final ImageView imageView21;

  
  @NonNull
  public final AppCompatImageView imageView22;

  
  @NonNull
  public final ImageView imageView23;

  
  @NonNull
  public final AppCompatImageView imageView24;

  
  @NonNull
  public final AppCompatImageView imageView25;

  
  @NonNull
  public final ImageView imageView26;

  
  @NonNull
  public final ImageView imageView27;

  
  @NonNull
  public final AppCompatImageView imageView28;

  
  @NonNull
  public final ImageView imageView29;

  
  @NonNull
  public final AppCompatImageView imageView30;

  
  @NonNull
  public final AppCompatImageView imageView31;

  
  @NonNull
  public final ImageView imageView32;

  
  @NonNull
  public final AppCompatImageView imageView33;

  
  @NonNull
  public final ImageView imageView34;

  
  @NonNull
  public final AppCompatImageView imageView35;

  
  @NonNull
  public final AppCompatImageView imageView36;

  
  @NonNull
  public final AppCompatImageView imageView37;

  
  @NonNull
  public final ImageView imageView38;

  
  @NonNull
  public final AppCompatImageView imageView39;

  
  @NonNull
  public final AppCompatImageView imageView40;

  
  /**
   * Four RelativeLayout slots besides rootLayout, numbered in constructor order.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  
  @NonNull
  public final RelativeLayout relativeLayout2;

  
  @NonNull
  public final RelativeLayout relativeLayout3;

  
  @NonNull
  public final RelativeLayout relativeLayout4;

  
  /**
   * Typed SwitchCompat, so callers read and change the toggle through isChecked and setChecked
   * with no cast.
   */
  @NonNull
  public final SwitchCompat switch1;

  
  @NonNull
  public final SwitchCompat switch2;

  
  /**
   * All nineteen text slots are typed TextView except textView18.
   */
  @NonNull
  public final TextView textView1;

  
  @NonNull
  public final TextView textView2;

  
  @NonNull
  public final TextView textView3;

  
  @NonNull
  public final TextView textView4;

  
  @NonNull
  public final TextView textView5;

  
  @NonNull
  public final TextView textView6;

  
  @NonNull
  public final TextView textView7;

  
  @NonNull
  public final TextView textView8;

  
  @NonNull
  public final TextView textView9;

  
  @NonNull
  public final TextView textView10;

  
  @NonNull
  public final TextView textView11;

  
  @NonNull
  public final TextView textView12;

  
  @NonNull
  public final TextView textView13;

  
  @NonNull
  public final TextView textView14;

  
  @NonNull
  public final TextView textView15;

  
  @NonNull
  public final TextView textView16;

  
  @NonNull
  public final TextView textView17;

  
  /**
   * The one text slot declared AppCompatTextView; the constructor requires exactly that type here.
   */
  @NonNull
  public final AppCompatTextView textView18;

  
  @NonNull
  public final TextView textView19;

  
  /**
   * Typed as plain View, so any view type can fill this slot.
   */
  @NonNull
  public final View viewDivider;

  public SettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rowLayout1, @NonNull ConstraintLayout rowLayout2,
      @NonNull ConstraintLayout rowLayout3, @NonNull ConstraintLayout rowLayout4,
      @NonNull ConstraintLayout rowLayout5, @NonNull ConstraintLayout rowLayout6,
      @NonNull ConstraintLayout rowLayout7, @NonNull ConstraintLayout rowLayout8,
      @NonNull ConstraintLayout rowLayout9, @NonNull ConstraintLayout rowLayout10,
      @NonNull ConstraintLayout rowLayout11, @NonNull ConstraintLayout rowLayout12,
      @NonNull ConstraintLayout rowLayout13, @NonNull ConstraintLayout rowLayout14,
      @NonNull ConstraintLayout rowLayout15, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull ImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull ImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull AppCompatImageView imageView10,
      @NonNull ImageView imageView11, @NonNull AppCompatImageView imageView12,
      @NonNull ImageView imageView13, @NonNull AppCompatImageView imageView14,
      @NonNull AppCompatImageView imageView15, @NonNull ImageView imageView16,
      @NonNull AppCompatImageView imageView17, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView19, @NonNull AppCompatImageView imageView20,
      @NonNull ImageView imageView21, @NonNull AppCompatImageView imageView22,
      @NonNull ImageView imageView23, @NonNull AppCompatImageView imageView24,
      @NonNull AppCompatImageView imageView25, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull AppCompatImageView imageView28,
      @NonNull ImageView imageView29, @NonNull AppCompatImageView imageView30,
      @NonNull AppCompatImageView imageView31, @NonNull ImageView imageView32,
      @NonNull AppCompatImageView imageView33, @NonNull ImageView imageView34,
      @NonNull AppCompatImageView imageView35, @NonNull AppCompatImageView imageView36,
      @NonNull AppCompatImageView imageView37, @NonNull ImageView imageView38,
      @NonNull AppCompatImageView imageView39, @NonNull AppCompatImageView imageView40,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull TextView textView19, @NonNull View viewDivider) {
    // Each line copies one parameter into its same-named field, except rootView into rootLayout.
    // All fields are final, so this constructor is the only place they are set.
    this.rootLayout = rootView;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.rowLayout7 = rowLayout7;
    this.rowLayout8 = rowLayout8;
    this.rowLayout9 = rowLayout9;
    this.rowLayout10 = rowLayout10;
    this.rowLayout11 = rowLayout11;
    this.rowLayout12 = rowLayout12;
    this.rowLayout13 = rowLayout13;
    this.rowLayout14 = rowLayout14;
    this.rowLayout15 = rowLayout15;
    // The cards come right after the fifteen rows in the parameter list; swapping two arguments of
    // the same type still compiles, so the caller's order decides which view lands in which field.
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    // The four RelativeLayouts follow imageView40 and precede the switches, matching the field
    // declarations above.
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.viewDivider = viewDivider;
  }

}
