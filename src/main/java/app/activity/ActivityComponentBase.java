package app.activity;

/**
 * Collects the entry points an activity-level component implements.
 */
public abstract class ActivityComponentBase implements u9.ActivityForwarding,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        aa.GeneratedEntryPoint {}
