/*
 * Keeps one store, chosen by the constructor argument, and offers synchronized operations on it.
 * It either counts attempts per auction response id or removes routes from a set. Each method
 * casts store to the type it needs, so callers may use only the methods that match the constructor
 * argument.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import okhttp3.Route;

public class AttemptTracker {
  public Object store;

  public synchronized void recordAttempt(String auctionResponseId) {
    // Each entry pairs an attempt count with the wall clock time of the latest attempt. The first
    // call stores (1, now); a third call for the same id stores (3, now).
    Pair attemptPair = (Pair) ((ConcurrentHashMap) store).get(auctionResponseId);

    if (attemptPair == null) {
      ((ConcurrentHashMap) store).put(auctionResponseId, new Pair<>(1, System.currentTimeMillis()));
    } else {
      int currentAttempt = ((Number) attemptPair.getFirst()).intValue();

      ((ConcurrentHashMap) store).put(auctionResponseId, new Pair<>(currentAttempt + 1, System.currentTimeMillis()));
    }
  }

  public synchronized void removeRoute(Route route) {
    ((Set) store).remove(route);
  }

  public synchronized void clearAttempts(String auctionResponseId) {
    ((ConcurrentHashMap) store).remove(auctionResponseId);
  }

  /**
   * @param n Selects what {@link #store} holds: 1 a main thread Handler, 2 nothing, 3 a set of routes,
   *          any other value a map of attempt counts.
   */
  public AttemptTracker(final int n) {
    // For n == 2, store stays null, so every method here would fail on it.
    switch (n) {
      default:
        store = new ConcurrentHashMap<>();
        break;
      case 1:
        store = new Handler(Looper.getMainLooper());
        break;
      case 2:
        break;
      case 3:
        store = new LinkedHashSet<>();
        break;
    }
  }
}
