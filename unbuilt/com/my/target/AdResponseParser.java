/*
 * Turns an ad server response into a ParseResult. parseResponse checks the body's first characters
 * and takes one of two paths. VAST XML is walked element by element through a VastXmlParser: a
 * Wrapper adds a follow-up request to the root request's childRequests, and an InLine fills
 * banners, of which the first is wrapped into an AdSection with at most one companion. JSON is
 * read for the configured format's section, which leads to a mediation fallback, a follow-up
 * "additionalData" request, or a banner from BannerBuilder. The only state kept between calls is
 * mraidScript, which parseResponse sets and parseJson reads.
 */
package com.my.target;

import core.AdConfig2;
import core.AdLoader;
import core.AdRequest2;
import core.BaseBanner;
import core.BannerBuilder;
import core.FeedbackHelper;
import core.ItemResult;
import core.ParseResult;
import core.ParserConstants;
import core.ParserErrorCode;
import core.ResponseReporters;
import core.SdkLaunchEvent;
import core.AdItem;
import core.OmDataParser;
import core.ServiceStat;
import core.AdSection;
import core.EventTracker;
import core.ItemCollection;
import core.VastXmlParser;
import core.Banner;
import core.ImageBanner;
import core.AdditionalDataParser;
import app.analytics.ActivityRef;
import app.dispatch.ErrorReporter;
import app.log.DebugLog;
import measurement.ActivityCoverBinding;
import media.MediaItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Implements the MediationBannerParser listener so that it can pass itself as the callback when
 * the JSON path falls back to a mediation section.
 */
public final class AdResponseParser extends AbstractBannerParser implements MediationBannerParser.BannerParserListener {
    /**
     * Script text from the "mraid.js" key of the last JSON response seen by parseResponse, passed
     * to every BannerBuilder.parse call here. It starts as null and each JSON response overwrites
     * it. parseJson uses whatever value is held when it runs.
     */
    public String mraidScript;

    /**
     * Builds a single banner from an already parsed JSON object. When BannerBuilder returns null,
     * NO_BANNERS is reported and the method returns null, so callers must handle a null result.
     * Otherwise a new AdLoader holding the banner is returned.
     */
    @Override
    public final ParseResult parseJson(JSONObject root, AdRequest2 adRequest, AdConfig2 adConfig, ActivityRef activityRef, Context context) {
        BaseBanner videoBanner = new BannerBuilder(adRequest, adConfig, context).parse(root, mraidScript, activityRef);
        if (videoBanner == null) {
            activityRef.reportError(ParserErrorCode.NO_BANNERS);
            return null;
        }
        AdLoader adLoader = new AdLoader();
        adLoader.banner = videoBanner;
        return adLoader;
    }

