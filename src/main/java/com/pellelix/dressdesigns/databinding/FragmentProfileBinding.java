/*
 * Binds the profile layout without exposing any views: bind only wraps the root and keeps no child
 * references.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBinding extends ViewDataBinding {
    protected FragmentProfileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentProfileBinding bind(View root) {
        return new FragmentProfileBinding(null, root, 0);
    }
}
