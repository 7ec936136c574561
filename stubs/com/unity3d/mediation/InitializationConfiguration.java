// Stand-in for the Unity Mediation SDK's InitializationConfiguration: plain, for this app's build and tests.
package com.unity3d.mediation;

public class InitializationConfiguration {
  public final String gameId;
  public final IInitializationListener initializationListener;

  InitializationConfiguration(String gameId, IInitializationListener initializationListener) {
    this.gameId = gameId;
    this.initializationListener = initializationListener;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private String gameId;
    private IInitializationListener listener;

    public Builder setGameId(String gameId) {
      this.gameId = gameId;
      return this;
    }

    public Builder setInitializationListener(IInitializationListener listener) {
      this.listener = listener;
      return this;
    }

    public InitializationConfiguration build() {
      return new InitializationConfiguration(gameId, listener);
    }
  }
}
