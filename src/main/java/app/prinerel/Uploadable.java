/*
 * Implemented by objects that perform one upload action when called.
 */
package app.prinerel;

/**
 * 接口服务，供统计协议的发送
 */
public interface Uploadable {
    void upload();
}
