/*
 * Shows one diary entry read-only, and lets the user step to the previous or next entry in the
 * same list. onCreate resolves the entry from the intent, filters the chosen source list into
 * entries, and checks every view before building the binding. It then runs initViews to wire
 * controls and bindContent to turn the entry's title and content JSON into adapter item maps and
 * to draw the background, date styling and stickers. Audio rows share one MediaPlayer:
 * playingPosition marks the playing row, PlaybackHandler ticks every 100 ms to update it, and
 * refreshPlaybackState rewrites the state of every audio row.
 */
package diary.journal.lock.mood.daily.activity;

import text.StringDecoder;

import actions.NextClickListener;

import adapter.DiaryAdapter;
import adapter.PageHelper;

import app.lifecycle.ActivityTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.q_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import binding.PreviewBinding;

import callback.ItemCallback;

import clicks.PreviousClickListener;

import codec.StringCipher;

import com.bumptech.glide.RequestBuilder;

import data.DefaultEntryHolder;
import data.EntryRepository;
import data.FileUtil;
import data.SettingsUtil;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import diary.journal.lock.mood.daily.view.DiaryBgView;
import diary.journal.lock.mood.daily.view.MyRelativeLayout;
import diary.journal.lock.mood.daily.view.ObservableScrollView;
import diary.journal.lock.mood.daily.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.LayoutDirectionUtil;

import listeners.AdapterListener;
import listeners.BackClickListener;
import listeners.CompletionListener;
import listeners.EditClickListener;
import listeners.MoreClickListener;
import listeners.PreparedListener;

import model.Background;
import model.DiaryEntry;
import model.EntryGroups;
import model.FontInfo;
import model.ImageBackground;
import model.PhotoEntry;
import model.Skin;

import progress.ProgressTicker;

import startup.ActivityInitializer;

import sticker.ItemData;
import sticker.StickerItem;
import sticker.StickerUtil;
import sticker.StickerView;

import time.TimeFormat;

import ui.ColorUtil;
import ui.ImageLoader;
import ui.ImageUtil;
import app.util5.ScreenUtils;
import ui.TextStyleUtil;
import ui.ThemeUtil;
import ui.ToastHelper;

import util.Formatter;

import utils.ViewFinder;

/**
 * Holds the entry, its navigation list, the adapter item maps and the audio playback state, all
 * touched only from the main thread through the lifecycle callbacks, listeners and the main-looper
 * handler.
 */
public class DiaryPreviewActivity extends BaseActivity {

    /**
     * Intent extra and result extra carrying the entry id; onCreate reads it with -1 as the
     * default when it is absent.
     */
    public static final String EXTRA_ENTRY_ID = StringDecoder.decode("", "");
    /**
     * When this extra is true, onCreate takes the entry from DefaultEntryHolder instead of the
     * repository, and initViews hides every editing control.
     */
    public static final String EXTRA_IS_DEFAULT = StringDecoder.decode("", "");
    /**
     * Serves two roles: the key for the type of each adapter item map (-1 title, 3 merged text and
     * photos, 5 audio, -2 footer) and the result extra that onActivityResult sends back.
     */
    public static final String KEY_TYPE = StringDecoder.decode("", "");
    /**
     * Chooses which list supplies the neighbouring entries; onCreate maps 0 to 3 onto the
     * EntryGroups lists and any other value onto the repository list.
     */
    public static final String EXTRA_SOURCE_INDEX = StringDecoder.decode("", "");

    /**
     * Set in attachBaseContext before the super call, so it holds the context the system passed in
     * rather than any wrapper the base class adds.
     */
    public Context baseContext;
    public PreviewBinding binding;
    /**
     * Rebuilt from scratch by each bindContent call: title first, then content parts, extra info,
     * and a footer last.
     */
    public ArrayList<HashMap<String, Object>> items;
    /**
     * Null whenever no audio is loaded; playAudio creates it and stopPlayback stops, releases and
     * clears it.
     */
    public MediaPlayer mediaPlayer;
    public DiaryAdapter adapter;
    public ProgressTicker ticker;
    public PageHelper pager;
    /**
     * Total length of the current audio in milliseconds; remaining time is always duration minus
     * the position clamped to duration, so it never goes negative.
     */
    public long duration;
    public boolean isDefault;
    public DiaryEntry entry;
    /**
     * Adapter row index of the audio being played, or -1 when none; both refreshPlaybackState and
     * the handler compare rows against it.
     */
    public int playingPosition = -1;
    /**
     * Starts true and only onBack clears it. stopPlayback refreshes rows only while it is true,
     * and onResume refreshes only while it is false.
     */
    public boolean refreshOnResume = true;

    /**
     * Bound to the main looper so that its messages can update row views directly.
     */
    public final PlaybackHandler playbackHandler = new PlaybackHandler(Looper.getMainLooper());

    /**
     * Position of the shown entry inside entries. It stays 0 when the entry id matches nothing in
     * the list.
     */
    public int currentIndex = 0;
    /**
     * Filtered navigation list that onCreate fills; its size decides whether the previous/next bar
     * is shown and how updateNavColors colours it.
     */
    public final ArrayList<DiaryEntry> entries = new ArrayList<>();

    /**
     * Opens a non-default preview for a saved entry. Request code 2 is what the caller will
     * receive in its own onActivityResult.
     */
    public static void start(BaseActivity context, long entryId, int index) {
        Intent intent = new Intent(context, DiaryPreviewActivity.class);
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        intent.putExtra(EXTRA_IS_DEFAULT, false);
        intent.putExtra(EXTRA_SOURCE_INDEX, index);
        context.startActivityForResult(intent, 2);
    }

