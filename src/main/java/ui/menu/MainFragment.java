package ui.menu;

import achievement.Achievement;
import achievement.AchievementUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;

import app.binding.MoodTipBinding;

import app.callback.ActionClickListener;
import app.callback.ActivityClickListener;
import app.callback.NavigationClickListener;

import app.cloud.AppPrefs;
import app.cloud.CloudDiscount;
import app.cloud.DiaryRepository;
import app.util5.PrefsHelper;

import app.config.StickerVersionChecker;

import app.drive.DriveHelper;
import app.drive.GoogleSignInHelper;

import app.passcode.ClickHandler;

import app.util5.ColorTints;

import billing2.BillingHelper;
import billing2.ChangeListener;
import billing2.ListenerRegistry;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.setting.SettingActivity;

import click.ClickListener;

import preload.Preloader;

import app.sorting.SortByOrder;

import text.StringDecoder;

import util.MapBuilder;

import warmup.Warmer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Main Menu Fragment
 */
public class MainFragment extends BaseFragment implements ChangeListener {

	public MoodTipBinding binding;
	public MenuAdapter adapter;
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			if (!MainFragment.this.isAdded()) {
				return;
			}
			int what = message.what;
			if (what != 0) {
				if (what != 1 || MainFragment.this.adapter == null) {
					return;
				}
				MainFragment.this.refreshMenu();
				return;
			}
			if (MainFragment.this.adapter == null) {
				return;
			}
			if (!CloudDiscount.isNewDiscountActive(MainFragment.this.activity)) {
				removeMessages(0);
				sendEmptyMessage(1);
				return;
			}
			try {
				// Find the discount banner row to refresh its countdown text
				MenuAdapter adapter = MainFragment.this.adapter;
				int y2 = 0;
				while (true) {
					if (y2 >= adapter.items.size()) {
						y2 = -1;
						break;
					} else {
						if (adapter.getItemViewType(y2) == 2) {
							break;
						}
						y2++;
					}
				}
				MenuAdapter.ViewHolder viewHolder = (MenuAdapter.ViewHolder) ((RecyclerView) MainFragment.this.binding.recyclerView).findViewHolderForAdapterPosition(y2);
				((TextView) viewHolder.rootView.findViewById(R.id.tv_float_desc)).setText(CloudDiscount.getCountdownText(MainFragment.this.activity));
			} catch (Exception e) {
				MenuAdapter adapter2 = MainFragment.this.adapter;
				if (adapter2.items.size() != 0) {
					for (int i = 0; i < adapter2.items.size(); i++) {
						if (adapter2.getItemViewType(i) == 2) {
							adapter2.notifyItemChanged(i);
							break;
						}
					}
				}
				StringDecoder.decode("", "");
				StringDecoder.decode("", "");
				e.toString();
				e.printStackTrace();
			}
			sendEmptyMessageDelayed(0, 1000L);
		}
	};

	@Override
	public final void onDestroy() {
		Object object = ListenerRegistry.lazyInstance;
		ListenerRegistry.InstanceHolder.getInstance().listeners.remove(this);
		ListenerRegistry.InstanceHolder.getInstance().queued.remove(this);
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		this.handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onResume() {
		super.onResume();
		refreshMenu();
	}

	@Override
	public final void onAttached() {
		this.tag = StringDecoder.decode("", "");
	}

	public final void refreshMenu() {
		if (!PrefsHelper.hasPendingBadge(this.activity) && !PrefsHelper.hasNewBadge(this.activity)) {
			if (!StickerVersionChecker.hasNewStickerVersion(this.activity) && !PrefsHelper.hasUpdateBadge(this.activity)
					&& PrefsHelper.isBadgeAcknowledged(this.activity)
					&& !PrefsHelper.getPrefs(this.activity).getBoolean("is_show_big_day_red_point", true)
					&& !PrefsHelper.getPrefs(this.activity).getBoolean("setting_export_show_red_point", true)
					&& !PrefsHelper.getPrefs(this.activity).getBoolean("setting_export_csv_show_red_point", true)
					&& !PrefsHelper.hasPromoBadge(this.activity)) {
				((AppCompatImageView) this.binding.badgeIcon).setVisibility(View.GONE);
			} else {
				((AppCompatImageView) this.binding.badgeIcon).setImageResource(this.activity.theme.dark ? R.drawable.icon_audit :  R.drawable.icon_audit_off);
				((AppCompatImageView) this.binding.badgeIcon).setVisibility(View.VISIBLE);
			}
		} else {
			((AppCompatImageView) this.binding.badgeIcon).setImageResource(this.activity.theme.dark ? R.drawable.icon_audit :  R.drawable.icon_audit_off);
			((AppCompatImageView) this.binding.badgeIcon).setVisibility(View.VISIBLE);
		}
		BaseActivity baseActivity = this.activity;
	        ColorTints.setImageFilterTheme(baseActivity.theme, baseActivity, this.binding.settingsButton);
		BaseActivity baseActivity2 = this.activity;
	        ColorTints.setTextColorFromTheme(baseActivity2, baseActivity2.theme, (AppCompatTextView) this.binding.moodMoneyText);
		((RelativeLayout) this.binding.bannerContainer).setVisibility(DiaryRepository.getInstance().bannerEnabled ? 0 : 8);
		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
		HashMap<String, Object> hashMap = new HashMap<>();
            if (GoogleSignInHelper.hasRequiredScopes(this.activity)) {
		hashMap.put(StringDecoder.decode("", ""), Integer.valueOf(5));
		if (AppPrefs.isAutoBackupEnabled(this.activity)) {
		    hashMap.put(StringDecoder.decode("", ""), this.activity.getString(R.string.backup));
		}
		hashMap.put(StringDecoder.decode("", ""), DriveHelper.getAccountName(this.activity));
            } else {
		hashMap.put(StringDecoder.decode("", ""), Integer.valueOf(4));
            }

            int i = 0;
            try {
                i = new JSONArray(DriveHelper.getIdList(this.activity)).length();
            } catch (Exception e) {
                e.printStackTrace();
            }
		hashMap.put(MapBuilder.putAndDecodeKey(i, hashMap, StringDecoder.decode("", ""), "", ""), new NavigationClickListener(this, 2));
		arrayList.add(hashMap);
		if (!BillingHelper.hasMissingSkus()) {
			if (CloudDiscount.isNewDiscountActive(this.activity)) {
				HashMap<String, Object> hashMap2 = new HashMap<>();
				hashMap2.put(StringDecoder.decode("", ""), Integer.valueOf(0));
				arrayList.add(hashMap2);
				HashMap<String, Object> hashMap3 = new HashMap<>();
				hashMap3.put(MapBuilder.putAndDecodeKey(2, hashMap3, StringDecoder.decode("", ""), "", ""), new OpenSettingsClickListener(this));
				arrayList.add(hashMap3);
				HashMap<String, Object> hashMap4 = new HashMap<>();
				hashMap4.put(StringDecoder.decode("", ""), Integer.valueOf(0));
				arrayList.add(hashMap4);
			} else {
				HashMap<String, Object> hashMap5 = new HashMap<>();
				hashMap5.put(MapBuilder.putAndDecodeKey(1, hashMap5, StringDecoder.decode("", ""), "", ""), new OpenPremiumClickListener(this));
				arrayList.add(hashMap5);
			}
		}
		HashMap<String, Object> hashMap6 = new HashMap<>();
		hashMap6.put(MapBuilder.putAndDecodeKey(3, hashMap6, StringDecoder.decode("", ""), "", ""), new ClickHandler(this, 1));
		arrayList.add(hashMap6);
		HashMap<String, Object> hashMap7 = new HashMap<>();
		hashMap7.put(MapBuilder.putAndDecodeKey(10, hashMap7, StringDecoder.decode("", ""), "", ""), new ActionClickListener(this, 3));
		arrayList.add(hashMap7);
		BaseActivity baseActivity3 = this.activity;
		ArrayList<Achievement> achievements = AchievementUtils.buildAchievementList(baseActivity3);
		ArrayList candidates = new ArrayList();
		boolean showNew = PrefsHelper.getPrefs(baseActivity3).getBoolean("is_mine_achievement_show_new", false);
		int y = 0;
		while (y < achievements.size()) {
			Achievement achievement = achievements.get(y);
			if (achievement.getPercent(achievement.getProgress()) < 100 || (achievement.isNew && showNew)) {
				candidates.add(achievement);
			}
			y++;
		}
		// Show an unfinished or new achievement first, otherwise a random one
		Achievement selectedAchievement;
		if (candidates.isEmpty()) {
			selectedAchievement = achievements.get(new Random().nextInt(achievements.size()));
		} else {
			candidates.sort(new SortByOrder(5));
			selectedAchievement = (Achievement) candidates.get(0);
		}
		HashMap<String, Object> hashMap8 = new HashMap<>();
		hashMap8.put(MapBuilder.putAndDecodeKey(11, hashMap8, StringDecoder.decode("", ""), "", ""), selectedAchievement);
		hashMap8.put(StringDecoder.decode("", ""), new ActivityClickListener(this, 2));
		arrayList.add(hashMap8);
		HashMap<String, Object> hashMap9 = new HashMap<>();
		hashMap9.put(StringDecoder.decode("", ""), Integer.valueOf(7));
		arrayList.add(hashMap9);
		HashMap<String, Object> hashMap10 = new HashMap<>();
		hashMap10.put(StringDecoder.decode("", ""), Integer.valueOf(8));
		arrayList.add(hashMap10);
		HashMap<String, Object> hashMap11 = new HashMap<>();
		hashMap11.put(StringDecoder.decode("", ""), Integer.valueOf(9));
		arrayList.add(hashMap11);
		HashMap<String, Object> hashMap12 = new HashMap<>();
		hashMap12.put(StringDecoder.decode("", ""), Integer.valueOf(0));
		arrayList.add(hashMap12);
		HashMap<String, Object> hashMap13 = new HashMap<>();
		hashMap13.put(StringDecoder.decode("", ""), Integer.valueOf(0));
		arrayList.add(hashMap13);
		HashMap<String, Object> hashMap14 = new HashMap<>();
		hashMap14.put(StringDecoder.decode("", ""), Integer.valueOf(0));
		arrayList.add(hashMap14);
		MenuAdapter adapter = this.adapter;
		if (adapter == null) {
			MenuAdapter menuAdapter = new MenuAdapter((TabActivity) this.activity, arrayList);
			this.adapter = menuAdapter;
			((RecyclerView) this.binding.recyclerView).setAdapter(menuAdapter);
		} else {
			adapter.items = arrayList;
			PopupWindow popupWindow = adapter.popup;
			if (popupWindow != null && popupWindow.isShowing()) {
				adapter.popup.dismiss();
				adapter.popup = null;
			}
			adapter.notifyDataSetChanged();
		}
		if (isAdded()) {
			Handler handler = this.handler;
			handler.removeMessages(0);
			if (this.adapter != null && CloudDiscount.isNewDiscountActive(this.activity)) {
				handler.sendEmptyMessage(0);
			}
		}
	}

	@Override
	public final void onChanged(boolean z) {
		refreshMenu();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Object object = ListenerRegistry.lazyInstance;
		ListenerRegistry.InstanceHolder.getInstance().addListener(this);
		ListenerRegistry registry = ListenerRegistry.InstanceHolder.getInstance();
		ArrayList<ChangeListener> arrayList = registry.queued;
		if (!arrayList.contains(this)) {
			arrayList.add(this);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View viewInflate = getLayoutInflater().inflate(R.layout.mood_tip, (ViewGroup) null, false);
		int i = R.id.cimageViewDone;
		AppCompatImageView appCompatImageView = (AppCompatImageView) StringDecoder.findChildViewById(R.id.cimageViewDone, viewInflate);
		if (appCompatImageView != null) {
			i = R.id.close_btn;
			ImageView imageView = (ImageView) StringDecoder.findChildViewById(R.id.close_btn, viewInflate);
			if (imageView != null) {
				i = R.id.cloud_banner_root;
				ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findChildViewById(R.id.cloud_banner_root, viewInflate);
				if (constraintLayout != null) {
					i = R.id.cloud_chart_static_banner_root;
					RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findChildViewById(R.id.cloud_chart_static_banner_root, viewInflate);
					if (relativeLayout != null) {
						i = R.id.mRecyclerView;
						RecyclerView recyclerView = (RecyclerView) StringDecoder.findChildViewById(R.id.mRecyclerView, viewInflate);
						if (recyclerView != null) {
							i = R.id.mood_money;
							AppCompatTextView appCompatTextView = (AppCompatTextView) StringDecoder.findChildViewById(R.id.mood_money, viewInflate);
							if (appCompatTextView != null) {
								this.binding = new MoodTipBinding((RelativeLayout) viewInflate, appCompatImageView, imageView, relativeLayout, recyclerView, appCompatTextView);
								imageView.setOnClickListener(new ClickListener() {
									@Override
									public final void handleClick(View view) {
										FragmentActivity hostActivity = MainFragment.this.requireActivity();
										SettingActivity.instance = hostActivity;
										hostActivity.startActivityForResult(new Intent(hostActivity, (Class<?>) SettingActivity.class), 22);
									}
								});
								LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
								layoutManager.setOrientation(1);
								((RecyclerView) this.binding.recyclerView).setLayoutManager(layoutManager);
								((RecyclerView) this.binding.recyclerView).setItemAnimator(null);
								if (this.adapter != null) {
									((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
								}
								Context context = requireContext();
								Preloader.preload(context);
								Warmer.warmUp(context);
								return (RelativeLayout) this.binding.root;
							}
						}
					}
				}
			}
		}
		String resourceName = viewInflate.getResources().getResourceName(i);
		throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
	}
}
