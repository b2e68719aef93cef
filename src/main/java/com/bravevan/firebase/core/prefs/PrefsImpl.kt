/*
 * Backs each Prefs property with one SharedPreferences entry keyed by the name of a PrefKeys
 * constant. Getters read the entry with a fallback, and setters write it through the androidx edit
 * helper. Nothing is cached, so every read goes to SharedPreferences and every assignment is its
 * own edit. The night-mode fallback reads the current system configuration through the stored
 * Context.
 */
package com.bravevan.firebase.core.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import com.bravevan.firebase.core.prefs.keys.PrefKeys

/**
 * The caller supplies the SharedPreferences instance, so the file the values live in is chosen
 * outside this class; context is read only for the night-mode default.
 */
class PrefsImpl(
    val context: Context,
    private val sharedPreferences: SharedPreferences
) : Prefs {

    /**
     * Fallback for string getters whose key was never written or has been removed.
     */
    private companion object {
        @Deprecated("")
        private const val DEFAULT_TOKEN = ""
    }

    /**
     * This getter has no elvis fallback, unlike most string getters here. Assigning null removes
     * the key, so later reads return DEFAULT_TOKEN again.
     */
    override var email: String?
        get() = sharedPreferences.getString(PrefKeys.USER_EMAIL_CODE_KEY.name, DEFAULT_TOKEN)
        set(value) {
            // edit without a commit argument applies asynchronously: the in-memory value changes
            // at once and the disk write follows later. Because each assignment opens its own
            // editor, setting several properties is not one atomic change.
            sharedPreferences.edit {
                putString(PrefKeys.USER_EMAIL_CODE_KEY.name, value)
            }
        }

    /**
     * getString returns a platform type, so the elvis keeps this non-null String from ever
     * surfacing null.
     */
    override var uid: String
        get() = sharedPreferences.getString(PrefKeys.USER_UID_CODE_KEY.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.USER_UID_CODE_KEY.name, value)
            }
        }

    override var pianoToken: String?
        get() = sharedPreferences.getString(PrefKeys.USER_PIANO_TOKEN.name, DEFAULT_TOKEN)
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.USER_PIANO_TOKEN.name, value)
            }
        }

    override var subscriptionStatus: Boolean
        get() = sharedPreferences.getBoolean(PrefKeys.SUBSCRIPTION_STATUS.name, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(PrefKeys.SUBSCRIPTION_STATUS.name, value)
            }
        }

    /**
     * Stored under the FORCE_INSTALL_AT_EVERY_UPDATE key, not a key named after the property, and
     * reads 0 until first written.
     */
    override var version: Int
        get() = sharedPreferences.getInt(PrefKeys.FORCE_INSTALL_AT_EVERY_UPDATE.name, 0)
        set(value) {
            sharedPreferences.edit {
                putInt(PrefKeys.FORCE_INSTALL_AT_EVERY_UPDATE.name, value)
            }
        }

    /**
     * Declared nullable, but the elvis means reads never return null: writing null deletes the
     * entry, and the next read gives DEFAULT_TOKEN. The three Auth0 string properties below behave
     * the same way.
     */
    override var auth0IdToken: String?
        get() = sharedPreferences.getString(PrefKeys.AUTH0_ID_TOKEN.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AUTH0_ID_TOKEN.name, value)
            }
        }

    override var auth0ProfileId: String?
        get() = sharedPreferences.getString(PrefKeys.AUTH0_PROFILE_ID.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AUTH0_PROFILE_ID.name, value)
            }
        }

    override var auth0RefreshToken: String?
        get() = sharedPreferences.getString(PrefKeys.AUTH0_REFRESH_TOKEN.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AUTH0_REFRESH_TOKEN.name, value)
            }
        }

    override var auth0AccessToken: String?
        get() = sharedPreferences.getString(PrefKeys.AUTH0_ACCESS_TOKEN.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AUTH0_ACCESS_TOKEN.name, value)
            }
        }

    /**
     * Reads 0L until a value is stored; auth0ExpireAt below uses the same default.
     */
    override var configurationLastModified: Long
        get() = sharedPreferences.getLong(PrefKeys.CONFIGURATION_LAST_MODIFIED.name, 0L)
        set(value) {
            sharedPreferences.edit {
                putLong(PrefKeys.CONFIGURATION_LAST_MODIFIED.name, value)
            }
        }

    override var auth0ExpireAt: Long
        get() = sharedPreferences.getLong(PrefKeys.AUTH0_EXPIRES_AT.name, 0L)
        set(value) {
            sharedPreferences.edit {
                putLong(PrefKeys.AUTH0_EXPIRES_AT.name, value)
            }
        }

    /**
     * Until a value is stored, the default is recomputed from the system UI mode on every read.
     * After the first write the stored flag wins, and system theme changes no longer affect it.
     * For example, with nothing stored and the device in night mode, reads return true.
     */
    override var nightModeEnabled: Boolean
        get() = sharedPreferences.getBoolean(
            PrefKeys.NIGHT_MODE_ENABLED.name,
            isDarkMode(context)
        )
        set(value) {
            sharedPreferences.edit {
                putBoolean(PrefKeys.NIGHT_MODE_ENABLED.name, value)
            }
        }

    override var adsUserInformation: Boolean
        get() = sharedPreferences.getBoolean(PrefKeys.AD_USER_INFORMATION.name, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(PrefKeys.AD_USER_INFORMATION.name, value)
            }
        }

    /**
     * Non-null like uid, so an absent key reads as DEFAULT_TOKEN.
     */
    override var dateOfFirstInstall: String
        get() = sharedPreferences.getString(PrefKeys.DATE_OF_INSTALL.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(
                    PrefKeys.DATE_OF_INSTALL.name,
                    value
                )
            }
        }

    override var firstVersionInstalled: String
        get() = sharedPreferences.getString(PrefKeys.FIRST_VERSION_INSTALL.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(
                    PrefKeys.FIRST_VERSION_INSTALL.name,
                    value
                )
            }
        }

    override var activePromotionDate: String
        get() = sharedPreferences.getString(PrefKeys.CAMPAIGN_DATE_OF_ACTIVE.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(
                    PrefKeys.CAMPAIGN_DATE_OF_ACTIVE.name,
                    value
                )
            }
        }

    override var activePromotionId: String
        get() = sharedPreferences.getString(PrefKeys.CAMPAIGN_ID.name, DEFAULT_TOKEN)
            ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.CAMPAIGN_ID.name, value)
            }
        }

    /**
     * The fallback here is a fixed literal instead of DEFAULT_TOKEN, and it is repeated after the
     * elvis so that the non-null type holds.
     */
    override var debugAffiliate: String
        get() = sharedPreferences.getString(PrefKeys.AFFILIATE_DEBUG.name, "sample-affiliate.example")
            ?: "sample-affiliate.example"
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AFFILIATE_DEBUG.name, value)
            }
        }

    /**
     * Its default matches debugAffiliate's without the trailing suffix, but the two are stored
     * under separate keys, so changing one leaves the other as it was.
     */
    override var debugAffiliateWithoutCom: String
        get() = sharedPreferences.getString(
            PrefKeys.AFFILIATE_WITHOUT_COM_DEBUG.name,
            "sample-affiliate"
        ) ?: "sample-affiliate"
        set(value) {
            sharedPreferences.edit {
                putString(PrefKeys.AFFILIATE_WITHOUT_COM_DEBUG.name, value)
            }
        }

    /**
     * promotionOpenDate and isPromotionOpened use separate keys written by separate edits, so
     * nothing here keeps them consistent with each other.
     */
    override var promotionOpenDate: String
        get() = sharedPreferences.getString(
            PrefKeys.CAMPAIGN_IS_DISPLAYED_DATE.name,
            DEFAULT_TOKEN
        ) ?: DEFAULT_TOKEN
        set(value) {
            sharedPreferences.edit {
                putString(
                    PrefKeys.CAMPAIGN_IS_DISPLAYED_DATE.name,
                    value
                )
            }
        }

    override var isPromotionOpened: Boolean
        get() = sharedPreferences.getBoolean(PrefKeys.CAMPAIGN_IS_DISPLAYED.name, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(PrefKeys.CAMPAIGN_IS_DISPLAYED.name, value)
            }
        }

    // Anything other than an explicit "night no" counts as dark mode.
    private fun isDarkMode(context: Context): Boolean {
        // Masking with UI_MODE_NIGHT_MASK drops the UI-mode type bits. For uiMode 0x21 (type
        // normal plus night yes), 0x21 and 0x30 gives 0x20, which matches UI_MODE_NIGHT_YES.
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                return true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                return false
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                return true
            }
        }
        // This is reached for a masked value outside the three constants, such as 0x30. Because
        // the when is a statement, this return is needed for the function to compile.
        return true
    }
}
