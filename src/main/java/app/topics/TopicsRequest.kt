package app.topics

/** Client-side representation of a topics request. */
data class TopicsRequest(
    val adsSdkName: String,
    val shouldRecordObservation: Boolean
) {
    constructor() : this("", false)

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation
    }

    class Builder
}
