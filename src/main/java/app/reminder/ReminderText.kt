package app.reminder

data class ReminderText(
    val id: Int,
    val reminderTitle: String,
    val reminderMsg: String,
    val textFirstType: Int,
    val textSecondType: Int,
    val img: Int,
    val emoji: String,
    val emojiLowestVersion: Int,
) {

    constructor(
        reminderTitle: String,
        reminderMsg: String,
        id: Int,
        textFirstType: Int,
        textSecondType: Int,
        img: Int,
    ) : this(id, reminderTitle, reminderMsg, textFirstType, textSecondType, img, "", 0)
}
