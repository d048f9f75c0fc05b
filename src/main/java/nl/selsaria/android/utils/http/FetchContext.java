/*
 * Callback pair that receives either a fetch result or a fetch error.
 */
package nl.selsaria.android.utils.http;

public interface FetchContext {
    void onSuccess(FetchResult fetchResult);
    void onError(FetchError fetchError);
}
