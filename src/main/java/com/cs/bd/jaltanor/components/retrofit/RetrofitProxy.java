/*
 * Declares only an enum naming four kinds of HTTP request failure.
 */
package com.cs.bd.jaltanor.components.retrofit;

public class RetrofitProxy {
//定义错误类型
public enum HttpErrorCode {
    NetFail, RemoteError, ParseFail, Canceled
}
}
