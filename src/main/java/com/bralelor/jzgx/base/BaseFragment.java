/*
 * Base for the app's fragments. onCreateView inflates the layout from setLayout without attaching
 * it, binds views with ButterKnife against that root, then hands the root to onBindView. onAttach
 * forwards to the overridable myOnAttach hook. The start helpers put an optional Bundle under the
 * "data" extra, as BaseActivity does.
 */
package com.bralelor.jzgx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Must return a boxed Integer layout id, since onCreateView casts it to int.
     */
    public abstract Object setLayout();

    /**
     * 布局加载并绑定控件之后调用
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    public void myOnAttach(Context context) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myOnAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; attaching here too would add the
        // view twice.
        View view = inflater.inflate((int) setLayout(), container, false);
        ButterKnife.bind(this, view);
        onBindView(savedInstanceState, view);
        return view;
    }

    public void showToast(String msg) {
        // Uses the host activity as context, so it should only be called while the fragment is
        // attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void myStartActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    /**
     * 结果回到本 Fragment 的 onActivityResult
     */
    public void myStartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        return intent;
    }
}