    @Override
    public final void attachBaseContext(Context context) {
        this.baseContext = context;
        super.attachBaseContext(context);
    }

    /**
     * Clears refreshOnResume before finishing, so the stopPlayback call from onPause skips
     * refreshing adapter rows for a screen that is closing.
     */
    @Override
    public final void onBack() {
        this.refreshOnResume = false;
        finish();
    }

    @Override
    public final void initViews(int mode) {
        // Passes 0 to the base class whatever mode the caller gave.
        super.initViews(0);
        PreviewBinding diaryBinding = this.binding;
        diaryBinding.ivBack.setOnClickListener(new BackClickListener(this, 1));
        PreviewBinding diaryBinding2 = this.binding;
        // The preview label is VISIBLE (0) only for the default entry, otherwise GONE (8).
        diaryBinding2.tvPreview.setVisibility(this.isDefault ? 0 : 8);
        PreviewBinding diaryBinding3 = this.binding;
        // Runs once after the first layout: it sets the content area's minimum height to the
        // scroll view's measured height, so short content still fills the visible area, then
        // removes itself so later layouts do not repeat it.
        diaryBinding3.svContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                DiaryPreviewActivity activity = DiaryPreviewActivity.this;
                PreviewBinding diaryBinding4 = activity.binding;
                diaryBinding4.rlContent.setMinimumHeight(diaryBinding4.svContent.getMeasuredHeight());
                activity.binding.svContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        updateNavColors();
        updateDateText();
        // A default entry cannot be edited or navigated, so the bottom bar, more, edit and red
        // point are all GONE.
        if (this.isDefault) {
            this.binding.llBottom.setVisibility(8);
            this.binding.ivMore.setVisibility(8);
            this.binding.ivEdit.setVisibility(8);
            this.binding.ivRedPoint.setVisibility(8);
        } else {
            // The red point shows unless the preference has been set false; when the key is
            // missing, the default true applies.
            if (SettingsUtil.getPrefs(this).getBoolean("is_show_timestamp_red_point", true)) {
                this.binding.ivRedPoint.setVisibility(0);
            } else {
                this.binding.ivRedPoint.setVisibility(8);
            }
            // With only one entry there is nowhere to step to, so the previous/next bar is hidden.
            if (this.entries.size() == 1) {
                this.binding.llBottom.setVisibility(8);
            } else {
                this.binding.llBottom.setVisibility(0);
            }
            this.binding.ivEdit.setOnClickListener(new EditClickListener(this, 0));
            this.binding.ivMore.setOnClickListener(new MoreClickListener(this, 1));
        }
        ScrollLayoutManager linearLayoutManager = new ScrollLayoutManager();
        linearLayoutManager.r1(1);
        this.binding.rvContent.setLayoutManager(linearLayoutManager);
        // Removing the item animator keeps rows from animating each time refreshPlaybackState
        // calls notifyDataSetChanged.
        this.binding.rvContent.setItemAnimator(null);
        PreviewBinding diaryBinding4 = this.binding;
        diaryBinding4.ivPrevious.setOnClickListener(new PreviousClickListener(this, 1));
        PreviewBinding diaryBinding5 = this.binding;
        diaryBinding5.ivNext.setOnClickListener(new NextClickListener(this, 2));
    }

    @Override
    public final void initPageName() {
        this.pageName = StringDecoder.decode("", "");
    }

