/*
 * An ActivityBase built from an activity and a layout resource, adding nothing.
 */
package config

import android.app.Activity

class ActivityHost(activity: Activity, layoutRes: Int) : ActivityBase(activity, layoutRes)
