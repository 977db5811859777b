/*
 * Base fragment that fixes the order of setup hooks and keeps subclass state in its arguments
 * bundle. onCreateView inflates and reads the application, onViewCreated runs both initViews
 * hooks, and onActivityCreated registers listeners and then either restores saved state or calls
 * onFirstTimeLaunched. onSaveInstanceState collects state through onSaveState and stores it in the
 * arguments. Subscriptions added to mCompositeSubscription are cancelled in onDestroy.
 */
package com.pelrinex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bribebex.turnright.Appcontext;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private static final String KEY_SAVE_STATE = "key_save_state";
    /**
     * Cached copy of the last saved state; it lets a save made while the view is gone reuse the
     * previous state.
     */
    private Bundle saveState;
    protected Appcontext mContext;

    protected <T extends Fragment> T findFragment(int id) {
        return (T) getFragmentManager().findFragmentById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(inflater, container);
        // A subclass returning null stops creation here, before initVariables runs.
        if (view == null)
            throw new IllegalArgumentException("A view must return in inflateView()!");
        initVariables();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRegisterListeners();
        // onFirstTimeLaunched runs only when no saved state was found, so restore and first launch
        // never both run.
        if (!restoreStateFromArguments()) {
            onFirstTimeLaunched();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    /**
     * State is stored only if arguments were set on the fragment; with null arguments nothing
     * persists and the next onActivityCreated treats it as a first launch.
     */
    private void saveStateToArguments() {
        // Without a view, subclass state is not gathered again and any earlier saveState is kept.
        if (getView() != null)
            saveState = saveState();
        if (saveState != null) {
            Bundle bundle = getArguments();
            if (bundle != null)
                bundle.putBundle(KEY_SAVE_STATE, saveState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes every added subscription and leaves the composite usable.
        mCompositeSubscription.clear();
    }

    protected void initVariables() {
        // Assumes the host application is an Appcontext; any other type fails the cast.
        mContext = (Appcontext) getActivity().getApplication();
    }

    protected void onFirstTimeLaunched() {
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected abstract void initViews(View view);

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void onRegisterListeners();


    protected <T extends View> T find(int resId) {
        // Negative ids give null without touching the view; other ids need getView() to be
        // non-null, so call this only after the view exists.
        if (resId < 0)
            return null;
        return (T) getView().findViewById(resId);
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        onSaveState(state);
        return state;
    }

    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        // Reads the bundle from arguments only when nothing is cached in memory.
        if (b != null && saveState == null)
            saveState = b.getBundle(KEY_SAVE_STATE);
        if (b != null && saveState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private void restoreState() {
        if (saveState != null) {
            onRestoreState(saveState);
        }
    }

    protected abstract void onRestoreState(Bundle savedInstanceState);

    protected abstract void onSaveState(Bundle outState);
}
