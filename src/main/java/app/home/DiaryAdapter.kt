package app.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.RecycleCallback
import app.analytics.AppUtils as DateUtils
import app.analytics.LoadingBinding
import app.analytics.PopupBinding
import app.base.BaseActivity
import bigday.BigDayItem
import bigday.BigDayUtils
import app.binding.BigDayBinding
import app.binding.DetailBinding
import app.binding.LottieRowBinding
import app.binding.ThemeItemBinding
import app.callback.ActivityClickListener
import click.ClickListener
import app.cloud.AppPrefs
import app.diary.listeners.FileUtils
import app.font.FontLoader
import com.bumptech.glide.request.RequestOptions
import locale.LocaleHelper
import app.reminder.DiaryEntry
import app.reminder.MediaDiaryManager
import app.reminder.MediaFileInfo
import app.richtext.ItemUpdater
import app.settings.ProfileConfig
import app.sorting.SortByOrder
import app.tags.TagItemBinding
import app.util5.BackdropLoader
import app.util5.ChallengeManager
import app.util5.ColorTints
import app.util5.FontHelper
import app.util5.GlideRequests
import app.util5.MoodIcons
import app.util5.ThemeUtils
import app.analytics.AppUtils
import app.view.effects.HighlightSpan
import app.callback2.CallbackDispatcher
import callbacks.ListUtils
import callbacks.MatchComparator
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import diary.journal.lock.mood.daily.activity.SearchActivity
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost
import diary.journal.lock.mood.daily.view.RoundImageView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject
import text.StringDecoder

class DiaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val activity: BaseActivity
    val spanCount: Int
    @set:JvmName("setItemsField")
    var items: ArrayList<HashMap<String, Any>>
    val query: String
    val themeProvider: CallbackDispatcher?
    val locale: Locale
    val rtl: Boolean
    val numberFormat: DecimalFormat

    constructor(activity: BaseActivity, spanCount: Int, items: ArrayList<HashMap<String, Any>>, themeProvider: CallbackDispatcher?) {
        this.activity = activity
        this.spanCount = spanCount
        this.items = items
        this.query = ""
        this.themeProvider = themeProvider
        this.locale = LocaleHelper.current(activity).locale
        this.rtl = LocaleHelper.isRtl(activity)
        this.numberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
    }

    constructor(activity: BaseActivity) {
        this.activity = activity
        this.spanCount = 1
        this.items = ArrayList()
        this.query = ""
        this.themeProvider = null
        this.locale = LocaleHelper.current(activity).locale
        this.rtl = LocaleHelper.isRtl(activity)
        this.numberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
    }

    constructor(activity: SearchActivity, spanCount: Int, items: ArrayList<HashMap<String, Any>>, query: String) {
        this.activity = activity
        this.spanCount = spanCount
        this.items = items
        this.query = query
        this.themeProvider = null
        this.locale = LocaleHelper.current(activity).locale
        this.rtl = LocaleHelper.isRtl(activity)
        this.numberFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
    }

    companion object {
        // Escapes regex metacharacters so the search query is matched literally
        @JvmStatic
        fun escapeRegex(s: String): String {
            return s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    fun bindDiaryItem(
        holder: DiaryItemViewHolder,
        entry: DiaryEntry,
        position: Int,
        showDivider: Boolean,
        showIcon: Boolean,
        showThumbnail: Boolean,
        listener: ItemActionListener
    ) {
        val query = this.query
        try {
            holder.binding.actionButton.visibility = if (showIcon) View.VISIBLE else View.GONE
            val binding = holder.binding
            if (showThumbnail) {
                binding.checkBackground.setBackgroundResource(2131232025)
                ColorTints.applyTint(activity.appTheme, binding.checkBackground)
                val checkMark = binding.checkMark
                checkMark.setImageResource(2131232024)
                checkMark.setColorFilter(activity.appTheme.accentColor())
            } else {
                binding.checkBackground.setBackgroundResource(2131232026)
                binding.checkBackground.backgroundTintList = ColorStateList.valueOf(if (activity.appTheme.isDarkTheme) -2565928 else -1306583265)
                binding.checkMark.setImageResource(0)
            }
            binding.dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
            binding.extraSpace.visibility = if (!showDivider && !showIcon) View.GONE else View.VISIBLE
            val card = binding.card
            card.setBackgroundResource(if (activity.appTheme.isDarkTheme) 2131231040 else 2131231039)
            val view = binding.titleText
            view.textDirection = if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            val view2 = binding.contentText
            view2.textDirection = if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            val sdk = Build.VERSION.SDK_INT
            if (sdk == 26 || sdk == 27) {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            val entryCopy = DiaryEntry(entry)
            binding.actionButton.setOnClickListener(ItemClickListener(listener, entry))
            val hasBackdrop = entryCopy.isVisibleFor(activity, activity.appTheme)
            card.setOnClickListener(ItemOpenListener(listener, entryCopy))
            binding.backgroundShade.visibility = if (hasBackdrop) View.VISIBLE else View.GONE
            val backdropAvailable = BackdropLoader.isAvailable(activity, entryCopy.backdrop)
            val backgroundImage = binding.backgroundImage
            if (backdropAvailable) {
                BackdropLoader.load(activity, backgroundImage, entryCopy.backdrop)
            } else {
                backgroundImage.setImageDrawable(ColorDrawable(activity.appTheme.placeholderColor()))
            }
            val imageCount = entryCopy.countImageBlocks()
            val countBadge = binding.imageCountBadge
            if (imageCount > 0) {
                val countText = binding.imageCountText
                countText.text = numberFormat.format(imageCount.toLong())
                val parseColor = Color.parseColor(if (hasBackdrop) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
                countText.setTextColor(parseColor)
                binding.imageCountIcon.setColorFilter(parseColor)
                countBadge.setBackgroundResource(if (hasBackdrop) 2131231745 else 2131231744)
                countBadge.visibility = View.VISIBLE
            } else {
                countBadge.visibility = View.GONE
            }
            val moodBackground = binding.moodBackground
            moodBackground.visibility = View.INVISIBLE
            val moodIcon = binding.moodIcon
            moodIcon.visibility = View.INVISIBLE
            val mood = entryCopy.mood
            if (mood != 0) {
                MoodIcons.setMoodImage(mood, activity, moodIcon)
                moodBackground.visibility = View.VISIBLE
                moodIcon.visibility = View.VISIBLE
                moodBackground.imageAlpha = if (hasBackdrop) 51 else 255
            }
            val view3 = binding.dayText
            view3.text = DateUtils.formatDay(activity, entryCopy.displayTime()) + " "
            val view4 = binding.dateText
            val layoutParams = view4.layoutParams as RelativeLayout.LayoutParams
            val dateStyle = AppPrefs.getDateStyle(activity)
            val dateIcon = binding.dateIcon
            if (dateStyle != 0) {
                if (dateStyle != 2) {
                    view4.text = DateUtils.formatDateFull(activity, entryCopy.displayTime()) + " "
                    dateIcon.visibility = View.VISIBLE
                    layoutParams.removeRule(RelativeLayout.ALIGN_BASELINE)
                    view4.layoutParams = layoutParams
                } else {
                    view4.text = DateUtils.formatDateNumeric(activity, entryCopy.displayTime()) + " "
                    dateIcon.visibility = View.VISIBLE
                    layoutParams.removeRule(RelativeLayout.ALIGN_BASELINE)
                    view4.layoutParams = layoutParams
                }
            } else {
                view4.text = DateUtils.formatDateCompact(activity, entryCopy.displayTime()) + " "
                dateIcon.visibility = View.GONE
                layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, 2131363629)
                view4.layoutParams = layoutParams
            }
            val colorIndex = entryCopy.textColorIndex
            val textColor = if (colorIndex >= 0) FontHelper.getColor(colorIndex) else ColorTints.defaultTextColor(activity, hasBackdrop)
            val fontIndex = entryCopy.fontIndex()
            val pattern = Pattern.compile(escapeRegex(query), 2)
            val header = JSONObject(entryCopy.headerJson())
            val title = header.optString(StringDecoder.decode("", ""))
            val titleStyle = if (header.has(StringDecoder.decode("", ""))) header.optJSONObject(StringDecoder.decode("", "")) else JSONObject()
            if (TextUtils.isEmpty(title)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                val titleText = ItemUpdater.buildSpanned(activity, title, titleStyle, false, true, entryCopy.fontSize, 0, textColor, false, false, false)
                view.text = titleText
                if (!TextUtils.isEmpty(query) && pattern.matcher(titleText).find()) {
                    highlightMatches(view, titleText, pattern, fontIndex)
                }
            }
            val list = ArrayList<MediaFileInfo>()
            val typeface = FontHelper.loadTitleFont(fontIndex, activity).typeface
            val builder = SpannableStringBuilder()
            // Collects media thumbnails and text blocks from the entry body
            try {
                val blocks = JSONArray(entryCopy.blocksJson())
                for (index in 0 until blocks.length()) {
                    val jsonObject = blocks.getJSONObject(index)
                    val optInt = jsonObject.optInt(StringDecoder.decode("", ""))
                    val value = jsonObject.optString(StringDecoder.decode("", ""))
                    if (optInt == 2) {
                        val array1 = JSONArray(value)
                        for (i6 in 0 until array1.length()) {
                            val jsonObject1 = array1.getJSONObject(i6)
                            val s1 = jsonObject1.optString(StringDecoder.decode("", ""), "")
                            val s2 = jsonObject1.optString(StringDecoder.decode("", ""), "")
                            val optBoolean = jsonObject1.optBoolean(StringDecoder.decode("", ""))
                            if (!TextUtils.isEmpty(s1)) {
                                list.add(MediaFileInfo(optBoolean, s1, 0, 0, true, 0L))
                            } else if (!TextUtils.isEmpty(s2)) {
                                list.add(MediaFileInfo(optBoolean, FileUtils.getItemFile(activity, entryCopy, s2).absolutePath, 0, 0, true, 0L))
                            }
                        }
                    } else if (optInt == 1) {
                        val object1 = JSONObject(value)
                        val s1 = object1.optString(StringDecoder.decode("", ""), "")
                        val s2 = object1.optString(StringDecoder.decode("", ""), "")
                        val optBoolean = object1.optBoolean(StringDecoder.decode("", ""))
                        if (!TextUtils.isEmpty(s1)) {
                            list.add(MediaFileInfo(optBoolean, s1, 0, 0, false, 0L))
                        } else if (!TextUtils.isEmpty(s2)) {
                            list.add(MediaFileInfo(optBoolean, FileUtils.getItemFile(activity, entryCopy, s2).absolutePath, 0, 0, false, 0L))
                        }
                    } else if (optInt == 0) {
                        val style = if (jsonObject.has(StringDecoder.decode("", ""))) jsonObject.optJSONObject(StringDecoder.decode("", "")) else JSONObject()
                        try {
                            if (!TextUtils.isEmpty(value) || index != blocks.length() - 1) {
                                if (!TextUtils.isEmpty(builder.toString()) && !TextUtils.isEmpty(value) && !value.endsWith("\n")) {
                                    builder.append("\n")
                                }
                                builder.append(ItemUpdater.buildSpanned(activity, value, style, false, false, entryCopy.fontSize, 0, textColor, false, false, false))
                            }
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                            AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") + value)
                            AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e3)
                        }
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                AppUtils.logCommon(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e2)
            }
            if (TextUtils.isEmpty(builder)) {
                view2.visibility = View.GONE
            } else {
                view2.visibility = View.VISIBLE
                view2.text = builder
                if (!TextUtils.isEmpty(query) && pattern.matcher(builder).find()) {
                    highlightMatches(view2, builder, pattern, fontIndex)
                }
            }
            val min = kotlin.math.min(entryCopy.tags().size, 3)
            val tagContainer = binding.tagContainer
            if (min > 0) {
                tagContainer.visibility = View.VISIBLE
                tagContainer.removeAllViews()
                val list1 = ArrayList(entryCopy.tags())
                if (!TextUtils.isEmpty(query)) {
                    list1.sortWith(MatchComparator(pattern, 1))
                }
                var totalLength = 0
                for (i7 in 0 until min) {
                    val tag = list1[i7] as String
                    totalLength += tag.length
                    if (i7 > 0 && totalLength > 30) break
                    val tagBinding = TagItemBinding.inflate(LayoutInflater.from(activity))
                    val prefixView = tagBinding.prefixText as TextView
                    val textView2 = tagBinding.tagText as TextView
                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                        textView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    }
                    textView2.typeface = FontLoader.load(2131296260, activity)
                    prefixView.typeface = FontLoader.load(2131296260, activity)
                    if (FontHelper.isLocaleSpecialFont(fontIndex, locale)) {
                        prefixView.setPadding(0, activity.resources.getDimensionPixelSize(2131165909), 0,
                            activity.resources.getDimensionPixelSize(2131165909))
                        textView2.setPadding(0, activity.resources.getDimensionPixelSize(2131165909), 0,
                            activity.resources.getDimensionPixelSize(2131165909))
                    } else if (FontHelper.isSpecialFont(fontIndex)) {
                        prefixView.setPadding(0, -activity.resources.getDimensionPixelSize(2131165843), 0, 0)
                        textView2.setPadding(0, -activity.resources.getDimensionPixelSize(2131165843), 0, 0)
                    } else {
                        prefixView.setPadding(0, 0, 0, 0)
                        textView2.setPadding(0, 0, 0, 0)
                    }
                    if (!TextUtils.isEmpty(query) && pattern.matcher(tag).find()) {
                        val builder5 = SpannableStringBuilder()
                        builder5.append(tag)
                        val matcher = pattern.matcher(tag)
                        val map = AppUtils.wordBoundaries(tag)
                        while (matcher.find()) {
                            val matchStart = matcher.start()
                            val matchEnd = matcher.end()
                            if (map.containsKey(matchStart)) {
                                if (!map.containsKey(matchEnd) && !map.containsKey(matchEnd + 1)) {
                                    continue
                                }
                                if (FontHelper.isLocaleSpecialFont(fontIndex, locale)) {
                                    builder5.setSpan(HighlightSpan(activity.appTheme.highlightColor(), activity.appTheme.accentColor()), matchStart, matchEnd, 33)
                                } else {
                                    builder5.setSpan(BackgroundColorSpan(activity.appTheme.highlightColor()), matchStart, matchEnd, 33)
                                }
                                builder5.setSpan(ForegroundColorSpan(activity.appTheme.accentColor()), matchStart, matchEnd, 33)
                            }
                        }
                        builder5.append(" ")
                        if (FontHelper.isLocaleSpecialFont(fontIndex, locale)) {
                            builder5.append(" ")
                        }
                        textView2.text = builder5
                    } else {
                        textView2.text = "$tag "
                    }
                    (tagBinding.container as LinearLayout).setBackgroundResource(if (hasBackdrop) 2131231719 else 2131231718)
                    prefixView.setTextColor(textColor)
                    textView2.setTextColor(textColor)
                    prefixView.typeface = typeface
                    textView2.typeface = typeface
                    tagContainer.addView(tagBinding.root())
                }
            } else {
                tagContainer.visibility = View.GONE
            }
            if (list.isEmpty()) {
                view2.maxLines = if (min > 0) 2 else 3
                binding.imageContainer.visibility = View.GONE
            } else {
                view2.maxLines = if (min > 0) 1 else 2
                binding.imageContainer.visibility = View.VISIBLE
                list.sortWith(SortByOrder(1))
                binding.firstImage.setImageBitmap(null)
                binding.firstVideoIcon.visibility = View.GONE
                binding.secondImageFrame.visibility = View.GONE
                binding.secondImage.setImageBitmap(null)
                binding.secondVideoIcon.visibility = View.GONE
                val thirdImage = binding.thirdImage
                thirdImage.setImageBitmap(null)
                val thirdVideoIcon = binding.thirdVideoIcon
                thirdVideoIcon.visibility = View.GONE
                val slots = if (showIcon) 2 else 3
                for (k in list.indices) {
                    if (k == 0) {
                        binding.firstVideoIcon.visibility = if (list[k].isVideo) View.VISIBLE else View.GONE
                        val path = list[k].path ?: ""
                        val firstImage = binding.firstImage
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            (Glide.with(activity) as GlideRequests).asBitmap().load(path)
                                .apply(RequestOptions().override(200, 200))
                                .into(firstImage)
                        }
                    } else if (slots == 3) {
                        if (k == 1) {
                            binding.secondImageFrame.visibility = View.VISIBLE
                            binding.secondVideoIcon.visibility = if (list[k].isVideo) View.VISIBLE else View.GONE
                            val path = list[k].path ?: ""
                            val secondImage = binding.secondImage
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                (Glide.with(activity) as GlideRequests).asBitmap().load(path)
                                    .apply(RequestOptions().override(200, 200))
                                    .into(secondImage)
                            }
                        } else if (k == 2) {
                            thirdVideoIcon.visibility = if (list[k].isVideo) View.VISIBLE else View.GONE
                            val path = list[k].path ?: ""
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                (Glide.with(activity) as GlideRequests).asBitmap().load(path)
                                    .apply(RequestOptions().override(200, 200))
                                    .into(thirdImage)
                            }
                        }
                    } else if (k == 1) {
                        thirdVideoIcon.visibility = if (list[k].isVideo) View.VISIBLE else View.GONE
                        val path = list[k].path ?: ""
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            (Glide.with(activity) as GlideRequests).asBitmap().load(path)
                                .apply(RequestOptions().override(200, 200))
                                .into(thirdImage)
                        }
                    }
                }
                val size = list.size
                val view6 = binding.moreCountText
                if (size > slots) {
                    view6.visibility = View.VISIBLE
                    view6.text = StringDecoder.decode("", "") + (list.size - slots + 1)
                } else {
                    view6.visibility = View.GONE
                }
            }
            view3.setTextColor(textColor)
            view4.setTextColor(textColor)
            dateIcon.setColorFilter(textColor)
            view.setTextColor(textColor)
            view2.setTextColor(textColor)
            view3.typeface = typeface
            view4.typeface = typeface
            view.typeface = typeface
            view2.typeface = FontHelper.loadFont(fontIndex, activity).typeface
            val lineSpacing = FontHelper.loadFont(fontIndex, activity).lineSpacing
            if (lineSpacing > 1.0F) {
                view2.setLineSpacing(0.0F, lineSpacing)
            } else {
                view2.setLineSpacing(0.0F, 1.0F)
            }
            if (FontHelper.isLocaleSpecialFont(fontIndex, locale)) {
                view3.setPadding(0, activity.resources.getDimensionPixelSize(2131165909), 0,
                    activity.resources.getDimensionPixelSize(2131165909))
                view4.setPadding(0, activity.resources.getDimensionPixelSize(2131165909), 0,
                    activity.resources.getDimensionPixelSize(2131165909))
                view.setPadding(0, activity.resources.getDimensionPixelSize(2131165944), 0,
                    activity.resources.getDimensionPixelSize(2131165944))
                view2.setPadding(0, activity.resources.getDimensionPixelSize(2131165944), 0,
                    activity.resources.getDimensionPixelSize(2131165944))
            } else if (FontHelper.isSpecialFont(fontIndex)) {
                view3.setPadding(0, -activity.resources.getDimensionPixelSize(2131165944), 0, 0)
                view4.setPadding(0, -activity.resources.getDimensionPixelSize(2131165865), 0, 0)
                view.setPadding(0, -activity.resources.getDimensionPixelSize(2131165865), 0, 0)
                view2.setPadding(0, -activity.resources.getDimensionPixelSize(2131165865), 0, 0)
            } else {
                view3.setPadding(0, 0, 0, 0)
                view4.setPadding(0, 0, 0, 0)
                view.setPadding(0, 0, 0, 0)
                view2.setPadding(0, 0, 0, 0)
            }
            val isDraft = StringDecoder.decode("", "") == entryCopy.status
            val draftBadge = binding.draftBadge
            if (isDraft) {
                binding.contentLayout.setPadding(0, 0, 0, 0)
                draftBadge.visibility = View.VISIBLE
                if (hasBackdrop) {
                    draftBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                    binding.draftIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")))
                    binding.draftText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                } else {
                    draftBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", "")))
                    binding.draftIcon.setColorFilter(Color.parseColor(StringDecoder.decode("", "")))
                    binding.draftText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }
            } else {
                draftBadge.visibility = View.GONE
                binding.contentLayout.setPadding(0, 0, 0, activity.resources.getDimensionPixelSize(2131165782))
            }
            val appTheme = activity.appTheme
            val deleteButton = binding.deleteButton
            ColorTints.applyTint(appTheme, deleteButton)
            deleteButton.setColorFilter(activity.appTheme.accentColor())
            if (position >= 0) {
                deleteButton.setOnClickListener(ItemRecycleListener(listener, entryCopy))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun highlightMatches(view: TextView, builder: SpannableStringBuilder, pattern: Pattern, position: Int) {
        val runnable = HighlightRunnable(this, view, builder, pattern, position)
        if (view.width > 0 && view.height > 0) {
            view.post(runnable)
        } else {
            val listener = GlobalLayoutListener(view, runnable)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            view.postDelayed(DelayedHighlight(view, listener, runnable, 0), 100L)
        }
    }

    fun setItems(items: ArrayList<HashMap<String, Any>>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position][StringDecoder.decode("", "")] as Int
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0) {
            bindDiaryItem(
                holder as DiaryItemViewHolder,
                items[position][StringDecoder.decode("", "")] as DiaryEntry,
                position, true, false, false,
                object : ItemActionListener {
                    override fun onClick(entry: DiaryEntry) {
                    }

                    override fun onOpen(entry: DiaryEntry) {
                        if (activity is TabActivity) {
                            (activity as TabActivity).openDiary(entry)
                        } else if (activity is SearchActivity) {
                            if (StringDecoder.decode("", "") == entry.status) {
                                DiaryActivity.start(activity, entry.entryId, 3)
                            } else {
                                val previewEntries = MediaDiaryManager.instance.previewEntries
                                previewEntries.clear()
                                for (map in items) {
                                    if (!map.containsKey(StringDecoder.decode("", ""))
                                        || map[StringDecoder.decode("", "")] !is DiaryEntry) {
                                        continue
                                    }
                                    previewEntries.add(map[StringDecoder.decode("", "")] as DiaryEntry)
                                }
                                DiaryPreviewActivity.start(activity, entry.entryId, 3)
                            }
                        }
                    }

                    override fun onRecycle(entry: DiaryEntry) {
                        val list = ArrayList<Long>()
                        list.add(entry.entryId)
                        RecycleListenerHost(activity, RecycleListenerHost.Mode.MOVE_TO_RECYCLE, list,
                            RecycleCallback(
                                5, this@DiaryAdapter, entry,
                            )
                        ).show()
                    }
                })
        } else {
            val defaultCardRes = 2131231039
            if (itemViewType == 3) {
                val habitViewHolder = holder as HabitViewHolder
                val source = HabitChallengeActivity.DEFAULT_SOURCE
                ColorTints.applyTint(activity.appTheme, habitViewHolder.binding.closeButton)
                val binding = habitViewHolder.binding
                val closeButton = binding.closeButton
                ListUtils.applyIconTint(activity.appTheme, closeButton)
                val drawableRes = if (activity.appTheme.darkMode) 2131231040 else defaultCardRes
                val card = binding.card as RelativeLayout
                card.setBackgroundResource(drawableRes)
                val firstDayText = binding.firstDayText
                firstDayText.setTextColor(activity.appTheme.textColor())
                val secondDayText = binding.secondDayText
                secondDayText.setTextColor(activity.appTheme.textColor())
                binding.dimView.alpha = if (activity.appTheme.darkMode) 0.2f else 0.3f
                val firstCheck = binding.firstCheck
                firstCheck.setColorFilter(activity.appTheme.textColor())
                val secondCheck = binding.secondCheck as ImageView
                secondCheck.setColorFilter(activity.appTheme.textColor())
                val theme = activity.appTheme
                val firstStepBackground = binding.firstStepBackground
                val trackBackground = binding.trackBackground
                val secondStepBackground = binding.secondStepBackground
                if (theme is ProfileConfig) {
                    ThemeUtils.setBackgroundAsset(activity, trackBackground, theme, StringDecoder.decode("", ""))
                    ThemeUtils.setBackgroundAsset(activity, firstStepBackground, activity.appTheme, StringDecoder.decode("", ""))
                    ThemeUtils.setBackgroundAsset(activity, secondStepBackground, activity.appTheme, StringDecoder.decode("", ""))
                } else {
                    trackBackground.setBackgroundResource(theme.trackBackgroundRes)
                    firstStepBackground.setBackgroundResource(activity.appTheme.stepBackgroundRes)
                    secondStepBackground.setBackgroundResource(activity.appTheme.stepBackgroundRes)
                }
                val challenges = ChallengeManager.Companion
                val unlocked = challenges.getInstance(activity).isUnlocked()
                val badgeImage = binding.badgeImage as RoundImageView
                if (unlocked) {
                    val currentTheme = activity.appTheme
                    if (currentTheme is ProfileConfig) {
                        ThemeUtils.setImageAsset(activity, badgeImage, currentTheme, StringDecoder.decode("", ""))
                    } else {
                        badgeImage.setImageResource(currentTheme.badgeImageRes)
                    }
                } else {
                    badgeImage.setImageResource(2131231338)
                }
                val cornerImage = binding.cornerImage as RoundImageView
                if (rtl) {
                    cornerImage.rotationY = 180f
                    badgeImage.rotationY = 180f
                } else {
                    cornerImage.rotationY = 0f
                    badgeImage.rotationY = 0f
                }
                val pulseView = binding.pulseView
                pulseView.clearAnimation()
                pulseView.animate().cancel()
                val animationPropertyX = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode("", ""), 0.95f, 1.05f)
                animationPropertyX.duration = 1500L
                animationPropertyX.repeatCount = ValueAnimator.INFINITE
                animationPropertyX.repeatMode = ValueAnimator.REVERSE
                val animationPropertyY = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode("", ""), 0.95f, 1.05f)
                animationPropertyY.duration = 1500L
                animationPropertyY.repeatCount = ValueAnimator.INFINITE
                animationPropertyY.repeatMode = ValueAnimator.REVERSE
                val set = AnimatorSet()
                set.playTogether(animationPropertyX, animationPropertyY)
                set.interpolator = AccelerateDecelerateInterpolator()
                set.start()
                val step = challenges.getInstance(activity).currentStep()
                val secondStepView = binding.secondStepView
                val firstStepView = binding.firstStepView
                if (step == 0) {
                    firstDayText.visibility = View.VISIBLE
                    secondDayText.visibility = View.VISIBLE
                    firstCheck.visibility = View.GONE
                    secondCheck.visibility = View.GONE
                    secondStepBackground.alpha = if (activity.appTheme.darkMode) 0.4f else 0.6f
                    firstStepView.alpha = if (activity.appTheme.darkMode) 0.4f else 0.6f
                    secondStepView.alpha = if (activity.appTheme.darkMode) 0.4f else 0.6f
                } else if (step != 1) {
                    firstDayText.visibility = View.GONE
                    secondDayText.visibility = View.GONE
                    firstCheck.visibility = View.VISIBLE
                    secondCheck.visibility = View.VISIBLE
                    secondStepBackground.alpha = 1.0f
                    firstStepView.alpha = 1.0f
                    secondStepView.alpha = 1.0f
                } else {
                    firstDayText.visibility = View.GONE
                    secondDayText.visibility = View.VISIBLE
                    firstCheck.visibility = View.VISIBLE
                    secondCheck.visibility = View.GONE
                    secondStepBackground.alpha = if (DateUtils.isSameDay(AppPrefs.getLastCheckInTime(activity), System.currentTimeMillis())) {
                        if (activity.appTheme.darkMode) 0.4f else 0.6f
                    } else {
                        1.0f
                    }
                    firstStepView.alpha = 1.0f
                    secondStepView.alpha = if (activity.appTheme.darkMode) 0.4f else 0.6f
                }
                firstDayText.text = numberFormat.format(1L)
                secondDayText.text = numberFormat.format(2L)
                card.setOnClickListener(HabitCardClickListener(
                    this, activity, source,
                    )
                )
                if (position >= 0) {
                    binding.closeButton.setOnClickListener(HabitDismissListener(
                        this, activity, position,
                    ))
                }
            } else if (itemViewType == 2) {
                val lottieViewHolder = holder as LottieViewHolder
                val textView = lottieViewHolder.binding.message as TextView
                textView.setTextColor(Color.parseColor(if (activity.appTheme.darkMode) StringDecoder.decode("", "") else StringDecoder.decode("", "")))
                val lottieAnimationView = lottieViewHolder.binding.animation as LottieAnimationView
                lottieAnimationView.setAnimation(if (activity.appTheme.darkMode) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
            } else if (itemViewType == 4) {
                val textViewHolder = holder as TextViewHolder
                ColorTints.applyTint(activity.appTheme, textViewHolder.binding.closeButton as ImageView)
                val binding = textViewHolder.binding
                val closeButton = binding.closeButton as ImageView
                ListUtils.applyIconTint(activity.appTheme, closeButton)
                val drawableRes2 = if (activity.appTheme.darkMode) 2131231040 else defaultCardRes
                val card = binding.card as RelativeLayout
                card.setBackgroundResource(drawableRes2)
                val dark = activity.appTheme.darkMode
                val roundImageView = binding.image as RoundImageView
                val textView2 = binding.text as TextView
                val constraintLayout = binding.content as ConstraintLayout
                if (dark) {
                    constraintLayout.setBackgroundResource(2131230931)
                    roundImageView.setImageResource(2131231363)
                    textView2.setTextColor(-8891221)
                } else {
                    constraintLayout.setBackgroundResource(2131230930)
                    roundImageView.setImageResource(2131231362)
                    textView2.setTextColor(-7575871)
                }
                if (position >= 0) {
                    roundImageView.rotationY = if (rtl) 180f else 0f
                    card.setOnClickListener(ActivityClickListener(
                        this, 1,
                    ))
                    (binding.closeButton as ImageView).setOnClickListener(LayoutListener(
                        this, position,
                    ))
                }
            } else {
                if (itemViewType == 5) {
                    val emptyViewHolder = holder as EmptyViewHolder
                    val obj5 = items[position][StringDecoder.decode("", "")] as BigDayItem
                    emptyViewHolder.binding.card.setBackgroundResource(if (activity.appTheme.darkMode) 2131231040 else defaultCardRes)
                    val binding = emptyViewHolder.binding
                    ColorTints.applyTextColor(activity, activity.appTheme, binding.titleText)
                    val dateText = binding.dateText
                    ColorTints.applyTextColor(activity, activity.appTheme, dateText)
                    val noteText = binding.noteText
                    ColorTints.applyTextColor(activity, activity.appTheme, noteText)
                    val countdownText = binding.countdownText
                    ColorTints.applyTextColor(activity, activity.appTheme, countdownText)
                    binding.repeatIcon.visibility = View.GONE
                    val theme = activity.appTheme
                    val cover = binding.cover
                    if (theme is ProfileConfig) {
                        ThemeUtils.setImageAsset(activity, cover, theme, StringDecoder.decode("", ""))
                    } else {
                        cover.setImageResource(theme.bigDayImageRes)
                    }
                    binding.overlay.setBackgroundColor(if (activity.appTheme.darkMode) 654311423 else 637534208)
                    val titleText = binding.titleText
                    titleText.text = obj5.getDisplayTitle(activity)
                    titleText.textDirection = if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    if (obj5.calendarType == 0) {
                        dateText.text = if (obj5.date != 0L) DateUtils.formatDate(activity, obj5.date) else ""
                    } else {
                        dateText.text = if (obj5.date != 0L) DateUtils.formatDateTime(activity, obj5.date) else ""
                    }
                    noteText.text = obj5.note
                    noteText.textDirection = if (rtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    noteText.visibility = if (obj5.note.isEmpty()) View.GONE else View.VISIBLE
                    binding.editIcon.visibility = View.GONE
                    binding.pinIcon.visibility = View.GONE
                    BigDayUtils.showCountdown(activity, obj5, countdownText)
                    val deleteButton = binding.deleteButton
                    ColorTints.applyTint(activity.appTheme, deleteButton)
                    deleteButton.setColorFilter(activity.appTheme.accentColor())
                    deleteButton.setOnClickListener(DeleteListener(
                        this, obj5,
                    ))
                    binding.content.setOnClickListener(DetailListener(
                        this,
                    ))
                } else if (itemViewType == 6) {
                    val textViewHolder2 = holder as TextViewHolder2
                    val obj6 = items[position][StringDecoder.decode("", "")] as String
                    ColorTints.applyTextColor(activity, activity.appTheme, textViewHolder2.binding.title as TextView)
                    (textViewHolder2.binding.title as TextView).text = obj6
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val span = spanCount
        if (viewType == 0) {
            val binding = ThemeItemBinding.inflate(activity.layoutInflater)
            return DiaryItemViewHolder(activity, span, binding)
        } else if (viewType == 3) {
            val view = activity.layoutInflater.inflate(2131558640, null, false)
            var missingId = 2131362483
            run {
                val image1 = StringDecoder.findChildViewById(2131362483, view) as ImageView? ?: return@run
                missingId = 2131362485
                val image2 = StringDecoder.findChildViewById(2131362485, view) as ImageView? ?: return@run
                missingId = 2131362588
                StringDecoder.findChildViewById(2131362588, view) as ImageView? ?: return@run
                missingId = 2131362589
                val roundImage1 = StringDecoder.findChildViewById(2131362589, view) as RoundImageView? ?: return@run
                missingId = 2131362601
                val image3 = StringDecoder.findChildViewById(2131362601, view) as ImageView? ?: return@run
                missingId = 2131362721
                StringDecoder.findChildViewById(2131362721, view) as ImageView? ?: return@run
                missingId = 2131362723
                StringDecoder.findChildViewById(2131362723, view) as ImageView? ?: return@run
                missingId = 2131362725
                val image4 = StringDecoder.findChildViewById(2131362725, view) as ImageView? ?: return@run
                missingId = 2131362726
                val image5 = StringDecoder.findChildViewById(2131362726, view) as ImageView? ?: return@run
                missingId = 2131362764
                val roundImage2 = StringDecoder.findChildViewById(2131362764, view) as RoundImageView? ?: return@run
                missingId = 2131363232
                val cardLayout = StringDecoder.findChildViewById(2131363232, view) as RelativeLayout? ?: return@run
                missingId = 2131363748
                val text1 = StringDecoder.findChildViewById(2131363748, view) as TextView? ?: return@run
                missingId = 2131363749
                val text2 = StringDecoder.findChildViewById(2131363749, view) as TextView? ?: return@run
                missingId = 2131363844
                StringDecoder.findChildViewById(2131363844, view) as TextView? ?: return@run
                missingId = 2131363878
                val contentLayout = StringDecoder.findChildViewById(2131363878, view) as ConstraintLayout? ?: return@run
                missingId = 2131363883
                val step1 = StringDecoder.findChildViewById(2131363883, view) ?: return@run
                missingId = 2131363884
                val step2 = StringDecoder.findChildViewById(2131363884, view) ?: return@run
                missingId = 2131363933
                val step3 = StringDecoder.findChildViewById(2131363933, view) ?: return@run
                missingId = 2131363934
                val step4 = StringDecoder.findChildViewById(2131363934, view) ?: return@run
                val root = view as LinearLayout
                val detailBinding = DetailBinding(root, image1, image2, roundImage1, image3, image4, image5, roundImage2,
                    cardLayout, text1, text2, contentLayout, step1, step2, step3, step4)
                val habitViewHolder = HabitViewHolder(root)
                habitViewHolder.binding = detailBinding
                return habitViewHolder
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("", "") + resourceName)
        } else if (viewType == 4) {
            val view = activity.layoutInflater.inflate(2131558641, null, false)
            var missingId = 2131362601
            run {
                val closeIcon = StringDecoder.findChildViewById(2131362601, view) as ImageView? ?: return@run
                missingId = 2131362610
                val roundImage = StringDecoder.findChildViewById(2131362610, view) as RoundImageView? ?: return@run
                missingId = 2131363232
                val cardLayout = StringDecoder.findChildViewById(2131363232, view) as RelativeLayout? ?: return@run
                missingId = 2131363836
                StringDecoder.findChildViewById(2131363836, view) as TextView? ?: return@run
                missingId = 2131363844
                StringDecoder.findChildViewById(2131363844, view) as TextView? ?: return@run
                missingId = 2131363851
                val text = StringDecoder.findChildViewById(2131363851, view) as TextView? ?: return@run
                missingId = 2131363878
                val contentLayout = StringDecoder.findChildViewById(2131363878, view) as ConstraintLayout? ?: return@run
                val root = view as LinearLayout
                val rowBinding = LottieRowBinding(root, closeIcon, roundImage, cardLayout, text, contentLayout)
                val textViewHolder = TextViewHolder(root)
                textViewHolder.binding = rowBinding
                val itemWidth = activity.resources.displayMetrics.widthPixels / span
                root.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                return textViewHolder
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("", "") + resourceName)
        } else if (viewType == 2) {
            val view = activity.layoutInflater.inflate(2131558642, null, false)
            var missingId = 2131362818
            run {
                val lav = StringDecoder.findChildViewById(2131362818, view) as LottieAnimationView? ?: return@run
                missingId = 2131363701
                val tv = StringDecoder.findChildViewById(2131363701, view) as TextView? ?: return@run
                val rel = view as RelativeLayout
                val binding = LoadingBinding()
                binding.animation = lav
                binding.message = tv
                val lottieViewHolder = LottieViewHolder(rel)
                lottieViewHolder.binding = binding
                return lottieViewHolder
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("", "") + resourceName)
        } else if (viewType == 5) {
            val view = activity.layoutInflater.inflate(2131558638, null, false)
            var missingId = 2131361991
            run {
                val contentLayout = StringDecoder.findChildViewById(2131361991, view) as ConstraintLayout? ?: return@run
                missingId = 2131362557
                val image1 = StringDecoder.findChildViewById(2131362557, view) as ImageView? ?: return@run
                missingId = 2131362601
                val image2 = StringDecoder.findChildViewById(2131362601, view) as ImageView? ?: return@run
                missingId = 2131362703
                val image3 = StringDecoder.findChildViewById(2131362703, view) as ImageView? ?: return@run
                missingId = 2131362708
                val image4 = StringDecoder.findChildViewById(2131362708, view) as ImageView? ?: return@run
                missingId = 2131362761
                val image5 = StringDecoder.findChildViewById(2131362761, view) as ImageView? ?: return@run
                missingId = 2131363216
                val roundImage = StringDecoder.findChildViewById(2131363216, view) as RoundImageView? ?: return@run
                missingId = 2131363232
                val cardLayout = StringDecoder.findChildViewById(2131363232, view) as RelativeLayout? ?: return@run
                missingId = 2131363439
                StringDecoder.findChildViewById(2131363439, view) as Space? ?: return@run
                missingId = 2131363618
                val text1 = StringDecoder.findChildViewById(2131363618, view) as TextView? ?: return@run
                missingId = 2131363624
                val text2 = StringDecoder.findChildViewById(2131363624, view) as TextView? ?: return@run
                missingId = 2131363722
                val text3 = StringDecoder.findChildViewById(2131363722, view) as TextView? ?: return@run
                missingId = 2131363844
                val text4 = StringDecoder.findChildViewById(2131363844, view) as TextView? ?: return@run
                val root = view as LinearLayout
                val bigDayBinding = BigDayBinding(root, contentLayout, image1, image2, image3, image4, image5, roundImage,
                    cardLayout, text1, text2, text3, text4)
                val emptyViewHolder = EmptyViewHolder(root)
                emptyViewHolder.binding = bigDayBinding
                return emptyViewHolder
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("", "") + resourceName)
        } else if (viewType == 6) {
            val view = activity.layoutInflater.inflate(2131558644, null, false)
            val tv = StringDecoder.findChildViewById(2131363844, view) as TextView?
            if (tv == null) {
                val resourceName = view.resources.getResourceName(2131363844)
                throw NullPointerException(StringDecoder.decode("", "") + resourceName)
            }
            val layout = view as RelativeLayout
            val popupBinding = PopupBinding(layout, tv)
            val textViewHolder2 = TextViewHolder2(layout)
            textViewHolder2.binding = popupBinding
            return textViewHolder2
        } else {
            val view = activity.layoutInflater.inflate(2131558643, null, false)
            val tv = StringDecoder.findChildViewById(2131363699, view) as TextView?
            if (tv == null) {
                val resourceName = view.resources.getResourceName(2131363699)
                throw NullPointerException(StringDecoder.decode("", "") + resourceName)
            }
            val layout = view as RelativeLayout
            val detailViewHolder = DetailViewHolder(layout)
            tv.setTextColor(activity.resources.getColor(if (activity.appTheme.darkMode) 2131100574 else 2131099721, null))
            tv.visibility = if (TextUtils.isEmpty(query)) View.INVISIBLE else View.VISIBLE
            return detailViewHolder
        }
    }

    class GlobalLayoutListener(
        val view: TextView, val runnable: HighlightRunnable,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                runnable.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: LottieRowBinding
    }

    inner class TextViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: PopupBinding
    }

    inner class HabitViewHolder(linearLayout: View) : RecyclerView.ViewHolder(linearLayout) {
        lateinit var binding: DetailBinding
    }

    inner class LottieViewHolder(relativeLayout: View) : RecyclerView.ViewHolder(relativeLayout) {
        lateinit var binding: LoadingBinding
    }

    inner class EmptyViewHolder(linearLayout: View) : RecyclerView.ViewHolder(linearLayout) {
        lateinit var binding: BigDayBinding
    }

    interface ItemActionListener {
        fun onClick(entry: DiaryEntry)
        fun onOpen(entry: DiaryEntry)
        fun onRecycle(entry: DiaryEntry)
    }

    class ItemClickListener(val listener: ItemActionListener, val entry: DiaryEntry) : ClickListener() {
        override fun onClicked(view: View) {
            listener.onClick(entry)
        }
    }

    class ItemOpenListener(val listener: ItemActionListener, val entry: DiaryEntry) : ClickListener() {
        override fun onClicked(view: View) {
            listener.onOpen(entry)
        }
    }

    class ItemRecycleListener(val listener: ItemActionListener, val entry: DiaryEntry) : ClickListener() {
        override fun onClicked(view: View) {
            listener.onRecycle(entry)
        }
    }
}
