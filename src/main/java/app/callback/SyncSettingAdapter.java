package app.callback;

import app.binding.ExecutorTaskHolder;
import app.binding.ProfileCardBinding;
import app.binding.ToggleRowBinding;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.cloud.AppPrefs;
import app.drive.DriveHelper;
import app.drive.GoogleSignInHelper;
import click.ClickListener;
import locale.LocaleHelper;
import text.StringDecoder;
import app.util5.ColorTints;
import app.util5.ScreenUtils;
import app.view.effects.VerticallyCenteredImageSpan;
import billing2.BillingHelper;

import com.bumptech.glide.Glide;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.sync.SyncSettingActivity;
import diary.journal.lock.mood.daily.view.RoundImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public final class SyncSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<HashMap<String, Object>> items;
    public SyncSettingActivity activity;

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout containerLayout;

        public SettingViewHolder(View itemView) {
            super(itemView);
            this.containerLayout = itemView.findViewById(R.id.setting_container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_setting_container, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout container = ((SettingViewHolder) holder).containerLayout;
        if (container == null) return;

        container.removeAllViews();
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            HashMap<String, Object> item = items.get(position);
            View itemView = null;
            try {
                ProfileCardBinding binding = ProfileCardBinding.inflate(LayoutInflater.from(activity));
                itemView = binding.getRoot();

                itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
                ColorTints.tintAccent(activity.theme, binding.titleText);
                binding.titleText.setTextColor(Color.parseColor(activity.theme.getLinkColor()));

                // number of entries in the stored id list; an unparsable list counts as empty
                int idCount;
                try {
                    idCount = new JSONArray(DriveHelper.getIdList(activity)).length();
                } catch (Exception e) {
                    e.printStackTrace();
                    idCount = 0;
                }

                ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams) binding.header.getLayoutParams();
                ConstraintLayout.LayoutParams linkTextParams = (ConstraintLayout.LayoutParams) binding.dateText.getLayoutParams();

                if (GoogleSignInHelper.hasRequiredScopes(activity)) {
                    headerParams.height = activity.getResources().getDimensionPixelSize(R.dimen.linkHeight);
                    binding.header.setClickable(false);

                    String imageUrl = DriveHelper.getPrefs(activity).getString(StringDecoder.decode("", ""), "");
                    if (BillingHelper.hasMissingSkus()) {
                        binding.avatar.setBackgroundResource(0);
                        binding.avatar.setPadding(0, 0, 0, 0);
                        if (TextUtils.isEmpty(imageUrl)) {
                            Glide.with(activity).load(R.drawable.profile_avatar_placeholder).into(binding.avatar);
                        } else {
                            Glide.with(activity).load(Uri.parse(imageUrl)).placeholder(R.drawable.profile_avatar_placeholder).into(binding.avatar);
                        }
                    } else {
                        binding.avatar.setBackgroundResource(activity.theme.dark ? 0 : R.drawable.circle_no_color_gray_border);
                        if (TextUtils.isEmpty(imageUrl) && !activity.theme.dark) {
                            int padding = activity.getResources().getDimensionPixelSize(R.dimen.dimansion_10);
                            binding.avatar.setPadding(padding, padding, padding, padding);
                        } else {
                            binding.avatar.setPadding(0, 0, 0, 0);
                        }

                        if (TextUtils.isEmpty(imageUrl)) {
                            Glide.with(activity).load(activity.theme.dark ? R.drawable.profile_avatar_dark : R.drawable.ic_account_gray_24dp).into(binding.avatar);
                        } else {
                            Glide.with(activity).load(Uri.parse(imageUrl)).placeholder(activity.theme.dark ? R.drawable.profile_avatar_dark : R.drawable.ic_account_gray_24dp).into(binding.avatar);
                        }
                    }
                    binding.avatar.setVisibility(View.VISIBLE);
                    binding.iconOne.setVisibility(View.GONE);

                    SpannableStringBuilder name = new SpannableStringBuilder(DriveHelper.getAccountName(activity) + "  ");
                    Drawable verifyIcon = activity.getResources().getDrawable(R.drawable.ic_verification, null);
                    verifyIcon.setBounds(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimension_16), activity.getResources().getDimensionPixelSize(R.dimen.dimension_12));
                    name.setSpan(new VerticallyCenteredImageSpan(verifyIcon, DynamicDrawableSpan.ALIGN_CENTER), name.length() - 1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.bodyText.setText(name);
                    linkTextParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimension_22);
                    binding.dateText.setVisibility(View.VISIBLE);

                    long lastSyncTime = DriveHelper.getLastSyncTime(activity);
                    if (lastSyncTime != 0) {
                        String lastBackup = activity.getString(R.string.sync_last);
                        String timeStr = AppUtils.formatTime(activity, lastSyncTime, AppPrefs.getDiaryTimeType(activity), LocaleHelper.getLocaleSetting(activity).locale);
                        String dateStr = AppUtils.formatDateTimeOnly(activity, lastSyncTime) + StringDecoder.decode("", "") + timeStr;
                        binding.dateText.setText(lastBackup + " " + dateStr);
                    } else {
                        binding.dateText.setText("");
                    }

                    binding.dateText.setTextColor(activity.getResources().getColor(activity.theme.dark ? R.color.nickname_color : R.color.custom_link_normal, null));
                    binding.titleText.setVisibility(View.GONE);
                    binding.sectionTwo.setVisibility(View.VISIBLE);

                    binding.iconTwo.setColorFilter(Color.parseColor(activity.theme.getLinkColor()));
                    binding.nameText.setTextColor(Color.parseColor(activity.theme.getLinkColor()));

                    ColorTints.tintAccent(activity.theme, binding.sectionOne);
                    if (item.containsKey(StringDecoder.decode("", ""))) {
                        binding.sectionOne.setOnClickListener((ClickListener) item.get(StringDecoder.decode("", "")));
                    }

                    binding.iconFive.setColorFilter(activity.theme.getPrimaryColorInt());
                    binding.footerText.setTextColor(activity.theme.getPrimaryColorInt());

                    ColorTints.tintAccent(activity.theme, binding.sectionThree);
                    if (item.containsKey(StringDecoder.decode("", ""))) {
                        binding.sectionThree.setOnClickListener((ClickListener) item.get(StringDecoder.decode("", "")));
                    }
                    binding.iconFour.setVisibility(View.GONE);
                } else {
                    headerParams.height = activity.getResources().getDimensionPixelSize(R.dimen.dimension_53);
                    binding.avatar.setVisibility(View.GONE);
                    binding.iconOne.setVisibility(View.VISIBLE);

                    binding.bodyText.setText(activity.getString(R.string.sync_loading_physical));
                    linkTextParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimend_29);
                    binding.dateText.setTextColor(activity.theme.getPrimaryColorInt());

                    if (idCount == 0) {
                        binding.dateText.setVisibility(View.GONE);
                        binding.dateText.setText("");
                    } else {
                        Locale locale = LocaleHelper.getLocaleSetting(activity).locale;
                        NumberFormat defaultNumberFormat = new DecimalFormat(StringDecoder.decode("", ""), new DecimalFormatSymbols(locale));
                        binding.dateText.setVisibility(View.VISIBLE);
                        binding.dateText.setText(activity.getString(idCount == 1 ? R.string.sync_printed_single : R.string.sync_printed_multiple, defaultNumberFormat.format(idCount)));
                    }

                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.sectionTwo.setVisibility(View.GONE);
                    binding.iconFour.setVisibility(BillingHelper.hasMissingSkus() ? View.GONE : View.VISIBLE);
                }
                binding.dateText.setLayoutParams(linkTextParams);

                if (BillingHelper.hasMissingSkus()) {
                    headerParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimen_44);
                    headerParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimen_44);
                    itemView.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimension_138));
                    binding.divider.setVisibility(View.VISIBLE);
                    binding.iconOne.setImageResource(activity.theme.dark ? R.drawable.ic_sync_account_enable_dark : R.drawable.ic_sync_account_enable_disable);
                    binding.header.setBackgroundResource(activity.theme.dark ? R.drawable.cloud_service_background_disable_dark : R.drawable.cloud_service_background_disable);
                    binding.iconThree.setVisibility(View.VISIBLE);

                    if (activity.theme.dark) {
                        float textWidth = binding.bodyText.getPaint().measureText(binding.bodyText.getText().toString());
                        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dimen_182);
                        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, Math.min(textWidth, maxWidth), 0.0F, new int[]{Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
                        binding.bodyText.getPaint().setShader(gradient);
                        binding.bodyText.invalidate();
                        binding.iconThree.setAlpha(0.3F);
                    } else {
                        binding.bodyText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                        binding.iconThree.setAlpha(1.0F);
                    }
                } else {
                    headerParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimens_8);
                    headerParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimens_8);
                    itemView.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_44));
                    binding.iconOne.setImageResource(activity.theme.dark ? R.drawable.ic_sync_account_enable_dark : R.drawable.ic_sync_account_enable);
                    binding.header.setBackgroundResource(R.drawable.cloud_service_background);
                    binding.iconThree.setVisibility(View.GONE);

                    if (GoogleSignInHelper.hasRequiredScopes(activity)) {
                        binding.divider.setVisibility(View.VISIBLE);
                    } else {
                        binding.divider.setVisibility(View.GONE);
                    }

                    ColorTints.tintBackground(activity.theme, binding.header);
                    ColorTints.setTextColorFromTheme(activity, activity.theme, binding.bodyText);
                }

                binding.header.setLayoutParams(headerParams);
                if (item.containsKey(StringDecoder.decode("", ""))) {
                    binding.header.setOnClickListener((ClickListener) item.get(StringDecoder.decode("", "")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                itemView = null;
            }
            if (itemView != null) {
                container.addView(itemView);
            }
        } else if (viewType == 1) {
            HashMap<String, Object> item = items.get(position);
            View itemView = null;

            try {
                ToggleRowBinding binding = ToggleRowBinding.inflate(LayoutInflater.from(activity));
                itemView = binding.getRoot();
                View rowContainer = binding.container;
                SwitchCompat toggle = binding.toggle;
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
                toggle.setClickable(false);
                toggle.setChecked((Boolean) item.get(StringDecoder.decode("", "")));
                binding.titleText.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
                binding.subtitleText.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
                ColorTints.tintSwitch(activity.theme, toggle);
                ColorTints.tintBackground(activity.theme, rowContainer);
                rowContainer.setOnClickListener((ClickListener) item.get(StringDecoder.decode("", "")));
            } catch (Exception e) {
                e.printStackTrace();
                itemView = null;
            }
            if (itemView != null) {
                container.addView(itemView);
            }
        } else if (viewType == 2) {
            HashMap<String, Object> item = items.get(position);
            View itemView = null;

            try {
                ExecutorTaskHolder binding = ExecutorTaskHolder.inflateFooter(LayoutInflater.from(activity));
                itemView = (View) binding.first;
                LinearLayout addContainer = (LinearLayout) binding.second;
                TextView addText = (TextView) binding.third;
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
                addText.setText((String) item.get(StringDecoder.decode("", "")));
                addContainer.setOnClickListener((ClickListener) item.get(StringDecoder.decode("", "")));
                addText.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
                ColorTints.setIconColor(activity.theme, activity, (ImageView) binding.fourth);
                ColorTints.tintBackground(activity.theme, addContainer);
            } catch (Exception e) {
                e.printStackTrace();
                itemView = null;
            }
            if (itemView != null) {
                container.addView(itemView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) items.get(position).get(StringDecoder.decode("", ""));
    }
}
