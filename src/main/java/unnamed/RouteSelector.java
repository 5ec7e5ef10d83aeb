/*
 * Builds, at construction, the ordered proxies a call may try for the client URL. hasMoreRoutes
 * reports whether any proxy is still untried or any failed route is still recorded.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public final ClientConfig client;
    public final CanvasScope address;
    public final RouteCall call;
    public final boolean useProxy;
    public List proxies;
    public int nextProxyIndex;
    public final ArrayList failedRoutes;

    public RouteSelector(ClientConfig client, CanvasScope address, RouteCall call, boolean useProxy) {
        address.getClass();
        this.client = client;
        this.address = address;
        this.call = call;
        this.useProxy = useProxy;
        this.proxies = EmptyListHolder.EMPTY;
        this.failedRoutes = new ArrayList();
        RequestUrl request = client.url;
        call.listener.getClass();

        URI uri = request.toUri();
        List list;
        // A URI without a host gets only a direct connection, and the proxy selector is not asked.
        if (uri.getHost() == null) {
            Proxy[] proxies = new Proxy[1];
            proxies[0] = Proxy.NO_PROXY;
            list = ImmutableLists.of(proxies);
        } else {
            List selectedProxies = null;
            try {
                // An IllegalArgumentException from the selector counts as an empty result, so the
                // list falls back to a single NO_PROXY entry.
                selectedProxies = client.proxySelector.select(uri);
            } catch (IllegalArgumentException ignored) {
                // No proxies
            }
            if (selectedProxies != null && !selectedProxies.isEmpty()) {
                list = ImmutableLists.copyOf(selectedProxies);
            } else {
                Proxy[] proxies = new Proxy[1];
                proxies[0] = Proxy.NO_PROXY;
                list = ImmutableLists.of(proxies);
            }
        }
        this.proxies = list;
        this.nextProxyIndex = 0;
        RouteCall currentCall = this.call;
        currentCall.listener.getClass();
        this.proxies.getClass();
    }

    public final boolean hasMoreRoutes() {
        // True while nextProxyIndex is below the proxy count or failedRoutes is non-empty; with
        // one direct entry and no failures it stays true until the index reaches 1.
        return this.nextProxyIndex < this.proxies.size() || !this.failedRoutes.isEmpty();
    }
}
