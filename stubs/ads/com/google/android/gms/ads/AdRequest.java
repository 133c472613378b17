// Stand-in for the ad SDK's AdRequest, so that the screens build and run without the ad service.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
