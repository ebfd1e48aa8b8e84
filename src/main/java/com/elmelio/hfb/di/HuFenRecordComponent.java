/*
 * Builds the objects behind a HuFenPresenter and hands that presenter to HuFenFragment,
 * StarRecordListActivity, FansRecordListActivity and InviteRecordListActivity. The Builder
 * collects a UserCenterView and an AppComponent, and the constructor links the providers. The
 * repository manager and RxErrorHandler come from AppComponent, HuFenModel is built from the
 * repository manager, and the presenter is built from the model, the view and the error handler.
 * The model and presenter are cached per component, so every screen injected through one component
 * gets the same presenter.
 */
package com.elmelio.hfb.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.elmelio.hfb.business.activity.FansRecordListActivity;
import com.elmelio.hfb.business.activity.InviteRecordListActivity;
import com.elmelio.hfb.business.activity.StarRecordListActivity;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.business.model.HuFenModel;
import com.elmelio.hfb.business.model.HuFenModelFactory;
import com.elmelio.hfb.business.presenter.HuFenPresenter;
import com.elmelio.hfb.business.presenter.HuFenPresenter_Factory;
import com.elmelio.hfb.contract.UserCenterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HuFenRecordComponent implements HuFenRecordInjector {
  /**
   * All five providers are assigned once in initialize and are only read afterwards.
   */
  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserCenterContract.UserCenterView> viewProvider;

  private Provider<HuFenModel> huFenModelProvider;

  private Provider<HuFenPresenter> presenterProvider;

  private HuFenRecordComponent(AppComponent appComponentParam,
      UserCenterContract.UserCenterView viewParam) {

    initialize(appComponentParam,viewParam);
  }

  public static HuFenRecordInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final UserCenterContract.UserCenterView viewParam) {
    // Assignment order matters. Each factory captures the provider fields passed to it, so a
    // provider must be set before the line that hands it on, or the factory would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck creates HuFenModel on the first get and returns that same instance afterwards.
    this.huFenModelProvider = DoubleCheck.provider(HuFenModelFactory.create(repositoryManagerProvider));
    // Every get returns the exact view object given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // The model provider is passed as a raw Provider, which is what the unchecked suppression on
    // this method covers. The presenter is created once, on the first get.
    this.presenterProvider = DoubleCheck.provider(HuFenPresenter_Factory.create((Provider) huFenModelProvider,viewProvider,errorHandlerProvider));

  }

  @Override
  public void inject(HuFenFragment arg0) {
    injectHuFenFragment(arg0);
  }

  @Override
  public void inject(StarRecordListActivity arg0) {
    injectStarRecordListActivity(arg0);
  }

  @Override
  public void inject(FansRecordListActivity arg0) {
    injectFansRecordListActivity(arg0);
  }

  @Override
  public void inject(InviteRecordListActivity arg0) {
    injectInviteRecordListActivity(arg0);
  }

  /**
   * The first presenterProvider.get(), here or in any other inject method, builds the model and
   * presenter. Later calls reuse them, so all four targets share one presenter.
   */
  private HuFenFragment injectHuFenFragment(HuFenFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Activities go through BaseActivity_MembersInjector and fragments through
   * BaseFragment_MembersInjector, but the presenter passed is the same.
   */
  private StarRecordListActivity injectStarRecordListActivity(StarRecordListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private FansRecordListActivity injectFansRecordListActivity(FansRecordListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private InviteRecordListActivity injectInviteRecordListActivity(
      InviteRecordListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * view and appComponent must both be set before build. Each setter throws NullPointerException
   * on null, and build throws IllegalStateException if either was never set.
   */
  private static final class Builder implements HuFenRecordInjector.Builder {
    private AppComponent appComponent;

    private UserCenterContract.UserCenterView view;

    @Override
    public HuFenRecordInjector.Builder view(UserCenterContract.UserCenterView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HuFenRecordInjector.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HuFenRecordInjector build() {
      Preconditions.checkBuilderRequirement(view, UserCenterContract.UserCenterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new component, so presenters are not shared between components.
      return new HuFenRecordComponent(appComponent,view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider type that HuFenModelFactory.create
   * takes.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: appComponent.repositoryManager() is called on every get. A null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Not cached either. A null from appComponent.rxErrorHandler() throws NullPointerException here.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
