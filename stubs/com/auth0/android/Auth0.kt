// Stands in for the Auth0 account settings object.
package com.auth0.android

class Auth0(clientId: String, domain: String)
