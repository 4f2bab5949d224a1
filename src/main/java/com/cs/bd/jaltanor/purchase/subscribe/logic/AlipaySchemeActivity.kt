/*
 * Receives the deep link back from the Alipay agreement-sign page, caches its code and agreement
 * numbers in SubscribeCache under the external agreement number, then closes at once without UI.
 */
package com.cs.bd.jaltanor.purchase.subscribe.logic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.purchase.subscribe.alipay.SubscribeCache

internal class AlipaySchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scheme = intent.data ?: return
        val url = scheme.query.orEmpty()
        val method = scheme.getQueryParameter("method")
        val externalAccount = scheme.getQueryParameter("external_agreement_no")
        val scheme2 = scheme.scheme
        val host = scheme.host
        val path = scheme.path
        // Handled only for the sign-return method and only when external_agreement_no equals the
        // transaction id the proxy fragment saved last; the map uses the keys SignResult reads.
        if (method == "alipay.user.agreement.page.sign.return") {
            val outerAccount = SubscribeCache.lastAccount.get()
            if (outerAccount == externalAccount) {
                SubscribeCache.cache.put(externalAccount, mutableMapOf(
                    "external_agreement_no" to externalAccount,
                    "agreement_no" to scheme.getQueryParameter("agreement_no"),
                    "code" to scheme.getQueryParameter("code")
                ))
            }

        }
    }

    /**
     * Finishing in onStart closes the activity even when the intent had no data.
     */
    override fun onStart() {
        super.onStart()
        finish()
    }
}
