package diary.journal.lock.mood.daily.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BackgroundPagerAdapter;
import base.BaseActivity;
import diary.journal.lock.mood.daily.R;
import editor.ActivityEmojiClickListener;
import editor.AnimalEmojiClickListener;
import editor.BackgroundNavigatorAdapter;
import editor.BackgroundPageChangeListener;
import editor.BackgroundSelectListener;
import editor.Bullet0ClickListener;
import editor.Bullet1ClickListener;
import editor.Bullet2ClickListener;
import editor.Bullet3ClickListener;
import editor.Bullet4ClickListener;
import editor.Bullet5ClickListener;
import editor.Bullet6ClickListener;
import editor.Bullet7ClickListener;
import editor.Bullet8ClickListener;
import editor.ColorClickListener;
import editor.EmojiClickListener;
import editor.EmojiPageChangeCallback;
import editor.FirstStyleClickListener;
import editor.FlagEmojiClickListener;
import editor.FoodEmojiClickListener;
import editor.GravityCenterClickListener;
import editor.GravityLeftClickListener;
import editor.GravityRightClickListener;
import editor.ObjectEmojiClickListener;
import editor.PeopleEmojiClickListener;
import editor.RecentEmojiClickListener;
import editor.SavePhotosThread;
import editor.ScrollToColorRunnable;
import editor.SecondStyleClickListener;
import editor.SizeLargeClickListener;
import editor.SizeMediumClickListener;
import editor.SizeSmallClickListener;
import editor.SymbolEmojiClickListener;
import editor.TravelEmojiClickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import emoji.AdHelper;
import emoji.DiaryPagerAdapter;
import emoji.EmojiGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

import model.BackgroundItem;
import model.DiaryEntry;
import model.FontStyle;
import model.PhotoItem;
import model.ThemeConfig;

import text.StringLookup;

import util.DialogHelper;
import util.StyleUtils;
import util.ThemeTints;

public class DiaryActivity extends BaseActivity {


    public static final String EXTRA_ENTRY_ID = StringLookup.get("", "");
    public static final String KEY_DIARY_PHOTO = StringLookup.get("", "");
    public static final String KEY_DIARY_LOCATION = StringLookup.get("", "");

    public ArrayList<PhotoItem> entries2;
    public LinearLayout contentLayout;
    public View dialogView;
    public TextView titleView;

    public View extraPanel;
    public ImageView actionIcon;
    public TextView headerTitle;

    public View bottomPanel;
    public ViewPager2 emojiPager;
    public DiaryPagerAdapter pagerAdapter;
    public ImageView alignStartIcon0, leftIcon, alignCenterIcon0, foodIcon, activityIcon, iconAlign, iconList, symbolIcon, flagIcon;

    public View fontPanel;
    public View alignStartButton, alignCenterButton, alignEndButton;
    public ImageView alignStartIcon1, alignStartIcon2, alignStartIcon3, alignCenterIcon1, alignCenterIcon2, alignCenterIcon3,
            alignEndIcon1, alignEndIcon2, alignEndIcon3;
    public TextView labelDate, labelTime, labelWeather;
    public ArrayList<ImageView> colorViews;
    public HashMap<Integer, TextView> moodLabels;

    public View bulletView, bullet0View, bullet1View, bullet2View, bullet3View, bullet4View, bullet5View, bullet6View, bullet7View, bullet8View;
    public ImageView backIcon2;

    public View backgroundPanel;
    public HashMap<String, TextView> bgViewsByName;
    public DiaryEntry diaryEntry;

    public EditText focusedEditText;
    public ArrayList<Integer> bgIdList;

    public long startTime;

