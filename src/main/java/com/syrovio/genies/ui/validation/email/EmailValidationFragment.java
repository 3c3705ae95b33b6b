/*
 * Validates an e-mail address from a link. Once the view exists, the "id" and "key" arguments are
 * packed into a ValidationRequest and sent through the app's API service while a spinner shows.
 * The call runs on the IO scheduler and is answered on the main thread, so the views can be
 * changed there. A success body, an error message or an error body from
 * GenericRetrofitErrorHandler all end in showResult. The action button hands control to
 * UserAuthActivity and finishes the host activity.
 */
package com.syrovio.genies.ui.validation.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.databinding.ForgotPasswordBinding;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.ui.validation.model.ValidationRequest;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the user id and validation key of an e-mail validation link to the server and shows its
 * answer; the button leads to sign-in.
 */
public class EmailValidationFragment extends Fragment implements GenericRetrofitErrorHandler.IErrorCallback {

  /**
   * Set in onCreateView, which runs before onViewCreated starts the request, so showResult always
   * finds it set.
   */
  private ForgotPasswordBinding binding;

  public static EmailValidationFragment newInstance() {
    return new EmailValidationFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToParent false because the fragment manager adds the returned root to
    // the container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_validate_email, container, false);
    binding.btnAction.setOnClickListener(view -> {
      UserAuthActivity.start(getActivity());
      // Finishing after starting sign-in drops this screen, so Back from sign-in does not return
      // here.
      getActivity().finish();
    });
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ValidationRequest request = new ValidationRequest();
    // Both values come from the fragment arguments under the keys "id" and "key"; a missing key
    // gives null.
    request.id = getArguments().getString("id");
    request.validationKey = getArguments().getString("key");
    // The spinner stays up until showResult hides it.
    ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
    // subscribeOn puts the network call on an IO thread wherever it sits in the chain; observeOn
    // brings onSuccess and onError back to the main thread, where views may be touched.
    App.getApiService().validateEmail(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new SingleObserver<GenericAPIResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(GenericAPIResponse response) {
            showResult(response.getResponseMessage());
          }

          @Override
          public void onError(Throwable e) {
            // This fragment is passed as the handler's IErrorCallback, and both of its callback
            // methods below show the message.
            new GenericRetrofitErrorHandler(EmailValidationFragment.this).handle(e);
          }
        });
  }

  // Success and failure both end here: the server's (or the error handler's) message is shown.
  private void showResult(String message) {
    ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
    binding.txtMessage.setText(message);
  }

  @Override
  public void ErrorMsg(String message) {
    showResult(message);
  }

  @Override
  public void ErrorObject(GenericAPIErrorResponse errorResponse) {
    // The error body's response message is shown in the same way as a success body's.
    showResult(errorResponse.getResponseMessage());
  }
}
