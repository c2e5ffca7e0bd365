// Stand-in for the StartApp ad SDK, which no registry here serves: an ad with its error message.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
