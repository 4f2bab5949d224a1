package com.cs.bd.jaltanor.components.retrofit;

//定义错误类型
public enum RetrofitProxy$HttpErrorCode {
    /**
     * Kinds of request failure: network, server, parsing and cancellation.
     */
    NetFail, RemoteError, ParseFail, Canceled
}
