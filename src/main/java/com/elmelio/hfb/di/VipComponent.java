/*
 * Builds a VipPresenter and hands it to VipOpenActivity. The Builder requires a HomeView and an
 * AppComponent. The constructor links providers so VipModel comes from AppComponent's repository
 * manager, and the presenter from the model, the view and AppComponent's RxErrorHandler. The model
 * and presenter are cached per component, so repeated injections from one component reuse the same
 * presenter.
 */
package com.elmelio.hfb.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.model.VipModel;
import com.elmelio.hfb.business.model.VipModelFactory;
import com.elmelio.hfb.business.presenter.VipPresenter;
import com.elmelio.hfb.business.presenter.VipPresenter_Factory;
import com.elmelio.hfb.contract.HomeContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipComponent implements VipInjector {
  /**
   * Assigned once in initialize and only read afterwards.
   */
  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomeContract.HomeView> viewProvider;

  private Provider<VipModel> vipModelProvider;

  private Provider<VipPresenter> vipPresenterProvider;

  private VipComponent(AppComponent appComponentParam,
      HomeContract.HomeView viewParam) {

    initialize(appComponentParam,viewParam);
  }

  public static VipInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final HomeContract.HomeView viewParam) {
    // Providers must be assigned before the factory that captures them. The model factory needs
    // the repository provider, and the presenter factory needs the model, view and error-handler
    // providers; otherwise it would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck builds VipModel on the first get and then reuses it.
    this.vipModelProvider = DoubleCheck.provider(VipModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // The raw Provider cast is covered by the unchecked suppression. The presenter is created on
    // the first get and cached.
    this.vipPresenterProvider = DoubleCheck.provider(VipPresenter_Factory.create((Provider) vipModelProvider,viewProvider,errorHandlerProvider));

  }

  @Override
  public void inject(VipOpenActivity arg0) {
    injectVipOpenActivity(arg0);
  }

  /**
   * The first get creates the model and presenter. A second inject on this component would hand
   * over the same presenter.
   */
  private VipOpenActivity injectVipOpenActivity(VipOpenActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, vipPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException. build throws IllegalStateException unless both
   * view and appComponent were set.
   */
  private static final class Builder implements VipInjector.Builder {
    private AppComponent appComponent;

    private HomeContract.HomeView view;

    @Override
    public VipInjector.Builder view(HomeContract.HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VipInjector.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VipInjector build() {
      Preconditions.checkBuilderRequirement(view, HomeContract.HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build returns a new component with its own presenter.
      return new VipComponent(appComponent,view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider type VipModelFactory.create takes.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // appComponent.repositoryManager() runs on every get. A null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to the Provider type the presenter factory takes.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // appComponent.rxErrorHandler() runs on every get. A null result throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
