package com.pellelix.dressdesigns.data.sources.network;

/**
 * Receives the body of a successful request, or the failure.
 */
public interface ApiCallback {
    void onResponse(String response);

    void onErrorResponse(Throwable e);
}
