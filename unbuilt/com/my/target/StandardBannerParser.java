/*
 * Turns ad-server JSON into a StandardBanner for standard HTML banner formats. parseBannerResponse
 * parses a full response string and stores its "mraid.js" script in the mraidScript field. It then
 * picks the section for the configured format, with fallbacks between "standard" and its sized
 * variants, and builds a banner from the first entry of that section's "banners" array. When no
 * section matches, it can hand a "mediation" section to MediationBannerParser. parseAd builds a
 * banner from a single banner object, and both paths share parseStandardBanner, which reads
 * mraidScript, so a script stored by an earlier parseBannerResponse call on the same instance also
 * reaches later parseAd calls.
 */
package com.my.target;

import core.AdConfig2;
import core.AdRequest2;
import core.BannerFieldParser;
import core.BannerFieldType;
import core.BannerParseResult;
import core.FeedbackHelper;
import core.ParseResult;
import core.ParserConstants;
import core.ParserErrorCode;
import core.SdkLaunchEvent;
import core.StandardBanner;

import app.analytics.ActivityRef;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandardBannerParser extends AbstractBannerParser implements MediationBannerParser.BannerParserListener {

    /**
     * When non-empty, parseStandardBanner injects this script into each banner source and marks
     * the banner as "mraid".
     */
    public String mraidScript;

    /**
     * Returns a BannerParseResult holding the banner built by parseStandardBanner, or null after
     * reporting JSON_ERROR or INVALID_BANNER to activityRef.
     */
    @Override
    public final ParseResult parseAd(JSONObject adJsonConfig, AdRequest2 adRequest, AdConfig2 adConfig, ActivityRef activityRef, Context context) {
        // Wraps the banner the way a response section looks; a failure means the JSON is unusable
        try {
            JSONArray array = new JSONArray();
            array.put(adJsonConfig);

            JSONObject bannersJsonObject = new JSONObject();

            bannersJsonObject.put("banners", array);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put(adConfig.format, bannersJsonObject);
        } catch (Throwable t) {
            activityRef.reportError(ParserErrorCode.JSON_ERROR);
            return null;
        }

        ParseResult bannerParseResult = new BannerParseResult();

        StandardBanner standardBanner = parseStandardBanner(adJsonConfig, adRequest, adConfig, activityRef, context);

        // Any null from parseStandardBanner is reported here as INVALID_BANNER, in addition to a
        // NO_SOURCE that parseStandardBanner may already have reported.
        if (standardBanner == null) {
            activityRef.reportError(ParserErrorCode.INVALID_BANNER);
            return null;
        }

        BannerParseResult result = (BannerParseResult) bannerParseResult;

        result.banner = standardBanner;

        return bannerParseResult;
    }

    /**
     * Returns null after reporting INVALID_RESPONSE, NO_SECTION or INVALID_BANNER; otherwise the
     * result holds either a banner or a mediation section.
     */
    @Override
    public final ParseResult parseBannerResponse(String jsonString, AdRequest2 adRequest, ParseResult parseResult, AdConfig2 adConfig, AdResponse.AdResponseListener listener, AdResponse adResponse, ArrayList list, ActivityRef activityRef, Context context) {
        BannerParseResult bannerParseResult = (BannerParseResult) parseResult;

        JSONObject jsonObjectFromResp = AbstractBannerParser.parseResponse(jsonString, listener, adResponse, list, activityRef, ParserConstants.STANDARD);

        if (jsonObjectFromResp == null) {
            activityRef.reportError(ParserErrorCode.INVALID_RESPONSE);

            return null;
        }

        // A caller-supplied result is filled in place, so its existing hasAdditionalAds value
        // survives unless the section's settings override it.
        if (bannerParseResult == null) {
            bannerParseResult = new BannerParseResult();
        }

        // Set before any banner is parsed because parseStandardBanner reads this field; optString
        // returns an empty string for a missing key, so a response without the key clears a script
        // kept from an earlier response.
        this.mraidScript = jsonObjectFromResp.optString("mraid.js");

        String adType = adConfig.format;
        JSONObject bannerJsonConfigObject = null;

        // Sized standard formats fall back to the generic "standard" section and vice versa
        switch (adType) {
            // The generic "standard" section wins when present; a response holding both "standard"
            // and "standard_320x50" uses "standard".
            case "standard_320x50" :
                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard");

                if (bannerJsonConfigObject != null) {
                    break;
                } else {
                    bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard_320x50");
                }

                break;
            case "standard_728x90" :
                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard");

                if (bannerJsonConfigObject != null) {
                    break;
                }

                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard_728x90");

                break;
            // Tries "standard", then "standard_320x50", then "standard_728x90", taking the first
            // one present.
            case "standard" :
                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard");

                if (bannerJsonConfigObject == null) {
                    bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard_320x50");
                }

                if (bannerJsonConfigObject != null) {
                    break;
                }

                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject("standard_728x90");

                break;
            // Any other format reads only the section named exactly as adConfig.format.
            default:
                bannerJsonConfigObject = jsonObjectFromResp.optJSONObject(adType);

                break;
        }

        // Mediation is tried only when no section matched and mediation is enabled; a null
        // FeedbackHelper from the mediation parser falls through to NO_SECTION.
        if (bannerJsonConfigObject == null) {
            if (adConfig.mediationEnabled) {
                JSONObject mediationJsonConfig = jsonObjectFromResp.optJSONObject("mediation");

                if (mediationJsonConfig != null) {

                    // This parser is passed in as the mediation parser's listener.
                    MediationBannerParser mediationBannerParser = new MediationBannerParser(this, adRequest, adConfig, context);

                    FeedbackHelper feedbackHelper = mediationBannerParser.parse(mediationJsonConfig, activityRef);

                    if (feedbackHelper != null) {
                        // On the mediation path, the returned result carries mediationSection and
                        // no banner.
                        bannerParseResult.mediationSection = feedbackHelper;
                        return bannerParseResult;
                    }
                }
            }

            activityRef.reportError(ParserErrorCode.NO_SECTION);

            return null;

        } else {
            JSONArray bannersJsonArray = bannerJsonConfigObject.optJSONArray("banners");

            // A missing or empty "banners" array rejects the whole response.
            if (bannersJsonArray == null || bannersJsonArray.length() <= 0) {
                activityRef.reportError(ParserErrorCode.INVALID_BANNER);

                return null;
            }

            JSONObject jsonObject = bannerJsonConfigObject.optJSONObject("settings");

            if (jsonObject != null) {
                // When "settings" lacks the key, the value already in the result is kept.
                bannerParseResult.hasAdditionalAds = jsonObject.optBoolean("hasAdditionalAds", bannerParseResult.hasAdditionalAds);
            }

            if (bannersJsonArray.length() <= 0) {
                activityRef.reportError(ParserErrorCode.INVALID_BANNER);

                return null;
            }

            // Only the first banner entry is parsed and later ones are ignored; an entry that is
            // not an object gives null and INVALID_BANNER.
            JSONObject zeroBanner = bannersJsonArray.optJSONObject(0);
            StandardBanner standardBanner = null;

            if (zeroBanner != null) {
                standardBanner = parseStandardBanner(zeroBanner, adRequest, adConfig, activityRef, context);
            }

            if (standardBanner == null) {
                activityRef.reportError(ParserErrorCode.INVALID_BANNER);

                return null;
            }

            bannerParseResult.banner = standardBanner;

            return bannerParseResult;
        }
    }

    /**
     * Fills common fields through BannerFieldParser, accepts only type "html", then applies
     * timeout, source and MRAID handling; returns null for another type or a missing source.
     */
    public final StandardBanner parseStandardBanner(JSONObject adJsonConfig, AdRequest2 adRequest, AdConfig2 adConfig, ActivityRef activityRef, Context context) {
        BannerFieldParser fieldParser = new BannerFieldParser(adRequest, adConfig, context);

        StandardBanner banner = new StandardBanner();

        // Kept when the JSON has no "timeout" or gives a value below 5.
        banner.timeout = 60;

        String mraidScript = this.mraidScript;
        fieldParser.parseCommonFields(adJsonConfig, banner);

        // trackErrors, filled in by parseCommonFields, decides whether the "Required field" events
        // below are sent.
        boolean logErrors = banner.trackErrors;
        if (!"html".equals(banner.type)) {
            Tracer.d("StandardAdBannerParser: Standard banner with unsupported type " + banner.type, null);
            return null;
        }

        // For example, "timeout": 3 keeps 60 and, with trackErrors set, sends "Wrong banner
        // timeout: 3"; "timeout": 10 sets 10. optInt returns 0 for a non-numeric value, which is
        // handled as too small.
        if (adJsonConfig.has("timeout")) {
            int timeout = adJsonConfig.optInt("timeout");
            if (timeout < 5) {
                String message = "Wrong banner timeout: " + timeout;
                String id = banner.id;

                if (logErrors) {
                    // The request id is preferredId, or defaultId when preferredId is null.
                    String c = adRequest.preferredId;
                    if (c == null) {
                        c = adRequest.defaultId;
                    }

                    SdkLaunchEvent event = SdkLaunchEvent.create("Required field");
                    event.message = message;
                    event.slotId = adConfig.slotId;
                    event.bannerId = id;
                    event.requestId = c;
                    event.send(context);
                }
            } else {
                banner.timeout = timeout;
            }
        }

        String source = BannerFieldParser.readField(adJsonConfig, activityRef, BannerFieldType.SOURCE);
        // Unlike a bad timeout, which is only logged, a missing or empty source rejects the
        // banner.
        if (TextUtils.isEmpty(source)) {
            activityRef.reportError(ParserErrorCode.NO_SOURCE);

            String id = banner.id;

            if (logErrors) {
                String c = adRequest.preferredId;
                if (c == null) {
                    c = adRequest.defaultId;
                }

                SdkLaunchEvent event = SdkLaunchEvent.create("Required field");
                event.message = "Banner has no source field";
                event.slotId = adConfig.slotId;
                event.bannerId = id;
                event.requestId = c;
                event.send(context);
            }

            return null;
        }

        // mraidJs is set whenever a script exists, but the type becomes "mraid" only when
        // injectMraid returns a non-null source; otherwise the original source is kept.
        if (!TextUtils.isEmpty(mraidScript)) {
            banner.mraidJs = mraidScript;

            String moment = BannerFieldParser.injectMraid(mraidScript, source);

            if (moment != null) {
                source = moment;

                banner.source = source;

                banner.type = "mraid";
            }
        }

        // Runs only when processingOptions is present, and applies to the MRAID-injected source as
        // well.
        if (banner.processingOptions != null) {
            source = HtmlSourceProcessor.process(source);
        }

        // Assigned again so that the processed source is the one stored, even when injection
        // already set it.
        banner.source = source;

        return banner;
    }

}
