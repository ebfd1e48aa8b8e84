/*
 * Builds a LoginPresenter and hands it to LoginActivity and LoginInfoActivity. The Builder
 * requires a SubmitView and an AppComponent. On construction the providers are linked so
 * LoginModel comes from AppComponent's repository manager, and the presenter from the model, the
 * view and AppComponent's RxErrorHandler. The model and presenter are cached per component, so
 * both activities injected through one component get the same presenter.
 */
package com.elmelio.hfb.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.business.model.LoginModel;
import com.elmelio.hfb.business.model.LoginModelFactory;
import com.elmelio.hfb.business.presenter.LoginPresenter;
import com.elmelio.hfb.business.presenter.LoginPresenter_Factory;
import com.elmelio.hfb.contract.SubmitContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginComponent implements LoginInjector {
  /**
   * Assigned once during construction; the inject methods only read them.
   */
  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SubmitContract.SubmitView> viewProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private LoginComponent(AppComponent appComponentParam,
      SubmitContract.SubmitView viewParam) {

    initialize(appComponentParam,viewParam);
  }

  public static LoginInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final SubmitContract.SubmitView viewParam) {
    // Each factory captures the providers handed to it, so repository, model, view and
    // error-handler providers must be assigned before the line that passes them on. Otherwise a
    // factory would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck creates LoginModel on the first get and returns it on every later get.
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // The raw Provider cast falls under the unchecked suppression. The presenter is created once
    // and then reused.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create((Provider) loginModelProvider,viewProvider,errorHandlerProvider));

  }

  @Override
  public void inject(LoginActivity arg0) {
    injectLoginActivity(arg0);
  }

  @Override
  public void inject(LoginInfoActivity arg0) {
    injectLoginInfoActivity(arg0);
  }

  /**
   * The first get, from either activity, builds the model and presenter. The other activity then
   * receives the same presenter.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private LoginInfoActivity injectLoginInfoActivity(LoginInfoActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null. build throws IllegalStateException if view or
   * appComponent was never set.
   */
  private static final class Builder implements LoginInjector.Builder {
    private AppComponent appComponent;

    private SubmitContract.SubmitView view;

    @Override
    public LoginInjector.Builder view(SubmitContract.SubmitView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginInjector.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginInjector build() {
      Preconditions.checkBuilderRequirement(view, SubmitContract.SubmitView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build yields a fresh component with its own presenter.
      return new LoginComponent(appComponent,view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider type LoginModelFactory.create takes.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // No caching: appComponent.repositoryManager() is called each time. A null result throws
      // NullPointerException with this message.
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
      // No caching: appComponent.rxErrorHandler() is called each time. A null result throws
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
