// Stand-in for the feedback library's exit reasons, which no AndroidX artifact holds (see FeedbackActivity).
package model;

/** What closed the feedback form. */
public enum ExitTrigger {
    BACK_BUTTON
}
