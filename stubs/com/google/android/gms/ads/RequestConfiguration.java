// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (the ad service can't be had here).
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public static final class Builder {
        /**
         * The ids are dropped here, whereas the SDK keeps them in the configuration it builds.
         */
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
