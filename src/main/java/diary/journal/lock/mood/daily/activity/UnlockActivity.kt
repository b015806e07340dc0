package diary.journal.lock.mood.daily.activity

import lock.LockSettings
import lock.LockStateManager
import startup.ActivityInitializer
import app.ads.TimedInterstitialAdManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.callback3.UnlockListener
import app.cloud.DebugPrefs
import app.cloud.DiaryRepository
import app.dialog.MessageDialog2
import app.passcode.LockPatternFragment
import app.passcode.PasscodeVerifyFragment
import app.passcode.PinPadFragment
import app.passcode.VerifyCodeFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import diary.journal.lock.mood.daily.R
import text.StringDecoder
import integrity.IntegrityChecker as CryptoCheckMain
import signal.CancelSignal

class UnlockActivity : BaseActivity() {

    var lockFragment: PinPadFragment? = null
    var defaultFragment: LockPatternFragment? = null
    var secondaryFragment: VerifyCodeFragment? = null
    var thirdFragment: PasscodeVerifyFragment? = null
    var currentFragment: BaseFragment? = null // 当前显示的屏
    var handler: Handler? = null
    var mode = MODE_FINGERPRINT
    var mode0Flag = true
    var mode1Flag = true
    var lockType: Int = -1

    companion object {
        const val MODE_FINGERPRINT = 0
        const val MODE_PIN = 1
        const val MODE_DEFAULT = 2

        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, isMode1: Boolean, lockType: Int) {
            val intent = Intent(activity, UnlockActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), isMode1)
            intent.putExtra(StringDecoder.decode("", ""), lockType)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.fragment_frame)

        handler = Handler(Looper.getMainLooper())

        // 状态初始化
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(StringDecoder.decode("", ""))
            mode0Flag = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            mode1Flag = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            lockType = savedInstanceState.getInt(StringDecoder.decode("", ""))
        } else {
            val flag = intent.getBooleanExtra(
                StringDecoder.decode("", ""),
                true
            )
            if (LockSettings.getInstance(this).isLockEnabled) {
                mode = MODE_FINGERPRINT
                mode0Flag = flag
            } else {
                mode = MODE_PIN
                mode1Flag = flag
            }

            lockType = intent.getIntExtra(
                StringDecoder.decode("", ""),
                -1
            )
            if (lockType == 7 && !DebugPrefs.isSplashAdFail(this)) {
                TimedInterstitialAdManager.instance.showIfAllowed(this)
            }
        }
        Log.e(logTag, StringDecoder.decode("", "") + mode)

        val fm = supportFragmentManager
        val list = fm.fragments
        if (list.isNotEmpty()) {
            for (fragment in list) {
                if (fragment.isRemoving) continue
                if (fragment is BaseFragment) {
                    currentFragment = fragment
                }
            }
        }

        replaceFragment(false)
        ActivityInitializer.initialize(this)

        // 完整性校验：比对 getSignature 返回值中的片段，不一致时终止
        try {
            val signature = CryptoCheckMain.getSignature(this).substring(1438, 1469)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "80a962b5c1c70f968b20122a072d7c5".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = CryptoCheckMain.random.nextInt(bytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    CryptoCheckMain.onCheckFailed()
                }
            } else if (!expected.contentEquals(bytes)) {
                CryptoCheckMain.onCheckFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CryptoCheckMain.onCheckFailed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 1) {
                if (lockType == 0 || lockType == 7) {
                    if (LockSettings.getInstance(this).isLockEnabled) {
                        showPrimaryFragment()
                    } else {
                        showFallbackFragment()
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                LockSettings.getInstance(this).clearLock(this)
                if (lockType == 0 || lockType == 7) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DiaryRepository.getInstance()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            currentFragment!!.listener?.onDone()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        LockStateManager.getInstance(this).cancel()
    }

    override fun onResume() {
        super.onResume()
        DiaryRepository.getInstance()
        scheduleLockCheck()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), mode)
        outState.putBoolean(StringDecoder.decode("", ""), mode0Flag)
        outState.putBoolean(StringDecoder.decode("", ""), mode1Flag)
        outState.putInt(StringDecoder.decode("", ""), lockType)
    }

    fun showFallbackFragment() {
        mode = MODE_PIN
        replaceFragment(true)
    }

    fun showPrimaryFragment() {
        mode = MODE_FINGERPRINT
        replaceFragment(true)
    }

    /**
     * 取消正在进行的校验；若 LockStateManager 可用且已启用，
     * 则在短延迟后重新开始校验。
     */
    fun scheduleLockCheck() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            LockStateManager.getInstance(this).cancel()
            handler?.removeCallbacksAndMessages(null)
        }

        if (LockStateManager.getInstance(this).isEnabled &&
            LockStateManager.getInstance(this).isAvailable
        ) {
            if (!LockStateManager.getInstance(this).isAvailable) {
                LockStateManager.getInstance(this).cancel()
            } else {
                LockStateManager.getInstance(this).cancel()
                if (LockSettings.getInstance(this).fingerprintEnabled) {
                    if (LockStateManager.getInstance(this).state == 0) {
                        LockStateManager.getInstance(this).lockToken = object : Any() {}
                        handler?.postDelayed(object : Runnable {
                           override fun run() {
                                if (TimedInterstitialAdManager.instance.isShowing) {
                                    LockStateManager.getInstance(this@UnlockActivity).cancel()
                                } else {
                                    val stateManager: LockStateManager =
                                        LockStateManager.getInstance(this@UnlockActivity)
                                    if (stateManager.callback == null) {
                                        stateManager.callback = CancelSignal()
                                    }
                                    try {
                                        stateManager.verifier.authenticate(
                                            stateManager.callback,
                                            stateManager.Listener()
                                        )
                                    } catch (e: Exception) {
                                    e.printStackTrace()
                                    }
                                }
                            }
                        }, 100L)
                    }
                }
            }
        } else {
            LockStateManager.getInstance(this).cancel()
        }
    }

    /**
     * 根据 mode 切换  fragment。`forward` 参数控制动画方向（向前/向后）。
     *
     */
    fun replaceFragment(forward: Boolean) {
        val enterAnim = if (forward) R.anim.screen_lock_enter else R.anim.screen_lock_leave
        val exitAnim = if (forward) R.anim.lock_back_exit else R.anim.lock_back_enter

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0)

        if (mode == MODE_PIN) {
            var fragment = currentFragment
            if (fragment is PinPadFragment) {
                lockFragment = fragment
            }
            if (lockFragment == null) {
                lockFragment = PinPadFragment()
            }
            fragment = lockFragment
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), 4)
            args.putBoolean(StringDecoder.decode("", ""), mode1Flag)
            args.putInt(StringDecoder.decode("", ""), lockType)
            fragment?.arguments = args
            transaction.replace(R.id.fragment_container, fragment!!)
            currentFragment = fragment
            scheduleLockCheck()
        } else if (mode == MODE_FINGERPRINT) {
            var fragment = currentFragment
            if (fragment is LockPatternFragment) {
                defaultFragment = fragment
            }
            if (defaultFragment == null) {
                defaultFragment = LockPatternFragment()
            }
            fragment = defaultFragment
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), 4)
            args.putBoolean(StringDecoder.decode("", ""), mode0Flag)
            args.putInt(StringDecoder.decode("", ""), lockType)
            fragment?.arguments = args
            transaction.replace(R.id.fragment_container, fragment!!)
            currentFragment = fragment
            scheduleLockCheck()
        } else if (mode == MODE_DEFAULT) {
            val pattern = LockSettings.getInstance(this).email
            if (!TextUtils.isEmpty(pattern)) {
                var fragment = currentFragment
                if (fragment is VerifyCodeFragment) {
                    secondaryFragment = fragment
                }
                if (secondaryFragment == null) {
                    secondaryFragment = VerifyCodeFragment()
                }
                fragment = secondaryFragment
                transaction.replace(R.id.fragment_container, fragment!!)
                currentFragment = fragment
            } else {
                val passcode = LockSettings.getInstance(this).passcode
                if (!TextUtils.isEmpty(passcode)) {
                    var fragment = currentFragment
                    if (fragment is PasscodeVerifyFragment) {
                        thirdFragment = fragment
                    }
                    if (thirdFragment == null) {
                        thirdFragment = PasscodeVerifyFragment()
                    }
                    fragment = thirdFragment
                    transaction.replace(R.id.fragment_container, fragment!!)
                    currentFragment = fragment
                } else {
                    // 两者都未设置 → 提示用户
                    val title = getString(R.string.dg2)
                    val message = getString(R.string.dfb)
                    val listener = UnlockListener(this)
                    val colorEnabled = true
                    val iconRes = R.drawable.icon_lock
                    MessageDialog2(this).apply {
                        context = this@UnlockActivity
                        this.title = title
                        this.message = message
                        positiveRes = R.string.reset_pass_success
                        negativeRes = -1
                        this.buttonListener = listener
                        this.iconRes = iconRes
                        this.colorEnabled = colorEnabled
                        show()
                    }
                }
            }
            LockStateManager.getInstance(this).cancel()
        }

        transaction.commitAllowingStateLoss()
    }

}
