// Stand-in for Play services' BaseGmsClient: a client of one bound service, which hands out the
// service interface built over the binder it was connected with.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class BaseGmsClient<T> {
  private IBinder binder;
  private T service;

  /** Called when the service connection delivers its binder; null on disconnect. */
  public void onServiceConnected(IBinder binder) {
    synchronized (this) {
      this.binder = binder;
      this.service = null;
    }
  }

  public T getService() {
    synchronized (this) {
      if (binder == null) {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
      }
      if (service == null) {
        service = createServiceInterface(binder);
      }
      return service;
    }
  }

  protected abstract T createServiceInterface(IBinder binder);
}
