/*
 * Creates at class load one ApiFeature, named "app_set_id" with 1L, plus a one-element array that
 * holds that same instance.
 */
package app.parcel;

import app.feature.ApiFeature;

public final class AppSetIdHolder {

    public static final ApiFeature appSetIdInfo;
    public static final ApiFeature[] appSetIdInfos;

    static {
        appSetIdInfo = new ApiFeature("app_set_id", 1L);
        appSetIdInfos = new ApiFeature[]{appSetIdInfo};
    }
}
