/*
 * Feeds a RecyclerView of selectable mood entries and section headers for MoodSelectActivity, with
 * rows held in the public items list and the chosen row tracked by its id in selectedPosition.
 * getItemViewType passes each item's own viewType through, so onCreateViewHolder builds a
 * HeaderHolder for type 2 and an ItemHolder for every other type. onBindViewHolder draws selection
 * state, title and thumbnail for MoodHeaderItem, JsonItem and LabelItem rows. It picks each row's
 * lock badge from billing, pro and challenge state, and for LabelItem rows it may inflate and fill
 * a habit-challenge panel. selectItem searches items, so it should be called after the list is
 * filled.
 */
package adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.cloud.DebugPrefs
import app.home.HabitViewHolder
import app.util5.ChallengeManager
import app.util5.ColorTints
import app.util5.MoodIcons
import billing2.BillingHelper
import click.ClickListener
import compat.ResourceCompat
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.MoodSelectActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import listener.ItemClickCallback
import locale.LocaleHelper
import model.JsonItem
import model.LabelItem
import model.ListItem
import model.MoodHeaderItem
import pro.ProStatus
import strings.StringUtils
import text.StringDecoder
import text.TextHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The activity supplies themeStyle for tinting; for LabelItem rows the row view's own context is
 * also cast to BaseActivity.
 */
