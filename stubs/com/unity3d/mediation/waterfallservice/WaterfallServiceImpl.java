// Stand-in for the Unity Mediation SDK's WaterfallServiceImpl: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

import java.util.concurrent.ExecutorService;

public class WaterfallServiceImpl implements WaterfallService {
  public final ExecutorService executorService;

  public WaterfallServiceImpl(ExecutorService executorService) {
    this.executorService = executorService;
  }
}
