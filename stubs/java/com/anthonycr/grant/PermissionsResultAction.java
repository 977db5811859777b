// Stand-in for the Grant library (com.anthonycr.grant): what to do once requested permissions
// are granted, or when one is denied.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
