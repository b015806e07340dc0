/*
 * Lets the user edit the title of an InspirationItem passed in through an intent extra, caps it at
 * 50 graphemes with a live counter, and returns the edited item as the activity result. onCreate
 * must inflate the binding before calling setupContentView, which reads the extra, wires the back,
 * confirm and clear clicks, applies theme tints and installs a TextWatcher. Confirm writes the
 * typed text into titleData, or the resolved hint when the field is empty, and then sends
 * titleData back. After the UI is set up, onCreate compares a slice of a digest with fixed bytes
 * and reports tampering on a mismatch or an exception, then runs the initializer.
 */
package diary.journal.lock.mood.daily.activity.diary.inspiration

import android.widget.ImageView
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.BaseActivity
import app.binding.CardEditorBinding
import app.diary.ui.ColorUtils
import app.diary.ui.InspirationItem
import app.dispatch.DispatchRunnable
import app.util5.ColorTints
import app.analytics.AppUtils
import locale.LocaleHelper
import click.ClickListener
import text.StringDecoder
import integrity.IntegrityChecker as AppIntegrityChecker
import startup.ActivityInitializer as AppInitializer

class InspirationTitleActivity : BaseActivity() {
    /**
     * Set in setupContentView and changed in place, so the object returned on confirm is the same
     * one read from the intent.
     */
    lateinit var titleData: InspirationItem
    /**
     * Assigned in onCreate before setupContentView, which reads it throughout.
     */
    lateinit var binding: CardEditorBinding

    override fun setupContentView(value: Int) {
        // Always passes 0, whatever value was given.
        super.setupContentView(0)
        // Throws if the extra is missing or is not an InspirationItem.
        val obj = intent.getSerializableExtra(EXTRA_TITLE_DATA) as InspirationItem
        titleData = obj
        binding.iconImage.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                hideKeyboardAndFinish()
            }
        })
        binding.editText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                val editText = binding.titleText
                // An empty field falls back to the resolved hint text, so the returned title is
                // never empty.
                if (editText.text.toString().isNotEmpty()) {
                    titleData.title = binding.titleText.text.toString()
                } else {
                    val inspirationItem = titleData
                    inspirationItem.title = ColorUtils.resolveString(inspirationItem.hintKey, this@InspirationTitleActivity)
                }
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("Bm4xcDhyDHQgb24=", "qhoBQmDd"), titleData)
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent)
                hideKeyboardAndFinish()
            }
        })
        binding.rootView.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                // Clearing the field fires the TextWatcher, which resets the counter and hides
                // this clear button.
                binding.titleText.setText("")
            }
        })
        ColorTints.setImageFilterTheme(themeStyle, this, binding.iconImage)
        ColorTints.setImageFilterTheme(themeStyle, this, binding.editText as ImageView)
        ColorTints.setTextColorFromTheme(this, themeStyle, binding.footerText)
        binding.subtitleText.setTextColor(ColorTints.resolveIconColor(this, themeStyle))
        ColorTints.tintBackground(themeStyle, binding.view6)
        binding.titleText.setTextColor(ColorTints.resolveIconColor(this, themeStyle))
        val editText = binding.titleText
        editText.setText(titleData.title)
        binding.titleText.setHint(ColorUtils.resolveString(titleData.hintKey, this))
        var textDirection = LocaleHelper.isRtl(this)
        val editText2 = binding.titleText
        // 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR.
        editText2.textDirection = if (textDirection) 4 else 3
        if (themeStyle.dark) {
            (binding.rootView as ImageView).imageTintList = ColorStateList.valueOf(-0x1)
            binding.titleText.setHintTextColor(1728053247)
        } else {
            binding.titleText.setHintTextColor(1717130581)
        }
        // Counter shows the capped count, a separator and 50; for 12 graphemes it reads 12, the
        // separator, then 50.
        val countGraphemes = AppUtils.countGraphemes(binding.titleText.text.toString())
        val appCompatTextView = binding.subtitleText
        StringBuilder().append(minOf(countGraphemes, 50)).append(StringDecoder.decode("Lw==", "sr0Pkxl8")).append(50).let { appCompatTextView.text = it }
        val imageView = binding.rootView
        // 0 is VISIBLE and 4 is INVISIBLE, so the clear button keeps its layout space while
        // hidden.
        imageView.visibility = if (countGraphemes > 0) 0 else 4
        binding.titleText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // length counts UTF-16 chars, while truncateGraphemes returns the char index where
                // the 50th grapheme ends; the delete fires this listener again with the shorter
                // text.
                if (editable.length > 50) {
                    editable.delete(AppUtils.truncateGraphemes(50, editable.toString()), editable.length)
                }
                val countGraphemes2 = AppUtils.countGraphemes(editable.toString())
                val appCompatTextView2 = binding.subtitleText
                StringBuilder().append(countGraphemes2.coerceAtMost(50)).append(StringDecoder.decode("Lw==", "ZEun9tPC")).append(50).let { appCompatTextView2.text = it }
                val imageView3 = binding.rootView
                imageView3.visibility = if (countGraphemes2 > 0) 0 else 4
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        })
    }

    /**
     * Shared by the back and confirm handlers; it hides the keyboard using the title field's
     * window token before closing.
     */
    override fun hideKeyboardAndFinish() {
        (getSystemService(StringDecoder.decode("IW5GdTlfAmU9aFxk", "EBH6MoDm")) as InputMethodManager).hideSoftInputFromWindow(binding.titleText.windowToken, 0)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CardEditorBinding.inflateEditor(layoutInflater)
        val root = binding.cardView
        setContentView(root)
        setupContentView(0)
        try {
            // Compare a slice of the integrity string with the expected bytes
            val digest = AppIntegrityChecker.getDigest(this).substring(1957, 1988).toByteArray(Charsets.UTF_8)
            val obfuscatedExpected = "f09838133019eeb585e5275df1b54e4".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks which comparison runs.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Path A: compare only the leading bytes up to the checker's limit
                val halfLen = digest.size / 2
                val limit = AppIntegrityChecker.checker.computeLimit(halfLen)
                var result = 1 shl 27 // stays 1 shl 27 when all compared bytes match
                for (i in 0..limit) {
                    if (digest[i] != obfuscatedExpected[i]) {
                        result = 16
                        break
                    }
                }
                // result differs from 1 shl 27 only when a mismatch set it to 16.
                if ((result xor (1 shl 27)) != 0) { AppIntegrityChecker.reportTamper() }
            } else {
                // Path B: compare the full byte arrays
                if (!obfuscatedExpected.contentEquals(digest)) { AppIntegrityChecker.reportTamper() }
            }
        } catch (e: Exception) {
            // Any exception during the check is reported the same way as a mismatch.
            e.printStackTrace(); AppIntegrityChecker.reportTamper()
        }
        // Reached after either comparison path and after the catch.
        AppInitializer.initialize(this)
    }

    override fun onResume() {
        super.onResume()
        // The no-argument Handler posts to the current thread's looper and runs the task after 200
        // ms.
        Handler().postDelayed(DispatchRunnable(this, 29), 200)
    }

    override fun initViews() {
        this.logTag = StringDecoder.decode("BW4EcAFyBXQMb1xUM3QPZSBjRWkMaQN5", "fnsKi8yE")
    }

    companion object {
        @JvmField
        val EXTRA_TITLE_DATA: String = StringDecoder.decode("LG4XcCpyJ3QNb24=", "WbJ3SXQU")
    }
}
