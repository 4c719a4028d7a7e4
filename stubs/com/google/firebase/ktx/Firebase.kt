// Stand-in for the older Firebase KTX entry object (not served here): the receiver of Firebase.crashlytics
// in com.google.firebase.crashlytics.ktx.
package com.google.firebase.ktx

object Firebase
