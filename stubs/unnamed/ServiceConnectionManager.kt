// Stands in for Firebase Messaging's WithinAppServiceConnection: binds the app's messaging service
// (action com.google.firebase.MESSAGING_EVENT) and hands it the queued intents. A send's task
// completes when the service is done with the intent, or at once when binding fails.
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Queues each intent and hands it to the bound Receiver in order: the first send starts the bind,
 * and all queued tasks are finished at once when binding fails or the binder is not a Receiver.
 * Unlike Firebase Messaging's class, no timeout finishes an intent that the service never
 * completes, so that intent's task can stay pending.
 */
class ServiceConnectionManager(context: Context) : ServiceConnection {
    // The binder of the messaging service: processes one intent.
    fun interface Receiver {
        fun process(intent: Intent): Task<Any?>
    }

    @JvmField
    val context: Context = context.applicationContext ?: context

    private val queue = ArrayDeque<Pair<Intent, TaskCompletionSource<Void?>>>()
    private var receiver: Receiver? = null
    private var binding = false

    @Synchronized
    fun send(intent: Intent): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        queue.addLast(intent to source)
        flush()
        return source.task
    }

    private fun flush() {
        while (queue.isNotEmpty()) {
            val bound = receiver
            if (bound == null) {
                if (!binding) {
                    binding = true
                    val started = try {
                        context.bindService(
                            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName),
                            this, Context.BIND_AUTO_CREATE
                        )
                    } catch (e: SecurityException) {
                        false
                    }
                    if (!started) {
                        Log.e("FirebaseMessaging", "binding to the service failed")
                        binding = false
                        finishAll()
                    }
                }
                return
            }
            val (intent, source) = queue.removeFirst()
            bound.process(intent).addOnCompleteListener { source.trySetResult(null) }
        }
    }

    private fun finishAll() {
        while (queue.isNotEmpty()) {
            queue.removeFirst().second.trySetResult(null)
        }
    }

    @Synchronized
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binding = false
        if (service !is Receiver) {
            Log.e("FirebaseMessaging", "Invalid service connection: $service")
            finishAll()
            return
        }
        receiver = service
        flush()
    }

    @Synchronized
    override fun onServiceDisconnected(name: ComponentName?) {
        receiver = null
        flush()
    }
}
