/*
 * Base of the reception room's fragments. It inflates getLayout() into rootView and runs initDatas and
 * setEvents once per view, when the fragment is first visible to the user (pager pages that are not shown yet
 * wait until they are), then calls onFragmentStartLazy. me is the hosting AIBaseActivity, THIS the
 * fragment itself; views found with findViewById(id, true) send their clicks to onViewClick.
 */
package com.velrovio.screen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    public AIBaseActivity me;
    public final LazyFragment THIS = this;
    public View rootView;
    private boolean initialized;
    private final View.OnClickListener clickDispatcher = this::onViewClick;

    public abstract int getLayout();

    public abstract void initDatas();

    public abstract void setEvents();

    public void onViewClick(View view) {
    }

    /** Runs right after the first initDatas, when the fragment has become visible. */
    public void onFragmentStartLazy() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AIBaseActivity) {
            me = (AIBaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            startLazy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            startLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        initialized = false;
    }

    private void startLazy() {
        if (initialized) {
            return;
        }
        initialized = true;
        initDatas();
        setEvents();
        onFragmentStartLazy();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** As findViewById; with click true the view's clicks go to onViewClick. */
    public View findViewById(int id, boolean click) {
        View view = findViewById(id);
        if (view != null && click) {
            view.setOnClickListener(clickDispatcher);
        }
        return view;
    }

    public void toast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public Context getApplicationContext() {
        return me != null ? me.getApplicationContext() : requireContext().getApplicationContext();
    }
}
