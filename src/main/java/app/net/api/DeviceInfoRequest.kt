/*
 * Sends device information with a request. The OkHttp client gets a SignatureInterceptor added on
 * top of the base client, and enqueue attaches a timestamp, an API key and a device descriptor
 * before handing over to the base class. GET requests carry these as form fields, other methods as
 * headers. The descriptor is a JSON object of app and phone details, encoded as URL-safe Base64.
 */
package app.net.api

import android.content.Context
import android.os.Build
import crypto.interceptor.SignatureInterceptor
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.RetrofitRequest
import app.device.DeviceIdReader
import okhttp3.OkHttpClient
import org.apache.commons.codec.binary.Base64
import org.json.JSONException
import org.json.JSONObject

class DeviceInfoRequest(url: String, method: BaseRequest.Method) : RetrofitRequest(url, method) {
    override fun buildClient(context: Context): OkHttpClient {
        // newBuilder keeps the base client's settings, so the interceptor is added to them rather
        // than replacing them.
        val newBuilder = super.buildClient(context).newBuilder()
        val client = newBuilder
            .addInterceptor(
                SignatureInterceptor(
                    "YOUR_SIGNATURE_KEY"
                )
            )
            .build()
        return client
    }

    override fun enqueue(context: Context) {
        if (method == BaseRequest.Method.get) {
            // 上报时间
            addFormField("timestamp", "" + System.currentTimeMillis());
            addFormField("api_key", "YOUR_API_KEY");
            val params = JSONObject()
            // If a put throws, the keys added so far are still encoded and sent; the later keys
            // are simply absent.
            try {
                // 应用版本号
                params.put("version_number", DeviceIdReader.getVersionNumber(context));
                params.put("type", "1");
                // 手机型号
                params.put("phone_model", Build.MODEL);
                // 联网方式
                params.put("net_type", DeviceIdReader.getNetType(context));
                // 手机设备号
                params.put("device_id", DeviceIdReader.getDeviceId(context));
                // 国家
                params.put("country", DeviceIdReader.getCountry(context));

                params.put("lang", DeviceIdReader.getLang());
            } catch (e1: JSONException) {
                e1.printStackTrace();
            }

            // json参数转换成base64字符串
            val jsonBase64Str: String = Base64.encodeBase64URLSafeString(params.toString().toByteArray())
            addFormField("device", jsonBase64Str);

        } else {
            // 上报时间
            addHeader("timestamp", "" + System.currentTimeMillis());
            addHeader("api_key", "YOUR_API_KEY");

            // This branch builds the same descriptor as the GET branch, so a change to its fields
            // has to be made in both.
            val params = JSONObject()
            try {
                // 应用版本号
                params.put("version_number", DeviceIdReader.getVersionNumber(context));
                params.put("type", "1");
                // 手机型号
                params.put("phone_model", Build.MODEL);
                // 联网方式
                params.put("net_type", DeviceIdReader.getNetType(context));
                // 手机设备号
                params.put("device_id", DeviceIdReader.getDeviceId(context));
                // 国家
                params.put("country", DeviceIdReader.getCountry(context));

                params.put("lang", DeviceIdReader.getLang());
            } catch (e1: JSONException) {
                e1.printStackTrace();
            }

            // json参数转换成base64字符串
            val jsonBase64Str: String = Base64.encodeBase64URLSafeString(params.toString().toByteArray())
            addHeader("device", jsonBase64Str);
        }
        // Runs last, after every field or header above has been added.
        super.enqueue(context)
    }
}
