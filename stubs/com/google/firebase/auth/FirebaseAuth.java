// Stands for Firebase Auth: one instance per app, with its tenant id and custom auth domain.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    public final String appName;
    public String tenantId;
    public String customAuthDomain;

    protected FirebaseAuth(String appName) {
        this.appName = appName;
    }

    public static synchronized FirebaseAuth getInstance(String appName) {
        return instances.computeIfAbsent(appName, FirebaseAuth::new);
    }

    /** Sets the tenant id. */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /** Sets the custom auth domain. */
    public void setCustomAuthDomain(String domain) {
        customAuthDomain = domain;
    }
}
