package diary.journal.lock.mood.daily.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.my.target.common.MyTargetActivity

import diary.journal.lock.mood.daily.activity.SplashActivity
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import java.util.Properties
import java.util.Stack

import app.util3.AnalyticsLogger
import billing.SubscriptionManager
import cache.CacheState
import cache.FallbackCrashHandler
import app.callback.TaskRunnable
import app.cloud.AppPrefs
import app.util5.PrefsHelper as CloudPrefsHelper
import app.cloud.CloudUtil
import app.cloud.DiaryRepository
import component.ComponentRegistry
import dispatch.ContextTask
import app.dispatch3.DispatchTask
import firebase.FirebaseAppInfo
import app.base2.GuideBaseActivity
import app.handlers.AppHandlers
import app.util5.ActivityStack
import app.util5.PrefsHelper
import language.DefaultLanguageSelection
import language.LanguageItem
import language.LanguageRegistry
import locale.LocaleHelper
import lock.LockSettings
import report.ErrorReporter
import session.SessionTracker
import app.startup.StartupInitializer
import app.callback2.ConfigManager
import app.base.CrashHandler
import app.dispatch3.StartupTask
import support.BaseApplication
import text.StringDecoder
import app.tracking.AppContextHolder
import app.tracking.DeviceId
import app.tracking.EventLogger
import app.tracking.InitUserIdJob
import app.util.CommonHelper
import app.analytics.AppUtils

class App:BaseApplication() {
    lateinit var  activities: ArrayList<Activity>
    var startedCount = UNSET_VALUE
    var fromBackground = false //标记是否来自后台
    var backgroundTime:Long = 0  //进入后台的时间 毫秒
    companion object{
        public const val UNSET_VALUE = 0
        @JvmStatic
        fun isDrawingError(throwable: Throwable?):Boolean  {
            if (throwable == null) return false
            val message = throwable.message
            val stacktrace = Log.getStackTraceString(throwable)

            val isRemoteServiceException = throwable.javaClass.simpleName.contains("RemoteServiceException") || message != null && message.contains("can't deliver broadcast")
            if (isRemoteServiceException) return true // 我们认为这是一种绘制错误

            return (stacktrace.contains("BaseCanvas.throwIfCannotDraw")
                    || stacktrace.contains("RecordingCanvas.throwIfCannotDraw")
                    || stacktrace.contains("BaseRecordingCanvas.drawBitmap")
                    || stacktrace.contains("BitmapDrawable.draw")
                    || stacktrace.contains("ImageView.onDraw")
                    || stacktrace.contains("View.draw")
                    || stacktrace.contains("View.updateDisplayListIfDirty")
                    || (message != null && message.contains("Canvas"))
                    || (message != null && message.contains("bitmap"))
                    || (throwable is RuntimeException && stacktrace.contains("draw")))
        }
    }
    override fun  attachBaseContext( baseContext: Context ) { var baseContext: Context = baseContext
        val va = try {
            val property  = Properties();
            val inputStream = baseContext.assets.open("app_languages.properties");
            property.load(inputStream)
            if (property.containsKey("languages")){
                property.getProperty("languages");
            }else{
                "";
            }
         }  catch (e:Throwable) {
            e.printStackTrace();
            ""
        }
        var index = -1;
        val current = Locale.getDefault();
        val defLanguage = current.language; //获取当前系统默认语言
        if (!TextUtils.isEmpty(va) && !TextUtils.isEmpty(defLanguage)){
            try {
                val languages =va.split(", ");
                for (i in languages.indices){
                    if (defLanguage == languages[i]){
                        index = i;
                        break;
                    }
                }
            } catch (e:Exception) {
                e.printStackTrace();
            }
        }
        val callback = LocaleHelper.callback;
        var languages: DefaultLanguageSelection? = null
        if (index != -1){
            var sp:SharedPreferences?= null;
            try {
                sp = baseContext.getSharedPreferences("language_sp", Context.MODE_PRIVATE);
            } catch (e:Exception) {
                e.printStackTrace();
            }
            try {
                //如果解析上次多语言为空， 则获取系统当前语言，同时这个保存这个系统默认语言
                val hasCompat =( sp?.getBoolean("hasCompatOldLanguage", false ) ?:false);
                if(!hasCompat && sp != null){
                    sp.edit()?.putBoolean("hasCompatOldLanguage", true)?.commit();
                }
                if(!hasCompat){
                    languages = DefaultLanguageSelection( index);
                }
            } catch (e:Exception) {
                e.printStackTrace();
            }

        }


// init 当前支持语言
        if(va.length == 0){
            Log.e("MultiLanguageUtil", "language list can not be empty！");
        }
        else{

            //解析，支持语言列表
            val sL = va.replace("\"", "").replace("'", "");
            val  ss = sL.split(",");
            val state= LocaleHelper.state();
            val items = java.util.ArrayList<LanguageItem>();

            //解析要添加的语言code
            val strings : List<String> ;
            val destination =  ArrayList<String>(ss.size)
            for (item in ss) destination.add(item.trim())
            strings =  destination;

            //通过语言code，得到语言名称
            for (i in strings.indices){
                val code = strings.get(i);
                val lg =LanguageRegistry.languages.firstOrNull{it.code == code};
                if (lg == null){
                    Log.e("MultiLanguageUtil", "code:$code no support,add failed");
                }
                if (lg != null){
                    items.add(lg);
                }
            }
            //保存到加载的数据中
            state.items.clear();
            state.items.addAll(items);



            var sp:SharedPreferences?= null;
            try {
                sp = baseContext.getSharedPreferences("language_sp", Context.MODE_PRIVATE);
            } catch (e:Exception) {
                e.printStackTrace();
            }
            var savedSelect = ""
            try {
                //解析当前语言  例如  "zh"
                savedSelect =sp?.getString("languageSel", "") ?:"";
            } catch (e:Exception) {
                e.printStackTrace();
            }
            if (savedSelect != ""  && LocaleHelper.findLanguage(savedSelect) == null){
                Log.w("MultiLanguageUtil", "selected language："+ savedSelect +"has deleted");
                CommonHelper.saveLanguageSelection(baseContext,"");//set invalid
                LocaleHelper.state().selected ="";
            }
            else{

                Log.d("MultiLanguageUtil", "has selected："+savedSelect);
                LocaleHelper.state().selected = savedSelect;
            }

            if(LocaleHelper.state().selected == "" && languages != null){
                Log.e("MultiLanguageUtil", "current no select language,initIndexIfNone");
                LocaleHelper.initIndex(languages.index,baseContext);
            }
            //方法初始化完语言集合后， 第二部调用下面这句， 这样才会生效
            baseContext = LocaleHelper.wrapContext(baseContext);
        }
        super.attachBaseContext(baseContext)
    }

