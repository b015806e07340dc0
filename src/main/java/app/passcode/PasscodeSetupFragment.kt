package app.passcode

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.base.BaseFragment
import app.base.StartupTask
import app.callback.ActionClickListener
import app.callback.DispatchCallback
import app.callback.FragmentListener
import app.callback.NavigationClickListener
import app.callback.TaskRunnable
import app.dialog.MessageDialog
import app.dialog.MessageDialog2
import app.setup.ContextSetup
import app.startup.StartupInit
import androidx.core.view.get
import style.ViewStyler
import util.sequence.LambdaAdapter
import app.util5.ColorTints
import app.util5.KeyboardHeightObserver
import app.view.effects.OptionItemView
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.guide.GuideTopView
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import text.StringDecoder

class PasscodeSetupFragment : BaseFragment() {
    @JvmField
    var mode = 0

    lateinit var scrollView: NestedScrollView
    lateinit var topView: GuideTopView
    lateinit var subtitleView: TextView
    lateinit var nextButton: TextView
    lateinit var inputField: EditText
    lateinit var itemContainer: LinearLayout
    var footerView: View? = null
    var pageIndex = 0
    var scrollOffset = 0
    var showAll = false
    var firstLayout = true
    var confirmShown = false
    var selectedPosition = -1
    var hasError = false
    var savedTitle = ""
    val titles = ArrayList<String>()

    val layoutListener = LayoutListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.firstLayout = true
        this.pageIndex = 0
        this.scrollOffset = 0

        if (savedInstanceState != null) {
            this.mode = savedInstanceState.getInt(StringDecoder.decode("", ""))
            this.savedTitle = savedInstanceState.getString(
                StringDecoder.decode("", ""),
                ""
            )
        } else {
            val args = arguments
            if (args != null) {
                this.mode = args.getInt(StringDecoder.decode("", ""))
            }
        }

        this.listener = FragmentListener(this, 7)

