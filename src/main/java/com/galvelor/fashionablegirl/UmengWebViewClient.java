/*
 * Shows UmengWebActivity's progress bar from page start until page finish and decides where tapped
 * links go. Http and https links stay in this WebView; other schemes are handed to an outside app
 * through ACTION_VIEW.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UmengWebViewClient extends WebViewClient {
	final UmengWebActivity activity;
	UmengWebViewClient(UmengWebActivity umengWebActivity){
	    activity=umengWebActivity;
	}
	  public void onPageFinished(WebView view, String url)
	    {
		  activity.progressBar.setVisibility(View.GONE);
	      super.onPageFinished(view, url);
	    }
	    
	    public void onPageStarted(WebView view, String url, Bitmap favicon)
	    {
	      activity.progressBar.setVisibility(View.VISIBLE);
	      super.onPageStarted(view, url, favicon);
	    }
		    //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
	      Uri uri = Uri.parse(url);
	      if ((uri.getScheme().equals("http")) || (uri.getScheme().equals("https"))){
	        // An http or https url that contains tel: anywhere is not loaded at all, and the true
	        // returned below still cancels the WebView's own navigation.
	        if (url.indexOf("tel:") < 0) {	
	          view.loadUrl(url);
	        }
	        
	      }
	      else{
	    	  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    	  try{
			      // The activity finishes only if startActivity succeeds; when no app takes the
			      // scheme, the exception is swallowed and the page stays.
			      activity.startActivity(intent);
			      activity.finish();
	    	  }catch(Exception ex){
	    		  
	    	  }
	      }
	      // Returning true for every url means the WebView never loads a link by itself; each load
	      // goes through the branches above.
	      return true;
	    }
}
