// Stand-in for AndroidVideoCache: no local caching proxy, so a video url is played as given.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }
}
