package app.topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

/** Topics API client that uses the base request conversion. */
@SuppressLint("NewApi", "ClassVerificationFailure")
class BasicTopicsClient  (mTopicsManager: TopicsManager) :
    TopicsClient  (mTopicsManager)
