package diary.journal.lock.mood.daily.activity.setting.bigday;

import static text.StringDecoder.decode;
import static app.util5.ColorTints.resolveIconColor;
import static app.util5.ColorTints.setImageFilterTheme;
import static app.util5.ColorTints.setTextColorFromTheme;
import static app.util5.ColorTints.tintAccent;
import static app.util5.ColorTints.tintBackground;
import static app.util5.ColorTints.tintNeutral;
import static app.util5.ColorTints.tintSwitch;
import static app.analytics.AppUtils.formatDateTimeOnly;
import static app.analytics.AppUtils.formatShortDate;

import app.tracking.EventLogger;

import app.cloud.AppPrefs;

import binding.BigDayDetailBinding;

import app.binding.ItemRowBinding;

import app.diary.listeners.DeleteActionClickHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util5.ToastHelper;

import callback.ActionClickListener;

import app.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import click.ClickListener;

import holder.ListHolder;

import bigday.BigDayItem;
import bigday.BigDayOptionsDialog;
import bigday.BigDayUtils;
import bigday.BigDayDatePickerDialog;

import text.StringDecoder;

import locale.LocaleHelper;

import app.reminder2.ReminderScheduler;

import app.lifecycle.ActivityTracker;

import window.WindowInsetsHelper;

import diary.journal.lock.mood.daily.R;

public class BigDayDetailActivity extends BaseActivity {

    public static final String EXTRA_ITEM = decode("", "");
    public static final String EXTRA_FLAG = decode("", "");

    public BigDayItem item;

    public BigDayDetailBinding binding;

    public boolean isRtl;
    public boolean inConfig;

