// Stand-in for the Android support library class android.support.v4.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment built on the platform's {@link android.app.Fragment} machinery.
 *
 * <p>The platform fragment's {@code getActivity()} is final and returns {@link Activity}, so this
 * class cannot extend it. Instead every support fragment owns a hidden platform fragment,
 * {@link HostFragment}, which is what actually goes into the platform
 * {@link android.app.FragmentManager}. The host forwards each lifecycle call to its owner, and the
 * owner's state queries (view, activity...) read the host.
 */
public class Fragment {
    private HostFragment host;

    public Fragment() {
    }

    /** Creates a fragment of the named class. */
    public static Fragment instantiate(Context context, String className) {
        try {
            // A null context uses this class's loader here. The support library reads the loader
            // from the context itself.
            ClassLoader loader = context != null ? context.getClassLoader() : Fragment.class.getClassLoader();
            return (Fragment) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    /** Returns the platform fragment that stands for this fragment, creating it when needed. */
    HostFragment platformFragment() {
        if (host == null) {
            HostFragment created = new HostFragment();
            Bundle hostArgs = new Bundle();
            hostArgs.putString(HostFragment.KEY_CLASS, getClass().getName());
            created.setArguments(hostArgs);
            bindHost(created);
        }
        return host;
    }

    void bindHost(HostFragment newHost) {
        host = newHost;
        newHost.owner = this;
    }

    /** Returns the support fragment that a platform fragment stands for, or null. */
    static Fragment fromPlatform(android.app.Fragment fragment) {
        if (fragment instanceof HostFragment) {
            return ((HostFragment) fragment).getOwner();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // State

    /** The activity this fragment is attached to, or null when it is not attached. */
    public final FragmentActivity getActivity() {
        Activity activity = host != null ? host.getActivity() : null;
        return (FragmentActivity) activity;
    }

    public Context getContext() {
        return host != null ? host.getContext() : null;
    }

    public final Resources getResources() {
        if (host == null || host.getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return host.getResources();
    }

    public View getView() {
        return host != null ? host.getView() : null;
    }

    public final boolean isAdded() {
        return host != null && host.isAdded();
    }

    public final Fragment getParentFragment() {
        return host != null ? fromPlatform(host.getParentFragment()) : null;
    }

    /** The manager for fragments placed inside this fragment. */
    public final FragmentManager getChildFragmentManager() {
        if (host == null || host.getHost() == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return FragmentManager.wrap(host.getChildFragmentManager());
    }

    public void setMenuVisibility(boolean menuVisible) {
        // The support library only keeps this flag on the fragment. This stub creates the host if
        // there is none and sets the flag there.
        platformFragment().setMenuVisibility(menuVisible);
    }

    // ---------------------------------------------------------------------------------------------
    // Activities, routed through the host so results come back here

    public void startActivity(Intent intent) {
        requireAttachedHost().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireAttachedHost().startActivityForResult(intent, requestCode);
    }

    private HostFragment requireAttachedHost() {
        if (host == null || host.getHost() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return host;
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle callbacks, called by the host

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this)));
        if (host != null) {
            if (host.getId() != 0) {
                sb.append(" id=0x").append(Integer.toHexString(host.getId()));
            }
            if (host.getTag() != null) {
                sb.append(' ').append(host.getTag());
            }
        }
        return sb.append('}').toString();
    }

    /** Thrown when a fragment class cannot be created by reflection. */
    public static class InstantiationException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    /**
     * The platform fragment that stands in the platform manager for a support {@link Fragment}.
     * Its arguments carry the owner's class name, so that when the platform
     * re-creates it (after the activity is re-created) it can re-create its owner too.
     */
    public static class HostFragment extends android.app.Fragment {
        static final String KEY_CLASS = "android.support.v4.app.Fragment:class";

        Fragment owner;

        public HostFragment() {
        }

        /** The support fragment this host stands for. */
        public Fragment getOwner() {
            if (owner == null) {
                Bundle hostArgs = getArguments();
                String className = hostArgs != null ? hostArgs.getString(KEY_CLASS) : null;
                if (className == null) {
                    throw new IllegalStateException("Host fragment has no support fragment");
                }
                Fragment.instantiate(getContext(), className).bindHost(this);
            }
            return owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            getOwner().onAttach(context);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return getOwner().onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            getOwner().onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            getOwner().onResume();
        }

        @Override
        public void onStop() {
            super.onStop();
            getOwner().onStop();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            getOwner().onLowMemory();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            getOwner().onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            getOwner().onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            getOwner().onDetach();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getOwner().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public String toString() {
            return "HostFragment{" + (owner != null ? owner.toString() : "unbound") + "}";
        }
    }
}
