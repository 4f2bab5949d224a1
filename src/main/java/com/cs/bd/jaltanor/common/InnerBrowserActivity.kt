package com.cs.bd.jaltanor.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cs.bd.jaltanor.uiBase.BaseActivity

/**
 * In-app browser: shows the page whose address comes in the "http_url" extra (user agreement,
 * privacy policy, help); links open inside the same page.
 */
class InnerBrowserActivity : BaseActivity() {

    companion object {
        const val KEY_HTTP_URL = "http_url"

        fun start(context: Context, httpUrl: String) {
            context.startActivity(Intent(context, InnerBrowserActivity::class.java).putExtra(KEY_HTTP_URL, httpUrl))
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(KEY_HTTP_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
