/*
 * Inflates a list item layout whose root is a LinearLayout and binds thirty-three of its children
 * to final fields, then exposes most of them again through getters with descriptive names. inflate
 * looks the children up in a fixed nested order, with one extra lookup that only checks presence,
 * and throws a NullPointerException naming the first missing view. The getters add no logic: each
 * returns one field. Several map to fields in an order that differs from the field numbering, so
 * go by each getter's body rather than its position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.view.RoundImageView;

import text.StringDecoder;

public final class ThemeItemBinding {
    /**
     * The inflated root; no getter returns it, so callers read the field directly.
     */
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final ImageView iconOne;
    /**
     * Receives the constructor's titleText parameter, found by inflate at 2131362145; no getter
     * returns it, and getTitleText returns labelSix instead.
     */
    public final TextView draftText;
    public final ImageView iconTwo;
    public final RoundImageView avatarOne;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final RoundImageView avatarTwo;
    public final RoundImageView avatarThree;
    public final RoundImageView avatarFour;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ImageView iconNine;
    public final ImageView iconTen;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    /**
     * lineOne, lineTwo and lineThree are plain Views, so inflate does not cast them and any view
     * type under those ids passes.
     */
    public final View lineOne;
    public final RelativeLayout rowFive;
    public final View lineTwo;
    public final View lineThree;

    /**
     * Parameters map to fields one to one in order, with titleText going to draftText; nothing is
     * checked, so bindings built here rather than by inflate may hold nulls that the getters pass
     * straight through.
     */
    public ThemeItemBinding(LinearLayout rootView, LinearLayout headerLayout, ImageView iconOne, TextView titleText,
                            ImageView iconTwo, RoundImageView avatarOne, ImageView iconThree, ImageView iconFour,
                            ImageView iconFive, RoundImageView avatarTwo, RoundImageView avatarThree, RoundImageView avatarFour,
                            ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen,
                            LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree,
                            RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour,
                            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
                            TextView labelFive, TextView labelSix, View lineOne, RelativeLayout rowFive,
                            View lineTwo, View lineThree) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconOne = iconOne;
        this.draftText = titleText;
        this.iconTwo = iconTwo;
        this.avatarOne = avatarOne;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.lineOne = lineOne;
        this.rowFive = rowFive;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
    }

    public static ThemeItemBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the caller must add rootView to a hierarchy.
        View view = inflater.inflate(2131558639, null, false);
        // id is reassigned before each lookup, so when one returns null it still holds that
        // lookup's id for the error message.
        int id = 2131362143;
        LinearLayout headerLayout = (LinearLayout) StringDecoder.findChildViewById(2131362143, view);
        if (headerLayout != null) {
            id = 2131362144;
            ImageView iconOne = (ImageView) StringDecoder.findChildViewById(2131362144, view);
            if (iconOne != null) {
                id = 2131362145;
                TextView titleText = (TextView) StringDecoder.findChildViewById(2131362145, view);
                if (titleText != null) {
                    id = 2131362473;
                    ImageView iconTwo = (ImageView) StringDecoder.findChildViewById(2131362473, view);
                    if (iconTwo != null) {
                        id = 2131362478;
                        RoundImageView avatarOne = (RoundImageView) StringDecoder.findChildViewById(2131362478, view);
                        if (avatarOne != null) {
                            id = 2131362509;
                            ImageView iconThree = (ImageView) StringDecoder.findChildViewById(2131362509, view);
                            if (iconThree != null) {
                                id = 2131362543;
                                ImageView iconFour = (ImageView) StringDecoder.findChildViewById(2131362543, view);
                                if (iconFour != null) {
                                    id = 2131362549;
                                    ImageView iconFive = (ImageView) StringDecoder.findChildViewById(2131362549, view);
                                    if (iconFive != null) {
                                        id = 2131362611;
                                        // The ids 2131362611 to 2131362613 are the values
                                        // SkinItemBinding binds as imageOne to imageThree, but
                                        // here those views must be RoundImageViews or the cast
                                        // throws.
                                        RoundImageView avatarTwo = (RoundImageView) StringDecoder.findChildViewById(2131362611, view);
                                        if (avatarTwo != null) {
                                            id = 2131362612;
                                            RoundImageView avatarThree = (RoundImageView) StringDecoder.findChildViewById(2131362612, view);
                                            if (avatarThree != null) {
                                                id = 2131362613;
                                                RoundImageView avatarFour = (RoundImageView) StringDecoder.findChildViewById(2131362613, view);
                                                if (avatarFour != null) {
                                                    id = 2131362645;
                                                    ImageView iconSix = (ImageView) StringDecoder.findChildViewById(2131362645, view);
                                                    if (iconSix != null) {
                                                        id = 2131362655;
                                                        ImageView iconSeven = (ImageView) StringDecoder.findChildViewById(2131362655, view);
                                                        if (iconSeven != null) {
                                                            id = 2131362802;
                                                            // Likewise, 2131362802 to 2131362804 are the ids
                                                            // SkinItemBinding reads as imageFour to imageSix;
                                                            // here they become iconEight to iconTen.
                                                            ImageView iconEight = (ImageView) StringDecoder.findChildViewById(2131362802, view);
                                                            if (iconEight != null) {
                                                                id = 2131362803;
                                                                ImageView iconNine = (ImageView) StringDecoder.findChildViewById(2131362803, view);
                                                                if (iconNine != null) {
                                                                    id = 2131362804;
                                                                    ImageView iconTen = (ImageView) StringDecoder.findChildViewById(2131362804, view);
                                                                    if (iconTen != null) {
                                                                        id = 2131362850;
                                                                        LinearLayout sectionOne = (LinearLayout) StringDecoder.findChildViewById(2131362850, view);
                                                                        if (sectionOne != null) {
                                                                            id = 2131362869;
                                                                            // Presence-only check for 2131362869: inflate fails
                                                                            // if this view is absent, yet nothing keeps it, so
                                                                            // no field or getter reaches it.
                                                                            if ((RelativeLayout) StringDecoder.findChildViewById(2131362869, view) != null) {
                                                                                id = 2131362883;
                                                                                LinearLayout sectionTwo = (LinearLayout) StringDecoder.findChildViewById(2131362883, view);
                                                                                if (sectionTwo != null) {
                                                                                    id = 2131362919;
                                                                                    LinearLayout sectionThree = (LinearLayout) StringDecoder.findChildViewById(2131362919, view);
                                                                                    if (sectionThree != null) {
                                                                                        id = 2131363227;
                                                                                        RelativeLayout rowOne = (RelativeLayout) StringDecoder.findChildViewById(2131363227, view);
                                                                                        if (rowOne != null) {
                                                                                            id = 2131363228;
                                                                                            RelativeLayout rowTwo = (RelativeLayout) StringDecoder.findChildViewById(2131363228, view);
                                                                                            if (rowTwo != null) {
                                                                                                id = 2131363232;
                                                                                                RelativeLayout rowThree = (RelativeLayout) StringDecoder.findChildViewById(2131363232, view);
                                                                                                if (rowThree != null) {
                                                                                                    id = 2131363243;
                                                                                                    // 2131363243 is the id SkinItemBinding reads as
                                                                                                    // rowTwo; here it becomes rowFour.
                                                                                                    RelativeLayout rowFour = (RelativeLayout) StringDecoder.findChildViewById(2131363243, view);
                                                                                                    if (rowFour != null) {
                                                                                                        id = 2131363589;
                                                                                                        TextView labelOne = (TextView) StringDecoder.findChildViewById(2131363589, view);
                                                                                                        if (labelOne != null) {
                                                                                                            id = 2131363611;
                                                                                                            TextView labelTwo = (TextView) StringDecoder.findChildViewById(2131363611, view);
                                                                                                            if (labelTwo != null) {
                                                                                                                id = 2131363629;
                                                                                                                TextView labelThree = (TextView) StringDecoder.findChildViewById(2131363629, view);
                                                                                                                if (labelThree != null) {
                                                                                                                    id = 2131363682;
                                                                                                                    TextView labelFour = (TextView) StringDecoder.findChildViewById(2131363682, view);
                                                                                                                    if (labelFour != null) {
                                                                                                                        id = 2131363704;
                                                                                                                        TextView labelFive = (TextView) StringDecoder.findChildViewById(2131363704, view);
                                                                                                                        if (labelFive != null) {
                                                                                                                            id = 2131363844;
                                                                                                                            // 2131363844 is also the id CardItemBinding binds as
                                                                                                                            // textFive.
                                                                                                                            TextView labelSix = (TextView) StringDecoder.findChildViewById(2131363844, view);
                                                                                                                            if (labelSix != null) {
                                                                                                                                id = 2131363879;
                                                                                                                                View lineOne = StringDecoder.findChildViewById(2131363879, view);
                                                                                                                                if (lineOne != null) {
                                                                                                                                    id = 2131363888;
                                                                                                                                    RelativeLayout rowFive = (RelativeLayout) StringDecoder.findChildViewById(2131363888, view);
                                                                                                                                    if (rowFive != null) {
                                                                                                                                        id = 2131363943;
                                                                                                                                        View lineTwo = StringDecoder.findChildViewById(2131363943, view);
                                                                                                                                        if (lineTwo != null) {
                                                                                                                                            id = 2131363944;
                                                                                                                                            View lineThree = StringDecoder.findChildViewById(2131363944, view);
                                                                                                                                            if (lineThree != null) {
                                                                                                                                                // Reached only after all thirty-four lookups have
                                                                                                                                                // succeeded; the cast of the root to LinearLayout is
                                                                                                                                                // the last step that can fail.
                                                                                                                                                return new ThemeItemBinding((LinearLayout) view, headerLayout, iconOne, titleText, iconTwo, avatarOne, iconThree, iconFour, iconFive, avatarTwo, avatarThree, avatarFour, iconSix, iconSeven, iconEight, iconNine, iconTen, sectionOne, sectionTwo, sectionThree, rowOne, rowTwo, rowThree, rowFour, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, lineOne, rowFive, lineTwo, lineThree);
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
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null, for example 2131362869 if the presence-only view
        // is missing, so the message names that view even though no field would have held it.
        String resourceName = view.getResources().getResourceName(id);
        // Decoded fixed prefix plus the resource name; thrown whenever control falls out of the
        // nest.
        throw new NullPointerException(StringDecoder.decode("BWlKcxBuHyA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "MdH9yxlo").concat(resourceName));
    }

    // The entry card's views under the names the diary lists give them.
    public View getDraftBadge() {
        // Returns headerLayout, the first view inflate looks up, widened to View so callers get
        // only View methods.
        return headerLayout;
    }

    public ImageView getDraftIcon() {
        // Returns iconOne, the lookup right after headerLayout, at 2131362144.
        return iconOne;
    }

    public RelativeLayout getActionButton() {
        // Returns rowTwo (2131363228), not rowOne; rowOne is returned by getCheckBackground.
        return rowTwo;
    }

    public RoundImageView getBackgroundImage() {
        // Returns avatarOne (2131362478), the only RoundImageView looked up before the iconThree
        // to iconFive run.
        return avatarOne;
    }

    public ImageView getCheckMark() {
        // Returns iconThree (2131362509); iconTwo to iconFive are spread over getImageCountIcon,
        // getCheckMark, getDateIcon and getDeleteButton, in that field order.
        return iconThree;
    }

    public ImageView getImageCountIcon() {
        // Returns iconTwo (2131362473), looked up after the title text and before avatarOne.
        return iconTwo;
    }

    public ImageView getDeleteButton() {
        // Returns iconFive (2131362549), the last plain icon looked up before the three avatar
        // lookups.
        return iconFive;
    }

    public RoundImageView getFirstImage() {
        // Returns avatarTwo (2131362611); with getSecondImage and getThirdImage it covers the
        // three consecutive avatar ids 2131362611 to 2131362613.
        return avatarTwo;
    }

    public RoundImageView getSecondImage() {
        // Returns avatarThree, the middle avatar lookup at 2131362612.
        return avatarThree;
    }

    public RoundImageView getThirdImage() {
        // Returns avatarFour, the last avatar lookup at 2131362613.
        return avatarFour;
    }

    public ImageView getMoodIcon() {
        // Returns iconSix (2131362645), looked up right after the avatar run.
        return iconSix;
    }

    public ImageView getMoodBackground() {
        // Returns iconSeven (2131362655), the lookup just before the three consecutive video icon
        // ids.
        return iconSeven;
    }

    public ImageView getFirstVideoIcon() {
        // Returns iconEight (2131362802); the three video icon getters follow the consecutive ids
        // 2131362802 to 2131362804 in order.
        return iconEight;
    }

    public ImageView getSecondVideoIcon() {
        // Returns iconNine, the middle video icon at 2131362803.
        return iconNine;
    }

    public ImageView getThirdVideoIcon() {
        // Returns iconTen at 2131362804, the last image view lookup before the section layouts.
        return iconTen;
    }

    public LinearLayout getImageContainer() {
        // Returns sectionOne (2131362850), looked up just before the presence-only check.
        return sectionOne;
    }

    public LinearLayout getImageCountBadge() {
        // Returns sectionTwo (2131362883), looked up right after the presence-only check.
        return sectionTwo;
    }

    public LinearLayout getTagContainer() {
        // Returns sectionThree (2131362919), the last of the three LinearLayout sections.
        return sectionThree;
    }

    public RelativeLayout getCheckBackground() {
        // Returns rowOne (2131363227), the first of the row lookups.
        return rowOne;
    }

    public ImageView getDateIcon() {
        // Returns iconFour (2131362543), which sits between getCheckMark's iconThree and
        // getDeleteButton's iconFive in lookup order.
        return iconFour;
    }

    public RelativeLayout getCard() {
        // Returns rowThree (2131363232); the row ids are not consecutive and jump from 2131363228
        // to 2131363232, then to 2131363243.
        return rowThree;
    }

    public RelativeLayout getContentLayout() {
        // Returns rowFour, found at 2131363243.
        return rowFour;
    }

    public RelativeLayout getSecondImageFrame() {
        // Returns rowFive (2131363888), looked up between lineOne and lineTwo, well after the
        // other four rows.
        return rowFive;
    }

    public TextView getContentText() {
        // Returns labelOne (2131363589), the first of six label lookups, which run in increasing
        // id order.
        return labelOne;
    }

    public TextView getDateText() {
        // Returns labelTwo, found at 2131363611.
        return labelTwo;
    }

    public TextView getDayText() {
        // Returns labelThree, found at 2131363629.
        return labelThree;
    }

    public TextView getMoreCountText() {
        // Returns labelFour, found at 2131363682.
        return labelFour;
    }

    public TextView getImageCountText() {
        // Returns labelFive, found at 2131363704.
        return labelFive;
    }

    public TextView getTitleText() {
        // Returns labelSix (2131363844), the last label; draftText, filled from the constructor's
        // titleText, holds a different view.
        return labelSix;
    }

    public View getDividerView() {
        // Returns lineOne (2131363879) as a plain View, since inflate never casts it.
        return lineOne;
    }

    public View getBackgroundShade() {
        // Returns lineTwo, an uncast View found at 2131363943.
        return lineTwo;
    }

    public View getExtraSpace() {
        // Returns lineThree (2131363944), the final lookup in inflate; if only this view is
        // missing, every other view has already been found and the exception is still thrown.
        return lineThree;
    }
}
