package diary.journal.lock.mood.daily.activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;
import dialog.ItemPickerDialog;
import listener.DateSetListener;
import listener.PreviewClickListener;
import listener.SaveClickListener;

import prefs.PrefsUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import emoji.AdHelper;
import emoji.EmojiGroup;
import org.json.JSONObject;

import model.MediaItem;

import util.StyleUtils;

public class DiaryActivity extends base.BaseActivity {

    public static final String EXTRA_ENTRY_ID = codec.StringLookup.decode("", "");

    public static final String KEY_DIARY_LOCATION = codec.StringLookup.decode("", "");

    public ScrollView contentScroll;

    public ImageView rightIcon;

    public View contentView;

    public ImageView backIcon2;

    public model.DiaryEntry diaryEntry;

    public boolean isLocked;

    public long lastSaveTime;

    public LinearLayout contentLayout;

    public boolean clickEnabled = true;

    public ArrayList<HashMap<String, Object>> items;

    public boolean hasPendingSave;

    public EditText focusedEditText;

    public boolean moodChanged = false;

    public View backgroundPanel;
    // true when the "new background" badge on the background menu is to be shown
    public boolean isKeyboardPending;

    public View newBackgroundBadge;
    public View dialogView;
    public TextView titleView;
    public View bottomPanel;
    public ViewPager2 emojiPager;
    public ArrayList<MediaItem> entries;
    public ImageView toolbarIcon;
    public ImageView extraIcon;
    public boolean dialogShowing;
    public View fontPanel;
    public View bulletView;
    public TextView dateText;
    public ImageView dateDivider;
    public TextView timeText;
    public ImageView actionIcon;
    public View extraPanel;

