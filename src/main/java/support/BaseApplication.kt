package support

import android.app.Application

/** The Application base of the app's App class. */
open class BaseApplication : Application()
