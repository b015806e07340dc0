package app.reminder

class ResourceItem {
    var label: String = ""
    var url: String = ""
    var detail: String = ""
}
