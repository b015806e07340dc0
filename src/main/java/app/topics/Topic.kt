package app.topics

/** Topic is a composite class with three attributes.  (TaxonomyVersion, ModelVersion and TopicCode)  */
data class Topic(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val topicCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false
        return (this.taxonomyVersion == other.taxonomyVersion
                && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode)
    }

    override fun hashCode(): Int {
        var result = taxonomyVersion.hashCode()
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + topicCode.hashCode()
        return result
    }

    override fun toString(): String {
        // Topic Object Output Format: "Topic { TaxonomyVersion=, ModelVersion=, TopicCode= }";
        return "Topic { " + "TaxonomyVersion=" + taxonomyVersion + ", " + "ModelVersion=" +
                modelVersion + ", " + "TopicCode=" + topicCode + " }"
    }
}