    public static void start(Activity activity, BigDayItem bigDay, boolean flag) {
        if (flag) {
            EventLogger.logEvent(
                    activity,
                    decode("", ""),
                    decode("", ""));
        }
        Intent intent = new Intent(activity, BigDayDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, bigDay);
        intent.putExtra(EXTRA_FLAG, flag);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public final void initViews() {
        logTag = decode("", "");
    }

    @Override
    public final void setupContentView(int layoutRes) {
        super.setupContentView(0);

        isRtl = LocaleHelper.isRtl(this);

        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        binding.moreButton.setVisibility(inConfig ? View.INVISIBLE : View.VISIBLE);
        binding.moreButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (inConfig) return;
                try {
                    ItemRowBinding popupBinding = ItemRowBinding.inflate(LayoutInflater.from(BigDayDetailActivity.this));
                    PopupWindow popupWindow = new PopupWindow(popupBinding.rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setAnimationStyle(R.style.animPopupFade);
                    popupWindow.showAsDropDown(binding.toolbar, 0, 0);
                    setTextColorFromTheme(BigDayDetailActivity.this, theme, popupBinding.labelText);
                    ((ImageView) popupBinding.iconView).setColorFilter(theme.getPrimaryColorInt());
                    if (theme.dark) {
                        tintNeutral(theme, popupBinding.leftLayout);
                    }

                    ((LinearLayout) popupBinding.rightLayout).setOnClickListener(new DeleteActionClickHandler(3, BigDayDetailActivity.this, popupWindow));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        setImageFilterTheme(theme, this, binding.backButton);
        setImageFilterTheme(theme, this, binding.moreButton);
        setTextColorFromTheme(this, theme, binding.titleInput);
        setTextColorFromTheme(this, theme, (TextView) binding.labelDate);
        setTextColorFromTheme(this, theme, (TextView) binding.labelTitle);
        setTextColorFromTheme(this, theme, (TextView) binding.labelCountdown);
        setTextColorFromTheme(this, theme, (TextView) binding.labelRepeat);
        setTextColorFromTheme(this, theme, binding.labelNotify);
        setTextColorFromTheme(this, theme, (TextView) binding.labelNote);
        tintBackground(theme, (ConstraintLayout) binding.rowTitle);
        tintBackground(theme, (ConstraintLayout) binding.rowDate);
        tintBackground(theme, (ConstraintLayout) binding.rowRepeat);
        tintBackground(theme, binding.countdownRow);
        tintBackground(theme, (ConstraintLayout) binding.rowNote);

        tintSwitch(theme, (SwitchCompat) binding.switchRepeat);
        tintSwitch(theme, (SwitchCompat) binding.switchNotify);
        int typeIconColor = theme.dark ? Color.WHITE : 0xFF595550;
        binding.iconDate.setColorFilter(typeIconColor);
        binding.iconTitle.setColorFilter(typeIconColor);
        binding.iconRepeat.setColorFilter(typeIconColor);
        binding.iconNotify.setColorFilter(typeIconColor);
        ((TextView) binding.titleText).setTextColor(resolveIconColor(this, theme));
        ((TextView) binding.dateText).setTextColor(resolveIconColor(this, theme));
        ((TextView) binding.countLabel).setTextColor(resolveIconColor(this, theme));
        ((TextView) binding.noteText).setTextColor(resolveIconColor(this, theme));
        ((TextView) binding.titleText).setHintTextColor(resolveIconColor(this, theme));
        ((TextView) binding.dateText).setHintTextColor(resolveIconColor(this, theme));
        ((TextView) binding.noteText).setHintTextColor(resolveIconColor(this, theme));
        if (theme.dark) {
            binding.headerDecor.setAlpha(0.1f);
            binding.dividerView.setAlpha(0.1f);
        }
        if (theme.dark) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            gradientDrawable.setColors(new int[]{theme.getSecondaryColorNoAlpha(), theme.getSecondaryColorTransparent(), theme.getSecondaryColorInt(), theme.getSecondaryColorInt()});
            binding.backgroundView.setBackground(gradientDrawable);
        }
        tintAccent(theme, (TextView) binding.saveAction);
        ((TextView) binding.saveAction).setTextColor(Color.parseColor(theme.getLinkColor()));

        updateTitle();

        ((TextView) binding.titleText).setTextDirection(isRtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        ((TextView) binding.dateText).setAlpha((item.date == 0) ? 0.5f : 1f);
        updateDate();

        ((SwitchCompat) binding.switchRepeat).setChecked(item.repeating);
        ((SwitchCompat) binding.switchNotify).setChecked(item.notify);

        updateNote();

        ((TextView) binding.noteText).setTextDirection(isRtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        ((TextView) binding.labelRepeat).setText(getString(R.string.tv_edit_repeat_day, decode("", "")));
        binding.labelNotify.setText(getString(R.string.tv_edit_repeat_day, decode("", "")));

        ((ConstraintLayout) binding.rowTitle).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(BigDayDetailActivity.this, BigDayEditActivity.class);
                intent.putExtra(BigDayEditActivity.EXTRA_ITEM, item);
                intent.putExtra(BigDayEditActivity.EXTRA_POSITION, 0);
                startActivityForResult(intent, 0);
            }
        });

        ((ConstraintLayout) binding.rowDate).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                int t = item.calendarType;
                long m = (item.date == 0) ? System.currentTimeMillis() : item.date;
                ListHolder dispatcher = new ListHolder(BigDayDetailActivity.this, 25);
                final BigDayDatePickerDialog dialog = new BigDayDatePickerDialog(BigDayDetailActivity.this);
                dialog.minYear = 0;
                dialog.minMonth = 0;
                dialog.minDay = 0;
                dialog.repeatType = t;
                dialog.selectedDate = m;
                dialog.dateSelectedListener = dispatcher;
                dialog.show();
            }
        });

        ((ConstraintLayout) binding.rowRepeat).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                int t = item.calendarType;
                ListHolder holder = new ListHolder(BigDayDetailActivity.this, 1);
                final BigDayOptionsDialog dialog = new BigDayOptionsDialog(BigDayDetailActivity.this);
                dialog.selectedOption = t;
                dialog.optionSelectedListener = holder;
                dialog.show();
            }
        });

        ((ConstraintLayout) binding.rowReminder).setOnClickListener(new ActionClickListener(BigDayDetailActivity.this, 21));

        binding.fab.setOnClickListener(new ActionClickListener(this, 22));

        ((ConstraintLayout) binding.rowNote).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(BigDayDetailActivity.this, BigDayEditActivity.class);
                intent.putExtra(BigDayEditActivity.EXTRA_ITEM, item);
                intent.putExtra(BigDayEditActivity.EXTRA_POSITION, 1);
                startActivityForResult(intent, 2);
            }
        });

        ((TextView) binding.saveAction).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (item.getDisplayTitle(BigDayDetailActivity.this).isEmpty()) {
                    new ToastHelper().showToast(BigDayDetailActivity.this, 0, getString(R.string.tv_edit_event_enter_title_toast));
                    return;
                }
                if (item.date == 0) {
                    new ToastHelper().showToast(BigDayDetailActivity.this, 0, getString(R.string.tv_please_select_time));
                    return;
                }
                EventLogger.logEvent(
                        BigDayDetailActivity.this,
                        decode("", ""),
                        decode("", ""));
                EventLogger.logEvent(
                        BigDayDetailActivity.this,
                        decode("", ""),
                        (item.calendarType == 0)
                                ? decode("", "")
                                : decode("", ""));

                if (inConfig) {
                    updateBigDayConfig(item);
                } else {
                    BigDayUtils.updateBigDay(BigDayDetailActivity.this, item);
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    // Stores the item as the first entry of the saved list; an exclusive item clears that flag on all other entries.
    private void updateBigDayConfig(BigDayItem bigDay) {
        String stored = AppPrefs.getBigDaysConfig(this, true);
        try {
            JSONArray existing = new JSONArray(stored);
            JSONObject itemJson = bigDay.toJson();
            if (itemJson != null) {
                JSONArray updated = new JSONArray();
                updated.put(itemJson);
                for (int index = 0; index < existing.length(); index++) {
                    JSONObject entry = existing.optJSONObject(index);
                    if (bigDay.active) {
                        entry.put(decode("", ""), false);
                    }
                    updated.put(entry);
                }
                AppPrefs.saveString(this, "big_days_config", updated.toString());
                ReminderScheduler.refresh(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            BigDayItem it = (BigDayItem) data.getSerializableExtra(EXTRA_ITEM);
            if (requestCode == 0) {
                if (it != null && !it.title.equals(this.item.title)) {
                    this.item.title = it.title;
                    updateTitle();
                }
            } else if (requestCode == 2) {
                if (it != null && !it.note.equals(this.item.note)) {
                    this.item.note = it.note;
                    updateNote();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558434, null, false);
        requireView(root, 2131362479);
        requireView(root, 2131363935);
        binding = new BigDayDetailBinding((RelativeLayout) root,
                (ConstraintLayout) requireView(root, 2131361987),
                (ConstraintLayout) requireView(root, 2131361988),
                (ConstraintLayout) requireView(root, 2131362015),
                (ConstraintLayout) requireView(root, 2131362027),
                (ConstraintLayout) requireView(root, 2131362031),
                (ConstraintLayout) requireView(root, 2131362032),
                (ImageView) requireView(root, 2131362464),
                (ImageView) requireView(root, 2131362475),
                (ImageView) requireView(root, 2131362542),
                (ImageView) requireView(root, 2131362666),
                (ImageView) requireView(root, 2131362681),
                (ImageView) requireView(root, 2131362682),
                (ImageView) requireView(root, 2131362713),
                (ImageView) requireView(root, 2131362792),
                (ImageView) requireView(root, 2131362796),
                (LinearLayout) requireView(root, 2131362848),
                (SwitchCompat) requireView(root, 2131363328),
                (SwitchCompat) requireView(root, 2131363329),
                (TextView) requireView(root, 2131363582),
                (TextView) requireView(root, 2131363583),
                (TextView) requireView(root, 2131363625),
                (TextView) requireView(root, 2131363628),
                (TextView) requireView(root, 2131363723),
                (TextView) requireView(root, 2131363724),
                (TextView) requireView(root, 2131363774),
                (AppCompatTextView) requireView(root, 2131363844),
                (TextView) requireView(root, 2131363845),
                (TextView) requireView(root, 2131363846),
                (TextView) requireView(root, 2131363853),
                (TextView) requireView(root, 2131363854),
                requireView(root, 2131363940));
        setContentView(root);

        if (savedInstanceState == null) {
            item = (BigDayItem) getIntent().getSerializableExtra(EXTRA_ITEM);
            inConfig = getIntent().getBooleanExtra(EXTRA_FLAG, false);
        } else {
            item = (BigDayItem) savedInstanceState.getSerializable(EXTRA_ITEM);
            inConfig = savedInstanceState.getBoolean(EXTRA_FLAG);
        }

        setupContentView(0);
        ActivityTracker.track(this);
        WindowInsetsHelper.apply(this);
    }

    // Looks up a child of the inflated layout and fails with its resource name when it is missing.
    private static View requireView(View root, int id) {
        View child = StringDecoder.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException(decode("", "").concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_ITEM, item);
        outState.putBoolean(EXTRA_FLAG, inConfig);
    }

    public final void updateNote() {
        String note = item.note;
        ((TextView) binding.noteText).setAlpha(note.isEmpty() ? 0.5f : 1f);
        ((TextView) binding.noteText).setText(note);
    }

    public final void updateTitle() {
        String title = item.getDisplayTitle(this);
        binding.titleInput.setText(title);
        if (title.isEmpty()) {
            binding.titleInput.setText(getString(R.string.tv_title));
        }
        ((TextView) binding.titleText).setAlpha(title.isEmpty() ? 0.5f : 1f);
        ((TextView) binding.titleText).setText(title);
    }

    /**
     * Sets the date text, the countdown label and the countdown row visibility.
     */
    public final void updateDate() {
        if (item.calendarType == 0) {
            ((TextView) binding.dateText).setText((item.date != 0) ? formatDateTimeOnly(this, item.date) : "");
            ((TextView) binding.countLabel).setText(getString(R.string.end_in));
            binding.countdownRow.setVisibility((item.date <= System.currentTimeMillis()) ? View.GONE : View.VISIBLE);
        } else {
            ((TextView) binding.dateText).setText((item.date != 0) ? formatShortDate(this, item.date) : "");
            ((TextView) binding.countLabel).setText(getString(R.string.countdown));
            binding.countdownRow.setVisibility(View.VISIBLE);
        }
    }
}