    /**
     * Builds the four menu rows in fixed order (PDF export, text export, delete, timestamp). Each
     * map gets its icon and label through the helper call and a second label entry. The first
     * three rows share the boxed type 1 and the last row has type 0.
     */
    public final ArrayList<Map<String, Object>> buildMenuItems() {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put(com.airbnb.lottie.manager.a_2.g(R.drawable.vector_export_pdf, hashMap,
                StringDecoder.decode("", ""), "", ""), getString(2131820904));
        hashMap.put(StringDecoder.decode("", ""), getString(2131820904));
        Integer integer = 1;
        hashMap.put(KEY_TYPE, integer);
        arrayList.add(hashMap);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(com.airbnb.lottie.manager.a_2.g(R.drawable.vector_export_text, hashMap2,
                StringDecoder.decode("", ""), "", ""), getString(2131820903));
        hashMap2.put(StringDecoder.decode("", ""), getString(2131820903));
        hashMap2.put(KEY_TYPE, integer);
        arrayList.add(hashMap2);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(com.airbnb.lottie.manager.a_2.g(R.drawable.vector_delete_1, hashMap3,
                StringDecoder.decode("", ""), "", ""), getString(2131820794));
        hashMap3.put(StringDecoder.decode("", ""), getString(2131820794));
        hashMap3.put(KEY_TYPE, integer);
        arrayList.add(hashMap3);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(com.airbnb.lottie.manager.a_2.g(R.drawable.vector_timestamp, hashMap4,
                StringDecoder.decode("", ""), "", ""), getString(2131821046));
        hashMap4.put(StringDecoder.decode("", ""), getString(2131821046));
        hashMap4.put(KEY_TYPE, 0);
        arrayList.add(hashMap4);
        return arrayList;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // RESULT_OK (-1): returns type 1 and the entry id to the caller, then closes.
            // setResult must come before finish so the result is delivered.
            if (resultCode == -1) {
                Intent intent = new Intent();
                intent.putExtra(KEY_TYPE, 1);
                intent.putExtra(EXTRA_ENTRY_ID, this.entry.id);
                setResult(-1, intent);
                finish();
            } else {
                // Any other result keeps this screen and reloads the mood icon, hiding it with
                // INVISIBLE (4) so it keeps its space while it loads.
                this.binding.ivMood.setVisibility(4);
                ImageLoader.loadMood(this.entry.mood, this, this.binding.ivMood);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DiaryEntry resolvedEntry;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.isDefault = intent.getBooleanExtra(EXTRA_IS_DEFAULT, false);
        int sourceIndex = intent.getIntExtra(EXTRA_SOURCE_INDEX, 0);
        if (this.isDefault) {
            resolvedEntry = DefaultEntryHolder.entry;
        } else {
            long entryId = intent.getLongExtra(EXTRA_ENTRY_ID, -1L);
            // A missing id gives -1, which goes to the repository like any other id; a null result
            // is handled below.
            resolvedEntry = EntryRepository.getInstance().getEntry(this, entryId);
        }

        this.entry = resolvedEntry;

        ArrayList<DiaryEntry> arrayList;
        // With no entry found, a fresh entry stamped with the current time is shown so that later
        // code never sees a null entry.
        if (resolvedEntry == null) {
            this.entry = new DiaryEntry(this, System.currentTimeMillis());
        }

        // Picks the source list. For example, sourceIndex 3 selects secondGroup, 0 selects
        // firstGroup, and 7 falls through to every entry in the repository.
        if (sourceIndex != 0) {
            if (sourceIndex == 1) {
                arrayList = EntryGroups.instance.fourthGroup;
            } else if (sourceIndex == 2) {
                arrayList = EntryGroups.instance.thirdGroup;
            } else if (sourceIndex != 3) {
                arrayList = EntryRepository.getInstance().getEntries(this);
            } else {
                arrayList = EntryGroups.instance.secondGroup;
            }
        } else {
            arrayList = EntryGroups.instance.firstGroup;
        }

        // Entries whose status equals the marker string are left out; each kept entry must have a
        // non-null status. When ids repeat, the last match sets currentIndex. Example: source [A
        // excluded, B, C matching] gives entries [B, C] and currentIndex 1.
        this.entries.clear();
        int i = 0;
        while (i < arrayList.size()) {
            if (!arrayList.get(i).status.equals(StringDecoder.decode("", ""))) {
                this.entries.add(arrayList.get(i));
                if (arrayList.get(i).id == this.entry.id) {
                    this.currentIndex = this.entries.size() - 1;
                }
            }
            i++;
        }

        // Inflated with no parent, so the root's own layout params come from setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_diary_preview, null, false);

        // Each lookup first stores its id in id2, so when a view is missing the exception below
        // names the first one that failed.
        int id2 = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(root, id2);
        if (ivBack != null) {
            id2 = R.id.iv_date_divider;
            ImageView ivDateDivider = (ImageView) ViewFinder.findChildViewById(root, id2);
            if (ivDateDivider != null) {
                id2 = R.id.iv_diary_bg;
                DiaryBgView ivDiaryBg = (DiaryBgView) ViewFinder.findChildViewById(root, id2);
                if (ivDiaryBg != null) {
                    id2 = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) ViewFinder.findChildViewById(root, id2);
                    if (ivEdit != null) {
                        id2 = R.id.iv_mood;
                        ImageView ivMood = (ImageView) ViewFinder.findChildViewById(root, id2);
                        if (ivMood != null) {
                            id2 = R.id.iv_more;
                            ImageView ivMore = (ImageView) ViewFinder.findChildViewById(root, id2);
                            if (ivMore != null) {
                                id2 = R.id.iv_next;
                                ConstraintLayout ivNext = (ConstraintLayout) ViewFinder.findChildViewById(root, id2);
                                if (ivNext != null) {
                                    id2 = R.id.iv_next_img;
                                    ImageView ivNextImg = (ImageView) ViewFinder.findChildViewById(root, id2);
                                    if (ivNextImg != null) {
                                        id2 = R.id.iv_previous;
                                        ConstraintLayout ivPrevious = (ConstraintLayout) ViewFinder.findChildViewById(root, id2);
                                        if (ivPrevious != null) {
                                            id2 = R.id.iv_previous_img;
                                            ImageView ivPreviousImg = (ImageView) ViewFinder.findChildViewById(root, id2);
                                            if (ivPreviousImg != null) {
                                                id2 = R.id.iv_red_point;
                                                AppCompatImageView ivRedPoint = (AppCompatImageView) ViewFinder.findChildViewById(root, id2);
                                                if (ivRedPoint != null) {
                                                    id2 = R.id.ll_bottom;
                                                    LinearLayout llBottom = (LinearLayout) ViewFinder.findChildViewById(root, id2);
                                                    if (llBottom != null) {
                                                        id2 = R.id.ll_date;
                                                        // Several containers are only checked for presence
                                                        // and are not kept in the binding.
                                                        if ((RelativeLayout) ViewFinder.findChildViewById(root, id2) != null) {
                                                            id2 = R.id.mrl_bottom;
                                                            if ((MyRelativeLayout) ViewFinder.findChildViewById(root, id2) != null) {
                                                                id2 = R.id.rl_actionbar;
                                                                if ((RelativeLayout) ViewFinder.findChildViewById(root, id2) != null) {
                                                                    id2 = R.id.rl_content;
                                                                    RelativeLayout rlContent = (RelativeLayout) ViewFinder.findChildViewById(root, id2);
                                                                    if (rlContent != null) {
                                                                        id2 = R.id.rl_top;
                                                                        if ((RelativeLayout) ViewFinder.findChildViewById(root, id2) != null) {
                                                                            id2 = R.id.rv_content;
                                                                            RecyclerView rvContent = (RecyclerView) ViewFinder.findChildViewById(root, id2);
                                                                            if (rvContent != null) {
                                                                                id2 = R.id.sv_content;
                                                                                ObservableScrollView svContent = (ObservableScrollView) ViewFinder.findChildViewById(root, id2);
                                                                                if (svContent != null) {
                                                                                    id2 = R.id.tv_day;
                                                                                    TextView tvDay = (TextView) ViewFinder.findChildViewById(root, id2);
                                                                                    if (tvDay != null) {
                                                                                        id2 = R.id.tv_month;
                                                                                        TextView tvMonth = (TextView) ViewFinder.findChildViewById(root, id2);
                                                                                        if (tvMonth != null) {
                                                                                            id2 = R.id.tv_next_txt;
                                                                                            AppCompatTextView tvNextTxt = (AppCompatTextView) ViewFinder.findChildViewById(root, id2);
                                                                                            if (tvNextTxt != null) {
                                                                                                id2 = R.id.tv_preview;
                                                                                                TextView tvPreview = (TextView) ViewFinder.findChildViewById(root, id2);
                                                                                                if (tvPreview != null) {
                                                                                                    id2 = R.id.tv_previous_txt;
                                                                                                    AppCompatTextView tvPreviousTxt = (AppCompatTextView) ViewFinder.findChildViewById(root, id2);
                                                                                                    if (tvPreviousTxt != null) {
                                                                                                        id2 = R.id.v_popup;
                                                                                                        View vPopup = ViewFinder.findChildViewById(root, id2);
                                                                                                        if (vPopup != null) {
                                                                                                            id2 = R.id.v_root;
                                                                                                            if ((RelativeLayout) ViewFinder.findChildViewById(root, id2) != null) {
                                                                                                                // The root itself must be a RelativeLayout for this
                                                                                                                // cast to succeed.
                                                                                                                PreviewBinding bindingLocal = new PreviewBinding((RelativeLayout) root, ivBack, ivDateDivider, ivDiaryBg,
                                                                                                                        ivEdit, ivMood, ivMore, ivNext, ivNextImg, ivPrevious, ivPreviousImg, ivRedPoint, llBottom,
                                                                                                                        rlContent, rvContent, svContent, tvDay, tvMonth, tvNextTxt, tvPreview, tvPreviousTxt, vPopup);

                                                                                                                this.binding = bindingLocal;
                                                                                                                setContentView(root);

                                                                                                                // initViews runs before bindContent: bindContent
                                                                                                                // sets the icon colours, and they must be applied
                                                                                                                // after initViews has chosen which controls are
                                                                                                                // visible.
                                                                                                                initViews(0);
                                                                                                                bindContent();
                                                                                                                AnalyticsHelper.log(this);
                                                                                                                AppInitializer.init(this);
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
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the resource name of id2 is appended to the
        // message.
        String missingId = root.getResources().getResourceName(id2);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    @Override
    public final void onPause() {
        // Leaving the screen always stops audio and the progress ticker, so nothing keeps playing
        // in the background.
        super.onPause();
        stopPlayback();
        ProgressTicker ticker = this.ticker;
        if (ticker != null) {
            ticker.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only refreshes rows when refreshOnResume has been cleared; the initial true value skips
        // the refresh.
        if (!this.refreshOnResume) {
            refreshPlaybackState();
        }
    }

    /**
     * The first call creates a player for path, prepares it asynchronously and lets the prepared
     * listener start it for position. Later calls ignore path and position and resume the existing
     * player, refresh the rows and start the 100 ms tick.
     */
    public final void playAudio(int position, String path) {
        ProgressTicker progressTicker = this.ticker;
        // Stops any earlier ticker first, so two tickers never run at once.
        if (progressTicker != null) {
            progressTicker.stop();
        }
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(path);
                this.mediaPlayer.prepareAsync();
                this.mediaPlayer.setOnPreparedListener(new PreparedListener(this, position));
                this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            } else {
                mediaPlayer.start();
                refreshPlaybackState();
                this.playbackHandler.sendEmptyMessageDelayed(0, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
            new ToastHelper().show(this, getString(2131820665), 0);
        }
    }

    /**
     * Resets playingPosition and removes pending tick messages before releasing the player, so no
     * queued tick reads a released player. Exceptions are printed and not rethrown.
     */
    public final void stopPlayback() {
        try {
            this.playingPosition = -1;
            this.playbackHandler.removeMessages(0);
            if (this.refreshOnResume) {
                refreshPlaybackState();
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the previous/next controls: white (-1) when a step is possible and the parsed colour
     * at an end. Example: size 3, index 2 gives a white previous and a parsed-colour next; an
     * empty list takes the first branch.
     */
    public final void updateNavColors() {
        int index = this.currentIndex;
        ArrayList<DiaryEntry> arrayList = this.entries;

        if (index <= 0) {
            PreviewBinding diaryBinding = this.binding;
            diaryBinding.ivPreviousImg.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding2 = this.binding;
            diaryBinding2.tvPreviousTxt.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding3 = this.binding;
            diaryBinding3.ivNextImg.setColorFilter(-1);
            PreviewBinding diaryBinding4 = this.binding;
            diaryBinding4.tvNextTxt.setTextColor(-1);
        } else if (index >= arrayList.size() - 1) {
            PreviewBinding diaryBinding5 = this.binding;
            diaryBinding5.ivPreviousImg.setColorFilter(-1);
            PreviewBinding diaryBinding6 = this.binding;
            diaryBinding6.tvPreviousTxt.setTextColor(-1);
            PreviewBinding diaryBinding7 = this.binding;
            diaryBinding7.ivNextImg.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding8 = this.binding;
            diaryBinding8.tvNextTxt.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            PreviewBinding diaryBinding9 = this.binding;
            diaryBinding9.ivPreviousImg.setColorFilter(-1);
            PreviewBinding diaryBinding10 = this.binding;
            diaryBinding10.tvPreviousTxt.setTextColor(-1);
            PreviewBinding diaryBinding11 = this.binding;
            diaryBinding11.ivNextImg.setColorFilter(-1);
            PreviewBinding diaryBinding12 = this.binding;
            diaryBinding12.tvNextTxt.setTextColor(-1);
        }

        // A single entry overrides the branch above and gives both controls the parsed colour,
        // since index 0 is also the last index.
        if (arrayList.size() == 1) {
            PreviewBinding diaryBinding13 = this.binding;
            diaryBinding13.ivPreviousImg.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding14 = this.binding;
            diaryBinding14.tvPreviousTxt.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding15 = this.binding;
            diaryBinding15.ivNextImg.setColorFilter(Color.parseColor(StringDecoder.decode("", "")));
            PreviewBinding diaryBinding16 = this.binding;
            diaryBinding16.tvNextTxt.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        }
    }

    /**
     * The day always shows. The date-format preference decides the month text: 0 shows the month
     * only, 2 shows year then month, and any other value shows month then year.
     */
    public final void updateDateText() {
        this.binding.tvDay.setText(Formatter.formatDay(this, this.entry.time) + " ");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.tvMonth.getLayoutParams();
        int calendarFormat = SettingsUtil.getDateFormat(this);
        if (calendarFormat != 0) {
            if (calendarFormat == 2) {
                this.binding.tvMonth.setText(Formatter.formatYearMonth(this, this.entry.time) + " ");
                this.binding.ivDateDivider.setVisibility(0);
                // Rule 4 is ALIGN_BASELINE; it is dropped when the divider shows. The params are
                // edited in place, so setLayoutParams is needed to request a new layout.
                layoutParams.removeRule(4);
                this.binding.tvMonth.setLayoutParams(layoutParams);
            } else {
                this.binding.tvMonth.setText(Formatter.formatMonthYear(this, this.entry.time) + " ");
                this.binding.ivDateDivider.setVisibility(0);
                layoutParams.removeRule(4);
                this.binding.tvMonth.setLayoutParams(layoutParams);
            }
        } else {
            // Month-only format hides the divider (8) and aligns the month's baseline with the day
            // text.
            this.binding.tvMonth.setText(Formatter.formatMonth(this, this.entry.time) + " ");
            this.binding.ivDateDivider.setVisibility(8);
            layoutParams.addRule(4, R.id.tv_day);
            this.binding.tvMonth.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the adapter's own item list, so bindContent must have created the adapter first. Every
     * item needs an Integer type. Only type 5 rows are rewritten, and notifyDataSetChanged then
     * rebinds them all.
     */
    public final void refreshPlaybackState() {
        DiaryAdapter diaryAdapter = this.adapter;
        ArrayList<HashMap<String, Object>> arrayList = diaryAdapter.items;

        int i = 0;
        while (i < arrayList.size()) {
            HashMap<String, Object> hashMap = arrayList.get(i);
            if (((Integer) hashMap.get(KEY_TYPE)).intValue() == 5) {
                // Only the playing row gets live state. Example: duration 60000 and position 15000
                // give 45000 ms remaining; a position of 60200 is clamped to 60000 and gives 0.
                if (i == this.playingPosition && this.mediaPlayer != null) {
                    hashMap.put(StringDecoder.decode("", ""), this.mediaPlayer.isPlaying());
                    long playedPosition = Math.min(this.mediaPlayer.getCurrentPosition(), this.duration);
                    hashMap.put(StringDecoder.decode("", ""), TimeFormat.format(this, this.duration - playedPosition));
                } else {
                    hashMap.put(StringDecoder.decode("", ""), Boolean.FALSE);
                    hashMap.put(StringDecoder.decode("", ""), "");
                }
            }
            i++;
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Turns the entry into adapter rows, sets the adapter, then styles the background, the date
     * and the stickers. It can be called again, since it rebuilds the items and removes old
     * sticker views first.
     */
    public final void bindContent() {
        String str = KEY_TYPE;
        this.items = new ArrayList<>();
        // A bad title JSON only skips the title row; the content parts are still built.
        try {
            HashMap<String, Object> hashMap3 = new HashMap<>();
            hashMap3.put(str, -1);
            JSONObject json = new JSONObject(this.entry.titleJson());

            String content = json.optString(StringDecoder.decode("", ""));
            hashMap3.put(StringDecoder.decode("", ""), content);

            JSONObject settings = json.has(StringDecoder.decode("", "")) ?
                    json.optJSONObject(StringDecoder.decode("", "")) : new JSONObject();
            hashMap3.put(StringDecoder.decode("", ""), settings);
            this.items.add(hashMap3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consecutive parts of type 1 and 2 are merged into a single item of type 3.
        try {
            HashMap<String, Object> hashMap2 = null;
            JSONArray contentArray = new JSONArray(this.entry.contentJson());
            for (int i = 0; i < contentArray.length(); i++) {

                JSONObject item = contentArray.getJSONObject(i);

                int type = item.optInt(str);

                String content = item.optString(StringDecoder.decode("", ""));

                if (type == 1) {
                    // A text part holds one JSON object and is appended whole to the merged array.
                    JSONObject textJson = new JSONObject(content);
                    if (hashMap2 == null) {
                        hashMap2 = new HashMap<>();
                        JSONArray textArr = new JSONArray();
                        textArr.put(textJson);

                        hashMap2.put(str, 3);
                        hashMap2.put(StringDecoder.decode("", ""), textArr.toString());

                        // Settings come only from the first part of a run; later parts in the same
                        // run only add content.
                        JSONObject settings = item.has(StringDecoder.decode("", "")) ?
                                item.optJSONObject(StringDecoder.decode("", "")) : new JSONObject();
                        hashMap2.put(StringDecoder.decode("", ""), settings);
                    } else {

                        // The merged content is kept as a string, so each append parses it, adds
                        // the part and writes it back.
                        String arrayStr = hashMap2.get(StringDecoder.decode("", "")).toString();

                        JSONArray targetArr = new JSONArray(arrayStr);
                        targetArr.put(textJson);
                        hashMap2.put(StringDecoder.decode("", ""), targetArr.toString());
                    }
                    if (i == contentArray.length() - 1) {
                        this.items.add(hashMap2);
                        hashMap2 = null;
                    }
                } else if (type == 2) {
                    // A photo part holds a JSON array, and each of its elements is appended to the
                    // merged array.
                    JSONArray photoArr = new JSONArray(content);
                    if (hashMap2 == null) {
                        hashMap2 = new HashMap<>();

                        hashMap2.put(str, 3);
                        hashMap2.put(StringDecoder.decode("", ""), photoArr.toString());

                        JSONObject settings = item.has(StringDecoder.decode("", "")) ?
                                item.optJSONObject(StringDecoder.decode("", "")) : new JSONObject();
                        hashMap2.put(StringDecoder.decode("", ""), settings);
                    } else {

                        String arrayStr = hashMap2.get(StringDecoder.decode("", "")).toString();

                        JSONArray targetArr = new JSONArray(arrayStr);
                        for (int k = 0; k < photoArr.length(); k++) {
                            targetArr.put(photoArr.getJSONObject(k));
                        }
                        hashMap2.put(StringDecoder.decode("", ""), targetArr.toString());
                    }
                    if (i == contentArray.length() - 1) {
                        this.items.add(hashMap2);
                        hashMap2 = null;
                    }
                } else if (type == 5) {
                    if (hashMap2 != null) {
                        this.items.add(hashMap2);
                        hashMap2 = null;
                    }
                    HashMap<String, Object> audioMap = new HashMap<>();
                    audioMap.put(str, type);
                    audioMap.put(StringDecoder.decode("", ""), content);

                    // items.size() is the index this audio map will take once added, so a rebuild
                    // during playback keeps the playing row's state.
                    if (this.items.size() == this.playingPosition && this.mediaPlayer != null) {
                        audioMap.put(StringDecoder.decode("", ""), this.mediaPlayer.isPlaying());
                        long currentPos = Math.min(this.mediaPlayer.getCurrentPosition(), this.duration);
                        audioMap.put(StringDecoder.decode("", ""), TimeFormat.format(this, this.duration - currentPos));
                    } else {
                        audioMap.put(StringDecoder.decode("", ""), Boolean.FALSE);
                        audioMap.put(StringDecoder.decode("", ""), "");
                    }
                    this.items.add(audioMap);
                } else {
                    if (hashMap2 != null) {
                        this.items.add(hashMap2);
                        hashMap2 = null;
                    }
                    HashMap<String, Object> partMap = new HashMap<>();
                    partMap.put(str, type);
                    partMap.put(StringDecoder.decode("", ""), content);

                    JSONObject settings = item.has(StringDecoder.decode("", "")) ?
                            item.optJSONObject(StringDecoder.decode("", "")) : new JSONObject();
                    partMap.put(StringDecoder.decode("", ""), settings);
                    this.items.add(partMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put(com.airbnb.lottie.manager.a_2.g(4, extraMap, str, "", ""), this.entry.extraInfo);
        this.items.add(extraMap);

        // The footer, type -2, is always the last row.
        HashMap<String, Object> footerMap = new HashMap<>();
        footerMap.put(str, -2);
        this.items.add(footerMap);

        DiaryEntry diaryEntry = this.entry;
        ArrayList<HashMap<String, Object>> items = this.items;

        ItemCallback callback = new ItemCallback(this);

        this.adapter = new DiaryAdapter(this, diaryEntry, items, callback, new AdapterListener(this));
        this.binding.rvContent.setAdapter(this.adapter);

        Background currentBg = this.entry.background;

        // The background's own darkness applies only when ThemeUtil accepts it; otherwise the
        // theme default decides, and the same choice colours the icons and the preview label.
        boolean isDark = ThemeUtil.isUsable(this, currentBg) ? currentBg.isDark : ThemeDefaults.isDark;

        this.binding.ivBack.setColorFilter(ColorUtil.iconColor(this, isDark));
        this.binding.ivEdit.setColorFilter(ColorUtil.iconColor(this, isDark));
        this.binding.ivMore.setColorFilter(ColorUtil.iconColor(this, isDark));
        this.binding.tvPreview.setTextColor(ColorUtil.iconColor(this, isDark));

        // An image background is swapped for a newer stored version when its version number is
        // higher, and that version is written back into the entry.
        if (ThemeUtil.isUsable(this, currentBg)) {
            if (currentBg instanceof ImageBackground) {
                Background newerBg = ThemeUtil.findLatest(currentBg.id, this);
                if (newerBg != null && newerBg.version > currentBg.version) {
                    this.entry.background = newerBg;
                    this.binding.ivDiaryBg.showBackground(newerBg);
                } else {
                    this.binding.ivDiaryBg.showBackground(currentBg);
                }
            } else {
                DiaryBgView diaryBgView = this.binding.ivDiaryBg;

                ImageView ivBg = diaryBgView.bgImageView;
                RoundImageView ivTop = diaryBgView.topView;
                RoundImageView ivElements = diaryBgView.elementsView;

                // A photo background fills the base image and hides the elements and top layers.
                if (currentBg instanceof PhotoEntry) {
                    ImageUtil.load(diaryBgView.getContext(), ThemeUtil.photoPath(currentBg.id), ivBg);
                    ivElements.setVisibility(8);
                    ivTop.setVisibility(8);
                } else if (currentBg instanceof ImageBackground) {
                    if (currentBg.layered) {
                        ivElements.setVisibility(0);
                        ivTop.setVisibility(0);

                        File bgFile = FileUtil.getDir(diaryBgView.getContext(), StringDecoder.decode("", ""));
                        File bgPath = new File(bgFile, "/" + currentBg.id + StringDecoder.decode("", ""));

                        if (bgPath.exists()) {
                            ((RequestBuilder) Formatter.loadLayer(diaryBgView.getContext(), bgPath.getAbsolutePath(),
                                    StringDecoder.decode("", ""), (Skin) currentBg, StringDecoder.decode("", ""))
                                    .q(ivBg.getDrawable())).into(ivBg);
                        }

                        File midFile = FileUtil.getDir(diaryBgView.getContext(), StringDecoder.decode("", ""));
                        File midPath = new File(midFile, "/" + currentBg.id + StringDecoder.decode("", ""));

                        if (midPath.exists()) {
                            ((RequestBuilder) Formatter.loadLayer(diaryBgView.getContext(), midPath.getAbsolutePath(),
                                    StringDecoder.decode("", ""), (Skin) currentBg, StringDecoder.decode("", ""))
                                    .q(ivElements.getDrawable())).into(ivElements);
                        } else {
                            ivElements.setVisibility(8);
                        }

                        File topFile = FileUtil.getDir(diaryBgView.getContext(), StringDecoder.decode("", ""));
                        File topPath = new File(topFile, "/" + currentBg.id + StringDecoder.decode("", ""));

                        if (topPath.exists()) {
                            ((RequestBuilder) Formatter.loadLayer(diaryBgView.getContext(), topPath.getAbsolutePath(),
                                    StringDecoder.decode("", ""), (Skin) currentBg, StringDecoder.decode("", ""))
                                    .q(ivTop.getDrawable())).into(ivTop);
                        } else {
                            ivTop.setVisibility(8);
                        }

                    } else {
                        ivElements.setVisibility(8);
                        ivTop.setVisibility(8);
                        File bgCacheDir = FileUtil.getDir(diaryBgView.getContext(), StringDecoder.decode("", ""));
                        File bgFinalPath = new File(bgCacheDir, "/" + currentBg.id + "/" + currentBg.id);

                        if (bgFinalPath.exists()) {
                            ((RequestBuilder) Formatter.loadImage(diaryBgView.getContext(), bgFinalPath.getAbsolutePath(),
                                    StringDecoder.decode("", ""), (Skin) currentBg)
                                    .q(ivBg.getDrawable())).into(ivBg);
                        }
                    }
                }
            }
        } else {
            // Without a usable background, the view shows a plain colour taken from the theme
            // default.
            DiaryBgView diaryBgView2 = this.binding.ivDiaryBg;
            diaryBgView2.setImageDrawable(new ColorDrawable(Color.parseColor(ThemeDefaults.backgroundColor())));
        }

        refreshNavigation(isDark);
        // The mood icon is hidden with INVISIBLE (4) so it keeps its space before loadMood runs.
        this.binding.ivMood.setVisibility(4);
        ImageLoader.loadMood(this.entry.mood, this, this.binding.ivMood);

        // A non-negative dateColor indexes the text style palette. A negative value, for example
        // -1, falls back to the icon colour for the background's darkness, using the same
        // usability check as above.
        int dateTextColor = this.entry.dateColor;
        int finalColor = dateTextColor >= 0 ? TextStyleUtil.colorAt(dateTextColor) :
                ColorUtil.iconColor(this, !ThemeUtil.isUsable(this, this.entry.background) ?
                        ThemeDefaults.isDark : this.entry.background.isDark);

        this.binding.tvDay.setTextColor(finalColor);
        this.binding.tvMonth.setTextColor(finalColor);
        this.binding.ivDateDivider.setColorFilter(finalColor);

        int fontId = this.entry.fontId;
        FontInfo fontInfo = TextStyleUtil.font(fontId, this);
        this.binding.tvDay.setTypeface(fontInfo.typeface);
        this.binding.tvMonth.setTypeface(fontInfo.typeface);

        // Padding depends on the font: the first case adds dp_6 above and below, and the second
        // pulls the text up, with day -dp_12 for font 12 at size level 2 and -dp_8 otherwise. The
        // last case sets zero so that a rebind never keeps old padding.
        if (TextStyleUtil.needsVerticalPadding(fontId, LayoutDirectionUtil.getInstance(this).isRtl)) {

            this.binding.tvDay.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_6), 0, getResources().getDimensionPixelSize(R.dimen.dp_6));
            this.binding.tvMonth.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_6), 0, getResources().getDimensionPixelSize(R.dimen.dp_6));
        } else if (TextStyleUtil.needsNegativeTopPadding(fontId)) {
            if (fontId == 12 && this.entry.textSizeLevel == 2) {
                this.binding.tvDay.setPadding(0, -getResources().getDimensionPixelSize(R.dimen.dp_12), 0, 0);
            } else {
                this.binding.tvDay.setPadding(0, -getResources().getDimensionPixelSize(R.dimen.dp_8), 0, 0);
            }
            this.binding.tvMonth.setPadding(0, -getResources().getDimensionPixelSize(R.dimen.dp_4), 0, 0);
        } else {
            this.binding.tvDay.setPadding(0, 0, 0, 0);
            this.binding.tvMonth.setPadding(0, 0, 0, 0);
        }

        // Unit 0 is COMPLEX_UNIT_PX, so both sizes are raw pixels.
        this.binding.tvDay.setTextSize(0, DiaryEntry.dayTextSize(this.entry.textSizeLevel, this));
        this.binding.tvMonth.setTextSize(0, this.entry.monthTextSize(this));

        // Removes earlier sticker views from the last child down, so a removal never shifts a
        // child that has not been visited yet. Example: three children are visited at 2, 1, 0.
        int childCount = this.binding.rlContent.getChildCount() - 1;
        if (childCount >= 0) {
            do {
                int nextIndex = childCount - 1;
                View child = this.binding.rlContent.getChildAt(childCount);
                if (child instanceof StickerView) {
                    this.binding.rlContent.removeView(child);
                }
                if (nextIndex < 0) break;
                childCount = nextIndex;
            } while (true);
        }

        ArrayList<ItemData> stickers = this.entry.stickers;
        // Pixels per dp, taken from a 144 dp dimension. For example, a 432 px dimension gives 3.0.
        double scale = getResources().getDimensionPixelSize(R.dimen.dp_144) / 144.0;

        // Sticker positions and sizes are scaled to the screen width; in RTL layouts the x position is mirrored.
        for (int k = 0; k < stickers.size(); k++) {
            ItemData itemData = stickers.get(k);
            Double scaledX = itemData.position.get(0).doubleValue() * scale;
            Double horRatio = itemData.horRatio;
            Double displayRatio = ScreenUtils.screenWidth(this) / (scaledX / horRatio);
            List<Double> dimensions1 = new ArrayList<>();
            for (int n = 0; n < itemData.sizes.size(); n++) {
                double scaledSize = itemData.sizes.get(n).doubleValue() * scale;
                dimensions1.add(displayRatio * scaledSize);
            }
            double centerX2 = scaledX;
            double centerY2 = itemData.position.get(1).doubleValue();
            List<Double> centerDimensions = new ArrayList<>();
            centerDimensions.add(displayRatio * centerX2);
            centerDimensions.add(displayRatio * centerY2 * scale);
            long stickerId = itemData.stickerId;
            boolean isHFlip = itemData.flipped;
            double rotationAngle = itemData.rotation;
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            float startX2 = (float) (centerDimensions.get(0) - dimensions1.get(0) / 2.0);
            // Layout direction 1 is RTL; there startX becomes the second size plus startX minus
            // the screen width.
            if (getResources().getConfiguration().getLayoutDirection() == 1) {
                float shiftedX = startX2 - ScreenUtils.screenWidth(this);
                startX2 = (float) (dimensions1.get(1) + shiftedX);
            }
            float startY = (float) (centerDimensions.get(1) - dimensions1.get(1) / 2.0);
            StickerItem stickerItem = new StickerItem(this, stickerId);
            // Stickers are display only: not clickable, not focusable, not editable, and set to
            // preview mode after they are added.
            stickerItem.setClickable(false);
            stickerItem.setFocusable(false);
            StickerUtil.loadImage(this, stickerId, stickerItem.getImageView());
            // The sticker id is stored as a Long tag on its image view.
            stickerItem.getImageView().setTag(Long.valueOf(stickerId));
            stickerItem.setCanEdit(false);
            stickerItem.setX(startX2);
            stickerItem.setY(startY);
            stickerItem.setRotation((float) rotationAngle);
            stickerItem.setFlip(isHFlip);
            stickerItem.setViewSize(dimensions1.get(0).intValue());
            this.binding.rlContent.addView(stickerItem);
            stickerItem.setSelect(false);
            stickerItem.setPreViewMode(true);
        }
    }

    // Message 0 refreshes the remaining time and progress of the playing audio item every 100 ms.
    public final class PlaybackHandler extends Handler {
        /**
         * Takes its looper from the caller; the activity passes the main looper.
         */
        PlaybackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            DiaryPreviewActivity activity = DiaryPreviewActivity.this;
            int what = message.what;
            if (what != 0) {
                if (what == 1) new Thread(new q_2(this, 3)).start();
            } else {
                try {
                    View view = activity.binding.rvContent.getLayoutManager().C(activity.playingPosition);

                    TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

                    RoundProgressBar rpbProgress = (RoundProgressBar) view.findViewById(R.id.rpb_progress);
                    MediaPlayer player = activity.mediaPlayer;
                    if (player != null && player.isPlaying() && tvTime != null && rpbProgress != null) {

                        long position = Math.min(activity.mediaPlayer.getCurrentPosition(), activity.duration);

                        tvTime.setText(TimeFormat.format(activity, activity.duration - position));

                        // Progress is a percentage, set only when the audio is longer than 500 ms.
                        // Example: 15000 * 100 / 60000 = 25.
                        if (activity.duration > 500L) {
                            rpbProgress.setProgress(Long.valueOf((position * 100L) / activity.duration).intValue(), false);
                        }
                        sendEmptyMessageDelayed(0, 100L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
