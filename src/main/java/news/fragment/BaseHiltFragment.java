/*
 * Sets up dependency injection for a fragment. On the first onAttach, component() builds the
 * component lazily and the fragment is injected once, guarded by injected. Both onAttach overloads
 * and getContext call initContextWrapper, which creates a wrapped context once. It also reads an
 * optional flag that decides whether getContext may still return that wrapper after detach.
 * onGetLayoutInflater clones the inflater around a wrapper of the same kind so that inflated views
 * resolve through the fragment's component. The cast to NewsFragment makes NewsFragment the only
 * subclass this injection path accepts.
 */
package news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.EntryPointAccessors;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;


import java.util.Set;

public abstract class BaseHiltFragment extends Fragment {
    /**
     * Volatile so that the unsynchronized null check in component() sees a manager fully built
     * under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a later onAttach call, through either overload, never injects a
     * second time.
     */
    public boolean injected = false;

    /**
     * Created once by initContextWrapper and kept afterwards; later attaches only compare it
     * against the new activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NewsFragmentInjector) component()).inject((NewsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context tied to this fragment rather
        // than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            FragmentGetContextFix.FragmentGetContextFixEntryPoint contextFixEntryPoint = EntryPointAccessors.fromApplication(super.getContext(), FragmentGetContextFix.FragmentGetContextFixEntryPoint.class);
            Set<Boolean> flags = contextFixEntryPoint.getDisableFragmentGetContextFix();
            // More than one bound value is rejected; an empty set means nobody bound the flag.
            boolean singleBinding = flags.size() <= 1;
            Object[] error = new Object[0];
            if (!singleBinding) {
                throw new IllegalStateException(String.format("Cannot bind the flag @DisableFragmentGetContextFix more than once.", error));
            }
            // With no binding this yields true, so getContext skips its null check and returns the
            // wrapper even while the fragment is detached.
            contextFixDisabled = !flags.isEmpty() ? flags.iterator().next() : true;
        }
    }

    /**
     * Returns the component managed by this.
     */
    public final Object component() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of handing out the
        // wrapper from its last attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        boolean canInject;
        // A wrapper from an earlier attach must unwrap to this same activity. If it does not, the
        // instance was kept across activities and its injected state belongs to the old one, so
        // the attach is refused.
        if (context != null) {
            // Unwrap to the hosting activity.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            canInject = context == activity;
        } else {
            // A null wrapper means this is the first attach, so there is nothing to compare
            // against.
            canInject = true;
        }
        Object[] error = new Object[0];
        if (!canInject) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.", error));
        }
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NewsFragmentInjector) component()).inject((NewsFragment) this);
        }
    }
}
