/*
 * Base data binding type that adds no views or variables of its own. The 0 passed up means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of rearange_card; it binds no variables.
 */
public abstract class MovieItemBinding extends ViewDataBinding {
    public MovieItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
