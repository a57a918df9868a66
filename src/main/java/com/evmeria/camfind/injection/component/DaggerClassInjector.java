/*
 * Supplies UserSettings with its CamFindApi. The Builder takes a NetworkModule or falls back to
 * NetworkModule.INSTANCE. initialize then wraps that module's CamFindApi factory in SingleCheck,
 * so the inject calls of one injector share the CamFindApi made on first use. Separate injectors
 * each make their own.
 */
package com.evmeria.camfind.injection.component;

import com.evmeria.camfind.injection.network.CamFindApi;
import com.evmeria.camfind.module.NetworkModule;
import com.evmeria.camfind.module.NetworkModule_ProvideCamFindApi$app_releaseFactory;
import com.evmeria.camfind.utils.UserSettings;
import com.evmeria.camfind.utils.UserSettings_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class DaggerClassInjector implements ClassInjector {
  private Provider<CamFindApi> provideCamFindApi$app_releaseProvider;

  private DaggerClassInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ClassInjector create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // SingleCheck calls the factory on the first get and keeps the value it gets, without locking.
    this.provideCamFindApi$app_releaseProvider =
        SingleCheck.provider(NetworkModule_ProvideCamFindApi$app_releaseFactory.create(builder.networkModule));
  }

  @Override
  public void inject(UserSettings userSettings) {
    injectUserSettings(userSettings);
  }

  private UserSettings injectUserSettings(UserSettings instance) {
    // The CamFindApi is fetched at injection time, so the first inject is the call that creates
    // it.
    UserSettings_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    public Builder networkModule(NetworkModule networkModule) {
      // A null module is rejected here with a NullPointerException, before build is reached.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ClassInjector build() {
      // When networkModule was never called, the shared NetworkModule.INSTANCE is used.
      if (networkModule == null) {
        this.networkModule = NetworkModule.INSTANCE;
      }
      return new DaggerClassInjector(this);
    }
  }
}
