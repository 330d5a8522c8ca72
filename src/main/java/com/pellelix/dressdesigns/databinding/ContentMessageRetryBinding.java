/*
 * Wraps a message-and-retry panel: a title, a description and a retry button inside a
 * RelativeLayout. bind takes the panel's own root view rather than a parent. For that reason,
 * other bindings call it on the included view they find by id.
 */
package com.pellelix.dressdesigns.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pellelix.dressdesigns.R;

public class ContentMessageRetryBinding extends ViewDataBinding {
    public final RelativeLayout rlMessageRetry;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final AppCompatButton btnRetry;

    protected ContentMessageRetryBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlMessageRetry, TextView tvTitle, TextView tvDescription, AppCompatButton btnRetry) {
        super(bindingComponent, root, localFieldCount);
        this.rlMessageRetry = rlMessageRetry;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnRetry = btnRetry;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ContentMessageRetryBinding bind(View root) {
        // The root itself is cast to RelativeLayout, so bind throws ClassCastException if the view
        // passed in is any other type. The three child lookups give null for missing ids.
        return new ContentMessageRetryBinding(null, root, 0,
                (RelativeLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvDescription),
                (AppCompatButton) root.findViewById(R.id.btnRetry));
    }
}
