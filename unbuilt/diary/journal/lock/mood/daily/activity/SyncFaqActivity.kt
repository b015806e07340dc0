/*
 * Shows a themed screen of four expandable sync questions with their answers, then runs an
 * integrity check once the screen is built. onCreate inflates the layout and looks up each
 * required child view in a fixed order. Only when every one is present does it build the binding,
 * set the content view and call setupContent; a missing view stops creation with an exception
 * naming that view's resource. setupContent reads the theme once and derives a primary and a
 * secondary color that all four questions share. Three answers are built with FaqBuilder, while
 * the third is an expandable view wired by hand from a layout and from split answer text.
 */
package diary.journal.lock.mood.daily.activity

import app.tracking.EventLogger as Analytics
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity as BaseThemeActivity
import callbacks.FaqCallback
import click.ClickListener as SingleClickListener
import com.airbnb.lottie.LottieAnimationView
import databinding.SyncFaqBinding
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView
import expand.FaqExpandListener
import faqlisteners.FirstFaqListener
import faqlisteners.FourthFaqListener
import faqlisteners.SecondFaqListener
import faqviews.AnimatorEndListener
import faqviews.FaqBuilder
import faqviews.IconClickListener
import faqviews.SyncExpandableView
import faqviews.TextClickListener
import guard.Guard
import helpers.NavigationHelper
import theme.ThemeHelper as ThemeColors
import integrity.IntegrityChecker as IntegrityCheck
import java.util.Arrays
import styling.ThemeTextStyler

class SyncFaqActivity : BaseThemeActivity() {

