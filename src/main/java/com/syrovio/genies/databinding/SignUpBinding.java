/*
 * Base binding exposing a Button, four EditTexts, a LinearLayout, a Switch, two TextViews and an
 * included ProgressBindingBase binding as public final fields, each assigned once by the subclass
 * constructor.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpBinding extends ViewDataBinding {

    public final Button btnSignUp;

    public final EditText edtEmail;

    public final EditText edtFullName;

    public final EditText edtMobileNumber;

    public final EditText edtPassword;

    public final ProgressBindingBase layoutSpinner;

    public final LinearLayout llParent;

    public final Switch notificationSwitch;

    public final TextView txtPrivacyStmt;

    public final TextView txtSignIn;

    protected SignUpBinding(Object _bindingComponent, View _root,
                            Button btnSignUp, EditText edtEmail, EditText edtFullName,
                            EditText edtMobileNumber, EditText edtPassword, ProgressBindingBase layoutSpinner,
                            LinearLayout llParent, Switch notificationSwitch, TextView txtPrivacyStmt,
                            TextView txtSignIn) {
        // Passes 1 as the local field count to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.btnSignUp = btnSignUp;
        this.edtEmail = edtEmail;
        this.edtFullName = edtFullName;
        this.edtMobileNumber = edtMobileNumber;
        this.edtPassword = edtPassword;
        this.layoutSpinner = layoutSpinner;
        // Makes this binding the containing parent of layoutSpinner, so the included binding's
        // rebind requests are forwarded here. It reads the field, so it must come after the
        // assignment on the line above.
        setContainedBinding(this.layoutSpinner);
        this.llParent = llParent;
        this.notificationSwitch = notificationSwitch;
        this.txtPrivacyStmt = txtPrivacyStmt;
        this.txtSignIn = txtSignIn;
    }
}
