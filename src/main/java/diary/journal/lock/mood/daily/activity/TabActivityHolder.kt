package diary.journal.lock.mood.daily.activity

class TabActivityHolder(val callback: TabActivity.DismissCallback)
