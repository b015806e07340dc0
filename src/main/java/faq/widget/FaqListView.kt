/*
 * Builds the vertical list of FAQ rows for one category, entirely during construction. The init
 * block asks getItemDetailList for a fixed list of FaqItem records chosen by the category number.
 * It then inflates one layout per record, picked by the record's type, and appends the rows in
 * list order. FaqItem holds the data for every kind of row, with empty strings and zero meaning
 * absent, and its companion constants decide which layout and which fields are used. Text colours
 * come from ColorTints.resolveIconColor with the activity's currentTheme, read once here, so a
 * later theme change does not recolour rows already built.
 */
package faq.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util5.ColorTints
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.FaqActivity
import locale.LocaleHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Rows are built only once, in init. Since category is a val and nothing rebuilds the children,
 * showing another category takes a new instance.
 */
class FaqListView(val activity: FaqActivity, val category: Int) :
        LinearLayout(activity) {

    /**
     * The loop keeps the index only so that the row at position 0 can hide its divider; apart from
     * that, every row is handled the same wherever it sits in the list.
     */
    init {
        // Vertical orientation stacks the rows top to bottom in the same order as the list
        // returned by getItemDetailList.
        orientation = VERTICAL
        for ((index, item) in getItemDetailList().withIndex()) {
            val viewItem: View
            // TYPE_HEADER has no branch of its own, so it falls to else together with any unknown
            // type, including the FaqItem default of 0.
            when (item.type) {
                FaqItem.TYPE_DESCRIPTION -> {
                    // The row is inflated with attachToRoot false and added later through addView.
                    // Passing this as the parent still lets the layout parameters in the XML
                    // resolve against a LinearLayout.
                    viewItem = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_setting_faq_category_description, this, false)
                    val description =
                        viewItem.findViewById<TextView>(R.id.fragment_setting_faq_category_description_text)
                    // Only the first row hides its divider, so the list never opens with a line.
                    // For categories 3 and 4 the first record is a description, so this branch is
                    // the one that applies.
                    if (index == 0) {
                        val division =
                            viewItem.findViewById<View>(R.id.fragment_setting_faq_category_item_division)
                        division.visibility = View.GONE
                    }
                    description.setTextColor(
                        ColorTints.resolveIconColor(
                            activity,
                            activity.currentTheme,
                        ),
                    )
                    description.text = item.description
                }

                // An item row has an optional icon, an optional ordinal number and an optional
                // subtitle. Each part is hidden when its field still holds the empty-string or
                // zero default.
                FaqItem.TYPE_ITEM -> {
                    viewItem = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_setting_faq_category_item, this, false)
                    val icon =
                        viewItem.findViewById<ImageView>(R.id.fragment_setting_faq_category_item_icon)
                    val subtitle =
                        viewItem.findViewById<TextView>(R.id.fragment_setting_faq_category_item_subtitle)
                    val number =
                        viewItem.findViewById<TextView>(R.id.fragment_setting_faq_category_item_number)
                    // Category 2 starts directly with an item, so in that category this check
                    // hides the first item's divider.
                    if (index == 0) {
                        val division =
                            viewItem.findViewById<View>(R.id.fragment_setting_faq_category_item_division)
                        division.visibility = View.GONE
                    }
                    // Colours are applied only when the inflated layout has a subtitle view, and
                    // the same resolved colour goes to both the subtitle and the number.
                    if (subtitle != null) {
                        subtitle.setTextColor(
                            ColorTints.resolveIconColor(
                                activity,
                                activity.currentTheme,
                            ),
                        )
                        number.setTextColor(
                            ColorTints.resolveIconColor(
                                activity,
                                activity.currentTheme,
                            ),
                        )
                    }
                    // An empty iconRes hides the icon. Any other value is parsed with toInt as a
                    // drawable id, so a non-numeric string would throw NumberFormatException while
                    // the view is being constructed.
                    if (item.iconRes == "") {
                        icon?.visibility = View.GONE
                    } else {
                        icon?.setImageResource(item.iconRes.toInt())
                        icon?.visibility = View.VISIBLE
                    }
                    if (item.subtitle == "") {
                        subtitle?.visibility = View.GONE
                    } else {
                        subtitle?.text = item.subtitle
                        subtitle?.visibility = View.VISIBLE
                    }
                    // A new formatter is built for each item. Its symbols come from the locale
                    // that LocaleHelper reports for the activity, so the digits follow the app's
                    // locale rather than the device default.
                    val numberFormatter =
                        DecimalFormat(
                            StringDecoder.decode("MA==", "nus7awTh"),
                            DecimalFormatSymbols(LocaleHelper.current(activity).locale),
                        )
                    // Zero means no number, so the number view is hidden. Otherwise, for example
                    // with number = 2, the text is the formatted value followed by a period and a
                    // space.
                    if (item.number == 0) {
                        number?.visibility = View.GONE
                    } else {
                        number?.visibility = View.VISIBLE
                        number?.text = "${numberFormatter.format(item.number)}. "
                    }
                }

                // A subheader row shows only item.title and ignores every other FaqItem field.
                FaqItem.TYPE_SUBHEADER -> {
                    viewItem = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_setting_faq_category_subheader, this, false)
                    val subheader =
                        viewItem.findViewById<TextView>(R.id.fragment_setting_faq_category_subheader_text)
                    if (index == 0) {
                        val division =
                            viewItem.findViewById<View>(R.id.fragment_setting_faq_category_item_division)
                        division.visibility = View.GONE
                    }
                    subheader.setTextColor(
                        ColorTints.resolveIconColor(
                            activity,
                            activity.currentTheme,
                        ),
                    )
                    subheader.text = item.title
                }

                else -> {
                    // A header row is inflated without binding any field. Every category list ends
                    // with a TYPE_HEADER record, so this layout is always the last child.
                    viewItem = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_setting_faq_category_header, this, false)
                }
            }
            // The row is appended after any earlier ones, which keeps the on-screen order equal to
            // the list order.
            super.addView(viewItem)
        }
    }

    /**
     * Categories 2, 3, 4 and 5 have their own lists. Any other value, including 0, 1 or a negative
     * number, gets the default list, which holds two subheader sections, each numbered from 1.
     * Every string is resolved through the activity as it is built; some entries use named R
     * constants and others raw integer ids.
     */
    private fun getItemDetailList(): List<FaqItem> {
        return when (category) {
            // Category 2 has four numbered items. Items 2 and 3 share the same format string and
            // differ only in the argument substituted into it; item 4 has a subtitle but no icon.
            2 -> {
                mutableListOf(
                    FaqItem(
                        iconRes = 2131231161.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_1st_item1_list_item1),
                            activity.getString(R.string.security),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 1,
                    ),
                    FaqItem(
                        iconRes = 2131231162.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_item1_list_item2),
                            activity.getString(2131886890),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 2,
                    ),
                    FaqItem(
                        iconRes = 2131231158.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_item1_list_item2),
                            activity.getString(2131886274),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 3,
                    ),
                    FaqItem(
                        subtitle = activity.getString(2131886325),
                        type = FaqItem.TYPE_ITEM,
                        number = 4,
                    ),
                    FaqItem(type = FaqItem.TYPE_HEADER)
                )
            }

            // Category 3 has one description followed by a single numbered item.
            3 -> {
                mutableListOf(
                    FaqItem(
                        description = activity.getString(2131886880),
                        type = FaqItem.TYPE_DESCRIPTION,
                    ),
                    FaqItem(
                        iconRes = 2131231159.toString(),
                        subtitle = activity.getString(2131887078),
                        type = FaqItem.TYPE_ITEM,
                        number = 1,
                    ),
                    FaqItem(type = FaqItem.TYPE_HEADER)
                )
            }

            // Category 4 starts with the same description string as category 3, followed by two
            // numbered items.
            4 -> {
                mutableListOf(
                    FaqItem(
                        description = activity.getString(2131886880),
                        type = FaqItem.TYPE_DESCRIPTION,
                    ),
                    FaqItem(
                        iconRes = 2131231156.toString(),
                        subtitle = activity.getString(2131887077),
                        type = FaqItem.TYPE_ITEM,
                        number = 1,
                    ),
                    FaqItem(
                        iconRes = 2131231157.toString(),
                        subtitle = activity.getString(2131886607),
                        type = FaqItem.TYPE_ITEM,
                        number = 2,
                    ),
                    FaqItem(type = FaqItem.TYPE_HEADER)
                )
            }

            // In category 5 descriptions are placed between items. The second record sets only
            // iconRes, so its subtitle and number views are hidden and only the icon shows. Its
            // first record sets iconRes on a description, which the description branch never
            // reads.
            5 -> {
                mutableListOf(
                    FaqItem(
                        iconRes = 2131231164.toString(),
                        description = activity.getString(2131887082),
                        type = FaqItem.TYPE_DESCRIPTION,
                    ),
                    FaqItem(
                        iconRes = 2131231164.toString(),
                        type = FaqItem.TYPE_ITEM,
                    ),
                    FaqItem(
                        description = activity.getString(2131886084),
                        type = FaqItem.TYPE_DESCRIPTION,
                    ),
                    FaqItem(
                        iconRes = 2131231161.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_1st_item1_list_item1),
                            activity.getString(R.string.security),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 1,
                    ),
                    FaqItem(
                        iconRes = 2131231162.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_item1_list_item2),
                            activity.getString(2131886890),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 2,
                    ),
                    FaqItem(
                        iconRes = 2131231154.toString(),
                        subtitle = String.format(
                            activity.getString(R.string.activity_faq_category_item1_list_item2),
                            activity.getString(2131886409),
                        ),
                        type = FaqItem.TYPE_ITEM,
                        number = 3,
                    ),
                    FaqItem(
                        description = activity.getString(2131887097),
                        type = FaqItem.TYPE_DESCRIPTION,
                    ),
                    FaqItem(type = FaqItem.TYPE_HEADER)
                )
            }

            else -> mutableListOf(
                FaqItem(
                    title = activity.getString(R.string.activity_faq_category_clock),
                    type = FaqItem.TYPE_SUBHEADER,
                ),
                FaqItem(
                    description = activity.getString(R.string.activity_faq_category_1st_item1_description),
                    type = FaqItem.TYPE_DESCRIPTION,
                ),
                FaqItem(
                    iconRes = 2131231161.toString(),
                    subtitle = String.format(
                        activity.getString(R.string.activity_faq_category_1st_item1_list_item1),
                        activity.getString(R.string.security),
                    ),
                    type = FaqItem.TYPE_ITEM,
                    number = 1,
                ),
                FaqItem(
                    iconRes = 2131231155.toString(),
                    subtitle = String.format(
                        activity.getString(R.string.activity_faq_category_item1_list_item2),
                        activity.getString(R.string.general),
                    ),
                    type = FaqItem.TYPE_ITEM,
                    number = 2,
                ),
                FaqItem(
                    iconRes = 2131231160.toString(),
                    subtitle = activity.getString(R.string.activity_faq_category_1st_item1_list_item3),
                    type = FaqItem.TYPE_ITEM,
                    number = 3,
                ),
                FaqItem(
                    iconRes = 2131231163.toString(),
                    subtitle = String.format(
                        activity.getString(R.string.activity_faq_category_item1_list_item2),
                        activity.getString(R.string.time),
                    ),
                    type = FaqItem.TYPE_ITEM,
                    number = 4,
                ),
                FaqItem(
                    description = activity.getString(R.string.activity_faq_category_1st_item2_description),
                    type = FaqItem.TYPE_DESCRIPTION,
                ),
                FaqItem(
                    title = activity.getString(R.string.activity_faq_category_sound),
                    type = FaqItem.TYPE_SUBHEADER,
                ),
                FaqItem(
                    description = activity.getString(R.string.activity_faq_category_2nd_item1_description),
                    type = FaqItem.TYPE_DESCRIPTION,
                ),
                FaqItem(
                    iconRes = 2131231161.toString(),
                    subtitle = String.format(
                        activity.getString(R.string.activity_faq_category_1st_item1_list_item1),
                        activity.getString(R.string.security),
                    ),
                    type = FaqItem.TYPE_ITEM,
                    number = 1,
                ),
                FaqItem(
                    iconRes = 2131231155.toString(),
                    subtitle = String.format(
                        activity.getString(R.string.activity_faq_category_item1_list_item2),
                        activity.getString(R.string.general),
                    ),
                    type = FaqItem.TYPE_ITEM,
                    number = 2,
                ),
                FaqItem(
                    subtitle = activity.getString(R.string.activity_faq_category_2nd_item1_list_item2),
                    type = FaqItem.TYPE_ITEM,
                    number = 3,
                ),
                FaqItem(type = FaqItem.TYPE_HEADER)
            )
        }
    }

    /**
     * One record type serves every kind of row. DESCRIPTION reads description, SUBHEADER reads
     * title, ITEM reads iconRes, subtitle and number, and HEADER reads no field at all.
     */
    class FaqItem(
        val type: Int = 0,
        val title: String = "",
        // drawable resource id written as a string; empty means no icon
        val iconRes: String = "",
        val subtitle: String = "",
        val description: String = "",
        val number: Int = 0
    ) {

        /**
         * The four constants need only be distinct from one another; they are not contiguous, and
         * none of them equals the default type of 0.
         */
        companion object {
            const val TYPE_HEADER = 1
            const val TYPE_ITEM = 5
            const val TYPE_SUBHEADER = 3
            const val TYPE_DESCRIPTION = 6
        }
    }
}
