// Stands in for Firebase In-App Messaging's message model.
package com.google.firebase.inappmessaging.model

open class InAppMessage(val data: Map<String, String>?)

class Action(val actionUrl: String?)
