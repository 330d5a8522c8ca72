/*
 * Holds a typed reference to the bottom navigation view of the main screen layout. bind passes the
 * base class no binding component and no observed fields.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pellelix.dressdesigns.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView navigation;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navigation) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ActivityMainBinding bind(View root) {
        // findViewById returns null when the id is absent, and navigation is then left null
        // without any error.
        return new ActivityMainBinding(null, root, 0,
                (BottomNavigationView) root.findViewById(R.id.navigation));
    }
}
