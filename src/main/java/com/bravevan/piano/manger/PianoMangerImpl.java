/*
 * Starts a Composer metering request for an article view, sending article tags, the user token and
 * custom targeting variables. The variables come from affiliate info, the article's tags and
 * whether an email is stored. Of the listeners registered on each request, only the show-template
 * listener has an effect. When a template is shown to a user who is not subscribed, it broadcasts
 * an event on the notification bus to open the paywall. The constructor must set every injected
 * field, because the listener reads the user service and the bus only when Composer calls it back.
 */
package com.bravevan.piano.manger;

import android.content.Context;

import com.bravevan.affiliateinfo.AffiliateInfo;
import com.bravevan.events.LocalEvent;
import com.bravevan.events.NotificationsBus;
import com.bravevan.firebase.core.prefs.Prefs;
import com.bravevan.firebase.core.user.UserService;

import io.piano.android.composer.Composer;
import io.piano.android.composer.ExperienceExecuteListener;
import io.piano.android.composer.MeterActiveListener;
import io.piano.android.composer.MeterExpiredListener;
import io.piano.android.composer.NonSiteListener;
import io.piano.android.composer.ShowTemplateListener;
import io.piano.android.composer.exception.ComposerExceptionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PianoMangerImpl implements PianoManger {

    private static final String TAG = "PianoMangerImpl";

    Context mContext;

    Prefs mPreferenceUtils;

    NotificationsBus mNotificationsBus;

    UserService mUserService;

    AffiliateInfo mAffiliateInfo;

    private ComposerExceptionListener composerExceptionListener = e -> {
        // Picks the cause's message when there is a cause, otherwise the exception's own; either
        // value is discarded.
        if (e.getCause() == null) {
            e.getMessage();
        } else {
            e.getCause().getMessage();
        }
    };

    private ExperienceExecuteListener experienceExecuteListener = execute -> {
    };


    private NonSiteListener nonSiteListener = site -> {
    };

    private MeterActiveListener meterActiveListener = active -> {
    };

    private MeterExpiredListener meterExpiredListener = expired -> {
    };

    /**
     * Runs once for each template Composer shows; subscribers get nothing, and anyone else
     * triggers OpenPayWall with the template's container selector.
     */
    private final ShowTemplateListener SHOW_TEMPLATE_LISTENER = template -> {
        if (!mUserService.isUserSubscribed()) {
            mNotificationsBus.broadcast(new LocalEvent.OpenPayWall(template.containerSelector));
        }
    };

    public PianoMangerImpl(Context context,
                           Prefs preferenceUtils,
                           NotificationsBus notificationsBus,
                           UserService userService,
                           AffiliateInfo affiliateInfo) {
        this.mContext = context;
        this.mPreferenceUtils = preferenceUtils;
        this.mNotificationsBus = notificationsBus;
        this.mUserService = userService;
        this.mAffiliateInfo = affiliateInfo;
    }

    @Override
    public void trackMeter(String articleUrl, List<String> tags) {
        // Custom variables sent to Composer; most flags are the strings "1" or "0", for example
        // tags ["@subex-insider"] give subscriber_exclusive "0" and subex_insider "1".
        Map<String, String> map = new HashMap<>();
        // The ad app name is used both as its own key with value "1" and as the value of
        // "app_name".
        map.put(mAffiliateInfo.getAdAppName(), "1");
        // tags must not be null; contains compares whole tag strings exactly.
        map.put("subscriber_exclusive", tags.contains("@subscriberexclusive") ? "1" : "0");
        map.put("app_name", mAffiliateInfo.getAdAppName());
        map.put("subex_insider", tags.contains("@subex-insider") ? "1" : "0");
        map.put("logged_in", checkIfLoggedIn());
        // Each call builds and executes a new Composer, so the listeners are attached again for
        // every article.
        new Composer(mContext, mAffiliateInfo.getPianoAid(), false)
                .url(articleUrl)
                .tags(tags)
                .customVariables(map)
                .addListener(SHOW_TEMPLATE_LISTENER)
                .addListener(meterActiveListener)
                .addListener(meterExpiredListener)
                .addListener(experienceExecuteListener)
                .addListener(nonSiteListener)
                .addExceptionListener(composerExceptionListener)
                .userToken(mPreferenceUtils.getPianoToken())
                .execute();
    }

    private String checkIfLoggedIn() {
        // getEmail must not return null; any non-empty stored email counts as logged in, and the
        // result is reported as "yes" or "no" rather than "1" or "0".
        if (!mPreferenceUtils.getEmail().isEmpty()) {
            return "yes";
        } else {
            return "no";
        }
    }
}
