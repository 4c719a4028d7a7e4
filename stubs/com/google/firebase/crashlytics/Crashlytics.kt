// Stand-in for the Crashlytics Kotlin extension (not served here): Firebase.crashlytics gives the one
// FirebaseCrashlytics instance.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
