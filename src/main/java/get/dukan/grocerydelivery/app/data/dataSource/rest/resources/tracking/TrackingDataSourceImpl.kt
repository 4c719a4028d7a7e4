/*
 * Wraps Firebase Auth and the Realtime Database in callbackFlow streams. Sign-in and token lookup
 * each emit one value and then keep their flow open until the collector cancels. Driver updates
 * stay live: a value listener on the driver's node under deliveries pushes each decoded location
 * until collection stops, and the listener is then removed.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TrackingDataSourceImpl(
  private val database: FirebaseDatabase,
) : TrackingDataSource {
  /**
   * Taken from the default Firebase app rather than injected, so sign-in state is shared with the
   * rest of the app.
   */
  private val auth = FirebaseAuth.getInstance()

  override fun firebaseLogin(customToken: String): Flow<Result<Unit?>> =
    callbackFlow {
      // An already signed-in user skips sign-in, but success then carries null instead of Unit, so
      // the value cannot be relied on to tell the two paths apart.
      if (auth.currentUser != null) {
        trySendBlocking(Result.success(null))
      } else {
        auth
          .signInWithCustomToken(customToken)
          .addOnCompleteListener { task ->
            val exception = task.exception
            if (task.isSuccessful) {
              trySend(Result.success(Unit))
            } else {
              // A failed task without an exception still yields a Throwable, so the failure result
              // is never empty.
              trySend(Result.failure(exception ?: IllegalStateException("Custom token sign-in was cancelled")))
            }
          }
      }
      // Nothing is unregistered on close.
      awaitClose { }
    }

  override fun getDriverTrackingUpdates(driverId: String): Flow<Result<DriverLocationDto?>> =
    callbackFlow {
      val deliveriesRef = database.reference.child("deliveries")
      val driverRef = deliveriesRef.child(driverId)
      driverRef.orderByKey().equalTo(driverId);

      val postListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
          // A snapshot with no data decodes to null and is skipped, so a missing node emits
          // nothing rather than a null result.
          snapshot.getValue(DriverLocationDto::class.java)?.let { location ->
            trySendBlocking(Result.success(location))
          }
        }

        // A cancelled listener, for example on a permission denial, is reported as a failure, but
        // the flow itself stays open.
        override fun onCancelled(error: DatabaseError) {
          trySendBlocking(Result.failure(error.toException()))
        }
      }

      // Firebase calls onDataChange once with the current value right after registration, then
      // again on each change under this node.
      driverRef.addValueEventListener(postListener)
      // Removing the listener when collection stops ends callbacks into the closed channel.
      awaitClose { driverRef.removeEventListener(postListener) }
    }

  override fun getFirebaseAuthToken(): Flow<String?> =
    callbackFlow {
      try {
        val firebaseUser = auth.currentUser
        // getIdToken(false) reuses the cached ID token and refreshes it only when it has expired.
        if (firebaseUser != null) {
          // Emits null when the listener chain could not be registered
          firebaseUser.getIdToken(false)
            .addOnSuccessListener { tokenResult -> trySend(tokenResult.token) }
            .addOnFailureListener { exception ->
              trySend(null)
            }
            ?: trySend(null)
        } else {
          // No signed-in user yields null, the same as a failed token fetch or a thrown exception.
          trySend(null)
        }
      } catch (e: Exception) {
        trySend(null)
      }

      // As with sign-in, the single value is followed by an open flow until the collector cancels.
      awaitClose { }
    }

  companion object
}
