/*
 * Which use an instance serves depends only on the constructor that built it: the Context
 * constructor reads eight calendar item styles and a paint color from the theme, the no-argument
 * one fills the shared fields with empty Rects, and the view constructors store screen views. The
 * eight shared fields are typed Object, so the typed getters cast on every call and work only on
 * instances built by the matching constructor.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarItemStyles;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import util.Dimensions;

/**
 * Shared holder whose fields hold rects, view references or calendar item styles,
 * depending on the constructor used.
 */
public final class SlideStyleHolder {
    public final Object rootContainer;
    public final Object contentContainer;
    public final Object iconImage;
    public final Object secondaryView;
    public final Object recyclerView;
    public final Object titleView;
    public final Object labelView;
    public final Object paint;
    // The big-day list's views by name, as its screen reads them (the eight-view constructor)
    public Object bigContainer;
    /**
     * Like bigContainer, these named fields are set only by the eight-view constructor and stay
     * null for instances built any other way.
     */
    public Object toolsImage;
    public Object imageLeft;
    public Object titleText;
    public Object sizeView;
    public Object mainLayout;

    /**
     * The theme attribute resolves to a style resource id in its data field, and the
     * MaterialCalendar styleable attributes are then read from that style by index.
     */
    public SlideStyleHolder(Context context) {
        // resolveTypedValueOrThrow receives MaterialCalendar's canonical name to use in its error
        // report when the theme does not resolve the attribute.
        TypedArray slideStyle = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, 2130969451,
                MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);

        // getResourceId(index, 0) falls back to 0 when the attribute is unset, and that 0 is
        // passed on to CalendarItemStyles.create unchanged.
        this.rootContainer = CalendarItemStyles.create(context, slideStyle.getResourceId(4, 0));
        this.labelView = CalendarItemStyles.create(context, slideStyle.getResourceId(2, 0));
        this.contentContainer = CalendarItemStyles.create(context, slideStyle.getResourceId(3, 0));
        this.iconImage = CalendarItemStyles.create(context, slideStyle.getResourceId(5, 0));

