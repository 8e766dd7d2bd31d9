/*
 * Lists the two app groups, each pairing the label shown to users with a string key.
 */
package mw.co.tnm.tnmapplauncher.utils;

public enum AppGroup {
    /**
     * Each key is spelled exactly like the constant's name().
     */
    TNM_APPS("TNM Apps", "TNM_APPS"),
    CHALLENGE_APPS("Other Apps","CHALLENGE_APPS");

    private String displayName;
    private String key;

    AppGroup(String displayName, String key) {
        this.displayName = displayName;
        this.key = key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKey(){
        return key;
    }
}