    /**
     * Assigned in onCreate just before setupContent runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SyncFaqBinding

    override fun setupContent(index: Int) {
        // The superclass always receives 0 here, whatever index the caller passed in.
        super.setupContent(0)
        // The back button only closes this activity.
        binding.backButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })

        // Apply the current theme using ThemeColors
        val theme = currentTheme
        ThemeColors.applyToolbar(this, binding.backButton, theme)
        ThemeColors.applyTitle(this, currentTheme, binding.headerText)
        val primary = ThemeColors.accentColor(this, currentTheme)
        // Uses R.color.light_slide_background when the theme is dark and R.color.dark_faq_title
        // otherwise; the null argument means no theme is used to resolve the color.
        val secondary = resources.getColor(if (currentTheme.isDarkTheme)  R.color.light_slide_background else R.color.dark_faq_title, null)

        binding.faqFirst.setExpandListener(FirstFaqListener(this))
        binding.faqFirst.setStyle(
            primary = primary,
            secondary = secondary,
            title = getString(R.string.faq_sync_backup_question)
        )
        // The answer string is formatted with the app name filling its placeholder.
        val backupContent = FaqBuilder(this)
        backupContent.addAnswer(
            getString(
                R.string.faq_sync_backup_answer,
                getString(R.string.app_name)
            ),
            primary,
            FourthFaqListener(this)
        )
        binding.faqFirst.setContent(backupContent)
        ThemeColors.applyTint(currentTheme, binding.faqFirst)

        binding.faqSecond.setExpandListener(SecondFaqListener(this))
        binding.faqSecond.setStyle(
            primary = primary,
            secondary = secondary,
            title = getString(R.string.faq_sync_web_question)
        )
        // The answer string is formatted with the website URL filling its placeholder.
        val webContent = FaqBuilder(this)
        webContent.addAnswer(
            getString(
                R.string.faq_sync_web_answer,
                getString(R.string.app_website_url)
            ),
            primary,
            FaqCallback(this, 3)
        )
        binding.faqSecond.setContent(webContent)
        ThemeColors.applyTint(currentTheme, binding.faqSecond)

        binding.faqThird.setExpandListener(FaqExpandListener(this, 2))
        binding.faqThird.setStyle(
            primary = primary,
            secondary = secondary,
            title = getString(R.string.faq_sync_account_question)
        )
        // This answer view is assembled by hand. The layout must be inflated into it before the
        // findViewById calls, because those lookups search only the children that inflation adds.
        val accountContent = SyncExpandableView(this)
        // Set to -1 before the layout is attached and before any listener can run.
        accountContent.currentIndex = -1
        View.inflate(accountContent.context, 2131558652, accountContent)
        accountContent.firstText = accountContent.findViewById<TextView>(2131363460)
        accountContent.secondText = accountContent.findViewById<TextView>(2131363461)
        accountContent.thirdText = accountContent.findViewById<TextView>(2131363462)
        accountContent.firstIcon = accountContent.findViewById<ImageView>(2131362695)
        accountContent.secondIcon = accountContent.findViewById<ImageView>(2131362694)
        accountContent.animationView = accountContent.findViewById<LottieAnimationView>(2131362709)
        // The animation starts hidden, and the end listener is given the whole content view rather
        // than the animation itself.
        accountContent.animationView.visibility = View.GONE
        accountContent.animationView.addAnimatorListener(AnimatorEndListener(accountContent))
        // The answer text is split into a heading and two steps
        val parts = getString(R.string.faq_sync_account_answer)
            .split(StringDecoder.decode("", "").toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // The answer needs at least two parts, and the second part must split into at least two
        // steps. Otherwise parts[1] or steps[1] throws ArrayIndexOutOfBoundsException.
        // dropLastWhile removes trailing empty pieces, so trailing separators add no entries.
        val steps = parts[1]
            .split(StringDecoder.decode("", "").toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        accountContent.firstText.text = parts[0]
        accountContent.secondText.text = steps[0]
        accountContent.thirdText.text = steps[1]
        // Called only after all three texts are assigned.
        accountContent.refresh()
        val iconListener = FirstFaqListener(this)
        accountContent.firstText.setTextColor(primary)
        accountContent.secondText.setTextColor(primary)
        accountContent.thirdText.setTextColor(primary)
        // Both icons wrap the same FirstFaqListener instance, but through different wrapper
        // classes.
        accountContent.firstIcon.setOnClickListener(IconClickListener(accountContent, iconListener))
        accountContent.secondIcon.setOnClickListener(TextClickListener(accountContent, iconListener))
        binding.faqThird.setContent(accountContent)
        ThemeColors.applyTint(currentTheme, binding.faqThird)
        binding.faqFourth.setExpandListener(FourthFaqListener(this))
        binding.faqFourth.setStyle(
            primary = primary,
            secondary = secondary,
            title = getString(R.string.faq_sync_frequency_question)
        )

        // The fourth answer is a plain text answer with no formatting arguments.
        val options = FaqBuilder(this)
        options.addAnswer(getString(R.string.faq_sync_frequency_answer), primary, SecondFaqListener(this))
        binding.faqFourth.setContent(options)
        ThemeColors.applyTint(currentTheme, binding.faqFourth)


        ThemeTextStyler.style(currentTheme, binding.footerText)
        // A footer tap first logs an analytics event and then calls NavigationHelper.open with
        // isPremium false and force true.
        binding.footerText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                val activity = this@SyncFaqActivity
                Analytics.logEvent(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                NavigationHelper.open(activity, isPremium = false, force = true)
            }
        })
        ThemeColors.applyFooter(currentTheme, binding.footerText)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and without attaching, so the root is returned as is. It is
        // later cast to RelativeLayout and handed to setContentView.
        val rootView = layoutInflater.inflate(2131558462, null, false)
        // Updated before each lookup, so when a lookup returns null this holds the id of that
        // first missing view, which the exception at the end reports.
        var missingId = 2131362210
        val faqFirst = StringDecoder.findChildViewById(2131362210, rootView) as FaqExpandableView?
        if (faqFirst != null) {
            missingId = 2131362211
            val faqSecond = StringDecoder.findChildViewById(2131362211, rootView) as FaqExpandableView?
            if (faqSecond != null) {
                missingId = 2131362212
                val faqThird = StringDecoder.findChildViewById(2131362212, rootView) as FaqExpandableView?
                if (faqThird != null) {
                    missingId = 2131362213
                    val faqFourth = StringDecoder.findChildViewById(2131362213, rootView) as FaqExpandableView?
                    if (faqFourth != null) {
                        missingId = 2131362441
                        val backButton = StringDecoder.findChildViewById(2131362441, rootView) as ImageView?
                        if (backButton != null) {
                            missingId = 2131362444
                            // This view is only checked for presence and is not passed into the
                            // binding.
                            if ((StringDecoder.findChildViewById(2131362444, rootView) as ImageView?) != null) {
                                missingId = 2131363405
                                val headerText = StringDecoder.findChildViewById(2131363405, rootView) as AppCompatTextView?
                                if (headerText != null) {
                                    missingId = 2131363569
                                    val footerText = StringDecoder.findChildViewById(2131363569, rootView) as TextView?
                                    if (footerText != null) {
                                        missingId = 2131363712
                                        // Like the view checked above, this one must exist, but it
                                        // is not kept.
                                        if ((StringDecoder.findChildViewById(2131363712, rootView) as ConstraintLayout?) != null) {
                                            // Throws ClassCastException if the layout's root is
                                            // not a RelativeLayout.
                                            val layout = rootView as RelativeLayout
                                            binding = SyncFaqBinding(
                                                layout,
                                                faqFirst,
                                                faqSecond,
                                                faqThird,
                                                faqFourth,
                                                backButton,
                                                headerText,
                                                footerText
                                            )
                                            setContentView(layout)
                                            // Must run after the binding is assigned, since
                                            // setupContent reads every view through it.
                                            setupContent(0)
                                            // Compare part of the app signature against the expected value
                                            try {
                                                // Takes the 31 characters at indices 1246 through
                                                // 1276. A signature shorter than 1277 characters
                                                // throws StringIndexOutOfBoundsException, which the
                                                // catch below turns into a fail call.
                                                val signature = IntegrityCheck.readSignature(this).substring(1246, 1277)
                                                val bytes = signature.toByteArray(Charsets.UTF_8)
                                                val expected = "6a3fd14ea259b236da366f7caded323".toByteArray(Charsets.UTF_8)
                                                // The parity of the current time chooses between a
                                                // partial comparison and a full comparison.
                                                if (System.currentTimeMillis() % 2 == 0L) {
                                                    // For example, 31 bytes give bytes.size / 2 = 15, so
                                                    // limit is 0 to 14 and only positions 0 through
                                                    // limit are compared, at most 15 bytes. Every index
                                                    // read stays within both arrays.
                                                    val limit = IntegrityCheck.random.nextInt(bytes.size / 2)
                                                    var position = 0
                                                    var result: Int
                                                    while (true) {
                                                        if (position > limit) {
                                                            // 134217728 is 0x8000000, so the xor below is zero
                                                            // only on this path; the mismatch value 16 xors to a
                                                            // nonzero number and triggers fail.
                                                            result = 134217728
                                                            break
                                                        }
                                                        if (bytes[position] != expected[position]) {
                                                            result = 16
                                                            break
                                                        }
                                                        position++
                                                    }
                                                    if ((result xor 0x8000000) != 0) {
                                                        IntegrityCheck.fail()
                                                    }
                                                } else if (!Arrays.equals(expected, bytes)) {
                                                    IntegrityCheck.fail()
                                                }
                                            } catch (e: Exception) {
                                                // Any exception during the check is printed and
                                                // treated the same as a mismatch.
                                                e.printStackTrace()
                                                IntegrityCheck.fail()
                                            }
                                            // Reached only when all required views were found.
                                            Guard.verify(this)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the full resource name of the missing view's id for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }

    override fun applyDefaults() {
        // The screen title is set from a decoded string.
        this.screenTitle = StringDecoder.decode("", "")
    }

    companion object {
        /**
         * Equal to the 0 that setupContent always passes to its superclass.
         */
        const val DEFAULT_INDEX = 0
    }
}
