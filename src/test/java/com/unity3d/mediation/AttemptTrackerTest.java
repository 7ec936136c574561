/*
 * Checks AttemptTracker through its store field, which takes a different shape depending on the
 * constructor argument. With 0 it is a map from auction response id to a Pair whose first value
 * counts attempts. With 3 it is a set of OkHttp routes.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;

import kotlin.Pair;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;

import org.junit.Test;

public class AttemptTrackerTest {

    @Test
    public void countsAttemptsPerAuctionResponseAndClearsThem() {
        AttemptTracker tracker = new AttemptTracker(0);
        tracker.recordAttempt("a");
        tracker.recordAttempt("a");
        tracker.recordAttempt("a");
        tracker.recordAttempt("b");
        Map<?, ?> attempts = (Map<?, ?>) tracker.store;
        // Three recordAttempt calls for "a" give a count of 3 and the single call for "b" gives 1;
        // clearing "a" removes only its entry.
        assertEquals(3, ((Pair<?, ?>) attempts.get("a")).getFirst());
        assertEquals(1, ((Pair<?, ?>) attempts.get("b")).getFirst());
        tracker.clearAttempts("a");
        assertNull(attempts.get("a"));
        assertEquals(1, ((Pair<?, ?>) attempts.get("b")).getFirst());
    }

    @Test
    public void removesAFailedRoute() {
        Address address = new Address("127.0.0.1", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
                Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, new InetSocketAddress("127.0.0.1", 80));
        AttemptTracker tracker = new AttemptTracker(3);
        @SuppressWarnings("unchecked")
        Set<Route> routes = (Set<Route>) tracker.store;
        routes.add(route);
        // The route is added straight into the store set, so removeRoute is checked against that
        // same set.
        tracker.removeRoute(route);
        assertFalse(routes.contains(route));
    }
}