        val act = activity
        if (act != null) {
            act.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener)
        }

        val ctx = requireContext()
        StringDecoder.decode("", "")
        StartupInit.initialize(ctx)
        ContextSetup.setup(ctx)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_passcode_setup, container, false)

        val titleTextView = root.findViewById<TextView>(R.id.title_text)
        val hintTextView = root.findViewById<TextView>(R.id.hint_text)
        this.nextButton = root.findViewById(R.id.btn_next)
        this.inputField = root.findViewById(R.id.input_field)
        this.itemContainer = root.findViewById(R.id.item_container)
        this.scrollView = root.findViewById(R.id.scroll_view)
        this.footerView = root.findViewById(R.id.footer_view)
        this.topView = root.findViewById(R.id.top_view)

        val subtitle = root.findViewById<TextView>(R.id.subtitle_text)
        subtitle.text = " \u00b7 " + getString(R.string.str_passcode_strength_min_tips)
        this.subtitleView = subtitle

        val ctx = activity
        val theme = ctx.theme
        ColorTints.setTextColorFromTheme(ctx, theme, titleTextView)

        val ctx2 = activity
        val theme2 = ctx2.theme
        val tintColor = ColorTints.resolveIconColor(ctx2, theme2)
        hintTextView.setTextColor(tintColor)

        val ctx3 = activity
        if (ctx3 != null) {
            val theme3 = ctx3.theme
            if (theme3 != null && theme3.dark) {
                val shadowColor = theme3.getShadowColorOpaque()
                val stateList = ColorStateList.valueOf(shadowColor)
                this.inputField.backgroundTintList = stateList
                this.itemContainer.backgroundTintList = ColorStateList.valueOf(activity.theme.getShadowColorOpaque())
            }
        }

        val ctx4 = activity
        ColorTints.setHintColor(ctx4.theme, this.inputField)

        val ctx5 = activity
        val theme4 = ctx5.theme
        ColorTints.setTextColorRes(ctx5, theme4, this.inputField)

        this.titles.clear()
        this.titles.add(getString(R.string.str_draw_passcode_tips))
        this.titles.add(getString(R.string.str_mid_strength))
        this.titles.add(getString(R.string.str_strong))

        // A restored selection is moved to the top of the list
        if (this.savedTitle.length > 0) {
            this.titles.remove(this.savedTitle)
            this.titles.add(0, this.savedTitle)
        }

        if (activity != null && context != null) {
            this.itemContainer.removeAllViews()
            for ((index, title) in this.titles.withIndex()) {
                val itemContext = context
                if (itemContext != null) {
                    val optionView = OptionItemView(itemContext)
                    val isDraw = index == 0
                    val optionTheme = activity.theme

                    val titleView = optionView.titleView
                    titleView.text = title
                    ColorTints.setTextColorRes(optionView.context, optionTheme, titleView)

                    val iconView = optionView.checkIcon
                    if (isDraw) {
                        val iconColor = optionView.context.resources.getColor(
                            if (optionTheme.dark) R.color.colorAccentLightNight else R.color.colorAccentLight,
                            null
                        )
                        iconView.setColorFilter(iconColor)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.GONE
                    }

                    optionView.divider.visibility = View.VISIBLE

                    if (this.showAll) {
                        optionView.visibility = View.VISIBLE
                    } else if (index == 0) {
                        optionView.visibility = View.VISIBLE
                    } else {
                        optionView.visibility = View.GONE
                    }

                    optionView.setOnItemClickListener(LambdaAdapter(this, 1))
                    this.itemContainer.addView(optionView)
                }
            }

            updateItemVisibility()
            this.itemContainer.post(StartupTask(this, 4))
        }

        this.inputField.addTextChangedListener(SymbolTextWatcher(this))
        updateNextButton()

        val keyboardObserver = KeyboardHeightObserver(this.scrollView)
        keyboardObserver.listener = DispatchCallback(this, 6)

        if (this.mode == 0 || this.mode == 2 || this.mode == 1) {
            this.nextButton.text = getString(R.string.str_continue)
        } else {
            this.nextButton.text = getString(R.string.reset_password_now)
        }

        if (this.mode == 0 || this.mode == 2 || this.mode == 1) {
            if (this.mode == 1) {
                this.topView.setSkipVisibility(4)
            } else {
                this.topView.setSkipVisibility(0)
            }

            this.topView.setProgressBarVisibility(8)

            this.topView.setDefaultBackColor(activity.theme)
            this.topView.setSkipColor(activity.theme)
            this.topView.post(TaskRunnable(this, 7))
        }

        this.topView.applyTheme(activity.theme)
        this.topView.setSkipOnClickListener(ActionClickListener(this, 2))
        this.topView.setBackOnClickListener(NavigationClickListener(this, 1))
        this.nextButton.setOnClickListener(ClickHandler(this, 0))
        updateNextButton()

        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(StringDecoder.decode("", ""), this.mode)
        outState.putString(StringDecoder.decode("", ""), this.titles.get(0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val act = activity
        if (act != null) {
            act.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener)
        }
    }

    override fun onAttached() {
        this.tag = StringDecoder.decode("", "")
    }

    fun updateNextButton() {
        val inputText = this.inputField.text.toString()

        if (TextUtils.isEmpty(inputText) || this.hasError) {
            this.nextButton.setTextColor(Color.WHITE)
            ColorTints.tintByTheme(activity.theme, this.nextButton)
            this.nextButton.isClickable = false
        } else {
            ViewStyler.styleEnabled(activity.theme, this.nextButton)
            ColorTints.tintAccent(activity.theme, this.nextButton)
            this.nextButton.isClickable = true
        }
    }

    fun hideKeyboard() {
        this.inputField.clearFocus()
        val serviceName = StringDecoder.decode("", "")
        val imm = this.inputField.context.getSystemService(serviceName) as InputMethodManager?
        imm?.hideSoftInputFromWindow(this.inputField.windowToken, 0)
    }

    fun handleBackPressed() {
        if (this.mode == 0 || this.mode == 2) {
            onPasswordInputBackPressed()
        } else if (this.mode == 1) {
            hideKeyboard()
            if (this.confirmShown) {
                activity.finish()
            } else {
                val dialog = MessageDialog2(
                    activity,
                    2131886666,
                    R.string.str_welcome_to_abcdiary,
                    R.string.str_give_up_quest_title,
                    ExitDialogListener(this)
                )
                dialog.show()
                this.confirmShown = true
            }
        } else {
            showExitDialog()
        }
    }

    private fun onPasswordInputBackPressed() {
        this.savedTitle = ""
        this.inputField.setSaveEnabled(false)
        hideKeyboard()

        val ctx = activity
        if (ctx is PasscodeEditActivity) {
            ctx.step = 0
            ctx.attempts = 0
            ctx.updateViews(true)
        }

        this.showAll = false
    }

    private fun showExitDialog() {
        val act = activity
        val messageText = getString(R.string.str_discard_quest_tips)
        StringDecoder.decode("", "")
        val confirmAction = {
            act.finish()
        }
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        val dialog = MessageDialog(act)
        dialog.context = act
        dialog.message = messageText
        dialog.confirmAction = confirmAction
        dialog.isCancelable = true
        dialog.show()

        dialog.listener = {
            hideKeyboard()
        }
    }

    fun updateItemVisibility() {
        if (this.showAll) {
            val childCount = this.itemContainer.childCount
            for (i in 0 until childCount) {
                val child = this.itemContainer[i]
                if (child is OptionItemView) {
                    if (i == childCount - 1) {
                        child.divider.visibility = View.GONE
                    } else {
                        child.divider.visibility = View.VISIBLE
                    }

                    if (i == 0) {
                        child.checkIcon.visibility = View.VISIBLE
                    } else {
                        child.checkIcon.visibility = View.GONE
                    }

                    child.setTitle(this.titles.get(i))
                }
                child.visibility = View.VISIBLE
            }
            return
        }

        val childCount = this.itemContainer.childCount
        for (i in 0 until childCount) {
            val child = this.itemContainer[i]
            if (i == 0) {
                if (child is OptionItemView) {
                    child.checkIcon.visibility = View.VISIBLE
                    child.divider.visibility = View.GONE
                }
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }

            if (child is OptionItemView) {
                child.setTitle(this.titles.get(i))
            }
        }
    }
}
