// Stand-in for the Firebase entry object of firebase-common (not used from the registry here): the receiver
// of the per-product extension properties (Firebase.crashlytics, Firebase.remoteConfig).
package com.google.firebase

object Firebase