        // Read before the recycle call below, because a TypedArray must not be read after it has
        // been recycled.
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, slideStyle, 7);
        this.secondaryView = CalendarItemStyles.create(context, slideStyle.getResourceId(9, 0));
        this.recyclerView = CalendarItemStyles.create(context, slideStyle.getResourceId(8, 0));
        this.titleView = CalendarItemStyles.create(context, slideStyle.getResourceId(10, 0));

        // Only the color list's default color is used; the colors for other states are not kept.
        paint = new Paint();
        ((Paint) paint).setColor(colorStateList.getDefaultColor());

        // Returns the TypedArray to the system for reuse, so every read above must come before
        // this call.
        slideStyle.recycle();

    }

    /**
     * Each field gets its own new Rect, so changing one never changes another; the field
     * references are final but the Rect contents can change. The named fields stay null.
     */
    public SlideStyleHolder() {
        rootContainer = new Rect();
        contentContainer = new Rect();
        iconImage = new Rect();
        secondaryView = new Rect();
        recyclerView = new Rect();
        titleView = new Rect();
        labelView = new Rect();
        paint = new Rect();
    }

    /**
     * All four edges of src are read as arguments before set runs, so src and dst may be the same
     * Rect; dst is overwritten and src is only read.
     */
    public static void scaleRectInto(Rect src, Rect dst) {
        dst.set(
                Dimensions.scale(src.left),
                Dimensions.scale(src.top),
                Dimensions.scale(src.right),
                Dimensions.scale(src.bottom));
    }

    /**
     * Six of the views go into both a shared Object field and a named field, for example the
     * second parameter into contentContainer and bigContainer, so both read paths return the same
     * view; the first parameter and recyclerView go only into shared fields.
     */
    public SlideStyleHolder(
            RelativeLayout itemSlideBinding,
            ConstraintLayout contentContainer,
            ImageView photoImage,
            ImageView rootContainer,
            SlideRecyclerView recyclerView,
            AppCompatTextView audioImage,
            View topLine,
            View bottomLine) {
        this.rootContainer = itemSlideBinding;
        this.contentContainer = contentContainer;
        this.iconImage = photoImage;
        this.secondaryView = rootContainer;
        this.recyclerView = recyclerView;
        this.titleView = audioImage;
        this.labelView = topLine;
        this.paint = bottomLine;
        this.bigContainer = contentContainer;
        this.toolsImage = photoImage;
        this.imageLeft = rootContainer;
        this.titleText = audioImage;
        this.sizeView = topLine;
        this.mainLayout = bottomLine;

    }

    /**
     * The parameter names cross over: the AppCompatImageView goes into rootContainer and the
     * ImageView into iconImage, which is what getIvLeftIcon and getIvBack cast back.
     */
    public SlideStyleHolder(
            RelativeLayout recordContainer,
            ImageView photoImage,
            AppCompatImageView rootContainer,
            LinearLayout contentContainer,
            LinearLayout linearActivity,
            RecyclerView emotionRecyclerView,
            TextView sourceText,
            AppCompatTextView audioImage,
            AppCompatTextView imageRecyclerView) {
        this.iconImage = photoImage;
        this.rootContainer = rootContainer;
        this.contentContainer = contentContainer;
        this.secondaryView = linearActivity;
        this.recyclerView = emotionRecyclerView;
        this.titleView = audioImage;
        this.labelView = sourceText;
        this.paint = imageRecyclerView;

    }

    /**
     * Fills the shared fields the same way as the other nine-view constructor, with the TextView
     * in labelView and the AppCompatTextView in titleView, matching getTvClass and getTvDeleteAll.
     */
    public SlideStyleHolder(RelativeLayout datePicker,
                            ConstraintLayout largeView,
                            AppCompatImageView iconRes,
                            ImageView textColor,
                            LinearLayout rightView,
                            RecyclerView leftView,
                            TextView title,
                            AppCompatTextView layoutResId,
                            TextView iconTintList) {
        this.contentContainer = largeView;
        this.rootContainer = iconRes;
        this.iconImage = textColor;
        this.secondaryView = rightView;
        this.recyclerView = leftView;
        this.labelView = title;
        this.titleView = layoutResId;
        this.paint = iconTintList;

    }

    // The sticker pack screen's views, as its nine-view constructor stores them: the unlock button and the ad hint
    public Object getSecondaryImage() {
        // No cast, so it works on instances from any constructor and returns whatever that
        // constructor stored.
        return secondaryView;
    }

    public Object getFirstView() {
        // Returns labelView uncast; for an instance from the no-argument constructor this is a
        // Rect.
        return labelView;
    }

    // The recycle bin screen's views, as its nine-view constructor stores them
    public ImageView getIvBack() {
        // Each typed getter casts its shared field on every call; on an instance from the
        // no-argument constructor the field holds a Rect and the cast throws ClassCastException.
        return (ImageView) this.iconImage;
    }

    public AppCompatImageView getIvLeftIcon() {
        // rootContainer holds an AppCompatImageView only when a nine-view constructor set it; the
        // eight-view constructor stores a RelativeLayout there, and this cast then fails.
        return (AppCompatImageView) this.rootContainer;
    }

    public LinearLayout getLlParentLayout() {
        return (LinearLayout) this.contentContainer;
    }

    public LinearLayout getLlRightIcon() {
        return (LinearLayout) this.secondaryView;
    }

    public RecyclerView getRvClass() {
        // Casts recyclerView to RecyclerView; both nine-view constructors store a RecyclerView in
        // that field.
        return (RecyclerView) this.recyclerView;
    }

    public TextView getTvClass() {
        return (TextView) this.labelView;
    }

    public AppCompatTextView getTvDeleteAll() {
        return (AppCompatTextView) this.titleView;
    }

    public AppCompatTextView getTvRestoreAll() {
        // paint holds a Paint, a Rect or a view depending on the constructor, and the cast
        // succeeds only when the stored object is an AppCompatTextView.
        return (AppCompatTextView) this.paint;
    }
}
