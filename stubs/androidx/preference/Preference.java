package androidx.preference;

import android.content.Context;

/** Stands for androidx Preference: a is its context. */
public class Preference {
    public final Context a;

    public Preference(Context a) {
        this.a = a;
    }
}
