// Stand-in for the Android support library class android.support.v4.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
 * owner's state queries (added, hidden, view, activity...) read the host.
 */
public class Fragment {
    private HostFragment host;
    private Bundle arguments;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    /** Creates a fragment of the named class with the given arguments. */
    public static Fragment instantiate(Context context, String className, Bundle args) {
        try {
            ClassLoader loader = context != null ? context.getClassLoader() : Fragment.class.getClassLoader();
            Fragment fragment = (Fragment) Class.forName(className, true, loader)
                    .getDeclaredConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(fragment.getClass().getClassLoader());
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    public static Fragment instantiate(Context context, String className) {
        return instantiate(context, className, null);
    }

    /** Returns the platform fragment that stands for this fragment, creating it when needed. */
    HostFragment platformFragment() {
        if (host == null) {
            HostFragment created = new HostFragment();
            Bundle hostArgs = new Bundle();
            hostArgs.putString(HostFragment.KEY_CLASS, getClass().getName());
            if (arguments != null) {
                hostArgs.putBundle(HostFragment.KEY_ARGS, arguments);
            }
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

    public void setArguments(Bundle args) {
        if (host != null && host.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        arguments = args;
        if (host != null) {
            Bundle hostArgs = host.getArguments();
            if (hostArgs != null) {
                if (args != null) {
                    hostArgs.putBundle(HostFragment.KEY_ARGS, args);
                } else {
                    hostArgs.remove(HostFragment.KEY_ARGS);
                }
            }
        }
    }

    public final Bundle getArguments() {
        return arguments;
    }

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

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final LayoutInflater getLayoutInflater() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return host.getLayoutInflater();
    }

    public View getView() {
        return host != null ? host.getView() : null;
    }

    public final int getId() {
        return host != null ? host.getId() : 0;
    }

    public final String getTag() {
        return host != null ? host.getTag() : null;
    }

    public final boolean isAdded() {
        return host != null && host.isAdded();
    }

    public final boolean isDetached() {
        return host != null && host.isDetached();
    }

    public final boolean isRemoving() {
        return host != null && host.isRemoving();
    }

    public final boolean isResumed() {
        return host != null && host.isResumed();
    }

    public final boolean isHidden() {
        return host != null && host.isHidden();
    }

    public final boolean isVisible() {
        return host != null && host.isVisible();
    }

    public final boolean isInLayout() {
        return host != null && host.isInLayout();
    }

    public final boolean isStateSaved() {
        return host != null && host.isStateSaved();
    }

    public final Fragment getParentFragment() {
        return host != null ? fromPlatform(host.getParentFragment()) : null;
    }

    /** The manager this fragment was added to, or null when it has not been added. */
    public final FragmentManager getFragmentManager() {
        return host != null ? FragmentManager.wrap(host.getFragmentManager()) : null;
    }

    /** The manager for fragments placed inside this fragment. */
    public final FragmentManager getChildFragmentManager() {
        if (host == null || host.getHost() == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return FragmentManager.wrap(host.getChildFragmentManager());
    }

    public void setRetainInstance(boolean retain) {
        platformFragment().setRetainInstance(retain);
    }

    public final boolean getRetainInstance() {
        return host != null && host.getRetainInstance();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        platformFragment().setHasOptionsMenu(hasMenu);
    }

    public void setMenuVisibility(boolean menuVisible) {
        platformFragment().setMenuVisibility(menuVisible);
    }

    /** Records whether the user can see this fragment (used by pager adapters). */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    // ---------------------------------------------------------------------------------------------
    // Activities and permissions, routed through the host so results come back here

    public void startActivity(Intent intent) {
        requireAttachedHost().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireAttachedHost().startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireAttachedHost().startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireAttachedHost().startActivityForResult(intent, requestCode, options);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireAttachedHost().requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.getHost() != null && host.shouldShowRequestPermissionRationale(permission);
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
        Activity activity = host != null ? host.getActivity() : null;
        if (activity != null) {
            onAttach(activity);
        }
    }

    /** @deprecated use {@link #onAttach(Context)}. */
    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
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

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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
     * Its arguments carry the owner's class name and arguments, so that when the platform
     * re-creates it (after the activity is re-created) it can re-create its owner too.
     */
    public static class HostFragment extends android.app.Fragment {
        static final String KEY_CLASS = "android.support.v4.app.Fragment:class";
        static final String KEY_ARGS = "android.support.v4.app.Fragment:args";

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
                Context context = getContext();
                Bundle ownerArgs = hostArgs.getBundle(KEY_ARGS);
                Fragment created = Fragment.instantiate(context, className, null);
                created.arguments = ownerArgs;
                created.bindHost(this);
            }
            return owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            getOwner().onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getOwner().onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return getOwner().onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            getOwner().onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getOwner().onActivityCreated(savedInstanceState);
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            getOwner().onViewStateRestored(savedInstanceState);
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
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            getOwner().onSaveInstanceState(outState);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            getOwner().onConfigurationChanged(newConfig);
        }

        @Override
        public void onPause() {
            super.onPause();
            getOwner().onPause();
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
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            getOwner().onHiddenChanged(hidden);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getOwner().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            getOwner().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public String toString() {
            return "HostFragment{" + (owner != null ? owner.toString() : "unbound") + "}";
        }
    }
}
