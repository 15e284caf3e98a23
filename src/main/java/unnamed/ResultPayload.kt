package unnamed

import android.content.Intent

// An activity result (androidx ActivityResult): the result code and the returned intent.
class ResultPayload(@JvmField val resultCode: Int, @JvmField val data: Intent?)
