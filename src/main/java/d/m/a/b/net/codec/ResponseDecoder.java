/*
 * Converts raw response bytes into text that ResponseParser then parses as JSON.
 */
package d.m.a.b.net.codec;

/**
 * 将返回的数据解码为字符串
 */
public interface ResponseDecoder {

    String decode(byte[] data);

}
