/*
 * Carries the permission names to request: a Builder collects them through setPermissions, build()
 * hands that array to AcpOptions, and getPermissions returns it; without a setPermissions call the
 * array stays null.
 */
package com.cysabex;

/**
 * 权限申请参数
 */
public class AcpOptions {
    private String[] mPermissions;

    public AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions;

        /**
         * 需申请权限
         *
         * @param permissions 权限数组
         * @return Builder
         */
        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
