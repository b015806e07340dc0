package ui.menu;

import achievement.Achievement;

import app.binding.MoodPercentageBinding;
import app.binding.MoodStatisticsBinding;
import app.binding.MoodViewBinding;

import app.callback.ActionClickListener;
import app.callback.ActivityClickListener;
import app.callback.NavigationClickListener;

import app.cloud.CloudDiscount;
import app.cloud.DiaryRepository;

import app.passcode.ClickHandler;

import app.reminder.DiaryEntry;

import app.util5.ColorTints;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing2.BillingHelper;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.view.mood.MoodPercentageView;
import diary.journal.lock.mood.daily.view.mood.MoodStabilityView;
import diary.journal.lock.mood.daily.view.mood.MoodStatisticsView;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Rows of the Mine tab, built by MainFragment.refreshMenu: 0 spacer, 1 premium, 2 discount with
 * its countdown, 3 themes, 4 and 5 backup (signed out, signed in), 7 mood stability, 8 mood
 * percentage, 9 mood statistics, 10 feedback, 11 achievement. The three mood charts each have a
 * period picked from a popup: the last 7 days, the last 30 days, this year or all entries.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The options of the period popup, top to bottom.
     */
    public enum DialogAction {
        FIRST_OPTION, SECOND_OPTION, THIRD_OPTION, FOURTH_OPTION
    }

    /**
     * Told which option of the period popup was picked.
     */
    public interface DialogCallback {
        void onSelect(DialogAction action);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final int viewType;
        /**
         * The chart binding of rows 7 to 9, else null.
         */
        public Object binding;

        public ViewHolder(View rootView, int viewType) {
            super(rootView);
            this.rootView = rootView;
            this.viewType = viewType;
        }
    }

    public final TabActivity activity;
    public ArrayList<HashMap<String, Object>> items;
    public PopupWindow popup;
    /**
     * Whether the premium rows are hidden; the period popup then opens below the chart header.
     */
    public boolean premium;
    public String moodViewLabel;
    public String percentageLabel;
    public String statisticsLabel;
    public DialogAction moodViewPeriod = DialogAction.FIRST_OPTION;
    public DialogAction percentagePeriod = DialogAction.FIRST_OPTION;
    public DialogAction statisticsPeriod = DialogAction.FIRST_OPTION;

    public MenuAdapter(TabActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
        this.premium = BillingHelper.hasMissingSkus();
        this.moodViewLabel = periodLabel(moodViewPeriod);
        this.percentageLabel = periodLabel(percentagePeriod);
        this.statisticsLabel = periodLabel(statisticsPeriod);
    }

    public final String periodLabel(DialogAction action) {
        switch (action) {
            case FIRST_OPTION:
                return activity.getString(R.string.mine_period_week);
            case SECOND_OPTION:
                return activity.getString(R.string.mine_period_month);
            case THIRD_OPTION:
                return activity.getString(R.string.mine_period_year);
            default:
                return activity.getString(R.string.mine_period_all);
        }
    }

    /**
     * Start of the period: 6 days before today, 29 days before today, January 1st, or 0 for all.
     */
    public static long periodStart(DialogAction action) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (action) {
            case FIRST_OPTION:
                calendar.add(Calendar.DAY_OF_YEAR, -6);
                return calendar.getTimeInMillis();
            case SECOND_OPTION:
                calendar.add(Calendar.DAY_OF_YEAR, -29);
                return calendar.getTimeInMillis();
            case THIRD_OPTION:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                return calendar.getTimeInMillis();
            default:
                return 0L;
        }
    }

    public final ArrayList<DiaryEntry> entriesIn(DialogAction action) {
        long start = periodStart(action);
        ArrayList<DiaryEntry> result = new ArrayList<>();
        for (Object object : DiaryRepository.getInstance().getEntries(activity)) {
            DiaryEntry entry = (DiaryEntry) object;
            if (entry.date >= start) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Shows the period popup under the anchor. The option matching label is marked; the fourth
     * option (all entries) is offered only when withAll is set.
     */
    public static void showPopup(MenuAdapter adapter, View anchor, String label, boolean withAll, DialogCallback callback) {
        if (adapter.popup != null && adapter.popup.isShowing()) {
            adapter.popup.dismiss();
        }
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_mine_period, null, false);
        TextView[] options = {
                view.findViewById(R.id.period_option_1), view.findViewById(R.id.period_option_2),
                view.findViewById(R.id.period_option_3), view.findViewById(R.id.period_option_4)
        };
        DialogAction[] actions = DialogAction.values();
        for (int i = 0; i < options.length; i++) {
            TextView option = options[i];
            String text = adapter.periodLabel(actions[i]);
            option.setText(text);
            ColorTints.setTextColorFromTheme(adapter.activity, adapter.activity.theme, option);
            option.setAlpha(text.equals(label) ? 1.0F : 0.6F);
        }
        options[3].setVisibility(withAll ? View.VISIBLE : View.GONE);
        options[0].setOnClickListener(new FirstOptionClickListener(adapter, callback));
        options[1].setOnClickListener(new SecondOptionClickListener(adapter, callback));
        options[2].setOnClickListener(new ThirdOptionClickListener(adapter, callback));
        options[3].setOnClickListener(new FourthOptionClickListener(adapter, callback));
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        adapter.popup = popupWindow;
        popupWindow.showAsDropDown(anchor, 0, 0, android.view.Gravity.END);
    }

    /**
     * Redraws the stability chart for the picked period; the year shows months, the others days.
     */
    public final void updateMoodView(MoodViewBinding binding, DialogAction action, boolean animate) {
        moodViewPeriod = action;
        moodViewLabel = periodLabel(action);
        binding.valueText.setText(moodViewLabel);
        MoodStabilityView.Scale scale = action == DialogAction.FIRST_OPTION ? MoodStabilityView.Scale.FIRST
                : action == DialogAction.SECOND_OPTION ? MoodStabilityView.Scale.SECOND : MoodStabilityView.Scale.THIRD;
        ((MoodStabilityView) binding.stabilityView).setData(stabilityData(scale), scale, animate);
    }

    /**
     * Average mood per slot (day, or month for the year), 0 for slots without a mood; slots run
     * oldest first and end today.
     */
    public final float[] stabilityData(MoodStabilityView.Scale scale) {
        int slots = scale == MoodStabilityView.Scale.FIRST ? 7 : scale == MoodStabilityView.Scale.SECOND ? 30 : 12;
        float[] sums = new float[slots];
        int[] counts = new int[slots];
        Calendar now = Calendar.getInstance();
        long today = MoodStabilityView.dayStart(now.getTimeInMillis());
        for (Object object : DiaryRepository.getInstance().getEntries(activity)) {
            DiaryEntry entry = (DiaryEntry) object;
            if (entry.mood < 1 || entry.mood > 8) {
                continue;
            }
            int slot;
            if (scale == MoodStabilityView.Scale.THIRD) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(entry.date);
                if (calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                    continue;
                }
                slot = calendar.get(Calendar.MONTH);
            } else {
                long days = Math.round((today - MoodStabilityView.dayStart(entry.date)) / 86400000.0);
                if (days < 0 || days >= slots) {
                    continue;
                }
                slot = slots - 1 - (int) days;
            }
            sums[slot] += MoodStabilityView.moodScore(entry.mood);
            counts[slot]++;
        }
        for (int i = 0; i < slots; i++) {
            sums[i] = counts[i] == 0 ? 0.0F : sums[i] / counts[i];
        }
        return sums;
    }

    /**
     * Splits the entries of the picked period into good (moods 1, 2, 6), so-so (3, 7) and bad
     * (4, 5, 8) and redraws the gauge.
     */
    public final void updatePercentage(MoodPercentageBinding binding, DialogAction action, boolean animate) {
        percentagePeriod = action;
        percentageLabel = periodLabel(action);
        binding.percentText1.setText(percentageLabel);
        int good = 0;
        int average = 0;
        int bad = 0;
        for (DiaryEntry entry : entriesIn(action)) {
            switch (entry.mood) {
                case 1:
                case 2:
                case 6:
                    good++;
                    break;
                case 3:
                case 7:
                    average++;
                    break;
                case 4:
                case 5:
                case 8:
                    bad++;
                    break;
                default:
                    break;
            }
        }
        MoodPercentageView view = binding.percentageView;
        view.firstCount = good;
        view.secondCount = average;
        view.thirdCount = bad;
        view.initLabels();
        if (view.animator != null && view.animator.isRunning()) {
            view.animator.cancel();
        }
        if (animate) {
            view.progress = 0.0F;
            view.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            view.animator.setDuration(800L);
            view.animator.addUpdateListener(animation -> {
                view.progress = (Float) animation.getAnimatedValue();
                view.invalidate();
            });
            view.animator.start();
        } else {
            view.progress = 1.0F;
            view.invalidate();
        }
    }

    public final void updateStatistics(MoodStatisticsBinding binding, DialogAction action, boolean animate) {
        statisticsPeriod = action;
        statisticsLabel = periodLabel(action);
        binding.valueText1.setText(statisticsLabel);
        ((MoodStatisticsView) binding.statisticsView).setData(entriesIn(action), animate);
    }

    /**
     * Row kind: the Integer stored under the type key, else read from the click listener the row
     * holds (MainFragment stores kind and listener under keys that may coincide).
     */
    public static int typeOf(HashMap<String, Object> item) {
        Object type = item.get(StringDecoder.decode("", ""));
        if (type instanceof Integer) {
            return (Integer) type;
        }
        for (Object value : item.values()) {
            if (value instanceof OpenPremiumClickListener) {
                return 1;
            } else if (value instanceof OpenSettingsClickListener) {
                return 2;
            } else if (value instanceof ClickHandler) {
                return 3;
            } else if (value instanceof NavigationClickListener) {
                return 4;
            } else if (value instanceof ActionClickListener) {
                return 10;
            } else if (value instanceof ActivityClickListener || value instanceof Achievement) {
                return 11;
            }
        }
        return 0;
    }

    public static View.OnClickListener listenerOf(HashMap<String, Object> item) {
        for (Object value : item.values()) {
            if (value instanceof View.OnClickListener) {
                return (View.OnClickListener) value;
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return typeOf(items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;
        Object binding = null;
        switch (viewType) {
            case 7:
                MoodViewBinding moodViewBinding = MoodViewBinding.inflate(inflater);
                binding = moodViewBinding;
                view = moodViewBinding.rootView;
                break;
            case 8:
                MoodPercentageBinding percentageBinding = MoodPercentageBinding.inflate(inflater);
                binding = percentageBinding;
                view = percentageBinding.rootLayout;
                break;
            case 9:
                MoodStatisticsBinding statisticsBinding = MoodStatisticsBinding.inflate(inflater);
                binding = statisticsBinding;
                view = statisticsBinding.rootLayout;
                break;
            case 0:
                view = inflater.inflate(R.layout.item_mine_space, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.item_mine_row, parent, false);
                break;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewHolder holder = new ViewHolder(view, viewType);
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HashMap<String, Object> item = items.get(position);
        int type = holder.viewType;
        View root = holder.rootView;
        switch (type) {
            case 0:
                return;
            case 7: {
                MoodViewBinding binding = (MoodViewBinding) holder.binding;
                updateMoodView(binding, moodViewPeriod, true);
                binding.valueText.setOnClickListener(new MoodViewPopupClickListener(this, binding));
                return;
            }
            case 8: {
                MoodPercentageBinding binding = (MoodPercentageBinding) holder.binding;
                updatePercentage(binding, percentagePeriod, true);
                binding.percentText1.setOnClickListener(new PercentagePopupClickListener(this, binding));
                return;
            }
            case 9: {
                MoodStatisticsBinding binding = (MoodStatisticsBinding) holder.binding;
                updateStatistics(binding, statisticsPeriod, true);
                binding.valueText1.setOnClickListener(new StatisticsPopupClickListener(this, binding));
                return;
            }
            default:
                break;
        }
        TextView title = root.findViewById(R.id.mine_row_title);
        TextView desc = root.findViewById(R.id.tv_float_desc);
        ColorTints.setTextColorFromTheme(activity, activity.theme, title);
        desc.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                title.setText(R.string.mine_premium);
                desc.setText(R.string.mine_premium_desc);
                break;
            case 2:
                title.setText(R.string.mine_discount);
                desc.setText(CloudDiscount.getCountdownText(activity));
                break;
            case 3:
                title.setText(R.string.mine_themes);
                desc.setVisibility(View.GONE);
                break;
            case 4:
            case 5: {
                title.setText(R.string.backup);
                String account = null;
                for (Object value : item.values()) {
                    if (value instanceof String && !((String) value).isEmpty()) {
                        account = (String) value;
                    }
                }
                if (account != null) {
                    desc.setText(account);
                } else {
                    desc.setText(R.string.mine_backup_desc);
                }
                break;
            }
            case 10:
                title.setText(R.string.my_big_days);
                desc.setVisibility(View.GONE);
                break;
            case 11: {
                title.setText(R.string.mine_achievements);
                Achievement achievement = null;
                for (Object value : item.values()) {
                    if (value instanceof Achievement) {
                        achievement = (Achievement) value;
                    }
                }
                if (achievement != null) {
                    desc.setText(activity.getString(R.string.mine_achievement_progress, achievement.getPercent(achievement.getProgress())));
                } else {
                    desc.setVisibility(View.GONE);
                }
                break;
            }
            default:
                desc.setVisibility(View.GONE);
                break;
        }
        ((LinearLayout) root.findViewById(R.id.mine_row)).setOnClickListener(listenerOf(item));
    }
}