    @Override
    public void initViews(int i1) {
        super.initViews(i1);
        ((MyRelativeLayout) findViewById(diary.journal.lock.mood.daily.R.id.mrl_bottom)).setOnSizeChangedListener(new MyRelativeLayout.OnSizeChangedListener() {
        });
        findViewById(diary.journal.lock.mood.daily.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.handleBack();
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.iv_preview).setOnClickListener(new PreviewClickListener(this, 0));
        findViewById(diary.journal.lock.mood.daily.R.id.tv_save).setOnClickListener(new SaveClickListener(this, 0));
        findViewById(diary.journal.lock.mood.daily.R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.setEditable(false);
                DiaryActivity.this.showEmptyLayout();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DiaryActivity.this.diaryEntry.timeMillis);
                //调节默认地区
                Locale.setDefault(locale.LocaleHelper.get(DiaryActivity.this).locale);
                final DatePickerDialog dialog = new DatePickerDialog(DiaryActivity.this, DiaryActivity.this.themeConfig.datePickerTheme, new DateSetListener(this, calendar),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = dialog.getDatePicker();
                //设置每周首日
                int firstDaySetting = codec.StringLookup.getWeekStartSetting(DiaryActivity.this);
                datePicker.setFirstDayOfWeek(firstDaySetting == 1 ? 2 : firstDaySetting == 2 ? 1 : 7);

                if (PrefsUtil.getKeyboardMode(DiaryActivity.this) != 2) {
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {//对话框监听
                            DiaryActivity.this.dialogShowing = false;
                            if (DiaryActivity.this.focusedEditText != null) {
                                DiaryActivity.this.focusedEditText.requestFocus();
                                DiaryActivity.this.uiHandler.sendEmptyMessageDelayed(5, 350L);
                            }
                        }
                    });
                }
                dialog.show();
                DiaryActivity.this.dialogShowing = true;
                Button buttonOK = dialog.getButton(-1);
                Button buttonCancel = dialog.getButton(-2);
                if (buttonOK != null) {
                    buttonOK.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.ok));
                    buttonOK.setTextColor(Color.BLACK);
                }
                if (buttonCancel != null) {
                    buttonCancel.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.cancel));
                    buttonCancel.setTextColor(Color.BLACK);
                }
            }
        });
        rightIcon = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_diary_bg);
        dateText = (TextView) findViewById(diary.journal.lock.mood.daily.R.id.tv_day);
        dateDivider = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_date_divider);
        timeText = (TextView) findViewById(diary.journal.lock.mood.daily.R.id.tv_month);
        actionIcon = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_date_arrow);
        updateDateHeader(true);
        contentScroll = (ScrollView) findViewById(diary.journal.lock.mood.daily.R.id.sv_content);
        contentLayout = (LinearLayout) findViewById(diary.journal.lock.mood.daily.R.id.ll_content);
        contentScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == 1) {
                    if (System.currentTimeMillis() - lastSaveTime < 200L && !isLocked
                            && clickEnabled) {
                        showEmptyLayout();
                        if (hasPendingSave) {
                            saveLastTag(true);
                        }
                    }
                    isLocked = false;
                } else if (motionEvent.getAction() == 0) {
                    lastSaveTime = System.currentTimeMillis();
                }
                return false;
            }
        });
        contentScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i2, int i3, int i4) {
                isLocked = true;
            }
        });
        contentView = findViewById(diary.journal.lock.mood.daily.R.id.ll_menu);
        contentView.setVisibility(View.VISIBLE);
        backIcon2 = (ImageView) findViewById(diary.journal.lock.mood.daily.R.id.iv_mood);
        backIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.setEditable(false);
                DiaryActivity.this.showEmptyLayout();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (new ItemPickerDialog(DiaryActivity.this, diaryEntry,
                                codec.StringLookup.decode("", ""),
                                new ItemPickerDialog.Listener() {
                                    @Override
                                    public void onMoodPicked(model.DiaryEntry picked) {
                                        if (diaryEntry.mood != picked.mood) {
                                            moodChanged = true;
                                            diaryEntry.mood = picked.mood;
                                            StyleUtils.setMoodIcon(DiaryActivity.this, backIcon2, diaryEntry.mood);
                                        }
                                    }

                                    @Override
                                    public void onClosed(boolean z) {
                                        dialogShowing = false;
                                        if (focusedEditText != null) {
                                            focusedEditText.requestFocus();
                                            if (z) {
                                                uiHandler.sendEmptyMessageDelayed(5, 350L);
                                            }
                                        }
                                    }
                                })).show();
                        dialogShowing = true;
                    }
                }, 100L);
            }
        });

        newBackgroundBadge = findViewById(diary.journal.lock.mood.daily.R.id.iv_menu_bg_new);
        isKeyboardPending = true;
        try {
            long latestVersion = new JSONObject(PrefsUtil.getPrefs(this).getString("bg_version_list", "{\"version\":20230618,\"holiday\":20230618}"))
                    .getLong(codec.StringLookup.decode("", ""));
            String string = PrefsUtil.getPrefs(this).getString("bg_view_version_list", "");
            if (!TextUtils.isEmpty(string)) {
                JSONObject jSONObject2 = new JSONObject(string);
                if (jSONObject2.has(codec.StringLookup.decode("", ""))
                        && jSONObject2.getLong(codec.StringLookup.decode("", "")) >= latestVersion) {
                    isKeyboardPending = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        newBackgroundBadge.setVisibility(this.isKeyboardPending ? View.VISIBLE : View.GONE);
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_bg).setOnClickListener(new View.OnClickListener() {//背景
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""),
                        codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DiaryActivity.this.setupDialog();
                        DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                        DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.background));
                        DiaryActivity.this.bottomPanel.setVisibility(View.GONE);
                        DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                        DiaryActivity.this.bulletView.setVisibility(View.GONE);
                        DiaryActivity.this.backgroundPanel.setVisibility(View.VISIBLE);
                        DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                        DiaryActivity.this.contentView.setVisibility(View.GONE);
                        util.DialogHelper.logEvent(DiaryActivity.this,
                                codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                    }
                }, 100L);
            }
        });

        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                int tag;
                if (DiaryActivity.this.focusedEditText != null) {
                    Object tag2 = DiaryActivity.this.focusedEditText.getTag();
                    if (tag2 instanceof String) {
                        tag = Integer.parseInt(((String) tag2).split(codec.StringLookup.decode("", ""))[0]);
                    } else {
                        tag = tag2 instanceof Integer ? (Integer) tag2 : 0;
                    }
                    if (((Integer) DiaryActivity.this.items.get(tag).get(codec.StringLookup.decode("", ""))).intValue() == -1) {
                        DiaryActivity.this.focusItem(DiaryActivity.this.items.size() - 2, true);
                    }
                }
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DiaryActivity.this.entries == null || DiaryActivity.this.entries.size() == 0) {
                            DiaryActivity.this.loadEntries(true);
                        } else {
                            DiaryActivity.this.uiHandler.sendEmptyMessage(0);
                        }
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DiaryActivity.this.focusedEditText == null) {
                            return;
                        }
                        DiaryActivity.this.setupDialog();
                        AdHelper ads = AdHelper.Ads.INSTANCE;
                        if (ads.groups == null) {
                            ads.loadGroups(DiaryActivity.this);
                        }
                        if (ads.groups == null) {
                            ads.groups = new ArrayList<>();
                        }
                        List<EmojiGroup> list = ads.groups;
                        if (list.size() > 0) {
                            if (list.get(0).content.items.size() == 0) {
                                DiaryActivity.this.emojiPager.setCurrentItem(1, false);
                            } else {
                                DiaryActivity.this.emojiPager.setCurrentItem(0, false);
                            }
                            DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                            DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.emoji));
                            DiaryActivity.this.bottomPanel.setVisibility(View.VISIBLE);
                            DiaryActivity.this.fontPanel.setVisibility(View.GONE);
                            DiaryActivity.this.bulletView.setVisibility(View.GONE);
                            DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                            DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                            DiaryActivity.this.contentView.setVisibility(View.GONE);
                            util.DialogHelper.logEvent(DiaryActivity.this,
                                    codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                        }
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this, codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                DiaryActivity.this.hideKeyboard();
                DiaryActivity.this.saveLastTag(true);
                DiaryActivity.this.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DiaryActivity.this.setupDialog();
                        DiaryActivity.this.dialogView.setVisibility(View.VISIBLE);
                        DiaryActivity.this.titleView.setText(DiaryActivity.this.getString(diary.journal.lock.mood.daily.R.string.font_font));
                        DiaryActivity.this.bottomPanel.setVisibility(View.GONE);
                        DiaryActivity.this.fontPanel.setVisibility(View.VISIBLE);
                        DiaryActivity.this.bulletView.setVisibility(View.GONE);
                        DiaryActivity.this.backgroundPanel.setVisibility(View.GONE);
                        DiaryActivity.this.extraPanel.setVisibility(View.GONE);
                        DiaryActivity.this.contentView.setVisibility(View.GONE);

                        util.DialogHelper.logEvent(DiaryActivity.this,
                                codec.StringLookup.decode("", ""),
                                codec.StringLookup.decode("", ""));
                    }
                }, 100L);
            }
        });
        findViewById(diary.journal.lock.mood.daily.R.id.rl_menu_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryActivity.this.clicksBlocked) {
                    return;
                }
                DiaryActivity.this.blockClicks();
                util.DialogHelper.logEvent(DiaryActivity.this,
                        codec.StringLookup.decode("", ""), codec.StringLookup.decode("", ""));
                if (DiaryActivity.this.hasPendingSave) {
                    DiaryActivity.this.saveLastTag(true);
                } else {
                    DiaryActivity.this.finishEdit(true, false);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (this.diaryEntry.id == -1L) {
            overridePendingTransition(diary.journal.lock.mood.daily.R.anim.fade_in, diary.journal.lock.mood.daily.R.anim.slide_out_bottom);
        }
    }
}
