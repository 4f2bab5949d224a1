/*
 * Stand-in for the commerce SDK's product description (com.cs.bd.product.Product): the app's commerce ids and
 * install parameters. prepare() reads the ids the app keeps in its cfg_commerce_* string resources (a missing
 * resource leaves the field as it is); the other fields are set by the code that starts the SDK.
 */
package com.cs.bd.product;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class Product {
    public final Context context;
    public String productId;
    public String testProductId;
    public String channel;
    public String code;
    public String adid;
    public String prodKey;
    public String accessKey;
    public String teldeVex;
    public String campaignId;
    public String campaignName;
    public String useMode;
    public String statisticsId;
    public boolean forbidReturnChannel;
    private boolean prepared;

    public Product(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init() {
        prepared = false;
        prepare();
    }

    /** Reads the commerce ids from the app's resources, once. */
    public synchronized void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        Context base = getCommerceContext(context);
        productId = read(base, "cfg_commerce_cid", productId);
        prodKey = read(base, "cfg_commerce_ad_request_product_key", prodKey);
        accessKey = read(base, "cfg_commerce_ad_request_access_key", accessKey);
        statisticsId = read(base, "cfg_commerce_statistic_id_105", "integer", statisticsId);
    }

    private static String read(Context context, String name, String fallback) {
        return read(context, name, "string", fallback);
    }

    private static String read(Context context, String name, String type, String fallback) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            return fallback;
        }
        return "integer".equals(type) ? String.valueOf(resources.getInteger(id)) : resources.getString(id);
    }

    /** The innermost base context, whose resources hold the commerce settings. */
    public static Context getCommerceContext(Context context) {
        while (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
