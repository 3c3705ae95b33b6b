/*
 * Turns a failed network call into a callback. Unknown hosts, other I/O failures and network
 * errors become fixed messages for the user. An HTTP error has its JSON error body parsed with
 * Gson into a GenericAPIErrorResponse for ErrorObject, and any other throwable passes its own
 * message to ErrorMsg. The callback is fixed at construction, and when it is null every branch
 * does nothing.
 */
package com.syrovio.genies.apis;

import android.accounts.NetworkErrorException;

import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public class GenericRetrofitErrorHandler {
	private IErrorCallback iErrorCallback;
	public GenericRetrofitErrorHandler(IErrorCallback iErrorCallback) {
		this.iErrorCallback = iErrorCallback;
	}

	public void handle(Throwable throwable) {
		// UnknownHostException is a subclass of IOException, so it must be tested before the
		// IOException branch or it would get "Internal server error".
		if (throwable instanceof UnknownHostException) {
			if (iErrorCallback != null)
				iErrorCallback.ErrorMsg("Please check your internet connection.");
		}

		else if (throwable instanceof IOException) {
			if (iErrorCallback != null)
				iErrorCallback.ErrorMsg("Internal server error");
		}

		else if (throwable instanceof NetworkErrorException) {
			if (iErrorCallback != null)
				iErrorCallback.ErrorMsg("Please check your internet connection.");
		}

		else if (throwable instanceof HttpException) {
			// Only this branch reads a body: parseErrorOneObject calls ErrorObject with the parsed
			// body, or ErrorMsg with a reason when there is no body or it yields nothing.
			if (iErrorCallback != null) {
				parseErrorOneObject((HttpException) throwable);
			}
		} else {
			// A null throwable fails every instanceof test and ends here, where it is ignored.
			if (throwable != null) {
				if (iErrorCallback != null) {
					iErrorCallback.ErrorMsg(throwable.getMessage());
				}
			}
		}
	}


    /**
     * Any exception while reading or parsing the body is only printed, so the callback then gets
     * the same "Parsing error" message as a body that parses to nothing.
     */
    private void parseErrorOneObject(HttpException throwable) {
        try {
            ResponseBody result = ((HttpException) throwable).response().errorBody();
            if (result != null) {
                final Gson gson = new Gson();
                final GenericAPIErrorResponse apiError = gson.fromJson(result.charStream(),GenericAPIErrorResponse.class);
                if (apiError != null) {
                    iErrorCallback.ErrorObject(apiError);
                } else {
                    iErrorCallback.ErrorMsg("Parsing error");
                }

            } else {
                iErrorCallback.ErrorMsg("Empty error body");
            }
        } catch (Exception e) {
            e.printStackTrace();
            iErrorCallback.ErrorMsg("Parsing error");
        }
    }

	/**
	 * ErrorObject receives a parsed HTTP error body, and ErrorMsg receives a ready-made message.
	 */
	public interface IErrorCallback {
		void ErrorObject(GenericAPIErrorResponse errorObject);
		void ErrorMsg(final String errorMsg);
	}
}
