package com.google.android.gms.internal.base;

import h4.d;

public final class zaf {
    /**
     * Descriptor named CLIENT_TELEMETRY at version 1, the only entry of zab.
     */
    public static final d zaa = new d("CLIENT_TELEMETRY", 1L);
    public static final d[] zab = {zaf.zaa};
}
