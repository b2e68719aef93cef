// Stands in for Auth0 credentials; the user profile is read from the id token's claims.
package com.auth0.android.result

import org.json.JSONObject
import java.util.Base64
import java.util.Date

class UserProfile(val id: String, val email: String?)

class Credentials(val idToken: String, val accessToken: String, val refreshToken: String?, val expiresAt: Date) {
    val user: UserProfile
        get() {
            val claims = JSONObject(String(Base64.getUrlDecoder().decode(idToken.split('.')[1])))
            return UserProfile(claims.getString("sub"), claims.optString("email").ifEmpty { null })
        }
}