class MoodSelectAdapter(val activity: MoodSelectActivity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ListItem>()
    var clickListener: ItemClickCallback? = null
    /**
     * Holds the id of the selected item, not its adapter index; a row is drawn as selected when
     * its item.id equals this value.
     */
    var selectedPosition = 0

    /**
     * Selects the item whose id equals position and redraws every row. If no item has that id, or
     * the value is negative, the selection falls back to 0. For example, with item ids 3 and 5,
     * selectItem(5) stores 5, while selectItem(7) finds no match and stores 0. A repeat call with
     * the current value returns before doing any work.
     */
    fun selectItem(position: Int) {
        val oldPosition = selectedPosition
        if (oldPosition == position) return

        selectedPosition = position
        var selectedItem: ListItem? = null
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.id == selectedPosition) {
                selectedItem = next
                break
            }
        }

        val currentSelectedItem = selectedItem
        // The id is stored before the lookup, so an unmatched id is briefly kept and then replaced
        // by 0 here. The list is still refreshed so that the old highlight is cleared.
        if (selectedPosition < 0 || currentSelectedItem == null) {
            selectedPosition = 0
        }

        // A full refresh is used because the old and new selected rows are known only by id, not
        // by adapter position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Type 2 gets the header layout. Every other value, including the 0 used below as a lock
        // condition, gets the item layout.
        return if (viewType == 2) {
            HeaderHolder(LayoutInflater.from(context).inflate(R.layout.mood_holder_list_header, parent, false))
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.mood_holder_list_item, parent, false)
            ItemHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseActivity = this.activity
        if (holder is ItemHolder) {
            val item = items[position]

            var isSelected = false
            if (selectedPosition == item.id) {
                isSelected = true
            }

            val theme = baseActivity.themeStyle

            // The listener captures the current bind's position and item; it is attached to the
            // row at the end of this branch for every ItemHolder, whatever the item type.
            val clickTriggerListener = ActionClickListener2(this, position, item)

            // Only these three item types are styled; an ItemHolder bound to any other ListItem
            // keeps its views from a previous bind apart from the click listener.
            if (item is MoodHeaderItem || item is JsonItem || item is LabelItem) {
                val selectionOutline = holder.selectionOutline
                val selectionBackground = holder.selectionBackground
                val selectedIcon = holder.selectedIcon

                // Every visual part of the highlight is set in both branches, because recycled
                // holders may still show the highlight from an earlier row.
                if (isSelected) {
                    selectedIcon.visibility = View.VISIBLE
                    ColorTints.tintAccent(theme, selectionBackground)
                    selectedIcon.setColorFilter(theme.getPrimaryColorInt())
                    selectionBackground.visibility = View.VISIBLE
                    selectionOutline.visibility = View.VISIBLE
                } else {
                    selectedIcon.visibility = View.GONE
                    selectionBackground.visibility = View.GONE
                    selectionOutline.visibility = View.GONE
                }

                val titleText = holder.titleText
                val titleContext = titleText.context
                ColorTints.setTextColorRes(titleContext, theme, titleText)

                // The count text is built from the item id by StringUtils.concatWithInt with
                // parenthesis delimiters. It is then hidden at once, so it has no visible effect.
                val countText = StringUtils.concatWithInt(item.id, "(", ")")
                val subtitleText = holder.subtitleText
                subtitleText.text = countText
                subtitleText.visibility = View.GONE

                val thumbImage = holder.thumbImage
                val lockIcon = holder.lockIcon

                if (item is MoodHeaderItem) {
                    MoodIcons.setBackgroundImage(thumbImage.context, thumbImage, item.id, R.drawable.mood_drawable_select_icon)
                    val headerItem = item as MoodHeaderItem
                    titleText.text = headerItem.name
                    lockIcon.setImageResource(R.drawable.app_ic_more)
                } else if (item is JsonItem) {
                    val jsonItem = item as JsonItem

                    val titleTextView = holder.titleText
                    val context = titleTextView.context

                    // Names are stored per language code
                    val resolvedName = if (context != null && jsonItem.names != null) {
                        val languageCode = LocaleHelper.get(context).languageCode
                        val jsonObject = jsonItem.names
                        if (jsonObject != null && jsonObject.has(languageCode)) {
                            jsonObject.optString(languageCode)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    titleText.text = resolvedName

                    MoodIcons.setBackgroundImage(thumbImage.context, thumbImage, item.id, R.drawable.mood_drawable_select_icon)

                    // The JsonItem row shows its own mood icon, through setMoodImageWithFallback
                    // with jsonItem.icon, when any one of three conditions holds. These are:
                    // billing reports missing SKUs, the item's key is non-empty and not in
                    // ProStatus, or the item's viewType is 0. Only when none of them holds does
                    // the row show the unlocked-reward badge.
                    if (BillingHelper.hasMissingSkus() ||
                        (!TextUtils.isEmpty(item.key) && !ProStatus.contains(item.key)) ||
                        item.viewType == 0
                    ) {
                        MoodIcons.setMoodImageWithFallback(lockIcon.context, lockIcon, item.id, jsonItem.icon)
                    } else {
                        lockIcon.setImageResource(R.drawable.app_ic_reward_unlocked)
                    }
                } else if (item is LabelItem) {
                    MoodIcons.setBackgroundImage(thumbImage.context, thumbImage, item.id, R.drawable.mood_drawable_select_icon_special)

                    val labelItem = item as LabelItem
                    titleText.text = labelItem.name

                    val hasMissingSkusForHabit = BillingHelper.hasMissingSkus()

                    // The premium panel is offered only when all SKUs are present and the debug
                    // IAP switch is off. The challenge must also be a mood reward, with the mood
                    // habit not finished and the challenge not complete.
                    var showPremium = false
                    if (!hasMissingSkusForHabit && !DebugPrefs.isDebugIapSwitchOn(holder.itemView.context)) {
                        val challengeManagerHabit = ChallengeManager.factory.get(holder.itemView.context)
                        if (challengeManagerHabit.isMoodReward() && !challengeManagerHabit.isMoodHabitFinished() &&
                            !challengeManagerHabit.isChallengeComplete()) {
                            showPremium = true
                        }
                    }

                    if (showPremium) {
                        val premiumStub = holder.premiumStub
                        // ViewStub.inflate detaches the stub from its parent, so a null parent
                        // means the panel is already inflated in this recycled row. Checking it
                        // avoids a second inflate, which would throw.
                        if (premiumStub.parent != null) {
                            premiumStub.inflate()
                        }

                        // Looked up from the whole row because the stub has been replaced by its
                        // inflated layout; that layout must contain habit_challenge_root.
                        val viewById = holder.itemView.findViewById<View>(R.id.habit_challenge_root)!!
                        val habitChallengeHolder = HabitViewHolder(viewById)

                        // The panel's content is filled only when the row's context is a
                        // BaseActivity; otherwise the inflated panel keeps whatever it showed
                        // before.
                        if (holder.itemView.context is BaseActivity) {
                            val localeManager = LocaleHelper.get(holder.itemView.context as BaseActivity)
                            val locale = localeManager.locale

                            // The number pattern comes from StringDecoder.decode. The symbols come
                            // from the app locale held by LocaleHelper, so the day numbers 1 and 2
                            // are drawn with that locale's digits.
                            val decimalFormat = DecimalFormat(StringDecoder.decode("MA==", "rZ1jyL2m"), DecimalFormatSymbols(locale))
                            val habitActivity = holder.itemView.context as BaseActivity
                            val tag = HabitChallengeActivity.PAGE_TAG

                            habitChallengeHolder.dayOneText.text = decimalFormat.format(1L)

                            val formattedTwo = decimalFormat.format(2L)
                            habitChallengeHolder.dayTwoText.text = formattedTwo

                            val clickListener = ActionClickListener(habitActivity, tag, 1)
                            habitChallengeHolder.actionView.setOnClickListener(clickListener)

                            // finishDays selects among four layouts, 0 to 3. Any other value skips
                            // all of them, so only checkTag and, outside the reward case, the
                            // action background are set.
                            val finishDaysHabit = ChallengeManager.factory.get(habitActivity).getFinishDays()
                            val isMoodRewardHabit = ChallengeManager.factory.get(habitActivity).isMoodReward()

                            val checkTag = habitChallengeHolder.checkTag
                            val dayLabel = habitChallengeHolder.dayLabel
                            val dayTypeA = habitChallengeHolder.dayTypeA
                            val dayTypeB = habitChallengeHolder.dayTypeB
                            val icCheck = habitChallengeHolder.icCheck
                            val statusIconA = habitChallengeHolder.statusIconA
                            val statusIconB = habitChallengeHolder.statusIconB

                            // In the reward case checkTag is shown and the panel uses the plain
                            // part background with the lock check icon. The non-reward branch
                            // below hides checkTag, uses the locked part background and shows the
                            // check-in icon instead.
                            if (isMoodRewardHabit) {
                                checkTag.visibility = View.VISIBLE
                                // As finishDays rises, more of the two day slots switch to the
                                // lock icon and lock tint, and the day numbers are hidden. At 1,
                                // slot B shows a lock and only day two's text remains. At 2, both
                                // slots show locks but only B is tinted as locked. At 3, both are
                                // locked.
                                if (finishDaysHabit != 0) {
                                    if (finishDaysHabit != 1) {
                                        if (finishDaysHabit != 2) {
                                            if (finishDaysHabit == 3) {
                                                statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                                statusIconA.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                                dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                                dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                                habitChallengeHolder.dayOneText.visibility = View.GONE
                                                habitChallengeHolder.dayTwoText.visibility = View.GONE
                                                habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part)
                                                icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_lock))
                                                val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                                dayLabel.text = tv_lock_text_final
                                            }
                                        } else {
                                            statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                            statusIconA.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                            dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                            dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                            habitChallengeHolder.dayOneText.visibility = View.GONE
                                            habitChallengeHolder.dayTwoText.visibility = View.GONE
                                            habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part)
                                            icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_lock))
                                            val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                            dayLabel.text = tv_lock_text_final
                                        }
                                    } else {
                                        statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                        statusIconA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                        dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                        dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                        habitChallengeHolder.dayOneText.visibility = View.GONE
                                        habitChallengeHolder.dayTwoText.visibility = View.VISIBLE
                                        habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part)
                                        icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_lock))
                                        val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                        dayLabel.text = tv_lock_text_final
                                    }
                                } else {
                                    // At 0 finished days both status icons are cleared and every
                                    // slot gets the check-in tint. Both day numbers are shown,
                                    // since recycled rows may have hidden them.
                                    statusIconB.setImageDrawable(null)
                                    statusIconA.setImageDrawable(null)

                                    statusIconA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    statusIconB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    habitChallengeHolder.dayOneText.visibility = View.VISIBLE
                                    habitChallengeHolder.dayTwoText.visibility = View.VISIBLE
                                    habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part)
                                    icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_lock))
                                    // Every branch sets the same label, the check-in string
                                    // upper-cased in the device's default locale rather than the
                                    // app locale used for the digits.
                                    val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                    dayLabel.text = tv_lock_text_final
                                }
                            } else {
                                // Set before the finishDays branches, so values outside 0 to 3
                                // still get the locked background; the branches below set it
                                // again.
                                checkTag.visibility = View.GONE
                                habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part_locked)

                                if (finishDaysHabit != 0) {
                                    if (finishDaysHabit != 1) {
                                        if (finishDaysHabit != 2) {
                                            if (finishDaysHabit == 3) {
                                                statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                                statusIconA.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                                dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                                dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                                habitChallengeHolder.dayOneText.visibility = View.GONE
                                                habitChallengeHolder.dayTwoText.visibility = View.GONE
                                                habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part_locked)
                                                icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_checkin))
                                                val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                                dayLabel.text = tv_lock_text_final
                                            }
                                        } else {
                                            statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                            statusIconA.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                            dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                            dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                            habitChallengeHolder.dayOneText.visibility = View.GONE
                                            habitChallengeHolder.dayTwoText.visibility = View.GONE
                                            icCheck.visibility = View.VISIBLE
                                            habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part_locked)
                                            icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_checkin))
                                            val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                            dayLabel.text = tv_lock_text_final
                                        }
                                    } else {
                                        statusIconB.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_lock))
                                        statusIconA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                        dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_lock_bg)
                                        dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                        habitChallengeHolder.dayOneText.visibility = View.GONE
                                        icCheck.visibility = View.VISIBLE
                                        habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part_locked)
                                        icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_checkin))
                                        val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                        dayLabel.text = tv_lock_text_final
                                    }
                                } else {
                                    statusIconB.setImageDrawable(null)
                                    statusIconA.setImageDrawable(null)
                                    statusIconA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    statusIconB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    dayTypeA.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    dayTypeB.backgroundTintList = ResourceCompat.getColorStateList(habitActivity, R.color.mood_select_checkin_bg)
                                    habitChallengeHolder.dayOneText.visibility = View.VISIBLE
                                    habitChallengeHolder.dayTwoText.visibility = View.VISIBLE
                                    habitChallengeHolder.actionView.setBackgroundResource(R.drawable.mood_drawable_select_part_locked)
                                    icCheck.setImageDrawable(ResourceCompat.getDrawable(habitActivity, R.drawable.ic_hc_checkin))
                                    val tv_lock_text_final = habitActivity.getString(R.string.app_checkin_current).uppercase(Locale.getDefault())
                                    dayLabel.text = tv_lock_text_final
                                }
                            }
                        }
                    }

                    // The LabelItem badge is chosen separately from the panel. With missing SKUs
                    // or the debug switch on, it shows the new badge. Otherwise, a reward
                    // challenge with the habit unfinished shows unlocked if the challenge is
                    // complete and the lock icon if not. A non-reward challenge with the habit
                    // unfinished shows unlocked, and a finished habit shows the new badge.
                    val hasMissingSkusForPencil = BillingHelper.hasMissingSkus()
                    if (hasMissingSkusForPencil || DebugPrefs.isDebugIapSwitchOn(holder.itemView.context)) {
                        lockIcon.setImageResource(R.drawable.ic_new)
                    } else {
                        val challengeManagerPencil = ChallengeManager.factory.get(holder.itemView.context)
                        when {
                            challengeManagerPencil.isMoodReward() && !challengeManagerPencil.isMoodHabitFinished() -> {
                                if (challengeManagerPencil.isChallengeComplete()) {
                                    lockIcon.setImageResource(R.drawable.app_ic_reward_unlocked)
                                } else {
                                    lockIcon.setImageResource(R.drawable.select_mood_lockicon)
                                }
                            }
                            !challengeManagerPencil.isMoodReward() && !challengeManagerPencil.isMoodHabitFinished() -> {
                                lockIcon.setImageResource(R.drawable.app_ic_reward_unlocked)
                            }
                            else -> {
                                lockIcon.setImageResource(R.drawable.ic_new)
                            }
                        }
                    }
                }
            }
            // Set last so that every ItemHolder gets a fresh listener carrying this bind's
            // position and item, replacing the one from the row's previous use.
            holder.itemView.setOnClickListener(clickTriggerListener)
        } else if (holder is HeaderHolder) {
            // The header label comes from one of two encoded string and key pairs handed to
            // TextHelper.applyText, chosen by whether the current theme is dark.
            val isDark = baseActivity.themeStyle.dark
            val labelText = holder.labelText
            if (isDark) {
                TextHelper.applyText("RDhBRipGA0ZG", "CFgqlEwD", labelText)
            } else {
                TextHelper.applyText("ZDhIMloyRDI3", "W6Gxms9j", labelText)
            }
        }
    }

    /**
     * Unlike BannerAdapter, the count is the real list size, so positions index items directly
     * with no wrapping.
     */
    override fun getItemCount(): Int = items.size

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelText: TextView = view.findViewById(R.id.header_type)
    }

    /**
     * Views of one selectable row; premiumStub stays a ViewStub until a LabelItem bind inflates
     * the habit-challenge panel into this row.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lockIcon: ImageView = view.findViewById(R.id.item_icon_lock)
        val titleText: TextView = view.findViewById(R.id.item_name)
        val subtitleText: TextView = view.findViewById(R.id.item_count)
        val thumbImage: ImageView = view.findViewById(R.id.item_thumb)
        val selectedIcon: ImageView = view.findViewById(R.id.icon_item_ok)
        val selectionBackground: View = view.findViewById(R.id.item_outside)
        val selectionOutline: View = view.findViewById(R.id.item_outside_line)
        val premiumStub: ViewStub = view.findViewById(R.id.home_vs_habit)
    }
}
