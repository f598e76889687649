/*
 * Wraps any request failure as an ApiException carrying a user-facing message. handle maps common
 * network, HTTP and parsing exceptions to fixed texts and keeps the original as the cause, and it
 * returns an existing ApiException unchanged, so repeated handling never wraps twice.
 */
package com.tz.heysavemoney.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求失败，message 为给用户看的提示
 */
public class ApiException extends Exception {
    /**
     * A public copy of the message also passed to Exception, so callers can read it directly.
     */
    public String message;

    public ApiException(Throwable cause, String message) {
        super(message, cause);
        this.message = message;
    }

    /**
     * The checks run in order and the first match wins. Anything unmatched gets the generic
     * unknown-error text.
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String msg;
        // Both connection refusal and DNS failure share one no-network message.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof HttpException) {
            // Includes the HTTP status, so a 500 reply yields a message ending in "(500)".
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof IllegalStateException) {
            // Every IllegalStateException lands here too, whether or not it came from parsing.
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        // The original throwable is kept as the cause for logging, while message holds only the
        // text meant for the user.
        return new ApiException(e, msg);
    }
}
