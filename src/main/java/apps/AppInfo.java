/*
 * Plain mutable holder; packageName starts empty, other fields at Java defaults.
 */
package apps;

/**
 * One installed app shown in the overlay list.
 */
public final class AppInfo {
    public String packageName = "";
    public String appName;
    public long firstInstallTime;
    public int appType;
}
