/*
 * Mutable holder for one update result: version string, changelog, download URL and version code.
 * The two-argument constructor sets only the version and code, and the three-argument one sets
 * only the version, changelog and URL. Fields a constructor does not set stay null until a setter
 * fills them. UpdateCheckTask requires getVersion to contain a digit.
 */
package com.melvarex.model;

import java.net.URL;

public final class UpdateInfo {
    private String version;
    private String changelog;
    private URL downloadUrl;
    /**
     * Boxed, so it stays null when the object is built without a code.
     */
    private Integer versionCode;

    public UpdateInfo() {
    }

    public UpdateInfo(String version, Integer versionCode) {
        this.version = version;
        this.versionCode = versionCode;
    }

    public UpdateInfo(String version, String changelog, URL url) {
        this.version = version;
        this.downloadUrl = url;
        this.changelog = changelog;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getChangelog() {
        return this.changelog;
    }

    public final void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public final URL getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(URL url) {
        this.downloadUrl = url;
    }

    public final Integer getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
