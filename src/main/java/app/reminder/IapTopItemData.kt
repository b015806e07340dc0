package app.reminder

data class IapTopItemData(
    val title: String,
    val contentCover: Int,
    val bgId: Int,
    val type: Int,
    var status: Int,
)
