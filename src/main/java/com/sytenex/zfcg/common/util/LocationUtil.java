/*
 * Requests one high-accuracy AMap location with its address. On success it passes the address,
 * latitude, longitude and the raw fix to the callback set beforehand. Each startLocate creates its
 * own client, and that client destroys itself after its first result.
 */
package com.sytenex.zfcg.common.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One AMap location fix with its address, handed to the callback.
 */
public class LocationUtil {

    private ILocationCallBack locationCallBack;

    public void setLocationCallBack(ILocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startLocate(Context context) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // Failed fixes are dropped without telling the callback. The callback field is read
            // when the fix arrives, not when startLocate is called.
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && locationCallBack != null) {
                locationCallBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
            }
            // The client is destroyed on success and on failure alike, since once-location
            // delivers a single result.
            client.onDestroy();
        });
        client.startLocation();
    }

    public interface ILocationCallBack {
        void callBack(String address, double lat, double lon, AMapLocation aMapLocation);
    }
}