    // Inflates the editor's bottom dialog once and wires up its emoji, font, bullet, background and photo panels.
    public final void setupDialog() {
        if (dialogView == null) {
            ((ViewStub) findViewById(R.id.vs_dialog)).inflate();
            dialogView = findViewById(R.id.ll_dialog);
            dialogView.setVisibility(View.GONE);
            ThemeConfig dialogTheme = theme;
            if (dialogTheme.isDark) {
                ThemeTints.applyDialogBackground(dialogTheme, dialogView);
            }
            titleView = dialogView.findViewById(R.id.tv_dialog_title);
            ThemeTints.tintTitle(this, theme, titleView);
            ImageView closeIcon = dialogView.findViewById(R.id.v_close);
            ThemeTints.tintIcon(this, theme, closeIcon);
            closeIcon.setOnClickListener(view -> {
                showEmptyLayout();
                if (focusedEditText != null) {
                    focusedEditText.requestFocus();
                    uiHandler.sendEmptyMessageDelayed(5, 350);
                }
            });
            ImageView saveBtn = dialogView.findViewById(R.id.v_save);
            ThemeTints.applyAccent(theme, saveBtn);
            saveBtn.setColorFilter(theme.getPrimaryColor());
            saveBtn.setOnClickListener(view -> {
                boolean isShow = extraPanel.getVisibility() == View.VISIBLE;
                showEmptyLayout();
                if (isShow && entries2.size() > 0) {
                    DialogHelper.logEvent(this, StringLookup.get("", ""),
                            StringLookup.get("", ""));
                    ArrayList<PhotoItem> items = entries2;
                    showLoading();
                    SavePhotosThread saveFileTask = new SavePhotosThread(this, items);
                    saveFileTask.start();
                }
                if (focusedEditText != null) {
                    focusedEditText.requestFocus();
                    uiHandler.sendEmptyMessageDelayed(5, 350);
                }
            });
            bottomPanel = dialogView.findViewById(R.id.v_emoji);
            bottomPanel.setVisibility(View.GONE);
            emojiPager = dialogView.findViewById(R.id.vp_emoji);
            // Load the emoji groups once, falling back to an empty list.
            AdHelper emojiManager = AdHelper.Ads.INSTANCE;
            if (emojiManager.emojiGroups == null) {
                emojiManager.loadEmojiGroups(this);
            }
            if (emojiManager.emojiGroups == null) {
                emojiManager.emojiGroups = new ArrayList<>();
            }
            List<EmojiGroup> emojiList = emojiManager.emojiGroups;
            pagerAdapter = new DiaryPagerAdapter(emojiList, new EmojiClickListener(this));
            emojiPager.setAdapter(pagerAdapter);
            emojiPager.n.a.add(new EmojiPageChangeCallback(this));

            alignStartIcon0 = dialogView.findViewById(R.id.iv_recent);
            alignStartIcon0.setOnClickListener(new RecentEmojiClickListener(this));
            leftIcon = dialogView.findViewById(R.id.iv_people);
            leftIcon.setOnClickListener(new PeopleEmojiClickListener(this));
            alignCenterIcon0 = dialogView.findViewById(R.id.iv_animal);
            alignCenterIcon0.setOnClickListener(new AnimalEmojiClickListener(this));
            foodIcon = dialogView.findViewById(R.id.iv_food);
            foodIcon.setOnClickListener(new FoodEmojiClickListener(this));
            activityIcon = dialogView.findViewById(R.id.iv_activity);
            activityIcon.setOnClickListener(new ActivityEmojiClickListener(this));
            iconAlign = dialogView.findViewById(R.id.iv_travel);
            iconAlign.setOnClickListener(new TravelEmojiClickListener(this));
            iconList = dialogView.findViewById(R.id.iv_object);
            iconList.setOnClickListener(new ObjectEmojiClickListener(this));
            symbolIcon = dialogView.findViewById(R.id.iv_symbol);
            symbolIcon.setOnClickListener(new SymbolEmojiClickListener(this));
            flagIcon = dialogView.findViewById(R.id.iv_flag);
            flagIcon.setOnClickListener(new FlagEmojiClickListener(this));

            fontPanel = dialogView.findViewById(R.id.v_font);
            fontPanel.setVisibility(View.GONE);
            alignStartButton = dialogView.findViewById(R.id.v_gravity_left);
            alignStartIcon1 = dialogView.findViewById(R.id.iv_gravity_left_1);
            alignStartIcon2 = dialogView.findViewById(R.id.iv_gravity_left_2);
            alignStartIcon3 = dialogView.findViewById(R.id.iv_gravity_left_3);
            alignCenterButton = dialogView.findViewById(R.id.v_gravity_center);
            alignCenterIcon1 = dialogView.findViewById(R.id.iv_gravity_center_1);
            alignCenterIcon2 = dialogView.findViewById(R.id.iv_gravity_center_2);
            alignCenterIcon3 = dialogView.findViewById(R.id.iv_gravity_center_3);
            alignEndButton = dialogView.findViewById(R.id.v_gravity_right);
            alignEndIcon1 = dialogView.findViewById(R.id.iv_gravity_right_1);
            alignEndIcon2 = dialogView.findViewById(R.id.iv_gravity_right_2);
            alignEndIcon3 = dialogView.findViewById(R.id.iv_gravity_right_3);
            alignStartButton.setOnClickListener(new GravityLeftClickListener(this));
            alignCenterButton.setOnClickListener(new GravityCenterClickListener(this));
            alignEndButton.setOnClickListener(new GravityRightClickListener(this));
            applyGravityStyles();

            labelDate = dialogView.findViewById(R.id.tv_size_small);
            labelTime = dialogView.findViewById(R.id.tv_size_medium);
            labelWeather = dialogView.findViewById(R.id.tv_size_large);
            labelDate.setOnClickListener(new SizeSmallClickListener(this));
            labelTime.setOnClickListener(new SizeMediumClickListener(this));
            labelWeather.setOnClickListener(new SizeLargeClickListener(this));
            applyButtonStyles();

            HorizontalScrollView colorScrollView = dialogView.findViewById(R.id.hs_color);
            ArrayList<ImageView> colorBgViews;
            LinearLayout colorLayout = dialogView.findViewById(R.id.ll_color);
            colorLayout.removeAllViews();
            View spaceView = LayoutInflater.from(this).inflate(R.layout.item_diary_color_space, null);
            colorLayout.addView(spaceView);
            colorViews = colorBgViews = new ArrayList<>();
            int totalColors = StyleUtils.COLORS.length;
            for (int i = 0; i < totalColors; i++) {
                View colorTile = LayoutInflater.from(this).inflate(R.layout.item_diary_color, null);
                ImageView colorBg = colorTile.findViewById(R.id.iv_bg);

                // Ring around the currently selected color
                if (diaryEntry.colorIndex == i) {
                    GradientDrawable bgShape = new GradientDrawable();
                    bgShape.setShape(GradientDrawable.OVAL);
                    bgShape.setColor(theme.getSelectedColor());
                    colorBg.setImageDrawable(bgShape);
                }

                ImageView colorSwatch = colorTile.findViewById(R.id.iv_color);
                GradientDrawable colorShape = new GradientDrawable();
                colorShape.setShape(GradientDrawable.OVAL);
                colorShape.setColor(StyleUtils.getColor(i));
                colorSwatch.setImageDrawable(colorShape);

                if (theme.isDark) {
                    GradientDrawable activeBg = new GradientDrawable();
                    activeBg.setShape(GradientDrawable.OVAL);
                    activeBg.setColor(theme.getSurfaceColor());
                    colorSwatch.setBackground(activeBg);
                }

                colorBgViews.add(colorBg);
                colorBg.setOnClickListener(new ColorClickListener(this, i, colorBg));
                colorLayout.addView(colorTile);
            }
            View spaceEndView = LayoutInflater.from(this).inflate(R.layout.item_diary_color_space, null);
            colorLayout.addView(spaceEndView);

            if (diaryEntry.colorIndex > 0) {
                uiHandler.postDelayed(new ScrollToColorRunnable(this, colorScrollView), 200);
            }

            // Font styles are laid out two per row
            LinearLayout styleLayout = dialogView.findViewById(R.id.ll_style);
            styleLayout.removeAllViews();
            moodLabels = new HashMap<>();
            int totalRows = Double.valueOf(Math.ceil(StyleUtils.getFontStyleIds(this).size() / 2.0F)).intValue();
            for (int i = 0; i < totalRows; i++) {
                View styleRow = LayoutInflater.from(this).inflate(R.layout.item_diary_style, null);
                ArrayList<Integer> styleIdList = StyleUtils.getFontStyleIds(this);
                int styleId = styleIdList.get(i * 2);
                FontStyle style = StyleUtils.getFontStyle(this, styleId);
                TextView moodText = styleRow.findViewById(R.id.tv_style1);
                moodText.setTypeface(style.typeface);
                if (theme.isDark) {
                    ((ImageView) styleRow.findViewById(R.id.style1_bg)).setColorFilter(theme.getSurfaceColor());
                    moodText.setTextColor(a0.a_2.d_2.a(this, R.color.white));
                }
                if (diaryEntry.fontStyleId == style.id) {
                    moodText.setBackgroundResource(R.drawable.shape_bg_check);
                    ThemeTints.applyAccent(theme, moodText);
                } else {
                    moodText.setBackgroundResource(0);
                }
                moodLabels.put(styleId, moodText);
                styleRow.findViewById(R.id.rl_style1).setOnClickListener(new FirstStyleClickListener(this, style, moodText));

                View rl_style2 = styleRow.findViewById(R.id.rl_style2);
                if (i * 2 + 1 >= StyleUtils.getFontStyleIds(this).size()) {
                    rl_style2.setVisibility(View.INVISIBLE);
                    rl_style2.setOnClickListener(null);
                } else {
                    rl_style2.setVisibility(View.VISIBLE);
                    int styleId2 = StyleUtils.getFontStyleIds(this).get(i * 2 + 1);
                    FontStyle style2 = StyleUtils.getFontStyle(this, styleId2);
                    TextView moodText2 = styleRow.findViewById(R.id.tv_style2);
                    moodText2.setTypeface(style2.typeface);
                    if (theme.isDark) {
                        ((ImageView) styleRow.findViewById(R.id.style2_bg)).setColorFilter(theme.getSurfaceColor());
                        moodText2.setTextColor(a0.a_2.d_2.a(this, R.color.white));
                    }
                    if (diaryEntry.fontStyleId == style2.id) {
                        moodText2.setBackgroundResource(R.drawable.shape_bg_check);
                        ThemeTints.applyAccent(theme, moodText2);
                    } else {
                        moodText2.setBackgroundResource(0);
                    }
                    rl_style2.setOnClickListener(new SecondStyleClickListener(this, style2, moodText2));
                    moodLabels.put(styleId2, moodText2);
                }
                styleLayout.addView(styleRow);
            }
            if (theme.isDark) {
                ThemeTints.applyPanelBackground(theme, dialogView.findViewById(R.id.gravity_layout));
                ThemeTints.applyPanelBackground(theme, dialogView.findViewById(R.id.font_layout));
            }

            bulletView = dialogView.findViewById(R.id.v_bullet);
            bulletView.setVisibility(View.GONE);
            bullet0View = dialogView.findViewById(R.id.rl_bullet0);
            bullet0View.setOnClickListener(new Bullet0ClickListener(this, 1));
            ImageView bulletBg = dialogView.findViewById(R.id.iv_bg0);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet1View = dialogView.findViewById(R.id.rl_bullet1);
            bullet1View.setOnClickListener(new Bullet1ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg1);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet2View = dialogView.findViewById(R.id.rl_bullet2);
            bullet2View.setOnClickListener(new Bullet2ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg2);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet3View = dialogView.findViewById(R.id.rl_bullet3);
            bullet3View.setOnClickListener(new Bullet3ClickListener(this, 1));
            bulletBg = dialogView.findViewById(R.id.iv_bg3);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet4View = dialogView.findViewById(R.id.rl_bullet4);
            bullet4View.setOnClickListener(new Bullet4ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg4);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet5View = dialogView.findViewById(R.id.rl_bullet5);
            bullet5View.setOnClickListener(new Bullet5ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg5);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet6View = dialogView.findViewById(R.id.rl_bullet6);
            bullet6View.setOnClickListener(new Bullet6ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg6);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet7View = dialogView.findViewById(R.id.rl_bullet7);
            bullet7View.setOnClickListener(new Bullet7ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg7);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            bullet8View = dialogView.findViewById(R.id.rl_bullet8);
            bullet8View.setOnClickListener(new Bullet8ClickListener(this));
            bulletBg = dialogView.findViewById(R.id.iv_bg8);
            if (theme.isDark) {
                bulletBg.setColorFilter(theme.getSurfaceColor());
            }

            // In the dark theme the bullet icons are tinted white
            ImageView bulletIV;
            if (theme.isDark) {
                bulletIV = dialogView.findViewById(R.id.iv_bullet11);
                ImageView bulletIV2 = dialogView.findViewById(R.id.iv_bullet12);
                ImageView bulletIV3 = dialogView.findViewById(R.id.iv_bullet13);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet21);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet22);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet23);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet31);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet32);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet33);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet41);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet42);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet43);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet51);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet52);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet53);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet61);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet62);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet63);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet71);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet72);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet73);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));

                bulletIV = dialogView.findViewById(R.id.iv_bullet81);
                bulletIV2 = dialogView.findViewById(R.id.iv_bullet82);
                bulletIV3 = dialogView.findViewById(R.id.iv_bullet83);
                bulletIV.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV2.setImageTintList(ColorStateList.valueOf(-1));
                bulletIV3.setImageTintList(ColorStateList.valueOf(-1));
            }

            backgroundPanel = dialogView.findViewById(R.id.v_bg);
            backgroundPanel.setVisibility(View.GONE);
            bgViewsByName = new HashMap<>();

            ViewPager bgPager = findViewById(R.id.vp_bg);
            ArrayList<ArrayList<BackgroundItem>> bgItemGroups = new ArrayList<>();
            bgItemGroups.add(StyleUtils.getAllBackgrounds());
            bgItemGroups.add(StyleUtils.getSimpleBackgrounds());
            bgItemGroups.add(StyleUtils.getClassicBackgrounds());
            bgItemGroups.add(StyleUtils.getCuteBackgrounds());
            bgItemGroups.add(StyleUtils.getHolidayBackgrounds());
            bgItemGroups.add(StyleUtils.getColorBackgrounds());

            ArrayList<String> bgKeys = new ArrayList<>();
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));
            bgKeys.add(StringLookup.get("", ""));

            ArrayList<String> bgLabels = new ArrayList<>();
            bgLabels.add(getString(R.string.exe_all));
            bgLabels.add(getString(R.string.bg_simple));
            bgLabels.add(getString(R.string.classic));
            bgLabels.add(getString(R.string.bg_cute));
            bgLabels.add(getString(R.string.background_holiday));
            bgLabels.add(getString(R.string.color));

            DiaryEntry updatedDiaryEntry = new DiaryEntry(diaryEntry);
            bgPager.setAdapter(new BackgroundPagerAdapter(this, bgItemGroups, bgKeys, updatedDiaryEntry, bgIdList,
                    new BackgroundSelectListener(this, updatedDiaryEntry)));
            bgPager.b(new BackgroundPageChangeListener(this, bgKeys));

            MagicIndicator bgIndicator = findViewById(R.id.mi_bg);
            rc.a_2 commonNavigator = new rc.a_2(this);
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdapter(new BackgroundNavigatorAdapter(this, bgLabels, bgKeys, bgPager));
            bgIndicator.setNavigator(commonNavigator);
            bgPager.b(new pc.c(bgIndicator));

            extraPanel = dialogView.findViewById(R.id.v_photo);
            extraPanel.setVisibility(View.GONE);
        }
    }

}
