// Stand-in for Play services' BaseGmsClient: a client of one bound service, which hands out the
// service interface built over the binder it was connected with; getMinApkVersion() gives the
// lowest Play services version the client needs.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class BaseGmsClient<T> {
  // Play services' own version code: what a client needs unless it asks for more
  public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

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

  public int getMinApkVersion() {
    return GOOGLE_PLAY_SERVICES_VERSION_CODE;
  }

  protected abstract T createServiceInterface(IBinder binder);
}
