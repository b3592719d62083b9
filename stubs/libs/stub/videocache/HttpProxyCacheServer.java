// Stand-in for the video cache library: no local caching proxy, so a video url is played as given.
package stub.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }
}
