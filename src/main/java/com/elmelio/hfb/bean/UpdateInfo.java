/*
 * Holds update details as four strings: version, a force-update flag, a description and a package
 * address. The force flag is kept as text rather than a boolean, so callers must compare its
 * string value themselves.
 */
package com.elmelio.hfb.bean;

public class UpdateInfo {

    private String version;
    private String forceUpdate;
    private String desc;
    private String packageUrl;

    public String getDesc() {
        return desc;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
