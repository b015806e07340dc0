package diary.journal.lock.mood.daily.activity.setting.bigday;

import app.cloud.AppPrefs;

import app.binding.SlideListHolder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.reminder2.ReminderScheduler;

import touch.TouchCallback;

import style.ViewStyler;

import app.util5.ColorTints;

import click.ClickListener;

import app.base.BaseActivity;

import app.lifecycle.ActivityTracker;

import bigday.BigDayAdapter;
import bigday.BigDayItem;
import bigday.BigDayUtils;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;



import text.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;

public class BigDayListActivity extends BaseActivity {

    public SlideListHolder binding;
    public BigDayAdapter adapter;
    public boolean collapsed;
    public ItemTouchHelper itemTouchHelper;
    public static final int REQUEST_CODE = 0;

    @Override
    public void setupContentView(int i) {
        super.setupContentView(0);
        this.binding.imageOne.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        this.binding.imageTwo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                collapsed = !collapsed;
                binding.imageTwo.setImageResource(collapsed ? 2131231924 : 2131231988);
                binding.linearContainer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
                adapter.collapsed = collapsed;
                adapter.notifyDataSetChanged();
                if (!collapsed) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < adapter.items.size(); i++) {
                        array.put(adapter.items.get(i).toJson());
                    }
                    AppPrefs.saveString(BigDayListActivity.this, "big_days_config", array.toString());
                    ReminderScheduler.syncReminders(BigDayListActivity.this);
                }
            }
        });
        ColorTints.setImageFilterTheme(this.theme, this, this.binding.imageOne);
        ColorTints.setImageFilterTheme(this.theme, this, this.binding.imageTwo);
        ColorTints.setTextColorFromTheme(this, this.theme, this.binding.subtitleText);
        this.binding.iconImage.setColorFilter(Color.parseColor(this.theme.getLinkColor()));
        ViewStyler.applyTextColor(this.theme, this.binding.titleText);
        ColorTints.tintAccent(this.theme, this.binding.linearContainer);
        this.binding.linearContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (adapter != null) {
                    BigDayItem item = new BigDayItem();
                    int ma = -1;
                    boolean hasActive = false;

                    for (int i = 0; i < adapter.items.size(); i++) {
                        BigDayItem item1 = adapter.items.get(i);
                        if (item1.active) hasActive = true;
                        ma = Math.max(ma, item1.key);
                    }

                    item.key = ma + 1;
                    if (item.key == 0 && !hasActive) item.active = true;
                    BigDayDetailActivity.start(BigDayListActivity.this, item, true);
                }
            }
        });
        BigDayAdapter adapter = new BigDayAdapter(this, BigDayUtils.loadBigDays(this), new Object() {
        });
        this.adapter = adapter;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.recyclerView.setLayoutManager(manager);
        this.binding.recyclerView.setItemAnimator(null);
        this.binding.recyclerView.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TouchCallback(adapter));
        this.itemTouchHelper = itemTouchHelper;
        itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
        this.binding.imageTwo.setVisibility(adapter.items.size() < 2 ? View.INVISIBLE : View.VISIBLE);
        this.binding.imageTwo.setImageResource(this.collapsed ? 2131231924 : 2131231988);
        this.binding.linearContainer.setVisibility(this.collapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViews() {
        this.logTag = StringDecoder.decode("", "");
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == REQUEST_CODE) {
            BigDayAdapter adapter2 = this.adapter;
            ArrayList<BigDayItem> data = BigDayUtils.loadBigDays(this);
            adapter2.collapsed = false;
            adapter2.items = data;
            adapter2.notifyDataSetChanged();
            this.collapsed = this.adapter.collapsed;
            this.binding.imageTwo.setVisibility(this.adapter.items.size() < 2 ? View.INVISIBLE : View.VISIBLE);
            this.binding.imageTwo.setImageResource(this.collapsed ? 2131231924 : 2131231988);
            this.binding.linearContainer.setVisibility(this.collapsed ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558436, null, false);

        int i = R.id.iconImage;
        AppCompatImageView imageView = (AppCompatImageView) StringDecoder.findView(R.id.iconImage, inflate);
        if (imageView != null) {
            i = R.id.imageOne;
            ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.imageOne, inflate);
            if (imageView2 != null) {
                i = R.id.imageThree;
                if ((ImageView) StringDecoder.findView(R.id.imageThree, inflate) != null) {
                    i = R.id.imageTwo;
                    ImageView imageView4 = (ImageView) StringDecoder.findView(R.id.imageTwo, inflate);
                    if (imageView4 != null) {
                        i = R.id.linearContainer;
                        LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(R.id.linearContainer, inflate);
                        if (linearLayout != null) {
                            i = R.id.recyclerView;
                            SlideRecyclerView recyclerView = (SlideRecyclerView) StringDecoder.findView(R.id.recyclerView, inflate);
                            if (recyclerView != null) {
                                i = R.id.labelText;
                                TextView textView = (TextView) StringDecoder.findView(R.id.labelText, inflate);
                                if (textView != null) {
                                    i = R.id.titleText;
                                    AppCompatTextView textView2 = (AppCompatTextView) StringDecoder.findView(R.id.titleText, inflate);
                                    if (textView2 != null) {
                                        i = R.id.rootContainer;
                                        if ((ConstraintLayout) StringDecoder.findView(R.id.rootContainer, inflate) != null) {
                                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                            SlideListHolder binding = new SlideListHolder(relativeLayout, imageView, imageView2, imageView4, linearLayout, recyclerView, textView, textView2);
                                            this.binding = binding;
                                            setContentView(relativeLayout);
                                            setupContentView(0);
                                            ActivityTracker.init(this);
                                            ActivityTracker.track(this);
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
        throw new NullPointerException(StringDecoder.decode("", "").concat(inflate.getResources().getResourceName(i)));
    }
}
