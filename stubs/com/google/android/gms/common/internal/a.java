// Stand-in for Play services' BaseGmsClient under its shipped short name: h() hands out the
// service interface, f() the lowest Play services version the client needs.
package com.google.android.gms.common.internal;

public abstract class a<T> extends BaseGmsClient<T> {
    // Play services' own version code: what a client needs unless it asks for more
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    public T h() {
        return getService();
    }

    public int f() {
        return GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }
}
