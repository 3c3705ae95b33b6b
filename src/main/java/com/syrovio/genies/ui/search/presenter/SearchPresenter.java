/*
 * Runs the search requests of the API service and hands each result to the callback given at
 * construction. search() fetches all search data, while search(String) queries with the given
 * text. Both call the inherited dispose first, run the request on the io scheduler and deliver on
 * the Android main thread. Each keeps its Disposable in the inherited disposable field, and
 * SearchSearchFragment calls dispose on it once a result or error has been handled.
 */
package com.syrovio.genies.ui.search.presenter;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.ui.browse.model.SearchResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SearchPresenter extends BaseArtCollectionPresenter {
    /**
     * Receives every result and error from both search methods.
     */
    BaseArtCollectionPresenter.ApiCallback<SearchResponse> callback;

    public SearchPresenter(BaseArtCollectionPresenter.ApiCallback<SearchResponse> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    public final void search() {
        // Runs before subscribing, so the stored disposable of an earlier request is handled
        // before onSubscribe overwrites the field.
        dispose();
        App.getApiService().getAllSearchData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SearchResponse>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Only the latest subscription is kept; starting a new search overwrites
                        // the previous disposable without disposing it.
                        // Each search method has disposed it already, before subscribing.
                        SearchPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(SearchResponse searchResponse) {
                        // observeOn puts this on the main thread, so the callback can touch views
                        // directly.
                        callback.onSuccess(searchResponse);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    public final void search(String searchText) {
        dispose();
        // The text is sent as given; callers trim it before calling.
        App.getApiService().getSearchData(searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SearchResponse>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Same field as in search(), so only the newest request's disposable is
                        // kept.
                        SearchPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(SearchResponse searchResponse) {
                        callback.onSuccess(searchResponse);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        callback.onError(e);
                    }
                });

    }
}