    /**
     * Parses a raw response body and returns the AdLoader to keep using. A non-null
     * previousParseResult is reused and filled in rather than replaced. A null one is replaced by
     * a new AdLoader only when the VAST path finds banners or the JSON root can be read. The
     * method can therefore return null, for example for a VAST body with no banners and no earlier
     * result.
     */
    @Override
    public final ParseResult parseResponse(String response, AdRequest2 adRequest, ParseResult previousParseResult, AdConfig2 adConfig, AdResponse.AdResponseListener adResponseListener, AdResponse mraidBannerPackage, ArrayList mediaVideoBanners, ActivityRef activityRef, Context context) {
        // The cast assumes that any earlier result is an AdLoader; any other ParseResult type
        // fails here with ClassCastException.
        AdLoader adLoader = (AdLoader) previousParseResult; // nullable
        JSONObject root;
        // The body is trimmed only for the prefix check, and the XML parser reads the untrimmed
        // string. A body starting with "<VAST" or an XML declaration takes the VAST path; anything
        // else, including an empty body, is treated as JSON.
        String trim = response.trim();
        boolean isXmlResponse = trim.startsWith("<VAST") || trim.startsWith("<?xml");

        if (isXmlResponse) {
            // The VastXmlParser holds all state for this document: banners, impressions,
            // companions, trackers, stats, OM data, CTA text and the wrapper request. Its parse
            // methods fill these as the pull parser advances.
            VastXmlParser inlineParserComposite = new VastXmlParser(adConfig, adRequest);
            // This is the parser's own list, not a copy, so banners added while parsing are
            // visible here after the loop.
            ArrayList vastBanners = inlineParserComposite.banners;

            XmlPullParser newPullParser = Xml.newPullParser();
            parse:
            {
                try {
                    // With namespace processing off, getName returns element names as written,
                    // prefix included, so the name checks below compare raw tag names.
                    newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    newPullParser.setInput(new StringReader(response));
                } catch (Throwable error) {
                    ErrorReporter.logError(error, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                    break parse;
                }
                AdRequest2 rootRequest = inlineParserComposite.request;
                ArrayList vastRequests = rootRequest.impressionStats;

                // Impressions already carried by the incoming request are copied and appended to
                // this document's impression list. A chain of wrappers therefore keeps every
                // level's impressions and hands them on.
                ArrayList rootVastRequests = vastRequests != null ? new ArrayList(vastRequests) : null;
                ArrayList tagUrisList = inlineParserComposite.impressionStats;
                if (rootVastRequests != null) {
                    tagUrisList.addAll(rootVastRequests);
                }
                // Companion items already carried by the incoming request are likewise appended to
                // the companions this document collects.
                ArrayList javaScriptResources = rootRequest.companionBanners;
                ArrayList vastParsedAdRequestsList = inlineParserComposite.companionBanners;
                if (javaScriptResources != null) {
                    vastParsedAdRequestsList.addAll(javaScriptResources);
                }

                // Walks the top-level events until END_DOCUMENT (1) or the Integer.MIN_VALUE
                // sentinel; 2 is START_TAG. Only a VAST start tag is descended into, and other
                // events are stepped over with nextEvent.
                int next = VastXmlParser.currentEvent(newPullParser);
                while (next != 1 && next != Integer.MIN_VALUE) {
                    if (next == 2 && "VAST".equalsIgnoreCase(newPullParser.getName())) {
                        // Each nested loop runs while nextNestedEvent reports START_TAG, visiting
                        // the children of one level: Ad under VAST, then Wrapper or InLine under
                        // Ad, then their own children. Any unknown child is skipped whole.
                        while (VastXmlParser.nextNestedEvent(newPullParser) == 2) {
                            if (VastXmlParser.currentEvent(newPullParser) == 2 && "Ad".equals(newPullParser.getName())) {
                                while (VastXmlParser.nextNestedEvent(newPullParser) == 2) {
                                    if (VastXmlParser.currentEvent(newPullParser) == 2) {
                                        String elementName = newPullParser.getName();
                                        if ("Wrapper".equals(elementName)) {
                                            // The flag is overwritten for each Ad, so a later
                                            // InLine in the same document sets it back to false.
                                            inlineParserComposite.wrapper = true;
                                            DebugLog.log(null, "VastParser: VAST file contains wrapped ad information");
                                            int maxRedirectsCount = rootRequest.redirectCount;
                                            // Redirect depth limit. Each wrapper hop creates a
                                            // child request with redirectCount one higher.
                                            // Starting from 0, the child counts run from 1 to 5,
                                            // and a wrapper reached at count 5 is skipped without
                                            // reading its children.
                                            if (maxRedirectsCount < 5) {
                                                // If a wrapper holds several VASTAdTagURI elements,
                                                // only the last one read is kept.
                                                String adTagUri = null;
                                                while (VastXmlParser.nextNestedEvent(newPullParser) == 2) {
                                                    if (VastXmlParser.currentEvent(newPullParser) == 2) {
                                                        String childName = newPullParser.getName();
                                                        if ("Impression".equals(childName)) {
                                                            inlineParserComposite.parseImpression(newPullParser);
                                                        } else if ("Creatives".equals(childName)) {
                                                            inlineParserComposite.parseCreatives(newPullParser);
                                                        } else if ("Extensions".equals(childName)) {
                                                            inlineParserComposite.parseExtensions(newPullParser);
                                                        } else if ("VASTAdTagURI".equals(childName)) {
                                                            adTagUri = VastXmlParser.readText(newPullParser);
                                                        } else if ("AdVerifications".equals(childName)) {
                                                            inlineParserComposite.parseAdVerifications(newPullParser);
                                                        } else {
                                                            VastXmlParser.skip(newPullParser);
                                                        }
                                                    }
                                                }
                                                // Without a tag URI no follow-up request is created.
                                                // Impressions, creatives, extensions and
                                                // verifications read above stay in the parser state.
                                                if (adTagUri != null) {
                                                    // The request's own CTA text takes priority. The
                                                    // document's CTA text is used only when the
                                                    // request's is null or empty.
                                                    String ctaText = rootRequest.ctaText;
                                                    // The follow-up request points at the tag URI and
                                                    // inherits the accumulated impressions, companions,
                                                    // OM data and CTA text, so the next response in the
                                                    // chain receives them.
                                                    inlineParserComposite.wrapperRequest = new AdRequest2(adTagUri, null);
                                                    inlineParserComposite.wrapperRequest.redirectCount = maxRedirectsCount + 1;
                                                    inlineParserComposite.wrapperRequest.impressionStats = tagUrisList;
                                                    inlineParserComposite.wrapperRequest.omData = inlineParserComposite.omData;
                                                    if (TextUtils.isEmpty(ctaText)) {
                                                        ctaText = inlineParserComposite.ctaText;
                                                    }
                                                    inlineParserComposite.wrapperRequest.ctaText = ctaText;
                                                    inlineParserComposite.wrapperRequest.companionBanners = vastParsedAdRequestsList;
                                                    AdRequest2 postedAdRequest = inlineParserComposite.wrapperRequest;
                                                    // Playback and display settings are copied unchanged
                                                    // from the incoming request, so values fixed at the
                                                    // top of a chain carry through every hop.
                                                    postedAdRequest.allowClose = rootRequest.allowClose;
                                                    postedAdRequest.hasPause = rootRequest.hasPause;
                                                    postedAdRequest.allowSeek = rootRequest.allowSeek;
                                                    postedAdRequest.allowSkip = rootRequest.allowSkip;
                                                    postedAdRequest.allowTrackChange = rootRequest.allowTrackChange;
                                                    postedAdRequest.directLink = rootRequest.directLink;
                                                    postedAdRequest.openInBrowser = rootRequest.openInBrowser;
                                                    postedAdRequest.allowCloseDelay = rootRequest.allowCloseDelay;
                                                    postedAdRequest.allowReplay = rootRequest.allowReplay;
                                                    postedAdRequest.adChoices = rootRequest.adChoices;
                                                    postedAdRequest.advertisingLabel = rootRequest.advertisingLabel;
                                                    // This wrapper's stats and trackers are added first.
                                                    // The incoming request's stats are then merged, with
                                                    // -1.0f in the place where the InLine branch passes
                                                    // a banner's duration.
                                                    postedAdRequest.stats.addStats(inlineParserComposite.stats);
                                                    postedAdRequest.stats.trackers.addAll(inlineParserComposite.trackers);
                                                    postedAdRequest.stats.mergeFrom(rootRequest.stats, -1.0f);
                                                    AdRequest2 nextPostedAdRequest = inlineParserComposite.wrapperRequest;
                                                    // The follow-up request is only recorded in
                                                    // rootRequest.childRequests; a Wrapper produces no
                                                    // banner in this call.
                                                    rootRequest.childRequests.add(nextPostedAdRequest);
                                                } else {
                                                    DebugLog.log(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                }
                                            } else {
                                                // Past the limit, the whole Wrapper element is
                                                // skipped and parsing goes on with the next sibling.
                                                DebugLog.log(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                VastXmlParser.skip(newPullParser);
                                            }
                                        } else if ("InLine".equals(elementName)) {
                                            inlineParserComposite.wrapper = false;
                                            DebugLog.log(null, "VastParser: VAST file contains inline ad information.");
                                            // Children are handled as in the Wrapper branch,
                                            // except that VASTAdTagURI is not read here and falls
                                            // through to skip.
                                            while (VastXmlParser.nextNestedEvent(newPullParser) == 2) {
                                                if (VastXmlParser.currentEvent(newPullParser) == 2) {
                                                    String childName = newPullParser.getName();
                                                    if ("Impression".equals(childName)) {
                                                        inlineParserComposite.parseImpression(newPullParser);
                                                    } else if ("Creatives".equals(childName)) {
                                                        inlineParserComposite.parseCreatives(newPullParser);
                                                    } else if ("Extensions".equals(childName)) {
                                                        inlineParserComposite.parseExtensions(newPullParser);
                                                    } else if ("AdVerifications".equals(childName)) {
                                                        inlineParserComposite.parseAdVerifications(newPullParser);
                                                    } else {
                                                        VastXmlParser.skip(newPullParser);
                                                    }
                                                }
                                            }
                                            // Every banner in the list gets the shared data: the
                                            // request's stats merged using the banner's own
                                            // duration, CTA text with the same request-first
                                            // fallback, each document tracker re-added through
                                            // addTracker, the document stats and all companion
                                            // items. The list can also hold banners added by an
                                            // earlier Ad in the same document.
                                            for (int i = 0; i < vastBanners.size(); i++) {
                                                Banner banner = (Banner) vastBanners.get(i);
                                                ItemCollection itemCollection = banner.stats;
                                                itemCollection.mergeFrom(rootRequest.stats, banner.duration);
                                                String ctaText = rootRequest.ctaText;
                                                if (TextUtils.isEmpty(ctaText)) {
                                                    ctaText = inlineParserComposite.ctaText;
                                                }
                                                banner.ctaText = ctaText;
                                                Iterator trackerIterator = inlineParserComposite.trackers.iterator();
                                                while (trackerIterator.hasNext()) {
                                                    EventTracker eventTracker = (EventTracker) trackerIterator.next();
                                                    inlineParserComposite.addTracker(eventTracker.url, eventTracker.offset, banner);
                                                }
                                                itemCollection.addStats(inlineParserComposite.stats);
                                                Iterator companionIterator = vastParsedAdRequestsList.iterator();
                                                while (companionIterator.hasNext()) {
                                                    AdItem adItem = (AdItem) companionIterator.next();
                                                    banner.companionBanners.add(adItem);
                                                }
                                                // The accumulated impression list goes to index 0
                                                // only. For example, with three banners, indexes 1
                                                // and 2 receive none of these impressions.
                                                if (i == 0) {
                                                    itemCollection.addStats(tagUrisList);
                                                }
                                                // OM data is assigned, not merged, so the value last
                                                // set on the parser wins.
                                                banner.omData = inlineParserComposite.omData;
                                            }
                                        } else {
                                            VastXmlParser.skip(newPullParser);
                                        }
                                    }
                                }
                                continue;
                            } else if (VastXmlParser.currentEvent(newPullParser) == 2) {
                                VastXmlParser.skip(newPullParser);
                            }
                        }
                    }
                    next = VastXmlParser.nextEvent(newPullParser);
                }
            }
            // Only the first VAST banner is used. It becomes the video of a new AdSection, and the
            // method's adRequest, not the parser's request, supplies the overrides below.
            if (!vastBanners.isEmpty()) {
                // A previous AdLoader is reused, and its banner is replaced further down.
                if (adLoader == null) {
                    adLoader = new AdLoader();
                }
                Banner videoBanner = (Banner) vastBanners.get(0);
                AdSection videoBannerBaseBanner = new AdSection();
                videoBannerBaseBanner.ctaText = videoBanner.getCtaText();
                videoBannerBaseBanner.videoBanner = videoBanner;
                videoBannerBaseBanner.contentType = 1;
                videoBannerBaseBanner.attributes = videoBanner.attributes;
                videoBannerBaseBanner.title = videoBanner.getTitle();
                videoBannerBaseBanner.adChoices = adRequest.adChoices;
                // Each override applies only when the request value is non-null; otherwise the
                // banner keeps the value set during VAST parsing. allowClose, hasPause and
                // allowReplay go onto the video banner, while directLink and openInBrowser go onto
                // the section.
                Boolean allowClose = adRequest.allowClose;
                if (allowClose != null) {
                    videoBanner.allowClose = allowClose;
                }
                Boolean hasPause = adRequest.hasPause;
                if (hasPause != null) {
                    videoBanner.hasPause = hasPause;
                }
                Boolean allowReplay = adRequest.allowReplay;
                if (allowReplay != null) {
                    videoBanner.allowReplay = allowReplay;
                }
                Boolean directLink = adRequest.directLink;
                if (directLink != null) {
                    videoBannerBaseBanner.directLink = directLink;
                }
                Boolean openInBrowser = adRequest.openInBrowser;
                if (openInBrowser != null) {
                    videoBannerBaseBanner.openInBrowser = openInBrowser;
                }
                // A negative delay means no override. Zero is accepted, so a request delay of 0.0
                // replaces the banner's value.
                float allowCloseDelay = adRequest.allowCloseDelay;
                if (allowCloseDelay >= 0.0d) {
                    videoBanner.allowCloseDelay = allowCloseDelay;
                }
                // The section also receives the video's click and ctaClick stat items.
                ItemCollection bannerCollection = videoBanner.stats;
                videoBannerBaseBanner.stats.addStats((ArrayList) bannerCollection.getStats("click").items);
                videoBannerBaseBanner.stats.addStats((ArrayList) bannerCollection.getStats("ctaClick").items);
                adLoader.banner = videoBannerBaseBanner;
                // The section takes the video's OM data only when it has none of its own.
                if (videoBannerBaseBanner.omData == null) {
                    videoBannerBaseBanner.omData = videoBanner.omData;
                }
                // The loop runs over a copy of the companion list. The first companion with either
                // HTML or a resource URL is converted, with HTML taking priority within one item:
                // HTML gives an ImageBanner, and a URL gives an ItemResult holding one MediaItem
                // sized by the companion's width and height. Companions with neither are passed
                // over. The loop stops at the first match, so at most one companion is attached.
                Iterator adItemIterator = new ArrayList(videoBanner.companionBanners).iterator();
                BaseBanner adItemBanner = null;
                while (adItemIterator.hasNext()) {
                    AdItem adItem2 = (AdItem) adItemIterator.next();
                    ItemCollection adItemItemCollection = adItem2.stats;
                    if (adItem2.html != null) {
                        adItemBanner = new ImageBanner();
                        adItemBanner.id = adItem2.id;
                        String htmlContent = adItem2.html;
                        ((ImageBanner) adItemBanner).html = htmlContent;
                        ItemCollection adItemBannerItemCollection = adItemBanner.stats;
                        adItemBannerItemCollection.mergeFrom(adItemItemCollection, 0.0f);
                        adItemBanner.attributes = adItem2.attributes;
                    } else if (adItem2.resourceUrl != null) {
                        adItemBanner = new ItemResult();
                        adItemBanner.id = adItem2.id;
                        String resourceUrl = adItem2.resourceUrl;
                        if (resourceUrl != null) {
                            MediaItem videoBannerStream = MediaItem.create(adItem2.width, adItem2.height, resourceUrl);
                            ((ItemResult) adItemBanner).mediaItems.add(videoBannerStream);
                            ItemCollection adItemBannerItemCollection = adItemBanner.stats;
                            adItemBannerItemCollection.mergeFrom(adItemItemCollection, 0.0f);
                            adItemBanner.attributes = adItem2.attributes;
                        }
                    }
                    if (adItemBanner != null) {
                        videoBannerBaseBanner.companionBanner = adItemBanner;
                        break;
                    }
                }
            } else {
                // Any case with no banners is reported as VAST_EMPTY, including a failed setup.
                // adLoader stays as passed in, possibly null.
                activityRef.reportError(ParserErrorCode.VAST_EMPTY);
            }
        } else {
            // A null root is reported as INVALID_RESPONSE, and adLoader is then returned
            // unchanged, possibly null.
            root = AbstractBannerParser.readJson(response, adResponseListener, mraidBannerPackage, mediaVideoBanners, activityRef, ParserConstants.DEFAULT);
            if (root == null) {
                activityRef.reportError(ParserErrorCode.INVALID_RESPONSE);
            } else {
                if (adLoader == null) {
                    adLoader = new AdLoader();
                }
                // Stored before any section check, so even a response without a matching section
                // replaces the script that later parseJson calls use.
                this.mraidScript = root.optString("mraid.js");
                // The section key is the configured format. Fullscreen and rewarded formats accept
                // either key, trying "fullscreen" first. For example, a rewarded slot whose
                // response has only a "fullscreen" object still uses that object.
                String fullscreenOrRewarded = adConfig.format;
                JSONObject slotObject = null;
                if ("fullscreen".equals(fullscreenOrRewarded) || "rewarded".equals(fullscreenOrRewarded)) {
                    slotObject = root.optJSONObject("fullscreen");
                    if (slotObject == null) {
                        slotObject = root.optJSONObject("rewarded");
                    }
                } else {
                    slotObject = root.optJSONObject(fullscreenOrRewarded);
                }
                // No section: when mediation is enabled and a "mediation" object exists, its
                // parsed result is stored on adLoader, with this instance as the mediation
                // parser's listener. NO_SECTION is reported on every path of this branch, even
                // when a mediation result was stored.
                if (slotObject == null) {
                    if (adConfig.mediationEnabled) {
                        JSONObject mediationObjectRoot = root.optJSONObject("mediation");
                        if (mediationObjectRoot != null) {
                            MediationBannerParser mediationParser = new MediationBannerParser(this, adRequest, adConfig, context);
                            FeedbackHelper fallbackBanner = mediationParser.parse(mediationObjectRoot, activityRef);
                            if (fallbackBanner != null) {
                                adLoader.mediationResult = fallbackBanner;
                            }
                        }
                    }
                    activityRef.reportError(ParserErrorCode.NO_SECTION);
                } else {
                    // Only element 0 of "banners" is read, and later elements are ignored. A
                    // missing or empty array reports NO_BANNERS.
                    JSONArray banners = slotObject.optJSONArray("banners");
                    if (banners == null || banners.length() <= 0) {
                        activityRef.reportError(ParserErrorCode.NO_BANNERS);
                    } else {
                        JSONObject bannerObject = banners.optJSONObject(0);
                        // A first element that is not an object yields no banner and no error; the
                        // AdLoader is still returned.
                        if (bannerObject == null) {
                            // do nothing

                        } else if ("additionalData".equals(bannerObject.optString("type", ""))) {
                            AdRequest2 additionalDataPostedAdRequest = null;
                            AdditionalDataParser adDataParser = new AdditionalDataParser(adRequest, adConfig, context);
                            int maxRedirectsCount = adRequest.redirectCount;
                            // Same limit as for VAST wrappers: a parent already at redirect count
                            // 5 or more reports REDIRECT_LIMIT and creates no child.
                            if (maxRedirectsCount >= 5) {
                                activityRef.reportError(ParserErrorCode.REDIRECT_LIMIT);
                                DebugLog.log(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                            } else {
                                // The id falls back to the parent's id when the object has none.
                                // It appears in the missing-url message and is the id used for the
                                // stats.
                                int id = bannerObject.optInt("id", adRequest.id);
                                String url = bannerObject.optString("url");
                                if (!TextUtils.isEmpty(url)) {
                                    AdRequest2 additionalDataRequest = new AdRequest2(url, null);
                                    additionalDataRequest.redirectCount = maxRedirectsCount + 1;
                                    additionalDataRequest.id = id;
                                    // These three fields take the JSON value when present and
                                    // otherwise keep the default set by the new request's
                                    // constructor.
                                    additionalDataRequest.doAfter = bannerObject.optBoolean("doAfter", additionalDataRequest.doAfter);
                                    additionalDataRequest.doOnEmptyResponseFromId = bannerObject.optInt("doOnEmptyResponseFromId", additionalDataRequest.doOnEmptyResponseFromId);
                                    additionalDataRequest.midrollPoint = bannerObject.optBoolean("isMidrollPoint", additionalDataRequest.midrollPoint);
                                    // The settings below share one rule: the parent's value wins
                                    // when set, and JSON is read only when it is unset, meaning
                                    // null for Boolean or negative for numbers. For example, a
                                    // parent allowCloseDelay of -1 with JSON 2.5 gives 2.5, while
                                    // a parent value of 0 ignores the JSON.
                                    float adDelay = adRequest.allowCloseDelay;
                                    if (adDelay < 0.0f) {
                                        adDelay = (float) bannerObject.optDouble("allowCloseDelay", additionalDataRequest.allowCloseDelay);
                                    }
                                    additionalDataRequest.allowCloseDelay = adDelay;
                                    Boolean allowClose = adRequest.allowClose;
                                    // has() is checked first so that an absent key leaves the
                                    // value null; optBoolean alone would turn a missing key into
                                    // false.
                                    if (allowClose == null && bannerObject.has("allowClose")) {
                                        allowClose = Boolean.valueOf(bannerObject.optBoolean("allowClose"));
                                    }
                                    additionalDataRequest.allowClose = allowClose;
                                    Boolean pause = adRequest.hasPause;
                                    if (pause == null && bannerObject.has("hasPause")) {
                                        pause = Boolean.valueOf(bannerObject.optBoolean("hasPause"));
                                    }
                                    additionalDataRequest.hasPause = pause;
                                    Boolean allowSeek = adRequest.allowSeek;
                                    if (allowSeek == null && bannerObject.has("allowSeek")) {
                                        allowSeek = Boolean.valueOf(bannerObject.optBoolean("allowSeek"));
                                    }
                                    additionalDataRequest.allowSeek = allowSeek;
                                    Boolean allowSkip = adRequest.allowSkip;
                                    if (allowSkip == null && bannerObject.has("allowSkip")) {
                                        allowSkip = Boolean.valueOf(bannerObject.optBoolean("allowSkip"));
                                    }
                                    additionalDataRequest.allowSkip = allowSkip;
                                    Boolean allowTrackChange = adRequest.allowTrackChange;
                                    if (allowTrackChange == null && bannerObject.has("allowTrackChange")) {
                                        allowTrackChange = Boolean.valueOf(bannerObject.optBoolean("allowTrackChange"));
                                    }
                                    additionalDataRequest.allowTrackChange = allowTrackChange;
                                    Boolean openInBrowser = adRequest.openInBrowser;
                                    if (openInBrowser == null && bannerObject.has("openInBrowser")) {
                                        openInBrowser = Boolean.valueOf(bannerObject.optBoolean("openInBrowser"));
                                    }
                                    additionalDataRequest.openInBrowser = openInBrowser;
                                    Boolean directLink = adRequest.directLink;
                                    if (directLink == null && bannerObject.has("directLink")) {
                                        directLink = Boolean.valueOf(bannerObject.optBoolean("directLink"));
                                    }
                                    additionalDataRequest.directLink = directLink;
                                    Boolean allowReplay = adRequest.allowReplay;
                                    if (allowReplay == null && bannerObject.has("allowReplay")) {
                                        allowReplay = Boolean.valueOf(bannerObject.optBoolean("allowReplay"));
                                    }
                                    additionalDataRequest.allowReplay = allowReplay;
                                    Boolean allowBackButton = adRequest.allowBackButton;
                                    if (allowBackButton == null && bannerObject.has("allowBackButton")) {
                                        allowBackButton = Boolean.valueOf(bannerObject.optBoolean("allowBackButton"));
                                    }
                                    additionalDataRequest.allowBackButton = allowBackButton;
                                    Boolean automute = adRequest.automute;
                                    if (automute == null && bannerObject.has("automute")) {
                                        automute = Boolean.valueOf(bannerObject.optBoolean("automute"));
                                    }
                                    additionalDataRequest.automute = automute;
                                    Boolean autoplay = adRequest.autoplay;
                                    if (autoplay == null && bannerObject.has("autoplay")) {
                                        autoplay = Boolean.valueOf(bannerObject.optBoolean("autoplay"));
                                    }
                                    additionalDataRequest.autoplay = autoplay;
                                    int adServerDefaultStyle = adRequest.style;
                                    // style and clickArea: a negative parent value counts as
                                    // unset, and then the JSON value is used, or the new request's
                                    // default if the key is absent.
                                    if (adServerDefaultStyle < 0) {
                                        adServerDefaultStyle = bannerObject.optInt("style", additionalDataRequest.style);
                                    }
                                    additionalDataRequest.style = adServerDefaultStyle;
                                    int clickAreaNumber = adRequest.clickArea;
                                    if (clickAreaNumber < 0) {
                                        clickAreaNumber = bannerObject.optInt("clickArea", additionalDataRequest.clickArea);
                                    }
                                    additionalDataRequest.clickArea = clickAreaNumber;
                                    Boolean logErrors = adRequest.logErrors;
                                    if (logErrors == null && bannerObject.has("logErrors")) {
                                        logErrors = Boolean.valueOf(bannerObject.optBoolean("logErrors"));
                                    }
                                    additionalDataRequest.logErrors = logErrors;
                                    float pointPercent = adRequest.point;
                                    // point is read only when the parent's value is negative and
                                    // the key exists. A negative JSON value sends a "Bad value"
                                    // launch event and is normalised to -1.0f, so it stays unset.
                                    if (pointPercent < 0.0f && bannerObject.has("point")) {
                                        pointPercent = (float) bannerObject.optDouble("point");
                                        if (pointPercent < 0.0f) {
                                            SdkLaunchEvent currentEvent = SdkLaunchEvent.create("Bad value");
                                            currentEvent.message = "Wrong value -1.0 for point in additionalData object";
                                            currentEvent.slotId = adConfig.slotId;
                                            // Launch events name the request URL, falling back to
                                            // baseUrl when that URL is null.
                                            String id2 = adRequest.url;
                                            if (id2 == null) {
                                                id2 = adRequest.baseUrl;
                                            }
                                            currentEvent.url = id2;
                                            currentEvent.send(context);
                                            pointPercent = -1.0f;
                                        }
                                    }
                                    additionalDataRequest.point = pointPercent;
                                    float pointProbability = adRequest.pointP;
                                    if (pointProbability < 0.0f && bannerObject.has("pointP")) {
                                        pointProbability = (float) bannerObject.optDouble("pointP");
                                        // pointP must lie from 0 to 100 inclusive. For example,
                                        // 150 sends an event whose message includes 150.0, and the
                                        // value becomes -1.0f.
                                        if (pointProbability < 0.0f || pointProbability > 100.0f) {
                                            StringBuilder sb2 = new StringBuilder("Wrong value ");
                                            sb2.append(pointProbability);
                                            sb2.append(" for pointP in additionalData object");
                                            String message2 = sb2.toString();
                                            SdkLaunchEvent currentEvent2 = SdkLaunchEvent.create("Bad value");
                                            currentEvent2.message = message2;
                                            currentEvent2.slotId = adConfig.slotId;
                                            String id3 = adRequest.url;
                                            if (id3 == null) {
                                                id3 = adRequest.baseUrl;
                                            }
                                            currentEvent2.url = id3;
                                            currentEvent2.send(context);
                                            pointProbability = -1.0f;
                                        }
                                    }
                                    additionalDataRequest.pointP = pointProbability;
                                    ArrayList adRequestVastRequests = adRequest.impressionStats;
                                    // The parent's impressions are copied onto the child. The copy
                                    // becomes the child's list when the child has none; otherwise
                                    // it is appended. A null parent list leaves the child
                                    // unchanged.
                                    ArrayList vastRequests = adRequestVastRequests != null ? new ArrayList(adRequestVastRequests) : null;
                                    ArrayList additionalDataVastRequests = additionalDataRequest.impressionStats;
                                    if (additionalDataVastRequests == null) {
                                        additionalDataRequest.impressionStats = vastRequests;
                                    } else if (vastRequests != null) {
                                        additionalDataVastRequests.addAll(vastRequests);
                                    }
                                    ActivityCoverBinding additionalDataAdRoot = adRequest.omData;
                                    // A JSON "omdata" object is parsed with the parent's OM data
                                    // passed in. Without such an object, the child inherits the
                                    // parent's value as is.
                                    JSONObject omData = bannerObject.optJSONObject("omdata");
                                    if (omData != null) {
                                        ActivityCoverBinding omDataAdRoot = new OmDataParser(adConfig, adRequest.baseUrl, true, context).parse(additionalDataAdRoot, omData);
                                        additionalDataRequest.omData = omDataAdRoot;
                                    } else {
                                        additionalDataRequest.omData = additionalDataAdRoot;
                                    }
                                    // Each object in "serviceStatistics" is parsed. Non-object
                                    // entries and null parse results are skipped.
                                    JSONArray serviceStatistics = bannerObject.optJSONArray("serviceStatistics");
                                    if (serviceStatistics != null) {
                                        for (int i3 = 0; i3 < serviceStatistics.length(); i3++) {
                                            JSONObject statistic = serviceStatistics.optJSONObject(i3);
                                            if (statistic != null) {
                                                ServiceStat adDataServiceStat = adDataParser.parseStat(statistic, -1.0f, ResponseReporters.ADDITIONAL_DATA);
                                                if (adDataServiceStat != null) {
                                                    additionalDataRequest.serviceStats.add(adDataServiceStat);
                                                }
                                            }
                                        }
                                    }
                                    String idStr = String.valueOf(additionalDataRequest.id);
                                    // The object's regular stats go into the child request, keyed
                                    // by its id as a string.
                                    adDataParser.parseStats(additionalDataRequest.stats, bannerObject, idStr, -1.0f, ResponseReporters.ADDITIONAL_DATA);
                                    // The parent's adChoices wins. Otherwise a JSON "adChoices"
                                    // object is parsed, with error logging enabled unless the
                                    // resolved logErrors value is false. With neither, the child
                                    // gets null.
                                    DefaultPrefs additionalDataPrefs = adRequest.adChoices;
                                    if (additionalDataPrefs == null) {
                                        JSONObject adChoicesObject = bannerObject.optJSONObject("adChoices");
                                        if (adChoicesObject != null) {
                                            int slotId = adConfig.slotId;
                                            boolean logErrorsEnabled = logErrors == null || logErrors.booleanValue();
                                            ResponseReporters adResponseReporters = ResponseReporters.ADDITIONAL_DATA;
                                            String additionalDataUrl = additionalDataRequest.url;
                                            additionalDataPrefs = AdChoicesParser.parse(adChoicesObject, null, additionalDataUrl, slotId, logErrorsEnabled, adResponseReporters, context);
                                        }
                                    }
                                    additionalDataRequest.adChoices = additionalDataPrefs;
                                    String advertisingLabel = adRequest.advertisingLabel;
                                    if (advertisingLabel == null && bannerObject.has("advertisingLabel")) {
                                        advertisingLabel = bannerObject.optString("advertisingLabel");
                                    }
                                    additionalDataRequest.advertisingLabel = advertisingLabel;
                                    // Only a fully built request reaches this assignment; the
                                    // limit and missing-url paths leave the variable null.
                                    additionalDataPostedAdRequest = additionalDataRequest;
                                } else {
                                    // A missing or empty url reports MISSING_URL and sends a
                                    // "Required field" event that names the id. No child request
                                    // is created.
                                    activityRef.reportError(ParserErrorCode.MISSING_URL);
                                    StringBuilder sb3 = new StringBuilder("No url in additionalData Id = ");
                                    sb3.append(id);
                                    String message3 = sb3.toString();
                                    SdkLaunchEvent currentErrorCode = SdkLaunchEvent.create("Required field");
                                    currentErrorCode.message = message3;
                                    currentErrorCode.slotId = adConfig.slotId;
                                    String id4 = adRequest.url;
                                    if (id4 == null) {
                                        id4 = adRequest.baseUrl;
                                    }
                                    currentErrorCode.url = id4;
                                    currentErrorCode.send(context);
                                }
                            }
                            // Only the child request is recorded. This branch puts no banner on
                            // the AdLoader.
                            if (additionalDataPostedAdRequest != null) {
                                adRequest.childRequests.add(additionalDataPostedAdRequest);
                            }
                        } else {
                            // Any other first banner is built with the stored mraid script. A null
                            // result leaves the AdLoader's existing banner untouched, and unlike
                            // parseJson no NO_BANNERS error is reported here.
                            BaseBanner adBanner = new BannerBuilder(adRequest, adConfig, context).parse(bannerObject, mraidScript, activityRef);
                            if (adBanner != null) {
                                adLoader.banner = adBanner;
                            }
                        }
                    }
                }
            }
        }
        // Returned even after errors were reported. It is null only when no previous result was
        // given and neither path created an AdLoader.
        return adLoader;
    }
}
