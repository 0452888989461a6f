/*
 * Receives ad-layer results as an integer code plus a message.
 */
package com.garmevik.adlib;

public interface AdCallBack {

    void onFaild(int resultCode, String errMessage);

    void onSuccess(int resultCode, String message);

    void onMessage(int resultCode, String message);
}
