// Stands for Firebase Auth: one instance per app (a), with its tenant id (b) and custom auth domain (c).
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    public final String a;
    public String b;
    public String c;

    protected FirebaseAuth(String a) {
        this.a = a;
    }

    public static synchronized FirebaseAuth getInstance(String appName) {
        return instances.computeIfAbsent(appName, FirebaseAuth::new);
    }

    /** Sets the tenant id. */
    public void g(String tenantId) {
        b = tenantId;
    }

    /** Sets the custom auth domain. */
    public void f(String domain) {
        c = domain;
    }
}
