/*
 * Read-only role data given to a login plugin. With no setters and no constructor arguments, the
 * instance SysaRiaSDK.login creates keeps roleServerId at 0 and every string null.
 */
package com.sysaria.sdk.base.model;

public class SZRoleInfo {
    private int roleServerId;
    private String serverName, roleName, roleId, vipLevel, roleLevel;

    public int getRoleServerId() {
        return roleServerId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
