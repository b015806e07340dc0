package app.iap.ui

import strings.StringUtils

import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

class RetentionTitleFormatter() : Function1<String, Any?>
{
    override fun invoke(p1: String): Any?
    {
        IapRetentionActivity.START_STATE
        return StringUtils.convert(p1)
    }
}
