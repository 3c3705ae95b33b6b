/*
 * Base binding exposing a Button, a TextView and an included ProgressBindingBase binding. Passing
 * 1 as the local field count and calling setContainedBinding links the included binding to this
 * one, so its rebind requests go through this parent.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final Button btnAction;

    public final ProgressBindingBase layoutSpinner;

    public final TextView txtMessage;

    protected ForgotPasswordBinding(Object _bindingComponent, View _root,
                               Button btnAction, ProgressBindingBase layoutSpinner,
                               TextView txtMessage) {
        super(_bindingComponent, _root, 1);
        this.btnAction = btnAction;
        this.layoutSpinner = layoutSpinner;
        setContainedBinding(this.layoutSpinner);
        this.txtMessage = txtMessage;
    }
}
