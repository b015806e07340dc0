/*
 * An open subclass of AppUtils that adds no members of its own.
 */
package util.sequence

import app.analytics.AppUtils

open class SequenceBase : AppUtils()
