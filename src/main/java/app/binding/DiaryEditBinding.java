/*
 * Gathers the diary editor screen's views into one object. inflate builds the activity_diary
 * layout without a parent and passes its root to bind. bind first calls the large constructor with
 * null for nearly every final field, filling just the root, the background view, the panel and
 * record-button wrappers, the content container, the position view and the scroll view. bind then
 * sets the non-final fields one at a time by id, wrapping some groups of views in nested binding
 * objects. Callers must go through bind or inflate, because the constructor alone leaves every
 * later field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;

import diary.journal.lock.mood.daily.R;

import ui.ActivityBinding;
import diary.journal.lock.mood.daily.activity.diary.bg.DiaryBgView;
import diary.journal.lock.mood.daily.activity.diary.sticker.PositionView;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;
import diary.journal.lock.mood.daily.view.ObservableScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DiaryEditBinding {
    /**
     * bind sets this from the inflated root, and getRoot returns it. bind casts the root to
     * ConstraintLayout, so a layout whose root is another class fails there with
     * ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The fields from here to viewStub2 are final and come from the constructor. bind passes null
     * for all of them except rootLayout, backgroundView, panelBinding, includedBinding,
     * contentContainer, positionView and scrollView, so any other of these fields reads as null
     * after bind.
     */
    public final ConstraintLayout constraintLayout;
    public final HorizontalScrollView bottomScroll;
    public final HorizontalScrollView topScroll;
    public final FrameLayout frameContainer;
    public final TextView textView1;
    public final AppCompatImageView appCompatImageView1;
    public final ImageView imageView1;
    public final AppCompatImageView appCompatImageView2;
    public final AppCompatImageView appCompatImageView3;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final DiaryBgView backgroundView;
    public final AppCompatImageView appCompatImageView4;
    public final AppCompatImageView appCompatImageView5;
    public final AppCompatImageView appCompatImageView6;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final AppCompatImageView appCompatImageView7;
    public final ImageView imageView12;
    public final AppCompatImageView appCompatImageView8;
    public final ImageView imageView13;
    public final AppCompatImageView appCompatImageView9;
    public final ImageView imageView14;
    public final AppCompatImageView appCompatImageView10;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    /**
     * bind builds this from the panel_binding container, cast to LinearLayout, together with the
     * shrink_button view; the cast lets a null result through but throws if the view is of another
     * class.
     */
    public final PanelBinding panelBinding;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout13;
    /**
     * Wraps the record_button view. bind later stores this same object in recordButton, so the two
     * fields refer to one instance, and whatever is done through one is seen through the other.
     */
    public final ActivityBinding includedBinding;
    public final View view1;
    public final MyRelativeLayout contentContainer;
    public final PositionView positionView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout relativeLayout9;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    public final RelativeLayout relativeLayout12;
    public final RelativeLayout relativeLayout13;
    public final RelativeLayout relativeLayout14;
    public final RelativeLayout relativeLayout15;
    public final RelativeLayout relativeLayout16;
    public final RelativeLayout relativeLayout17;
    public final LinearLayout linearLayout14;
    public final RelativeLayout relativeLayout18;
    public final ObservableScrollView scrollView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final AppCompatTextView appCompatTextView1;
    public final AppCompatTextView appCompatTextView2;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;
    public final View view10;
    public final ViewStub viewStub1;
    public final ViewStub viewStub2;

    /**
     * Stores each argument unchanged in the field of the same name and checks nothing, which is
     * what lets bind pass null in most positions. Arguments are matched by position only; for
     * example, backgroundView is the thirteenth parameter, so bind passes the cast root and eleven
     * nulls before it. A new parameter therefore needs a matching slot in bind's argument list, or
     * the views after it can land in the wrong fields.
     */
    public DiaryEditBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout,
            HorizontalScrollView bottomScroll, HorizontalScrollView topScroll, FrameLayout frameContainer,
            TextView textView1, AppCompatImageView appCompatImageView1, ImageView imageView1,
            AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ImageView imageView2,
            ImageView imageView3, DiaryBgView backgroundView, AppCompatImageView appCompatImageView4,
            AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
            ImageView imageView9, ImageView imageView10, ImageView imageView11,
            AppCompatImageView appCompatImageView7, ImageView imageView12, AppCompatImageView appCompatImageView8,
            ImageView imageView13, AppCompatImageView appCompatImageView9, ImageView imageView14,
            AppCompatImageView appCompatImageView10, LinearLayout linearLayout1, LinearLayout linearLayout2,
            RelativeLayout relativeLayout1, LinearLayout linearLayout3, LinearLayout linearLayout4,
            PanelBinding panelBinding, LinearLayout linearLayout5, LinearLayout linearLayout6,
            LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
            LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
            LinearLayout linearLayout13, ActivityBinding includedBinding, View view1,
            MyRelativeLayout contentContainer, PositionView positionView, RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
            RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
            RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11,
            RelativeLayout relativeLayout12, RelativeLayout relativeLayout13, RelativeLayout relativeLayout14,
            RelativeLayout relativeLayout15, RelativeLayout relativeLayout16, RelativeLayout relativeLayout17,
            LinearLayout linearLayout14, RelativeLayout relativeLayout18, ObservableScrollView scrollView,
            TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView1,
            AppCompatTextView appCompatTextView2, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13, TextView textView14, TextView textView15, TextView textView16, View view2,
            View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10,
            ViewStub viewStub1, ViewStub viewStub2) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.bottomScroll = bottomScroll;
        this.topScroll = topScroll;
        this.frameContainer = frameContainer;
        this.textView1 = textView1;
        this.appCompatImageView1 = appCompatImageView1;
        this.imageView1 = imageView1;
        this.appCompatImageView2 = appCompatImageView2;
        this.appCompatImageView3 = appCompatImageView3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.backgroundView = backgroundView;
        this.appCompatImageView4 = appCompatImageView4;
        this.appCompatImageView5 = appCompatImageView5;
        this.appCompatImageView6 = appCompatImageView6;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.appCompatImageView7 = appCompatImageView7;
        this.imageView12 = imageView12;
        this.appCompatImageView8 = appCompatImageView8;
        this.imageView13 = imageView13;
        this.appCompatImageView9 = appCompatImageView9;
        this.imageView14 = imageView14;
        this.appCompatImageView10 = appCompatImageView10;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.panelBinding = panelBinding;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.includedBinding = includedBinding;
        this.view1 = view1;
        this.contentContainer = contentContainer;
        this.positionView = positionView;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.relativeLayout13 = relativeLayout13;
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout15 = relativeLayout15;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.linearLayout14 = linearLayout14;
        this.relativeLayout18 = relativeLayout18;
        this.scrollView = scrollView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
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
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
    }

    /** The editor's views under the names its code reaches them by (layout activity_diary). */
    public EditorToolbarBinding toolbar;
    public ImageView moodImage;
    public TextView dateText;
    public ImageView iconWeather;
    public FrameLayout scrollContainer;
    public LinearLayout contentLayout;
    public EditText titleEdit;
    public FrameLayout stickerContainer;
    public ProgressBar loadingView;
    public TextView photoTipView;
    public FlexboxLayout tagLayout;
    public EditText tagEdit;
    public TextView proHint;
    public LinearLayout bottomBarLayout;
    public LinearLayout colorList;
    public LinearLayout tabContainer;
    public LinearLayout arrowContainer;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public FrameLayout panelContainer;
    public StickerPanelBinding stickerPanel;
    public MediaPanelBinding mediaPanel;
    public LinearLayout mediaLayout;
    public LinearLayout primaryPanel;
    public LinearLayout secondaryPanel;
    public ToolTabsBinding toolTabs;
    /** The background categories' tabs. */
    public MagicIndicator tabIndicator;
    /** The frame styles of a picture. */
    public RecyclerView contentList;
    public LinearLayout layerLayout;
    public ImageView backButton;
    public ImageView frontButton;
    public ImageView layerDownButton;
    public ImageView layerUpButton;
    public View panel;
    public LinearLayout bottomBar;
    public TextView modeTitle;
    public LinearLayout editButtons;
    public LinearLayout styleButtons;
    public LinearLayout restoreButtons;
    public TextView restoreButton;
    public ImageView undoButton;
    public ImageView shareButton;
    public ImageView moreButton;
    public FooterBinding footer;
    public View audioRedPoint;
    public ActivityBinding recordButton;
    public View navBarSpace;
    public View overlayView;
    /** The list styles of the text (MoodAdapter) and the emoji groups (EmojiGroupAdapter), with their footer buttons. */
    public RecyclerView listStyleList;
    public ViewPager2 emojiPager;
    public ImageView listButton;
    public ImageView emojiButton;

    /**
     * Returns the same ConstraintLayout the constructor received; after inflate this is the
     * detached root of activity_diary, ready to be attached by the caller.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root comes back detached and the
     * caller attaches it, for example through setContentView. With no parent, the root's own
     * layout_ attributes are not turned into LayoutParams at this point.
     */
    public static DiaryEditBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_diary, null, false));
    }

    /**
     * Each lookup is root.findViewById, which searches the whole tree under root and returns null
     * when the id is absent. Unlike the other bindings alongside it, bind does no null checks, so
     * a missing id leaves its field null instead of throwing. A view of a different class than its
     * target throws ClassCastException, because findViewById's result type is inferred from where
     * it is assigned or passed.
     */
    public static DiaryEditBinding bind(View root) {
        DiaryEditBinding b = new DiaryEditBinding((ConstraintLayout) root, null, null, null, null, null, null, null,
                null, null, null, null, root.findViewById(R.id.background_view), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                new PanelBinding((LinearLayout) root.findViewById(R.id.panel_binding), root.findViewById(R.id.shrink_button)),
                null, null, null, null, null, null, null, null, null, new ActivityBinding(root.findViewById(R.id.record_button)), null,
                root.findViewById(R.id.content_container), root.findViewById(R.id.position_view), null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.scroll_view), null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null);
        // The toolbar container is cast to LinearLayout for the first EditorToolbarBinding
        // argument; the save and menu buttons are passed as found, which may be null if the ids
        // are absent.
        b.toolbar = new EditorToolbarBinding((LinearLayout) root.findViewById(R.id.toolbar),
                root.findViewById(R.id.save_button), root.findViewById(R.id.menu_button));
        b.moodImage = root.findViewById(R.id.mood_image);
        b.dateText = root.findViewById(R.id.date_text);
        b.iconWeather = root.findViewById(R.id.icon_weather);
        b.scrollContainer = root.findViewById(R.id.scroll_container);
        b.contentLayout = root.findViewById(R.id.content_layout);
        b.titleEdit = root.findViewById(R.id.title_edit);
        b.stickerContainer = root.findViewById(R.id.sticker_container);
        b.loadingView = root.findViewById(R.id.loading_view);
        b.photoTipView = root.findViewById(R.id.photo_tip_view);
        b.tagLayout = root.findViewById(R.id.tag_layout);
        b.tagEdit = root.findViewById(R.id.tag_edit);
        b.proHint = root.findViewById(R.id.pro_hint);
        b.bottomBarLayout = root.findViewById(R.id.bottom_bar_layout);
        b.colorList = root.findViewById(R.id.color_list);
        b.tabContainer = root.findViewById(R.id.tab_container);
        b.arrowContainer = root.findViewById(R.id.arrow_container);
        b.leftArrow = root.findViewById(R.id.left_arrow);
        b.rightArrow = root.findViewById(R.id.right_arrow);
        b.panelContainer = root.findViewById(R.id.panel_container);
        // The sticker and media panels are each wrapped from a single LinearLayout container;
        // their nested views are not looked up here.
        b.stickerPanel = new StickerPanelBinding((LinearLayout) root.findViewById(R.id.sticker_panel));
        b.mediaPanel = new MediaPanelBinding((LinearLayout) root.findViewById(R.id.media_panel));
        b.mediaLayout = root.findViewById(R.id.media_layout);
        b.primaryPanel = root.findViewById(R.id.primary_panel);
        b.secondaryPanel = root.findViewById(R.id.secondary_panel);
        // toolTabs pairs the tool_tabs container with the tool_pager view in one wrapper, so both
        // are reached through that one field.
        b.toolTabs = new ToolTabsBinding((LinearLayout) root.findViewById(R.id.tool_tabs), root.findViewById(R.id.tool_pager));
        // The ids here do not follow the field names: tabIndicator is read from bg_indicator and
        // contentList from frame_list, so a search by field name will not find these layout
        // entries.
        b.tabIndicator = root.findViewById(R.id.bg_indicator);
        b.contentList = root.findViewById(R.id.frame_list);
        b.layerLayout = root.findViewById(R.id.layer_layout);
        b.backButton = root.findViewById(R.id.back_button);
        b.frontButton = root.findViewById(R.id.front_button);
        b.layerDownButton = root.findViewById(R.id.layer_down_button);
        b.layerUpButton = root.findViewById(R.id.layer_up_button);
        b.panel = root.findViewById(R.id.panel);
        b.bottomBar = root.findViewById(R.id.bottom_bar);
        b.modeTitle = root.findViewById(R.id.mode_title);
        b.editButtons = root.findViewById(R.id.edit_buttons);
        b.styleButtons = root.findViewById(R.id.style_buttons);
        b.restoreButtons = root.findViewById(R.id.restore_buttons);
        b.restoreButton = root.findViewById(R.id.restore_button);
        b.undoButton = root.findViewById(R.id.undo_button);
        b.shareButton = root.findViewById(R.id.share_button);
        b.moreButton = root.findViewById(R.id.more_button);
        // footer wraps the footer container and eleven button views passed in this fixed order.
        // Java matches constructor arguments by position, so reordering these ids changes which
        // button each FooterBinding field refers to.
        b.footer = new FooterBinding((LinearLayout) root.findViewById(R.id.footer), root.findViewById(R.id.photo_button),
                root.findViewById(R.id.media_button), root.findViewById(R.id.frame_button),
                root.findViewById(R.id.photo_tip_button), root.findViewById(R.id.audio_button),
                root.findViewById(R.id.add_button), root.findViewById(R.id.sticker_button),
                root.findViewById(R.id.background_button), root.findViewById(R.id.align_button),
                root.findViewById(R.id.size_button), root.findViewById(R.id.style_button));
        b.audioRedPoint = root.findViewById(R.id.audio_red_point);
        // recordButton is not a new lookup; it reuses the includedBinding object created in the
        // constructor call. It can only be assigned after that call, as it is here.
        b.recordButton = b.includedBinding;
        b.navBarSpace = root.findViewById(R.id.nav_bar_space);
        b.overlayView = root.findViewById(R.id.overlay_view);
        // listStyleList and emojiPager are the lists described above, and listButton and
        // emojiButton are the footer buttons that go with them; all four are plain lookups that
        // may be null.
        b.listStyleList = root.findViewById(R.id.list_style_list);
        b.emojiPager = root.findViewById(R.id.emoji_pager);
        b.listButton = root.findViewById(R.id.list_button);
        b.emojiButton = root.findViewById(R.id.emoji_button);
        // The returned binding has every non-final field assigned, though any of them may hold
        // null if its id was not found.
        return b;
    }
}
