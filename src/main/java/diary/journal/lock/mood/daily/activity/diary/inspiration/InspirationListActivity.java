package diary.journal.lock.mood.daily.activity.diary.inspiration;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import ads.AdManager;
import app.base.BaseActivity;
import app.binding.InspirationListBinding;
import app.callback.DelegatingClickListener;
import click.ClickListener;
import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import app.diary.ui.InspirationItem;
import app.diary.ui.InspirationListAdapter;
import app.diary.ui.SnapScroller;
import app.diary.ui.ColorUtils;
import app.lifecycle.ActivityTracker;
import locale.LocaleHelper;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import app.util5.FeedbackLauncher;
import app.util5.ScreenUtils;
import diary.journal.lock.mood.daily.R;
import text.StringDecoder;
import util.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InspirationListActivity extends BaseActivity {
    public static final String EXTRA_MULTI_SELECT = StringDecoder.decode("", "");
    public static final String EXTRA_POSITION = StringDecoder.decode("", "");

    public InspirationListBinding binding;
    public boolean multiSelect;
    public InspirationListAdapter adapter;
    public ArrayList<InspirationItem> items = new ArrayList<>();
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public int currentPosition = 0;

    public static void start(Activity context, boolean multiSelect, int requestCode) {
        if (!multiSelect) {
            EventLogger.logEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
        Intent intent = new Intent(context, InspirationListActivity.class);
        intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void setupContentView(int layoutResId) {
        super.setupContentView(0);

        binding.badge.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View view) {
                finish();
            }
        });

        binding.avatar.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View view) {
                InspirationListActivity activity = InspirationListActivity.this;
                InspirationItem nextItem = activity.createNextItem();
                if (nextItem != null) {
                    if (!activity.multiSelect) {
                        int id = nextItem.getId();
                        SharedPreferences preferences = PrefsHelper.getPreferences(activity);
                        if (preferences.getLong("inspairation_detail_show_date_" + id, 0L)
                                < AppUtils.toDateKey(System.currentTimeMillis())) {
                            EventLogger.logEvent(activity, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                            + nextItem.getId());
                            PrefsHelper.markDetailShown(nextItem.getId(), activity);
                        }
                    }
                    if (activity.multiSelect && !activity.selectedIds.contains(nextItem.getId())) {
                        activity.selectedIds.add(nextItem.getId());
                    }

                    boolean isList = activity.multiSelect;
                    Intent intent = new Intent(activity, InspirationDetailActivity.class);
                    intent.putExtra(InspirationDetailActivity.EXTRA_INSPIRATION_KEY, nextItem);
                    intent.putExtra(InspirationDetailActivity.EXTRA_IS_FROM_LIST, isList);
                    intent.putExtra(InspirationDetailActivity.EXTRA_IS_NEW, true);
                    activity.startActivityForResult(intent, 0);
                }
            }
        });

        ColorTints.setImageFilterTheme(theme, this, binding.badge);
        ColorTints.setImageFilterTheme(theme, this, binding.avatar);
        ColorTints.setTextColorFromTheme(this, theme, binding.subtitleText);
        ColorTints.setTextColorFromTheme(this, theme, binding.titleText);
        ColorTints.setTextColorFromTheme(this, theme, binding.endRow);

        if (LocaleHelper.getInstance(this).locale.getLanguage()
                .equalsIgnoreCase(StringDecoder.decode("", ""))) {
            binding.endRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(2131166662));
            binding.startRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(2131166662));
        } else {
            binding.endRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(2131166666));
            binding.startRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(2131166666));
        }

        binding.startRow.setTextColor(theme.getPrimaryColorInt());
        binding.startRow.setText(Html.fromHtml(
                StringDecoder.decode("", "")
                        + getString(2131886561).toUpperCase()
                        + StringDecoder.decode("", "")));

        binding.startRow.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View view) {
                FeedbackLauncher.start(InspirationListActivity.this, false, false);
            }
        });

        int cardHeight = getResources().getDimensionPixelSize(2131165861);
        int topMargin = getResources().getDimensionPixelSize(2131165854);
        int heightDp = ScreenUtils.toDp(this, getResources().getDisplayMetrics().heightPixels);

        ConstraintLayout.LayoutParams layoutParams;
        if (heightDp < 700) {
            cardHeight = getResources().getDimensionPixelSize(2131165845);
            topMargin = getResources().getDimensionPixelSize(2131165782);
            layoutParams = (ConstraintLayout.LayoutParams) binding.card.getLayoutParams();
            layoutParams.height = cardHeight;
            layoutParams.setMargins(layoutParams.getMarginStart(), topMargin, layoutParams.getMarginEnd(), 9);
            binding.card.setLayoutParams(layoutParams);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) binding.card.getLayoutParams();
            layoutParams.height = cardHeight;
            layoutParams.setMargins(layoutParams.getMarginStart(), topMargin, layoutParams.getMarginEnd(), 9);
            binding.card.setLayoutParams(layoutParams);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(0);
        binding.card.setLayoutManager(layoutManager);
        binding.card.setItemAnimator(null);

        // Cards are 280:380 (width:height); pad so the current card sits centered.
        int totalCardWidth = cardHeight * 280 / 380
                + getResources().getDimensionPixelSize(2131165782);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = Math.max(0, (screenWidth - totalCardWidth) / 2);
        binding.card.setClipToPadding(false);
        binding.card.setPadding(padding, 0, padding, 0);

        adapter = new InspirationListAdapter(this, cardHeight,
                buildItemList(), new DelegatingClickListener(this, 23));
        binding.card.setAdapter(adapter);

        SnapScroller snapHelper = new SnapScroller();
        snapHelper.attachToRecyclerView(binding.card);

        binding.card.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    currentPosition = position;
                    highlightDot(currentPosition);
                }
            }
        });

        refreshDots();
        highlightDot(currentPosition);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == -1) {
                data.putExtra(StringDecoder.decode("", ""), selectedIds);
                setResult(-1, data);
                finish();
            } else {
                InspirationListAdapter adapter = this.adapter;
                adapter.items = buildItemList();
                adapter.notifyDataSetChanged();

                refreshDots();
                if (resultCode == 1) {
                    currentPosition = 0;
                }
                binding.card.scrollToPosition(currentPosition);
                highlightDot(currentPosition);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflated = getLayoutInflater().inflate(2131558457, null, false);
        int id = R.id.avatar;
        ImageView imageView1 = StringDecoder.findViewById(R.id.avatar, inflated);
        if (imageView1 != null) {
            id = R.id.badge;
            ImageView imageView2 = StringDecoder.findViewById(R.id.badge, inflated);
            if (imageView2 != null) {
                id = R.id.btnClose;
                if (StringDecoder.findViewById(R.id.btnClose, inflated) != null) {
                    id = R.id.card;
                    LinearLayout linearLayout = StringDecoder.findViewById(R.id.card, inflated);
                    if (linearLayout != null) {
                        id = R.id.container;
                        RecyclerView recyclerView = StringDecoder.findViewById(R.id.container, inflated);
                        if (recyclerView != null) {
                            id = R.id.endRow;
                            AppCompatTextView textView1 = StringDecoder.findViewById(R.id.endRow, inflated);
                            if (textView1 != null) {
                                id = R.id.startRow;
                                AppCompatTextView textView2 = StringDecoder.findViewById(R.id.startRow, inflated);
                                if (textView2 != null) {
                                    id = R.id.titleText;
                                    AppCompatTextView textView3 = StringDecoder.findViewById(R.id.titleText, inflated);
                                    if (textView3 != null) {
                                        id = R.id.subtitleText;
                                        AppCompatTextView textView4 = StringDecoder.findViewById(R.id.subtitleText, inflated);
                                        if (textView4 != null) {
                                            id = R.id.top_layout;
                                            if (StringDecoder.findViewById(R.id.top_layout, inflated) != null) {
                                                RelativeLayout root = (RelativeLayout) inflated;
                                                binding = new InspirationListBinding(root, imageView1, imageView2, linearLayout, recyclerView, textView1, textView2, textView3, textView4);
                                                setContentView(root);

                                                if (savedInstanceState == null) {
                                                    multiSelect = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false);
                                                } else {
                                                    multiSelect = savedInstanceState.getBoolean(EXTRA_MULTI_SELECT);
                                                    currentPosition = savedInstanceState.getInt(EXTRA_POSITION);
                                                }

                                                setupContentView(0);
                                                AdManager.initialize(this);
                                                ActivityTracker.register(this);
                                                return;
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

        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POSITION, currentPosition);
        outState.putBoolean(EXTRA_MULTI_SELECT, multiSelect);
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    public final InspirationItem createNextItem() {
        if (items.size() < 10) {
            ArrayList<Integer> usedIds = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                usedIds.add(items.get(i).id);
            }

            // First id in 7..10 not used yet becomes the placeholder item.
            int availableId = 0;
            int idx = 7;
            while (true) {
                if (idx > 10) {
                    break;
                }
                if (!usedIds.contains(idx)) {
                    availableId = idx;
                    break;
                }
                idx++;
            }

            if (availableId != 0) {
                InspirationItem item = new InspirationItem();
                item.id = availableId;
                item.title = "";
                item.cover = 1;
                return item;
            }
        }
        return null;
    }

    public final ArrayList<HashMap<String, Object>> buildItemList() {
        ArrayList<InspirationItem> parsedItems = new ArrayList<>();
        String configJson = AppPrefs.getInspirationConfig(this);

        try {
            JSONArray array = new JSONArray(configJson);
            for (int i = 0; i < array.length(); i++) {
                InspirationItem item = new InspirationItem();
                JSONObject obj = array.optJSONObject(i);

                int itemId = item.id = obj.optInt(StringDecoder.decode("", ""));
                item.cover = obj.optInt(StringDecoder.decode("", ""));

                if (obj.has(StringDecoder.decode("", ""))) {
                    item.title = obj.optString(StringDecoder.decode("",
                            ""));
                }

                if (obj.has(StringDecoder.decode("", ""))) {
                    ArrayList<String> tagList = new ArrayList<>();
                    JSONArray tagArray = obj.optJSONArray(
                            StringDecoder.decode("", ""));
                    for (int j = 0; j < tagArray.length(); j++) {
                        tagList.add(tagArray.optString(j));
                    }
                    item.contents = tagList;
                } else {
                    item.contents = ColorUtils.getDefaultTags(this, itemId);
                }

                parsedItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        items = parsedItems;
        binding.avatar.setVisibility(items.size() < 10 ? 0 : 4);

        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(MapBuilder.buildKey(0, map, StringDecoder.decode("", ""),
                    "LG4XcCpyJ3QNb24=", "L0T7CCX0"),
                    items.get(i));
            result.add(map);
        }

        InspirationItem nextItem = createNextItem();
        if (nextItem != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(MapBuilder.buildKey(1, map, StringDecoder.decode("", ""),
                    "B24lcAVyUnQgb24=", "T3nVl3Hs"),
                    nextItem);
            result.add(map);
        }
        return result;
    }

    public final void refreshDots() {
        binding.root.removeAllViews();
        int dotSize = getResources().getDimensionPixelSize(2131165930);
        int dotMargin = getResources().getDimensionPixelSize(2131165887);

        for (int i = 0; i < adapter.items.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);

            if (i == 0) {
                params.setMarginEnd(dotMargin);
            } else if (i == adapter.items.size() - 1) {
                params.setMarginStart(dotMargin);
            } else {
                params.setMarginStart(dotMargin);
                params.setMarginEnd(dotMargin);
            }

            dot.setLayoutParams(params);
            dot.setBackgroundResource(2131231787);

            if (theme.dark) {
                dot.setBackgroundTintList(ColorStateList.valueOf(
                        Color.parseColor(StringDecoder.decode("", ""))));
            } else {
                dot.setBackgroundTintList(ColorStateList.valueOf(
                        Color.parseColor(StringDecoder.decode("", ""))));
            }

            binding.root.addView(dot);
        }
    }

    public final void highlightDot(int position) {
        int selectedSize = getResources().getDimensionPixelSize(2131165720);
        int defaultSize = getResources().getDimensionPixelSize(2131165930);

        for (int i = 0; i < binding.root.getChildCount(); i++) {
            View dot = binding.root.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();

            if (i == position) {
                params.width = selectedSize;
                params.height = selectedSize;
                dot.setLayoutParams(params);
                dot.setBackgroundResource(2131230927);
                dot.setBackgroundTintList(ColorStateList.valueOf(theme.getPrimaryColorInt()));
            } else {
                params.width = defaultSize;
                params.height = defaultSize;
                dot.setLayoutParams(params);
                dot.setBackgroundResource(2131231787);

                if (theme.dark) {
                    dot.setBackgroundTintList(ColorStateList.valueOf(
                            Color.parseColor(StringDecoder.decode("",
                                    ""))));
                } else {
                    dot.setBackgroundTintList(ColorStateList.valueOf(
                            Color.parseColor(StringDecoder.decode("",
                                    ""))));
                }
            }
        }
    }
}