    @Keep
    fun mzNightModeUseOf():Int{
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, defaultHandler))
        val appContext= applicationContext
        AppUtils.appContext = appContext;
        Thread(StartupTask(this, 0)).start()
        try{
            SessionTracker.getInstance().initialized = true
            var isFirstLaunch = false
            try {
                isFirstLaunch =
                    (ConfigManager.getInstance().getConfig().installTime == -1L
                            || ConfigManager.getInstance().getConfig().launchCount == 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            StartupInitializer.start()
            if (isFirstLaunch) {
                AnalyticsLogger.logFirstLaunch(this)
            }
            FirebaseAppInfo.initialize(this)
        }catch (e:Exception){
            e.printStackTrace()
        }

        val config = EventLogger.RemoteConfigBuilder()
        config.enabled = false
        val prefs = CloudUtil.getPrefs(this);
        val firebaseCache = prefs.getString("firebase_user_id", "")
        val appContext_A= AppContextHolder

        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw java.lang.RuntimeException("only main thread call this init task");
        }
        val mainAppContext = getApplicationContext()
        AppContextHolder.appContext = mainAppContext
        AppContextHolder.appContext
        val appContext_B = ComponentRegistry.helper;
        val startupContext = AppContextHolder.appContext;

        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (originalHandler !is FallbackCrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(FallbackCrashHandler(originalHandler));
        }
        CacheState.executor.execute(ContextTask(startupContext, 1));
        try {
            FirebaseAppInfo.ensureInitialized()
        } catch (ex: java.lang.IllegalStateException) {
            try {
                FirebaseAppInfo.initialize(AppContextHolder.appContext)
            } catch (e:Throwable) {
                ex.printStackTrace()
            }
        }

        var deviceId = "";
        val packageName = AppContextHolder.appContext.packageName
        val activityManager = AppContextHolder.appContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val runningAppProcesses = activityManager?.runningAppProcesses
        val runningAppProcessInfo = if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            runningAppProcesses.firstOrNull{it != null && it.pid == Process.myPid()}
        } else {
            null
        }
        if (runningAppProcessInfo != null) {
            deviceId = runningAppProcessInfo.processName
        } else {
            // fall back to the process name from /proc when the process list gives no match
            var processName: String? = null
            try {
                val bufferedReader = BufferedReader(FileReader(File("/proc/" + Process.myPid() + "/cmdline")))
                processName = bufferedReader.readLine()
                bufferedReader.close()
                if (processName != null) {
                    processName = processName.trim { it <= ' ' }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                processName = null
            }
            if (processName != null) {
                deviceId = processName
            }
        }

        if (packageName == deviceId) {
            DeviceId.cachedDeviceId = firebaseCache
            StringDecoder.launch(AppContextHolder.scope, null, { InitUserIdJob() }, 3)
        }
        config.enabled = true
        try {
            EventLogger.remoteConfig = config
            ErrorReporter.getInstance().init()
        } catch (e:Exception) {
            e.printStackTrace()
        }
        activities = java.util.ArrayList()
        registerActivityLifecycleCallbacks(object : LifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activities != null && !activities.contains(activity)) {
                    activities.add(activity)
                }
                Log.e("MultiDexApplication", "onActivityCreated = $activity")
                ActivityStack.getInstance()
                if (ActivityStack.activityStack == null) {
                    ActivityStack.activityStack = Stack<Activity>()
                }
                ActivityStack.activityStack.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                fromBackground = startedCount == 0
                ++startedCount
            }

            override fun onActivityResumed(activity: Activity) {
                if (activities.size > 1 || activity !is DiaryActivity) {
                    DiaryRepository.getInstance().inForeground = true
                }

                if (fromBackground) {
                    fromBackground = false
                    PrefsHelper.saveValue(
                        activity,
                        "BaseApp",
                        "switch_to_the_foreground"
                    )
                    if (activity !is SplashActivity && activity !is AdActivity && activity !is MyTargetActivity && activity !is AudienceNetworkActivity) {
                        val activityName = activity.javaClass.getSimpleName()
                        StringDecoder.decode("", "")
                        if (!(activityName.startsWith(StringDecoder.decode("", ""), false) && activityName.endsWith(
                                StringDecoder.decode("", "")))
                            && activity !is GuideBaseActivity && DiaryRepository.getInstance().hasResumed) {


                            val bgTime = System.currentTimeMillis();
                            AppUtils .logCommon(
                                "BaseApp",
                                "backstageTime: " + (bgTime - (backgroundTime)) / 1000
                            )

                            if (DiaryRepository.getInstance().hasPendingDispatch) {
                                Handler().post(DispatchTask(1, this, activity))
                            } else if (LockSettings.load(this@App).enabled) {
                                if (!AppPrefs.isOpenFiveMinuteFree(activity)) {
                                    UnlockActivity.launch(activity, 50001, false, 0)
                                } else {
                                    val lastStart =
                                        CloudPrefsHelper.getPrefs(this@App)
                                            .getLong(
                                                "switch_background_time",
                                                0
                                            )
                                    if (System.currentTimeMillis() - lastStart > 5 * 60 * 1000L) {
                                        UnlockActivity.launch(activity,
                                            50001,
                                            false,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                DiaryRepository.getInstance().hasPendingDispatch = false
                DiaryRepository.getInstance().hasResumed = true
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                --startedCount
                if (startedCount == 0) {
                    backgroundTime = System.currentTimeMillis();
                    AppUtils .logCommon("BaseApp", "backstageTime: $backgroundTime")
                    PrefsHelper.saveValue(activity, "BaseApp", "switch_to_the_background")

                    val lastStart = System.currentTimeMillis()
                    CloudPrefsHelper.getPrefs(this@App)
                        .edit()
                        .putLong("switch_background_time", lastStart)
                        .apply()

                    DiaryRepository.getInstance().inForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activities != null && activities.contains(activity)) {
                    activities.remove(activity)
                }
                ActivityStack.getInstance()
                if (activity != null) {
                    ActivityStack.activityStack.remove(activity)
                }
            }


        })

        SubscriptionManager.instance.addProductId("diary.journal.lock.mood.daily.monthly")
        SubscriptionManager.instance.addProductId("diary.journal.lock.mood.daily.yearly")
        SubscriptionManager.instance.addProductId("diary.journal.lock.mood.daily.yearly1")
        SubscriptionManager.instance.addProductId("diary.journal.lock.mood.daily.yearly3")
        val lifetimeId = arrayOf("diary.journal.lock.mood.daily.membership.lifetime")[0]
        val inAppIds = SubscriptionManager.inAppIds
        if (!inAppIds.contains(lifetimeId)) {
            inAppIds.add(lifetimeId)
        }
        SubscriptionManager.instance.addProductId("diary.journal.lock.mood.daily.yearly2")

        val handler = AppHandlers.handler
        AppUtils.logCommon("CloudUtil", "updateConfig")
        Thread(TaskRunnable(this, 2))
            .start()
    }

    /** The activity callbacks App registers; the lock check it posts reads the app back through [outer]. */
    abstract inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        val outer: App get() = this@App
    }
}
