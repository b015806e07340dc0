package app.topics

import java.util.HashSet
import java.util.Objects

/** Type-safe representation of the Topic API Response.  */
data class TopicList(val topics: List<Topic>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicList) return false
        if (topics.size != other.topics.size) return false
        val topics1: Set<Topic> = HashSet(topics)
        val topics2: Set<Topic> = HashSet(other.topics)
        return topics1 == topics2
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
