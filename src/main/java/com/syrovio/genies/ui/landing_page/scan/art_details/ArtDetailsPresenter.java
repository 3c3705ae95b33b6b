/*
 * Loads an artwork's details, its counts and whether the current user has favourited it. Each call
 * runs a Single from App.getApiService() on the IO scheduler and observes the result on the
 * Android main thread. A success is cast to the expected response type and pushed to the attached
 * ArtDetailsView. Failures in the details and count calls both go to one
 * GenericRetrofitErrorHandler, which calls back into ErrorMsg or ErrorObject here. Those callbacks
 * pass the shared hasError flag, last set by whichever of the two calls failed, to showLoadError.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import androidx.annotation.NonNull;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.art_action.ArtCountRequest;
import com.syrovio.genies.apis.response.art_action.ArtDetailCount;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.util.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ArtDetailsPresenter extends BasePresenter<ArtDetailsView> implements GenericRetrofitErrorHandler.IErrorCallback {
    private GenericRetrofitErrorHandler errorHandler;
    /**
     * Set to true by a failing loadArtDetails and to false by a failing loadArtCount just before
     * the handler runs, so the view learns which of the two failed last.
     */
    private boolean hasError;

    public ArtDetailsPresenter() {
        errorHandler = new GenericRetrofitErrorHandler(this);
    }

    @Override
    public void ErrorMsg(String msg) {
        boolean connectionError = hasError;
        if (view.get() == null) return;
        view.get().showLoadError(connectionError);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse err) {
        String error = err.getResponseMessage();
        boolean connectionError = hasError;
        if (view.get() == null) return;
        view.get().showLoadError(connectionError);
    }

    public final void loadArtDetails(String filterId) {
        // filterId is sent as given; the Single's value must be a MatchArtInfo, since onSuccess
        // casts it before showArtDetails.
        App.getApiService().getArtDetails(filterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SingleObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(@NonNull Object object) {
                                // on success
                                MatchArtInfo data = (MatchArtInfo) object;
                                if (view.get() == null) return;
                                view.get().showArtDetails(data);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // on error
                                hasError = true;
                                // hasError is now true, so if the handler calls back the view gets
                                // showLoadError(true).
                                errorHandler.handle(e);
                            }
                        });
    }

    public final void loadArtCount(String artId, ArtCountRequest body) {
        // The result must be an ArtDetailCount, which onSuccess casts and passes to showArtCount.
        App.getApiService().getCountArt(artId,body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SingleObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(@NonNull Object object) {
                                // on success
                                ArtDetailCount data = (ArtDetailCount) object;
                                if (view.get() == null) return;
                                view.get().showArtCount(data);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // on error
                                hasError = false;
                                // hasError was just set to false, so a failure here reaches the
                                // view as showLoadError(false).
                                errorHandler.handle(e);
                            }
                        });
    }

    public final void checkFavoriteStatus(String artId) {
        // Needs a signed-in session, since the id from UserSession goes with artId into the
        // favourite lookup.
        User currentUser = UserSession.getUser();
        App.getApiService().getArtFavStatus(currentUser.getId(),artId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SingleObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(@NonNull Object object) {
                                // on success
                                ArtCollection data = (ArtCollection) object;
                                // Any non-empty favoriteArts list counts as favourited, e.g. one
                                // entry or five both call showFavorited; an empty list leaves the
                                // view unchanged.
                                if (data.getData().getFavoriteArts().size() > 0) {
                                    if (view.get() == null) return;
                                    view.get().showFavorited();
                                }
                            }

                            // Failures are swallowed, so no load error is reported and the view
                            // keeps whatever favourite state it last showed.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                // on error
                            }
                        });
    }
}
