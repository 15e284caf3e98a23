/*
 * Passes each boolean state change to every Registrant whose active flag is set. It holds
 * Registrant.LOCK throughout and walks a copy of the INSTANCES values, not the live map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateBroadcaster implements StateListener {
   public static final AtomicReference callbackRef = new AtomicReference();

   @Override
   public final void onStateChanged(boolean state) {
      synchronized(Registrant.LOCK) {
         Iterator iterator = (new ArrayList(Registrant.INSTANCES.values())).iterator();

         while(iterator.hasNext()) {
            Registrant registrant = (Registrant)iterator.next();
            if (registrant.active.get()) {
               registrant.applyState(state);
            }
         }

      }
   }
}
