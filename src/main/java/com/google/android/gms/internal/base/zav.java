package com.google.android.gms.internal.base;

import h4.d;

public final class zav {
    /**
     * Descriptor named moduleinstall at version 7, the only entry of zab.
     */
    public static final d zaa = new d("moduleinstall", 7L);
    public static final d[] zab = {zav.zaa};
}
