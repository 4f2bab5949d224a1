/* Stand-in for the maker's commerce SDK product record (com.cs.bd.product.Product): the product's ids and install
   parameters; init() takes the statistics id from the app's commerce config resources. */
package com.cs.bd.product;

import android.content.Context;

import app.device.info.CommerceConfig;

public class Product {
    private final Context context;

    /** "-1" while the product is unknown. */
    public String productId = "-1";
    public boolean forbidReturnChannel;
    public int channel;
    public String teldeVex;
    public String campaignId;
    public String campaignName;
    public String useMode;
    public int statisticsId = -1;

    public Product(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init() {
        statisticsId = CommerceConfig.getInstance(context).statisticId;
    }
}
