/*
 * Builds an IndexPresenter and hands it to IndexFragment and MoreFragment. The Builder takes a
 * QrCodeView and an AppComponent. The constructor chains providers so IndexModel is made from
 * AppComponent's repository manager, and the presenter from that model, the view and
 * AppComponent's RxErrorHandler. The model and presenter are cached per component, so both
 * fragments injected through one component share one presenter.
 */
package com.elmelio.hfb.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.elmelio.hfb.business.fragment.IndexFragment;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.business.model.IndexModel;
import com.elmelio.hfb.business.model.IndexModelFactory;
import com.elmelio.hfb.business.presenter.IndexPresenter;
import com.elmelio.hfb.business.presenter.IndexPresenter_Factory;
import com.elmelio.hfb.contract.QrCodeContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexComponent implements IndexInjector {
  /**
   * Set once by initialize, then only read by the inject methods.
   */
  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<QrCodeContract.QrCodeView> viewProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexPresenter> indexPresenterProvider;

  private IndexComponent(AppComponent appComponentParam,
      QrCodeContract.QrCodeView viewParam) {

    initialize(appComponentParam,viewParam);
  }

  public static IndexInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final QrCodeContract.QrCodeView viewParam) {
    // The repository provider must exist before IndexModelFactory.create captures it. The model,
    // view and error-handler providers must exist before the presenter factory does. Reordering
    // these lines would hand null to a factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck builds IndexModel on the first get and reuses it afterwards.
    this.indexModelProvider = DoubleCheck.provider(IndexModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // The raw Provider cast is what the unchecked suppression covers. The presenter is built once,
    // on the first get, and then reused.
    this.indexPresenterProvider = DoubleCheck.provider(IndexPresenter_Factory.create((Provider) indexModelProvider,viewProvider,errorHandlerProvider));

  }

  @Override
  public void inject(IndexFragment arg0) {
    injectIndexFragment(arg0);
  }

  @Override
  public void inject(MoreFragment arg0) {
    injectMoreFragment(arg0);
  }

  /**
   * The first get, from either fragment, creates the model and presenter. The other fragment then
   * receives that same presenter.
   */
  private IndexFragment injectIndexFragment(IndexFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, indexPresenterProvider.get());
    return instance;
  }

  private MoreFragment injectMoreFragment(MoreFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, indexPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null with NullPointerException. build throws IllegalStateException unless
   * view and appComponent were both set.
   */
  private static final class Builder implements IndexInjector.Builder {
    private AppComponent appComponent;

    private QrCodeContract.QrCodeView view;

    @Override
    public IndexInjector.Builder view(QrCodeContract.QrCodeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IndexInjector.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public IndexInjector build() {
      Preconditions.checkBuilderRequirement(view, QrCodeContract.QrCodeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new component, so presenters are not shared across builds.
      return new IndexComponent(appComponent,view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider type that IndexModelFactory.create
   * takes.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls appComponent.repositoryManager() on every get. A null result throws NullPointerException with this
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
      // Calls appComponent.rxErrorHandler() on every get. A null result throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
