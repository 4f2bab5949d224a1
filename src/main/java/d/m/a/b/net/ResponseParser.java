/*
 * Turns an HTTP response body into a JSONObject wrapped in a NetResponse. When mEncrypted is set
 * the body goes through NetworkUtils.decodeStream; otherwise the raw bytes are copied. The bytes
 * are then handed to mDecoder if one is assigned, or read as UTF-8. JSON errors and read errors in
 * the raw copy leave the result null instead of throwing.
 */
package d.m.a.b.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

import d.m.a.b.net.codec.ResponseDecoder;
import lib.commerce.sdk.common.util.NetworkUtils;
import app.commerce.network.http.parser.NetResponseParser;
import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;

/**
 * 解析返回的Response
 */
public class ResponseParser implements NetResponseParser {

    public boolean mEncrypted = true;
    /**
     * Null by default; assigning a decoder replaces the plain UTF-8 conversion of the body.
     */
    public ResponseDecoder mDecoder = null;

    public ResponseParser(boolean encrypted) {
        mEncrypted = encrypted;
    }

    @Override
    public NetResponse parseResponse(NetRequest request, HttpResponse response) throws IllegalStateException,
            IOException {
        // 获取HTTP Response 的json结果
        JSONObject result = null;
        InputStream is = response.getEntity().getContent();
        byte[] data = null;
        if (is != null) {
            try {
                if (mEncrypted) {
                    // 解码，当用户选择结果需要加密时，会进行解密
                    data = NetworkUtils.decodeStream(is);
                } else {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        final int buffSize = 1024; // 传送字节大小
                        byte[] tempbuff = new byte[buffSize];
                        int len = 0;
                        while ((len = is.read(tempbuff)) != -1) {
                            baos.write(tempbuff, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        baos = null;
                    }
                    if (baos != null) {
                        data = baos.toByteArray();
                    }
                }
                if (data != null) {
                    String json = null;
                    // 当用户选择结果需要解码时会进行
                    if (mDecoder != null) {
                        json = mDecoder.decode(data);
                    } else {
                        json = new String(data, StandardCharsets.UTF_8);
                    }
                    // Malformed text throws JSONException here; it is caught below and leaves
                    // result null.
                    result = new JSONObject(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including after a JSON error.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Built even when result is null, so callers must handle a missing JSON body.
        NetResponse netResponse = new NetResponse(4, result);
        return netResponse;
    }

}
