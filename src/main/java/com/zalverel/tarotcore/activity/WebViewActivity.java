/*
 * Opens a web page chosen from the launching intent. A VIEW intent loads the second path segment
 * of its data URI, using the view-intent clients. Otherwise the extras decide: a "url" extra is
 * loaded directly; if not, the card and schema option ids are looked up, and with no "action"
 * extra the card's Wikipedia page is preferred over the schema option's page, the activity
 * finishing when neither is found. With an "action" extra, the gift search for the card's name
 * loads under a mobile browser user agent.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.SchemaOption;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

/**
 * Shows a given url, the Wikipedia page of a card or schema option, or a gift search for a card.
 */
public class WebViewActivity extends GalaxyActivity {
    SchemaOption schema;
	Card card;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        // The progress window feature has to be requested before super.onCreate and
        // setContentView, so the flag and the request come first.
        usesWindowFeature = true;
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(icicle);
        
        setTitle("Galaxy Tarot: Wikipedia");
        setContentView(LayoutRes.web);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        
       final  WebView webView = (WebView) findViewById(IdRes.web_holder);
        
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true); //support multi-touch zoom controls
        webSettings.setSupportZoom(true);
    	// A null user agent leaves the WebView on its default string.
    	webSettings.setUserAgentString(null);
    	
    	// load images from the network
    	webSettings.setBlockNetworkImage(false); // default false
    	webSettings.setLoadsImagesAutomatically(true); // default true
        
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
		    final List<String> segments = intent.getData().getPathSegments();
    		webView.setWebChromeClient(new ViewIntentChromeClient(this, this, segments));
    		webView.setWebViewClient(new ViewIntentWebClient(this));
    		// The data URI must have at least two path segments, since index 1 is loaded as the
    		// page address.
    		webView.loadUrl(segments.get(1));
	    }else{
	    	webView.setWebChromeClient(new ExtrasChromeClient(this, this));
	    	webView.setWebViewClient(new ExtrasWebClient(this, this));
		    Bundle extras = getIntent().getExtras();
		    if (extras != null) {
		        String url = extras.getString("url");
		        final long cardId;
		        final long schemaId;
		        
		        if (url != null){
		        	webView.loadUrl(url);
		        }else{
		        	// A default of -1 marks a missing id; only ids of 0 or more are looked up.
		        	schemaId = extras.getLong("schema_option", -1);
		        	// card_id is read as an int and widened into the long, so it is cast back for
		        	// the lookup.
		        	cardId = extras.getInt("card_id", -1);
		    	    if (cardId > -1){
		            	card = Data.db.getCard((int) cardId);
		    	    }
	        	    if (AppUtil.isEmpty(extras.getString("action"))){
		        	    if (schemaId > -1){
		                	schema = Data.db.getSchemaOption(schemaId);
		        	    }
	        		    // The card's page is chosen over the schema option's when both are found.
	        		    if (card != null){
	        	            webView.loadUrl("http://en.m.wikipedia.org/wiki/" + card.getAttribute("wikipedia"));
	        		    }else if (schema != null){
	        	            webView.loadUrl("http://en.m.wikipedia.org/wiki/" + schema.wikiPage);
	        		    }else{
	        		    	// nothing to show
	        		    	finish();
	        		    }
	        	    }else{
	        	       	// The mobile user agent is set before the gift page is loaded.
	        	       	webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
	        	        webView.loadUrl("http://www.zazzle.com/galaxy+tarot+" + toGiftUrl(card.getName()));
	        	    }
		        }
		    }
	    }
    }
    
    /**
     * Lowercases the name, replaces each space with a plus sign and appends "+gifts"; "The Star"
     * becomes "the+star+gifts".
     */
    public String toGiftUrl(String from){
    	return from.toLowerCase().replace(' ', '+') + "+gifts";
    }
}
