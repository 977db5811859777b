// Stand-in for the Baidu location SDK (com.baidu.location): a client that locates nothing.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
