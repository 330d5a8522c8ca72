/*
 * Base for screens that inject themselves, inflate a data-binding layout and bind the subclass's
 * view model to it in onCreate. Subclasses supply the layout id, the binding variable id and the
 * view model. The binding is built once per onCreate and read later through getViewDataBinding().
 * Two thin helpers wrap the compat permission check and request.
 */
package com.pellelix.dressdesigns.ui.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.AndroidInjection;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T mViewDataBinding;

    public abstract int getBindingVariable();

    public abstract @LayoutRes int getLayoutId();

    public abstract V getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the subclass's getViewModel() returns an injected field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and installs it as the activity's content. It
        // returns the binding that is kept here.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        // Runs the pending bindings now, so the view model's values are in the views when onCreate
        // returns rather than on the next frame.
        mViewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // The result comes back to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
