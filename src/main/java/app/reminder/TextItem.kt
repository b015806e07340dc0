package app.reminder

class TextItem {
    var key: String = ""
    var value: String = ""
    var type: String = ""
    var extra: String = ""
}
