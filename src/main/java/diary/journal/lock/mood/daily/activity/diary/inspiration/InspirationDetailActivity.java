package diary.journal.lock.mood.daily.activity.diary.inspiration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.cloud.AppPrefs;
import app.diary.ui.ColorUtils;
import app.diary.ui.InspirationItem;
import app.diary.ui.PrefsHelper;
import diary.journal.lock.mood.daily.R;

/**
 * One prompt card: its cover, title and prompt sentences. The title, cover and sentences open
 * their editors; each change is saved to the prompt list at once. "Write" hands the card back with
 * RESULT_OK so the caller starts an entry with its prompts; deleting a card of the user's own
 * (ids 7..10) finishes with result 1.
 */
public class InspirationDetailActivity extends BaseActivity {
    public static final String EXTRA_ITEM = "inspiration_item";
    public static final String EXTRA_INSPIRATION_KEY = EXTRA_ITEM;
    public static final String EXTRA_SELECT_MODE = "inspiration_select_mode";
    public static final String EXTRA_IS_FROM_LIST = EXTRA_SELECT_MODE;
    public static final String EXTRA_FLAG = "inspiration_is_new";
    public static final String EXTRA_IS_NEW = EXTRA_FLAG;

    private static final int REQUEST_TITLE = 1;
    private static final int REQUEST_COVER = 2;
    private static final int REQUEST_CONTENT = 3;

    public InspirationItem inspiration;
    public boolean selectMode;
    public boolean isNew;

    private View coverLayout;
    private TextView titleText;
    private LinearLayout promptList;

    @Override
    public void initViews() {
        logTag = "InspirationDetailActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspiration_detail);
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (source != null) {
            inspiration = (InspirationItem) source.getSerializable(EXTRA_ITEM);
            selectMode = source.getBoolean(EXTRA_SELECT_MODE, false);
            isNew = source.getBoolean(EXTRA_FLAG, false);
        }
        if (inspiration == null) {
            finish();
            return;
        }
        if (inspiration.contents.isEmpty() && inspiration.id <= 6) {
            inspiration.contents = ColorUtils.getDefaultTags(this, inspiration.id);
        }
        coverLayout = findViewById(R.id.inspiration_detail_cover);
        titleText = findViewById(R.id.inspiration_detail_title);
        promptList = findViewById(R.id.inspiration_detail_prompts);
        ImageView moreButton = findViewById(R.id.inspiration_detail_more);

        findViewById(R.id.inspiration_detail_back).setOnClickListener(v -> finish());
        titleText.setOnClickListener(v -> {
            Intent intent = new Intent(this, InspirationTitleActivity.class);
            intent.putExtra(InspirationTitleActivity.EXTRA_TITLE_DATA, inspiration);
            startActivityForResult(intent, REQUEST_TITLE);
        });
        findViewById(R.id.inspiration_detail_change_cover).setOnClickListener(v -> {
            Intent intent = new Intent(this, InspirationCoverActivity.class);
            intent.putExtra(InspirationCoverActivity.EXTRA_KEY, inspiration);
            startActivityForResult(intent, REQUEST_COVER);
        });
        findViewById(R.id.inspiration_detail_edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, InspirationContentActivity.class);
            intent.putExtra(InspirationContentActivity.EXTRA_CONTENT_KEY, inspiration);
            startActivityForResult(intent, REQUEST_CONTENT);
        });
        findViewById(R.id.inspiration_detail_write).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_ITEM, inspiration);
            setResult(RESULT_OK, data);
            finish();
        });
        // Only the user's own cards can be deleted.
        moreButton.setVisibility(inspiration.id >= 7 ? View.VISIBLE : View.GONE);
        moreButton.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenu().add(0, 1, 0, R.string.inspiration_delete);
            menu.setOnMenuItemClickListener(item -> {
                delete();
                return true;
            });
            menu.show();
        });
        if (isNew) {
            save();
        }
        refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_ITEM, inspiration);
        outState.putBoolean(EXTRA_SELECT_MODE, selectMode);
        outState.putBoolean(EXTRA_FLAG, isNew);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // The editors hand the changed card back as their one serializable extra.
        Bundle extras = data.getExtras();
        for (String key : extras.keySet()) {
            Serializable value = extras.getSerializable(key);
            if (value instanceof InspirationItem) {
                inspiration = (InspirationItem) value;
                save();
                refresh();
                return;
            }
        }
    }

    private void refresh() {
        coverLayout.setBackgroundResource(PrefsHelper.getCoverBackground(inspiration.cover));
        titleText.setText(inspiration.getTitle(this));
        promptList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        ArrayList<String> contents = inspiration.contents;
        for (int i = 0; i < contents.size(); i++) {
            TextView row = (TextView) inflater.inflate(R.layout.item_inspiration_prompt, promptList, false);
            row.setText((i + 1) + ". " + contents.get(i));
            promptList.addView(row);
        }
    }

    /** Writes this card into the saved prompt list, replacing the card with the same id. */
    private void save() {
        try {
            JSONArray array = new JSONArray(AppPrefs.getInspirationConfig(this));
            JSONObject json = new JSONObject();
            json.put("id", inspiration.id);
            json.put("cover", inspiration.cover);
            json.put("title", inspiration.title);
            JSONArray contents = new JSONArray();
            for (String line : inspiration.contents) {
                contents.put(line);
            }
            json.put("contents", contents);
            boolean replaced = false;
            for (int i = 0; i < array.length(); i++) {
                JSONObject old = array.optJSONObject(i);
                if (old != null && old.optInt("id") == inspiration.id) {
                    array.put(i, json);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                array.put(json);
            }
            AppPrefs.saveInspirationConfig(this, array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void delete() {
        try {
            JSONArray array = new JSONArray(AppPrefs.getInspirationConfig(this));
            for (int i = 0; i < array.length(); i++) {
                JSONObject old = array.optJSONObject(i);
                if (old != null && old.optInt("id") == inspiration.id) {
                    array.remove(i);
                    break;
                }
            }
            AppPrefs.saveInspirationConfig(this, array.toString());
            setResult(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
