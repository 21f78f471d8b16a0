/*
 * Shows a list of news for one feed source inside a pull-to-refresh layout. onAttach first runs
 * base injection, then builds a NewsViewModelFactory from the database DAO. The lazily created
 * view model reads that factory, so getViewModel only works after attach. onCreateView binds the
 * required child views, starts loadNews at once and wires pull-to-refresh to call loadNews again
 * with the same views. Loading runs as a coroutine in the view lifecycle's scope, and displayNews
 * renders results on the main dispatcher in the fragment's scope. The feed argument and analytics
 * instance are lazy values computed on first read.
 */
package news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshListBinding;

import builders.NewsBuilder;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldabex.urdunews.data.persistence.NewsDatabase;

import kotlinx.coroutines.BuildersKt;

import app.news.NewsDao;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Producer;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import model.FeedSource;

import runtime.Checks;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import runtime.FunctionBase;
import kotlin.jvm.internal.FunctionAdapter;

import app.ui.viewmodel.NewsViewModel;
import app.ui.viewmodel.NewsViewModelFactory;

import views.ChildViews;
import utils.AdMobUtil;

public final class NewsFragment extends BaseHiltFragment {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_FLAG = 0;

    public RefreshListBinding binding;
    public NewsBuilder builder;

    /**
     * Assigned in onAttach; until then, asking for the view model reaches the uninitialized check
     * in the supplier below.
     */
    public NewsViewModelFactory viewModelFactory;
    /**
     * Wired in the constructor from the fragment's own ViewModelStore, default creation extras and
     * viewModelFactory. None of these are touched until getViewModel is first called.
     */
    private final ViewModelLazy<NewsViewModel> viewModel;
    /**
     * Holds the FeedSource parcelable stored under the "data" key of the fragment arguments, or
     * null when no arguments were set.
     */
    public final Lazy newsArg;
    /**
     * Cached after the first read, including a null result from a read made while no context was
     * available.
     */
    private final Lazy analytics;

    /** The shared ad-consent object, injected in onAttach. */
    public AdMobUtil adMobUtil;

    public NewsFragment() {
        final class $viewModelFactorySupplier extends FunctionBase implements Producer {

            public $viewModelFactorySupplier() {
                super(0);
            }

            @Override
            public final Object produce() {
                // Read on each call, so whatever factory onAttach assigned most recently is the
                // one the view model is built with.
                NewsViewModelFactory it = NewsFragment.this.viewModelFactory;
                if (it != null) {
                    return it;
                }
                // Reached only if the view model is requested before onAttach has run.
                Checks.throwUninitialized("viewModelFactory");
                throw null;
            }
        }
        $viewModelFactorySupplier factoryProducer = new $viewModelFactorySupplier();
        OwnerProducer ownerProducer = new OwnerProducer(this);
        StoreOwnerProducer storeOwnerProducer = new StoreOwnerProducer(ownerProducer);
        // NONE means the lazy owner is not synchronized, so its first read is expected on a single
        // thread, normally the main thread.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner);
        ExtrasProducer extrasProducer = new ExtrasProducer(storeOwner);
        // Store and extras share one lazy owner, so both resolve against the same fragment
        // instance.
        viewModel = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        final class $newsArgSupplier extends FunctionBase implements Producer {

            public $newsArgSupplier() {
                super(0);
            }

            @Override
            public final Object produce() {
                Bundle bundle = NewsFragment.this.getArguments();
                if (bundle != null) {
                    return (FeedSource) bundle.getParcelable("data");
                }
                return null;
            }
        }
        $newsArgSupplier newsArgProducer = new $newsArgSupplier();
        // The default lazy mode is synchronized, so concurrent first reads still parse the
        // arguments only once.
        newsArg = LazyKt.lazy(newsArgProducer);

        final class $analyticsSupplier extends FunctionBase implements Producer {

            public $analyticsSupplier() {
                super(0);
            }

            @Override
            public final Object produce() {
                Context it = NewsFragment.this.getContext();
                if (it != null) {
                    // getContext here is the overridden version, which may return null once
                    // detached while the context fix is enabled.
                    return FirebaseAnalytics.getInstance(it);
                }
                return null;
            }
        }
        $analyticsSupplier analyticsProducer = new $analyticsSupplier();
        analytics = LazyKt.lazy(analyticsProducer);
    }

