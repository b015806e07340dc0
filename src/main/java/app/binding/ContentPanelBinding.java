/*
 * Inflates one list-item layout and gathers sixteen of its child views into final fields, so
 * callers reach each widget through a field instead of repeated id lookups. The static inflate
 * factory builds instances: it inflates the layout, looks up each required child by id in a fixed
 * order, and passes the results to the constructor along with the inflated root. If any lookup
 * yields null, no binding is created, and a NullPointerException names the id that could not be
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

/**
 * Holds references only: it sets no content and no listeners, so the state of each view stays with
 * whoever uses the binding.
 */
public final class ContentPanelBinding {
    public final ImageView avatar;
    public final AppCompatImageView buttonOne;
    public final AppCompatImageView buttonTwo;
    public final ImageView badge;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView footnoteView;
    public final TextView captionView;
    public final TextView actionView;
    /**
     * root is the top-level RelativeLayout of the inflated layout, and every other field is a
     * descendant found inside it.
     */
    public final RelativeLayout root;

    /**
     * Stores each argument as given, with no null checks. The parameter order differs from the
     * field declaration order: the first argument is root and the last is actionView. Swapping two
     * arguments of the same type, such as two TextViews, still compiles, so this order must stay
     * in step with the call in inflate.
     */
    public ContentPanelBinding(RelativeLayout relativeLayout, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = relativeLayout;
        this.avatar = imageView;
        this.buttonOne = appCompatImageView;
        this.buttonTwo = appCompatImageView2;
        this.badge = imageView2;
        this.sectionOne = linearLayout;
        this.sectionTwo = linearLayout2;
        this.sectionThree = linearLayout3;
        this.panelOne = relativeLayout2;
        this.panelTwo = relativeLayout3;
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.detailView = textView3;
        this.footnoteView = textView4;
        this.captionView = textView5;
        this.actionView = textView6;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned view is detached and
     * gets no layout params from a parent. It must be added to a parent before it is shown.
     * Casting it to RelativeLayout at the end throws ClassCastException if the layout's top
     * element is another type.
     */
    public static ContentPanelBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_list_item_panel_n, null, false);
        // i always holds the id of the lookup being tried, so a failed check reports exactly that
        // id. For example, if text_subtitle is missing, i equals R.id.text_subtitle, and its
        // resource name ends the exception message.
        int i = R.id.image_avatar;
        // Each lookup is checked before the next one runs. The first null skips every deeper block
        // and falls through to the throw, so later views are never looked up.
        ImageView imageView = (ImageView) StringDecoder.findView(R.id.image_avatar, inflate);
        if (imageView != null) {
            i = R.id.image_button_one;
            AppCompatImageView appCompatImageView = (AppCompatImageView) StringDecoder.findView(R.id.image_button_one, inflate);
            if (appCompatImageView != null) {
                i = R.id.image_button_two;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) StringDecoder.findView(R.id.image_button_two, inflate);
                if (appCompatImageView2 != null) {
                    i = R.id.text_badge;
                    // The view with id text_badge is cast to ImageView and becomes badge. A
                    // different widget class under that id would throw ClassCastException instead
                    // of reaching the null check.
                    ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.text_badge, inflate);
                    if (imageView2 != null) {
                        i = R.id.layout_01;
                        LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(R.id.layout_01, inflate);
                        if (linearLayout != null) {
                            i = R.id.layout_02;
                            LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findView(R.id.layout_02, inflate);
                            if (linearLayout2 != null) {
                                i = R.id.layout_03;
                                LinearLayout linearLayout3 = (LinearLayout) StringDecoder.findView(R.id.layout_03, inflate);
                                if (linearLayout3 != null) {
                                    // content_panel becomes panelOne and panel_layout becomes
                                    // panelTwo, through their positions in the constructor call.
                                    i = R.id.content_panel;
                                    RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(R.id.content_panel, inflate);
                                    if (relativeLayout != null) {
                                        i = R.id.panel_layout;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) StringDecoder.findView(R.id.panel_layout, inflate);
                                        if (relativeLayout2 != null) {
                                            i = R.id.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) StringDecoder.findView(R.id.recycler_view, inflate);
                                            if (recyclerView != null) {
                                                i = R.id.text_heading;
                                                TextView textView = (TextView) StringDecoder.findView(R.id.text_heading, inflate);
                                                if (textView != null) {
                                                    i = R.id.text_subtitle;
                                                    TextView textView2 = (TextView) StringDecoder.findView(R.id.text_subtitle, inflate);
                                                    if (textView2 != null) {
                                                        i = R.id.text_detail;
                                                        TextView textView3 = (TextView) StringDecoder.findView(R.id.text_detail, inflate);
                                                        if (textView3 != null) {
                                                            // text_top_other fills the fourth TextView slot
                                                            // (footnoteView), and text_bottom_other below fills
                                                            // the sixth (actionView).
                                                            i = R.id.text_top_other;
                                                            TextView textView4 = (TextView) StringDecoder.findView(R.id.text_top_other, inflate);
                                                            if (textView4 != null) {
                                                                i = R.id.text_caption;
                                                                TextView textView5 = (TextView) StringDecoder.findView(R.id.text_caption, inflate);
                                                                if (textView5 != null) {
                                                                    i = R.id.text_bottom_other;
                                                                    TextView textView6 = (TextView) StringDecoder.findView(R.id.text_bottom_other, inflate);
                                                                    if (textView6 != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The argument order here must match the
                                                                        // constructor's parameter order.
                                                                        return new ContentPanelBinding((RelativeLayout) inflate, imageView, appCompatImageView, appCompatImageView2, imageView2, linearLayout, linearLayout2, linearLayout3, relativeLayout, relativeLayout2, recyclerView, textView, textView2, textView3, textView4, textView5, textView6);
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
        // The message is a decoded prefix followed by the full resource name of the failing id,
        // read from the inflated view's Resources. getResourceName throws
        // Resources.NotFoundException if the id cannot be resolved.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpM2hwSSw6IA==", "2ljpGPhB").concat(inflate.getResources().getResourceName(i)));
    }
}
