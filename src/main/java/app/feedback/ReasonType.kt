package app.feedback

import java.io.Serializable

data class ReasonType(
    val content: String,
    var selected: Boolean = false
) : Serializable {
    // The reason's text under the name the feedback screen reads
    val text: String
        get() = content
}
