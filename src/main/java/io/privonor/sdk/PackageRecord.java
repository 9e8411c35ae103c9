package io.privonor.sdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

/**
 * Information about an installed package.
 * Equality is based on the package name and the install time.
 */
final class PackageRecord extends BasePrivonorModel {
    /**
     * Only packageName and installedAt take part in equals and hashCode.
     */
    private String packageName;
    private long installedAt;
    private int flags;
    private long secondsSum;

    /**
     * Sets the package name, the install time and the system flag from the package info.
     * @param info the package info
     */
    public void fromPackageInfo(PackageInfo info) {
        packageName = info.packageName;
        installedAt = info.firstInstallTime;


        // A system package gets bit 0x04. Other bits set earlier through setFlags are kept.
        if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            flags |= 0x04;
        }
    }

    /**
     * Checks if we persist this package: flag 8 must be set, or flag 2 together
     * with a positive seconds sum.
     * @return does the filter allow to add this package to db
     */
    public boolean isUsageAllowed() {
        // 0xa & ~2 equals 8, so the first test checks bit 8 only. Example: flags 2 with secondsSum
        // 0 gives false; flags 2 with secondsSum 5 gives true.
        return ((flags & 0xa & ~2) != 0)
                || (((flags & 2) != 0) && secondsSum > 0);
    }

    /**
     * Checks whether flag 1 or the 0x04 system bit is set.
     * @return is flag 1 or bit 0x04 set
     */
    public boolean isSystemApp() {
        // Tests bit 1 and the 0x04 bit that fromPackageInfo sets.
        return (flags & (1 | 0x04)) != 0;
    }

    /**
     * Sets the name for the package.
     * @param packageName the full package name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Sets when the package has been installed saved in milli-seconds from epoch time.
     * @param installedAt milli-seconds from epoch
     */
    public void setInstalledAt(long installedAt) {
        this.installedAt = installedAt;
    }

    /**
     * Set the bitmask flags for the package.
     * @param value int bitmask
     */
    public void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Sets spent time in seconds for this package.
     * @param value seconds
     */
    public void setSecondsSum(long value) {
        this.secondsSum = value;
    }

    /**
     * Returns the sum of seconds spent.
     * @return seconds
     */
    public long getSecondsSum() {
        return secondsSum;
    }

    /**
     * Returns the name of the package.
     * @return a package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the flags.
     * @return an int bitmask
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Returns the installed date.
     * @return the date as a long (epoch) value
     */
    public long getInstalledAt() {
        return installedAt;
    }

    /**
     * Converts the values into a {@link Bundle}
     *
     * @return new bundle object
     */
    Bundle toBundle() {
        Bundle out = new Bundle(4);
        out.putString("package_name", packageName);
        out.putLong("installed_at", installedAt);
        out.putInt("flags", flags);
        out.putLong("seconds_sum", secondsSum);
        return out;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || PackageRecord.class != obj.getClass()) {
            return false;
        }

        final PackageRecord other = (PackageRecord) obj;

        // A null packageName throws here; the same applies in hashCode.
        return installedAt == other.installedAt
                && packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        int result = packageName.hashCode();
        // Folds the 64-bit time into 32 bits in the same way as Long.hashCode.
        result = 31 * result + (int) (installedAt ^ (installedAt >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
