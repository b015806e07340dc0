package diary.journal.lock.mood.daily.activity.setting.bigday;

import app.binding.SlideStyleHolder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util5.ColorTints;

import click.ClickListener;

import app.base.BaseActivity;

import startup.ActivityInitializer;

import bigday.BigDayItem;
import bigday.BigDayListAdapter;
import bigday.BigDayUtils;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;

import integrity.IntegrityGuard;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import util.MapBuilder;

public class BigDayHomeListActivity extends BaseActivity {

    public SlideStyleHolder binding;
    public BigDayListAdapter adapter;
    public static final int REQUEST_CODE = 0;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void setupContentView(int i) {
        super.setupContentView(0);
        if (this.theme.dark) {
            ((ConstraintLayout) this.binding.bigContainer).setBackgroundTintList(ColorStateList.valueOf(this.theme.getShadowColorOpaque()));
            ((ImageView) this.binding.toolsImage).setImageResource(2131100567);
            ((View) this.binding.sizeView).setVisibility(View.GONE);
        }
        ColorTints.setTextColorFromTheme(this, this.theme, (AppCompatTextView) this.binding.titleText);
        ColorTints.setImageFilterTheme(this.theme, this, (ImageView) this.binding.imageLeft);
        ((View) this.binding.mainLayout).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        ((ImageView) this.binding.imageLeft).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (adapter != null) {
                    BigDayItem item = new BigDayItem();
                    int ma = -1;
                    boolean hasActive = false;

                    for (int i = 0; i < adapter.items.size(); i++) {
                        HashMap<String, Object> h = adapter.items.get(i);
                        int type = (int) h.get(StringDecoder.decode("", ""));
                        if (type == 1 || type == 2) {
                            BigDayItem item1 = (BigDayItem) h.get(StringDecoder.decode("", ""));
                            if (item1.active) hasActive = true;
                            ma = Math.max(ma, item1.key);
                        }
                    }

                    item.key = ma + 1;
                    if (item.key == 0 && !hasActive) item.active = true;
                    BigDayDetailActivity.start(BigDayHomeListActivity.this, item, true);
                }
            }
        });
        BigDayListAdapter adapter1 = new BigDayListAdapter(this, buildItems(), new Object() {
        });
        this.adapter = adapter1;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((SlideRecyclerView) this.binding.recyclerView).setLayoutManager(manager);
        ((SlideRecyclerView) this.binding.recyclerView).setItemAnimator(null);
        ((SlideRecyclerView) this.binding.recyclerView).setAdapter(adapter1);
    }

    @Override
    public void initViews() {
        this.logTag = StringDecoder.decode("", "");
    }

    // Groups the saved big days into a pinned section, an upcoming section and the rest, each led by a header row.
    public ArrayList<HashMap<String, Object>> buildItems() {
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        ArrayList<BigDayItem> all = BigDayUtils.loadBigDays(this);
        BigDayItem pinned = null;
        ArrayList<BigDayItem> upcoming = new ArrayList<>();
        ArrayList<BigDayItem> others = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            BigDayItem item = all.get(i);
            if (item.active) {
                pinned = item;
            } else {
                int days = BigDayUtils.getDaysRemaining(item);
                if (days >= 0 && ((item.notify && days <= 30) || (item.repeating && days <= 7))) {
                    upcoming.add(item);
                } else {
                    others.add(item);
                }
            }
        }

        if (pinned != null) {
            HashMap<String, Object> hash1 = new HashMap<>();
            hash1.put(StringDecoder.decode("", ""), 0);
            hash1.put(StringDecoder.decode("", ""), getString(2131886703));
            result.add(hash1);
            HashMap<String, Object> hash2 = new HashMap<>();
            hash2.put(MapBuilder.keyFor(1, hash2, StringDecoder.decode("", ""), "", ""), pinned);
            result.add(hash2);
        }

        if (!upcoming.isEmpty()) {
            HashMap<String, Object> hash1 = new HashMap<>();
            hash1.put(StringDecoder.decode("", ""), 0);
            hash1.put(StringDecoder.decode("", ""), getString(2131886295));
            result.add(hash1);
            for (int i2 = 0; i2 < upcoming.size(); i2++) {
                HashMap<String, Object> hash2 = new HashMap<>();
                hash2.put(MapBuilder.keyFor(1, hash2, StringDecoder.decode("", ""), "", ""), upcoming.get(i2));
                result.add(hash2);
            }
        }

        if (!others.isEmpty()) {
            HashMap<String, Object> hash1 = new HashMap<>();
            hash1.put(StringDecoder.decode("", ""), 0);
            hash1.put(StringDecoder.decode("", ""), getString(2131886189));
            result.add(hash1);
            for (int i3 = 0; i3 < others.size(); i3++) {
                HashMap<String, Object> hash2 = new HashMap<>();
                hash2.put(MapBuilder.keyFor(2, hash2, StringDecoder.decode("", ""), "", ""), others.get(i3));
                result.add(hash2);
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 0 && i2 == -1) {
            this.adapter.items = buildItems();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558435, null, false);

        int i = R.id.bigContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findView(R.id.bigContainer, inflate);
        if (constraintLayout != null) {
            i = R.id.iconImage;
            ImageView imageView = (ImageView) StringDecoder.findView(R.id.iconImage, inflate);
            if (imageView != null) {
                i = R.id.imageRight;
                ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.imageRight, inflate);
                if (imageView2 != null) {
                    i = R.id.recyclerView;
                    SlideRecyclerView recyclerView = (SlideRecyclerView) StringDecoder.findView(R.id.recyclerView, inflate);
                    if (recyclerView != null) {
                        i = R.id.titleText;
                        AppCompatTextView textView = (AppCompatTextView) StringDecoder.findView(R.id.titleText, inflate);
                        if (textView != null) {
                            i = R.id.sizeView;
                            View findView = StringDecoder.findView(R.id.sizeView, inflate);
                            if (findView != null) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                i = R.id.mainLayout;
                                View findView2 = StringDecoder.findView(R.id.mainLayout, inflate);
                                if (findView2 != null) {
                                    SlideStyleHolder binding = new SlideStyleHolder(relativeLayout2, constraintLayout, imageView, imageView2, recyclerView, textView, findView, findView2);
                                    this.binding = binding;
                                    setTheme(2131952432);
                                    enabled = false;
                                    setContentView((RelativeLayout) binding.rootContainer);
                                    if (bundle == null) {
                                        TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                                        animation.setInterpolator(new DecelerateInterpolator());
                                        animation.setDuration(400);
                                        ((ConstraintLayout) this.binding.bigContainer).startAnimation(animation);
                                    }

                                    setupContentView(0);
                                    ActivityInitializer.verify(this);
                                    IntegrityGuard.verifySignature(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(StringDecoder.decode("", "").concat(inflate.getResources().getResourceName(i)));
    }
}
