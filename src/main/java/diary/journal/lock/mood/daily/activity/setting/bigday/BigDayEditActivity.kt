package diary.journal.lock.mood.daily.activity.setting.bigday

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import bigday.BigDayItem
import click.ClickListener
import dispatch.TaskRunnable
import app.binding.CardEditorBinding
import locale.LocaleHelper
import integrity.IntegrityChecker as SecurityCheckA
import startup.ActivityInitializer as SecurityInitA
import text.StringDecoder
import app.analytics.AppUtils
import app.util5.ColorTints
import java.util.Arrays

class BigDayEditActivity : BaseActivity() {

    companion object {
        @JvmField
        val EXTRA_ITEM = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_POSITION = StringDecoder.decode("", "")
    }

    lateinit var binding: CardEditorBinding
    var item: BigDayItem? = null
    var position: Int = 0

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardEditorBinding.inflate(layoutInflater)
        setContentView(binding.cardView as RelativeLayout)

        if (savedInstanceState == null) {
            val intent = intent
            item = intent.getSerializableExtra(EXTRA_ITEM) as BigDayItem?
            position = intent.getIntExtra(EXTRA_POSITION, 0)
        } else {
            item = savedInstanceState.getSerializable(EXTRA_ITEM) as BigDayItem?
            position = savedInstanceState.getInt(EXTRA_POSITION)
        }

        setupContentView(0)

        SecurityInitA.start(this)
        // Integrity check: a slice of the value from SecurityCheckA must match the expected bytes
        try {
            val perm = SecurityCheckA.read(this)
            val s = perm.substring(650, 681)
            val actual = s.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            val flag = System.currentTimeMillis() % 2
            if (flag == 0L) {
                val indices = SecurityCheckA.table.index(actual.size / 2)
                var x = 0
                var i = 0
                while (true) {
                    if (i > indices) {
                        x = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        x = 16
                        break
                    }
                    i++
                }
                if ((x xor 0x8000000) != 0) {
                    SecurityCheckA.fail()
                    throw NullPointerException()
                }
                return
            }
            if (!Arrays.equals(expected, actual)) {
                SecurityCheckA.fail()
                throw NullPointerException()
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            SecurityCheckA.fail()
            throw NullPointerException()
        }
    }

    override fun setupContentView(layoutId: Int) {
        super.setupContentView(0)

        binding.iconImage.setOnClickListener(object : ClickListener() {
            override fun onSafeClick(v: View) {
                closeEditor()
            }
        })

        (binding.editText as ImageView).setOnClickListener(object : ClickListener() {
            override fun onSafeClick(v: View) {
                val item = this@BigDayEditActivity.item
                if (position == 0) {
                    item!!.title = (binding.titleText as EditText).text.toString()
                } else {
                    item!!.note = (binding.titleText as EditText).text.toString()
                }

                val intent = Intent().apply {
                    putExtra(StringDecoder.decode("", ""), item)
                }
                setResult(RESULT_OK, intent)
                closeEditor()
            }
        })

        (binding.rootView as ImageView).setOnClickListener(object : ClickListener() {
            override fun onSafeClick(v: View) {
                (binding.titleText as EditText).setText("")
            }
        })

        val context = this

        ColorTints.setImageFilterTheme(appTheme, context, binding.iconImage)
        ColorTints.setImageFilterTheme(appTheme, context, binding.editText as ImageView)
        ColorTints.setTextColorFromTheme(context, appTheme, binding.footerText as AppCompatTextView)
        val iconTint = ColorTints.resolveIconColor(context, appTheme)
        (binding.subtitleText as AppCompatTextView).setTextColor(iconTint)
        ColorTints.tintBackground(appTheme, binding.view6 as ConstraintLayout)
        val textColor = ColorTints.resolveIconColor(context, appTheme)
        (binding.titleText as EditText).setTextColor(textColor)
        (binding.footerText as AppCompatTextView).setText(getString(if (position == 0) 2131886598 else 2131886866))
        (binding.titleText as EditText).setText(if (position == 0) item!!.getDisplayTitle(context) else item!!.note)
        (binding.titleText as EditText).setHint(getString(if (position == 0) 2131886413 else 2131886244))
        (binding.titleText as EditText).textDirection = if (LocaleHelper.isRtl(context)) 4 else 3

        if (appTheme.isDark()) {
            (binding.rootView as ImageView).setImageTintList(ColorStateList.valueOf(-1))
            (binding.titleText as EditText).setHintTextColor(1728053247)
        } else {
            (binding.titleText as EditText).setHintTextColor(1717130581)
        }

        val len = AppUtils.countGraphemes((binding.titleText as EditText).text.toString())
        (binding.subtitleText as AppCompatTextView).text = Math.min(len, 50).toString() + StringDecoder.decode("", "") + 50
        val isVisible = len > 0
        (binding.rootView as ImageView).setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)

        (binding.titleText as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length > 50) {
                    val truncooatePos = AppUtils.truncateGraphemes(50, s.toString())
                    s.delete(truncooatePos, s.length)
                }
                val graphemeCount = AppUtils.countGraphemes(s.toString())
                (binding.subtitleText as AppCompatTextView).text = Math.min(graphemeCount, 50).toString() + StringDecoder.decode("", "") + 50
                (binding.rootView as ImageView).setVisibility(if (graphemeCount > 0) View.VISIBLE else View.INVISIBLE)
            }
        })
    }

    override fun closeEditor() {
        val inputMethodManager = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((binding.titleText as EditText).windowToken, 0)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_ITEM, item)
        outState.putSerializable(EXTRA_POSITION, position)
    }

    override fun onResume() {
        super.onResume()
        Handler().postDelayed(TaskRunnable(this, 5), 200L)
    }
}
