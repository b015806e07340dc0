package diary.journal.lock.mood.daily.activity;

import android.animation.Animator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import data.DiaryRepository;
import data.PrefsUtil;
import db.DiaryDao;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.DiaryEntry;
import model.EntryItem;

import storage.StorageHelper;

import ui.AnimationHelper;

public class DiaryActivity extends BaseActivity {
	public static final String ENCODED_STRING = util.StringLookup.decode("", "");
	public View contentView;
	public ImageView leftIcon;
	public View inputView;
	public ImageView actionIcon;
	public ImageView rightIcon;
	public ScrollView contentScroll;
	public LinearLayout contentLayout;
	public View bottomPanel;
	public View fontPanel;
	public View bulletView;
	public View backgroundPanel;
	public View extraPanel;
	public View footerView;
	public View dialogView;
	public EditText focusedEditText;
	public boolean isFullscreen;
	public ImageView backIcon2;
	public ArrayList<HashMap<String, Object>> items;
	public ArrayList<EntryItem> entries;
	public DiaryEntry diaryEntry;
	public ArrayList<String> photoPaths;
	public boolean isKeyboardPending;
	public boolean hasPendingSave;
	public boolean initialized = false;

	public final void saveLastTag(boolean start) {
		if (hasPendingSave) {
			int index = items.size() - 1;
			View childAt = contentLayout.getChildAt(index);
			if (childAt == null) {
				return;
			}
			LinearLayout tagLayout = (LinearLayout) childAt.findViewById(diary.journal.lock.mood.daily.R.id.ll_tag);
			if (tagLayout == null) {
				return;
			}
			childAt = tagLayout.getChildAt(1);
			if (childAt == null) {
				return;
			}
			childAt = (DeleteListenerEditText) childAt.findViewById(R.id.dlet_tag);
			if (childAt == null) {
				return;
			}
			Editable text = ((AppCompatEditText) childAt).getText();
			if (text != null && !TextUtils.isEmpty(text)) {
				addEntry(text.toString(), false, start);
			} else {
				finishEdit(false, start);
			}
		}
	}

	public final void loadEntries(final boolean refresh) {
		new Thread() {
			public void run() {
				entries = new ArrayList<>();
				entries.addAll(StorageHelper.loadItems(DiaryActivity.this));
				if (refresh) {
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	public final void showEmptyLayout() {
		setupDialog();
		dialogView.setVisibility(View.GONE);
		bulletView.setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
		fontPanel.setVisibility(View.GONE);
		backgroundPanel.setVisibility(View.GONE);
		extraPanel.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		footerView.setVisibility(isKeyboardPending ? View.VISIBLE : View.GONE);
	}

	public final void hideKeyboard() {
		handler.removeMessages(5);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(util.StringLookup.decode("", ""));
		if (inputMethodManager != null && focusedEditText != null) {
			boolean hideSoftInputFromWindow = inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
			Log.e(logTag, util.StringLookup.decode("", "") + hideSoftInputFromWindow);
		}
	}

	/**
	 * 保存日记
	 */
	public final void saveDiary() {
		initialized = true;
		setEditable(false);
		if (hasPendingSave) {
			saveLastTag(true);
		} else {
			showEmptyLayout();
		}
		if (inputView == null) {
			((ViewStub) findViewById(R.id.vs_result)).inflate();
			inputView = findViewById(R.id.rl_result);
		}
		inputView.setVisibility(View.VISIBLE);
		LottieAnimationView checkAnimation = inputView.findViewById(R.id.lav_check);
		AnimationHelper.prepare(checkAnimation);
		checkAnimation.playAnimation();
		checkAnimation.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationEnd(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationCancel(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationRepeat(@NonNull Animator animator) {
				if (isFullscreen) {
					checkAnimation.pauseAnimation();
					handler.removeMessages(7);
					handler.sendEmptyMessage(7);
				}
			}
		});
		new Thread() {
			public void run() {
				int i;
				int saveCount = PrefsUtil.getPrefs(DiaryActivity.this).getInt("diary_save_count", 0);
				if (saveCount == 0) {
					saveCount = DiaryRepository.getInstance().loadAll(DiaryActivity.this).size();
					Log.e(util.StringLookup.decode("", ""), util.StringLookup.decode("", "") + saveCount);
				}
				int i2 = saveCount + 1;
				Log.e(util.StringLookup.decode("", ""), util.StringLookup.decode("", "") + i2);
				// Counts above 4 wrap around within 3..5
				if (i2 > 4) {
					i = i2 % 3 + 3;
				} else {
					i = i2;
				}
				PrefsUtil.getPrefs(DiaryActivity.this).edit().putInt("diary_save_count", i).apply();
				androidx.activity.b_2.j(PrefsUtil.getPrefs(DiaryActivity.this).edit(), "diary_save_count_update_time");

				HashMap<Long, String> hashMap = collectContent(true);
				if (diaryEntry.id == -1) {
					DiaryDao.insert(DiaryActivity.this, diaryEntry, false, false);
				} else {
					DiaryDao.update(DiaryActivity.this, diaryEntry, false);
				}
				Iterator<Long> it2 = hashMap.keySet().iterator();
				while (it2.hasNext()) {
					long longValue = it2.next().longValue();
					StorageHelper.saveItem(DiaryActivity.this, hashMap.get(Long.valueOf(longValue)), diaryEntry, String.valueOf(longValue));
				}
				for (int i3 = 0; i3 < photoPaths.size(); i3++) {
					StorageHelper.deleteItem(photoPaths.get(i3));
				}
				setResult(-1);
				isFullscreen = true;
			}
		}.start();

		handler.removeMessages(7);
		handler.sendEmptyMessageDelayed(7, 5000);
	}
}
