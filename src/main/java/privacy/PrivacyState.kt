package privacy

import app.consent2.GdprConsent

/** Whether the user must still answer the consent (GDPR) form before ads: its last known status is "required". */
object PrivacyState {

    private const val STATUS_REQUIRED = 2

    @JvmStatic
    val needConsent: Boolean
        get() = GdprConsent.consentStatusCache == STATUS_REQUIRED
}
