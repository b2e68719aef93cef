// Stands in for the Firebase KTX entry object.
package com.google.firebase.ktx

object Firebase
