/*
 * Checked exception that ApiClient.http_post throws, carrying the underlying failure as its cause.
 */
package com.norlevik.kindness;

/**
 * 网络请求失败
 */
public class AppException extends Exception {
    public AppException(Exception cause) {
        super(cause);
    }
}