    /** Renders the loaded result on the main dispatcher within the fragment's lifecycle scope. */
    public static final void displayNews(NewsFragment fragment, boolean loaded, SwipeRefreshLayout refreshLayout, ProgressBar progressBar,
            AppCompatTextView textView, RecyclerView recyclerView, ArrayList list) {
        // Uses the fragment's lifecycle, not the view's, so rendering is tied to the fragment's
        // lifetime. Adding the main dispatcher makes sure view updates run on the UI thread
        // whatever thread calls this.
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(mainDispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> new LoadDataCoroutine(loaded, list, refreshLayout, progressBar, textView, recyclerView, fragment).invoke(c));
    }

    @Override
    public final void onAttach(Context context) {
        Checks.checkParameter(context, "context");
        // Base injection must run first. The database lookup below uses the incoming context, and
        // the factory it builds has to exist before any code reads getViewModel.
        super.onAttach(context);
        NewsDatabase companion = NewsDatabase.companion.getDatabase(context);
        NewsDao dao = companion.getDao();
        viewModelFactory = new NewsViewModelFactory(dao);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        View inflate = inflater.inflate(com.raldabex.urdunews.R.layout.base_news_fragment, container, false);
        // i always holds the id of the lookup in progress, so if a view is missing, the exception
        // names that exact resource. For example, if the progress bar is found but the list is
        // not, i is the rv_bnf id when the throw is reached.
        int i = com.raldabex.urdunews.R.id.pb_bnf;
        ProgressBar progressBar = (ProgressBar) ChildViews.findById(com.raldabex.urdunews.R.id.pb_bnf, inflate);
        if (progressBar != null) {
            i = com.raldabex.urdunews.R.id.rv_bnf;
            RecyclerView recyclerView = (RecyclerView) ChildViews.findById(com.raldabex.urdunews.R.id.rv_bnf, inflate);
            if (recyclerView != null) {
                // The layout's root itself is the refresh layout, so it is cast rather than looked
                // up.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                i = com.raldabex.urdunews.R.id.tv_bnf;
                AppCompatTextView tvBnf = (AppCompatTextView) ChildViews.findById(com.raldabex.urdunews.R.id.tv_bnf, inflate);
                if (tvBnf != null) {
                    // The root is passed twice: it serves both as the binding's root and as the
                    // refresh layout used by the listener below.
                    this.binding = new RefreshListBinding(swipeRefreshLayout, progressBar, recyclerView, swipeRefreshLayout, tvBnf);
                    Checks.checkExpression(swipeRefreshLayout, "binding.srlBnf");
                    RefreshListBinding binding1 = this.binding;
                    Checks.checkNotNull(binding1);
                    ProgressBar progressBar1 = binding1.progressBar;
                    Checks.checkExpression(progressBar1, "binding.pbBnf");
                    RefreshListBinding binding2 = this.binding;
                    Checks.checkNotNull(binding2);
                    AppCompatTextView appCompatTextView = binding2.statusText;
                    Checks.checkExpression(appCompatTextView, "binding.tvBnf");
                    RefreshListBinding binding3 = this.binding;
                    Checks.checkNotNull(binding3);
                    RecyclerView recyclerView2 = binding3.recyclerView;
                    Checks.checkExpression(recyclerView2, "binding.rvBnf");
                    // The first load starts immediately while the view is being created, before
                    // the layout manager is set a few lines down.
                    loadNews(swipeRefreshLayout, progressBar1, appCompatTextView, recyclerView2);

                    RefreshListBinding binding4 = this.binding;
                    Checks.checkNotNull(binding4);
                    // Each pull-to-refresh launches a new load coroutine with the same views. An
                    // earlier load that is still running is not cancelled here.
                    SwipeRefreshLayout.OnRefreshListener listener = () -> loadNews(swipeRefreshLayout, progressBar1, appCompatTextView, recyclerView2);
                    binding4.emptyRefreshLayout.setOnRefreshListener(listener);

                    getContext();
                    // Built from the overridden getContext, so the manager receives the fragment's
                    // wrapped context.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    RefreshListBinding binding5 = this.binding;
                    Checks.checkNotNull(binding5);
                    binding5.recyclerView.setLayoutManager(layoutManager);

                    RefreshListBinding binding6 = this.binding;
                    Checks.checkNotNull(binding6);
                    SwipeRefreshLayout root = binding6.refreshLayout;
                    Checks.checkExpression(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when one of the three required child views is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** Starts loading news within the view lifecycle's scope. */
    public final void loadNews(SwipeRefreshLayout refreshLayout, ProgressBar pbNewsResult, AppCompatTextView tvNewsResult, RecyclerView rvNewsResult) {
        // The view lifecycle scope cancels the launched coroutine when the view is destroyed, so a
        // fetch never outlives the views it was given.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).getCoroutineContext()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> new FetchDataCoroutine(this, refreshLayout, pbNewsResult, tvNewsResult, rvNewsResult).invoke(c));
        } else {
            // Thrown when loadNews runs outside the window between view creation and view
            // destruction.
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
    }

    public final FeedSource getNewsArg() {
        // Cast to FeedSource at each call; the lazy value itself is computed only once.
        return (FeedSource) newsArg.getValue();
    }

    /** The fragment's view model, created on first use. */
    public final NewsViewModel getViewModel() {
        // The first call builds the view model through viewModelFactory, so it must happen after
        // onAttach. Later calls return the instance kept in the fragment's ViewModelStore.
        return viewModel.getValue();
    }

    /** Null if first read while getContext() returned null. */
    public final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analytics.getValue();
    }

    /**
     * Supplies the fragment itself as the owner of the view model store.
     */
    public static final class OwnerProducer extends FunctionBase implements Producer {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object produce() {
            return fragment;
        }
    }

    /**
     * Only narrows the produced owner to ViewModelStoreOwner; a fragment always passes this cast.
     */
    public static final class StoreOwnerProducer extends FunctionBase implements Producer {
        public final Producer ownerProducer;

        public StoreOwnerProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object produce() {
            return (ViewModelStoreOwner) ownerProducer.produce();
        }
    }

    /**
     * Resolves the store on each call through the shared lazy owner.
     */
    public static final class StoreProducer extends FunctionBase implements Producer {
        public final Lazy owner;

        @Override
        public final Object produce() {
            ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            Checks.checkExpression(store, "owner.viewModelStore");
            return store;
        }

        public StoreProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Uses the owner's default creation extras when it offers them, and CreationExtras.Empty when
     * it does not, so the factory never receives null.
     */
    public static final class ExtrasProducer extends FunctionBase implements Producer {
        public final Lazy owner;

        @Override
        public final Object produce() {
            ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
            boolean hasFactory = value instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (hasFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) value;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }

        public ExtrasProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Wraps a Function1 so it can be registered as an Observer.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        /**
         * Two adapters count as equal when they wrap equal functions. That lets a separately
         * created wrapper around the same function match an observer that is already registered.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean equal;
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                equal = false;
            } else {
                Function it = ((FunctionAdapter) obj).getFunctionDelegate();
                equal = Checks.areEqual(this.function, it);
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            // Hashes only the wrapped function, which keeps hashCode consistent with equals.
            return this.function.hashCode();
        }
    }
}
