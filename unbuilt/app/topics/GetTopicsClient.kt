package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import app.measurement.RequestBuilders

/** Topics API client that passes the SDK name and the observation flag to the platform request. */
@SuppressLint("NewApi", "ClassVerificationFailure")
class GetTopicsClient(mTopicsManager: TopicsManager) :
    TopicsClient(mTopicsManager) {
    override fun buildTopicsRequest(topicsRequest: TopicsRequest): GetTopicsRequest {
        return RequestBuilders.newTopicsRequestBuilder()
            .setAdsSdkName(topicsRequest.adsSdkName)
            .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
            .build()
    }
}
