// Stands in for Auth0 Lock: a plain sign-in dialog (email, password) that issues credentials for the email entered.
package com.auth0.android.lock

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import org.json.JSONObject
import java.util.Base64
import java.util.Date
import java.util.UUID

class LockException(message: String) : Exception(message)

abstract class AuthenticationCallback {
    abstract fun onAuthentication(credentials: Credentials)
    abstract fun onCanceled()
    abstract fun onError(error: LockException)
}

class Lock private constructor(private val context: Context, private val callback: AuthenticationCallback, private val closable: Boolean) {

    /**
     * This never contacts Auth0: the password is not checked, and any non-blank email signs in.
     */
    fun show() {
        val email = EditText(context).apply {
            id = android.R.id.text1
            hint = "Email"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val password = EditText(context).apply {
            id = android.R.id.text2
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(password)
        }
        val builder = AlertDialog.Builder(context).setTitle("Log in").setView(form).setCancelable(closable)
            .setPositiveButton("Log in", null)
            .setOnCancelListener { callback.onCanceled() }
        if (closable) builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val address = email.text.toString().trim()
            if (address.isEmpty()) {
                email.error = "Enter your email"
            } else {
                dialog.dismiss()
                callback.onAuthentication(credentialsFor(address))
            }
        }
    }

    private fun credentialsFor(email: String): Credentials {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // sub is a name-based UUID of the email, so the same email always gives the same user id.
        val claims = JSONObject().put("sub", "auth0|" + UUID.nameUUIDFromBytes(email.toByteArray())).put("email", email)
        // The token is unsigned (alg none, with an empty signature part), unlike a real Auth0 id
        // token.
        val idToken = listOf("""{"alg":"none"}""", claims.toString()).joinToString(".", postfix = ".") {
            encoder.encodeToString(it.toByteArray())
        }
        val day = 24 * 60 * 60 * 1000L
        return Credentials(idToken, UUID.randomUUID().toString(), UUID.randomUUID().toString(), Date(System.currentTimeMillis() + day))
    }

    class Builder internal constructor(private val callback: AuthenticationCallback) {
        private var closable = false

        /**
         * These builder options are ignored here.
         */
        fun withScheme(scheme: String) = this
        fun closable(closable: Boolean) = apply { this.closable = closable }
        fun withScope(scope: String) = this
        fun useLabeledSubmitButton(useLabeledSubmitButton: Boolean) = this
        fun loginAfterSignUp(login: Boolean) = this
        fun withAuthenticationParameters(parameters: Map<String, Any>) = this
        fun setDefaultDatabaseConnection(connectionName: String) = this
        fun build(context: Context) = Lock(context, callback, closable)
    }

    companion object {
        @JvmStatic
        fun newBuilder(account: Auth0, callback: AuthenticationCallback) = Builder(callback)
    }
}
