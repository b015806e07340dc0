/*
 * Shows a scrollable list of FAQ entries with a back button and a feedback button. onCreate calls
 * initContentView with the FAQ layout. initContentView looks up the views, fills the adapter's
 * display list from its full list, sets a click handler that scrolls the list, and attaches the
 * adapter to the RecyclerView. The title and both icons are styled from statusBarStyle, and both
 * buttons use debounced click listeners.
 */
package diary.journal.lock.mood.daily.activity

import text.StringDecoder

import ag.FaqAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import diary.journal.lock.mood.daily.R
import ng.FaqItem
import rg.DebouncedClickListener
import rg.FeedbackHelper
import rg.LayoutUtils
import ta.MailUtils
import strings.StringUtils

class FAQActivity : BaseActivity() {

    var recyclerView: RecyclerView? = null
    lateinit var adapter: FaqAdapter
    var backButton:ImageView? = null

    var feedbackButton:ImageView? = null

    override fun initContentView(view: Int) {
        super.initContentView(view)
        recyclerView = this.findViewById(R.id.question_recyclerView)
        backButton = this.findViewById(R.id.iv_back)
        feedbackButton = this.findViewById(R.id.iv_feedback)

        LayoutUtils.applyTitleStyle(this, statusBarStyle, this.findViewById<TextView>(R.id.title))
        val faqAdapter = FaqAdapter(this)
        // Clearing before addAll keeps the display list from holding each item twice if this runs
        // again on the same adapter.
        faqAdapter.displayItems.clear()
        faqAdapter.displayItems.addAll(faqAdapter.allItems)
        faqAdapter.onFaqClickListener =
            object : FaqAdapter.OnFaqClickListener() {
                override fun onFaqClick(item: FaqItem) {
                    // Maps a clicked item to a scroll target: position 5 gives 3 and scrolls to 9,
                    // while position 1 gives -1 and scrolls to the top.
                    val position = item.position - 2
                    if (position < 0) {
                        recyclerView?.scrollToPosition(0)
                    } else {
                        recyclerView?.scrollToPosition(position * 3)
                    }
                }
            }
        adapter = faqAdapter
        recyclerView?.let {

            it.layoutManager = LinearLayoutManager(this)
            // With no item animator, changes to the list redraw at once without animation.
            it.itemAnimator = null
            it.adapter = adapter
            // Value 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect.
            it.overScrollMode = 2
        }

        backButton?.setOnClickListener(object : DebouncedClickListener(){
            override fun onSingleClick(view: View?) {
                    finish()
            }
        })

        LayoutUtils.applyIconStyle(this, statusBarStyle, backButton)

        feedbackButton?.setOnClickListener(object : DebouncedClickListener(){
            override fun onSingleClick(view: View?) {
                    // Each debounced click runs FeedbackHelper first and then MailUtils.sendMail.
                    FeedbackHelper.onFeedbackClicked(this@FAQActivity)
                    MailUtils.sendMail(
                        this@FAQActivity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                    )
            }
        })

        LayoutUtils.applyIconStyle(this, statusBarStyle, feedbackButton)
    }

    override fun setTitle() {
        this.titleText = StringDecoder.decode("", "")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the layout is loaded.
        initContentView(R.layout.activity_faq)
    }
}
