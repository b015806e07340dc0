/*
 * Holds a root RelativeLayout plus three child views for either of two layouts, a list card or a
 * top banner. Each static factory inflates its own layout, looks up three required children in
 * order and fills the same four fields. As a result, what contentView, imageView and footerView
 * hold depends on which factory built the instance. A missing child aborts with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class DualCardBinding {
    /**
     * Typed as plain View so the card's LinearLayout and the banner's ImageView can share the
     * slot. Code reading it must know which factory built the instance before casting.
     */
    public final View contentView;
    public final View footerView;
    public final ImageView imageView;
    public final RelativeLayout root;

    public DualCardBinding(RelativeLayout relativeLayout, View view, ImageView imageView, View view2) {
        this.root = relativeLayout;
        this.contentView = view;
        this.imageView = imageView;
        this.footerView = view2;
    }
    /**
     * Card variant: content_view (a LinearLayout) goes to contentView, image_view (an
     * AppCompatImageView) to imageView, and footer_view (a TextView) to footerView.
     */
    public static DualCardBinding inflateCard(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_list_item_panel_k, null, false);
        int i = R.id.content_view;
        LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(R.id.content_view, inflate);
        if (linearLayout != null) {
            i = R.id.image_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) StringDecoder.findView(R.id.image_view, inflate);
            if (appCompatImageView != null) {
                i = R.id.footer_view;
                TextView textView = (TextView) StringDecoder.findView(R.id.footer_view, inflate);
                if (textView != null) {
                    return new DualCardBinding((RelativeLayout) inflate, linearLayout, appCompatImageView, textView);
                }
            }
        }
        // i names the first lookup that failed, and its resource name is appended to the decoded
        // prefix.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpMGgVSXI6IA==", "D56udhsy").concat(inflate.getResources().getResourceName(i)));
    }
    /**
     * Banner variant: banner_primary goes to contentView, banner_secondary to imageView, and
     * banner_content (a RelativeLayout) to footerView, so the field names do not describe these
     * views.
     */
    public static DualCardBinding inflateBanner(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_top_banner_panel_l, null, false);
        int i = R.id.banner_primary;
        ImageView imageView = (ImageView) StringDecoder.findView(R.id.banner_primary, inflate);
        if (imageView != null) {
            i = R.id.banner_secondary;
            ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.banner_secondary, inflate);
            if (imageView2 != null) {
                i = R.id.banner_content;
                RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(R.id.banner_content, inflate);
                if (relativeLayout != null) {
                    return new DualCardBinding((RelativeLayout) inflate, imageView, imageView2, relativeLayout);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpA2h3STE6IA==", "wWu5dny6").concat(inflate.getResources().getResourceName(i)));
    }
}
