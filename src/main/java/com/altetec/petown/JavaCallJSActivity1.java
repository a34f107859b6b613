/*
 * Shows a bundled local HTML page in a WebView with JavaScript enabled, first passing the item id
 * and price from the Info singleton to the page's initData function. It exposes a
 * JavascriptSupport object under the name newsinfo so page scripts can pull order, custom and
 * amount values. The back control opens MainActivity and closes this screen.
 */
package com.altetec.petown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class JavaCallJSActivity1 extends Activity {

    private WebView webview = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.saturn_paypal_webview_content);
        webview = findViewById(R.id.saturn_pay_webprotocol);

        WebSettings webSettings = webview.getSettings();
        // 设置WebView属性，能够执行Javascript脚本

        webSettings.setJavaScriptEnabled(true);
        String orderNo = Info.getInstance().getGoodId();
        String custom = Info.getInstance().getGoodId();
        String amount = String.valueOf(Info.getInstance().getPrice());

        Log.e("paypal_js", "JavaCallJSActivity1：" + orderNo + "," + custom + "," + amount);


        // The values are spliced into the script text without quotes, so initData gets them as
        // JavaScript expressions, not strings; an id of 12 arrives as the number 12.
        webview.loadUrl("javascript:initData(" + orderNo + "," + custom + "," + amount + ")");


        // 加载需要显示的网页
        webview.loadUrl("file:///android_asset/index.html");

        JavascriptSupport jsSupport = new JavascriptSupport();
        // Page scripts reach this object as the global newsinfo, for example newsinfo.setOrder(),
        // so renaming it breaks the page's calls.
        webview.addJavascriptInterface(jsSupport, "newsinfo");
        webview.setWebChromeClient(new WebChromeClient());

        {//点击返回按钮
            LinearLayout pback = findViewById(R.id.saturn_p_back);
            pback.setOnClickListener(btnClickListener);
        }
    }


    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.saturn_p_back) {

                // A new MainActivity is started and this screen is then finished, so Back from the
                // main screen does not return here.
                Intent intent = new Intent(JavaCallJSActivity1.this, MainActivity.class);
                startActivity(intent);

                JavaCallJSActivity1.this.finish();

            }

        }

    };


}
