/*
 * Favorites or unfavorites one image through a signed request: POST when isLike is true, DELETE
 * otherwise. Results go back through the three-callback Listener. execute calls onStart and then
 * task. task fills the URL from the id, builds an OAuth message with no parameters and signs it
 * with the consumer key pair. If a header results, it queues a Volley request that carries it.
 * With no header, nothing is sent and onError is called. A server error whose JSON body mentions
 * "param is missing" produces onComplete(null) right after onError.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.common.PrintLog;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.oauth.OAuthAccessor;
import com.evmeria.camfind.oauth.OAuthConsumer;
import com.evmeria.camfind.oauth.OAuthException;
import com.evmeria.camfind.oauth.OAuthMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageFavoriteRequest {
	public static final String TAG = "ImageFavorite";
	private final Context context;
	private final Listener listener;
	private final String id;
	private final boolean isLike;

	public ImageFavoriteRequest(Context context, Listener listener, String id, boolean isLike) {
		super();
		this.context = context;
		this.listener=listener;
		this.id=id;
		this.isLike = isLike;
	}
	public void execute(){
		listener.onStart();
		task();
	}
	protected void task() {

		// The id fills the format constant. The same string is both signed and requested, and an
		// OAuth signature covers the URL, so the two must stay identical.
		String url= String.format( Constants.CAMFIND_IMAGE_FAVORITE,id);
		HashMap<String, String> paramsHashMap=new HashMap<String, String>();
		// The signed method must match the one _ImageLikeRequest sends, which is also chosen from
		// isLike. The empty map means only OAuth's own parameters are signed.
		OAuthMessage message=new OAuthMessage(isLike ? Constants.POSTREQUESTMETHOD : Constants.DELETEREQUESTMETHOD, url, paramsHashMap.entrySet());
		OAuthConsumer oAuthConsumer=new OAuthConsumer(Constants.CONSUMERKEY,Constants.SECRETKEY);
		OAuthAccessor myAccessor=new OAuthAccessor(oAuthConsumer);
		String header=null;
		try {
			message.addRequiredParameters(myAccessor);
			header=message.getAuthorizationHeader();
			PrintLog.debug("StreamPopularRequest", "Response: "+"Header received");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OAuthException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// header is still null only when one of the exceptions above was caught. In that case the
		// listener gets onError without any network call.
		if(header!=null)
		{
			_ImageLikeRequest request=new _ImageLikeRequest(url,header,new Response.Listener<JSONObject>(){

				@Override
				public void onResponse(JSONObject response) {
					listener.onComplete(response);					
				}}, new Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError error) {
						// onError always runs first, even for the "param is missing" case. A
						// listener may therefore see onError followed by onComplete(null).
						listener.onError();
						NetworkResponse networkResponse = error.networkResponse;
						if (error instanceof ServerError && networkResponse != null) {
							try {
								String res = new String(networkResponse.data,HttpHeaderParser.parseCharset(networkResponse.headers));
								
									JSONObject response = new JSONObject(res);
									Log.i(TAG, "response= "+response.toString());
									// The match is case-insensitive against the whole serialized
									// object, so the phrase counts in any key or value. A non-JSON
									// error body throws JSONException and is only printed.
									if(response.toString().toLowerCase().contains("param is missing")){
										listener.onComplete(null);										
									}
																											
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}catch (JSONException je) {
								je.printStackTrace();
							}
						}						
					}
				});

			RequestManager.getInstance(context).addToRequestQueue(request);
		}
		else
		{
			listener.onError();
		}
	}
	public interface Listener{
		public void onStart();
		public void onComplete(JSONObject response);
		public void onError();

	}
	/**
	 * A non-static inner class, so it reads the outer isLike and sends the same method that was
	 * signed.
	 */
	private class _ImageLikeRequest extends JsonObjectRequest{
		private final String authHeader;
		public _ImageLikeRequest(String requestUrl,String authHeader,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener){
			super(isLike ? Method.POST : Method.DELETE,requestUrl,null,listener,errorListener);
			this.authHeader=authHeader;

			Log.i(TAG, "****Image like request Starts*****");
			Log.i(TAG, "url = "+requestUrl);
			Log.i(TAG, "****Image like request Ends*****");

		}
		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			Map<String, String> headerMap=new HashMap<String, String>();
			// getHeaders returns this single-entry map as the request's whole header set.
			headerMap.put(Constants._AUTHORIZATION, authHeader);
			return headerMap;
		}
		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			try {
				String jsonString = new String(response.data,HttpHeaderParser.parseCharset(response.headers));
				Log.e("StreamFavoriteRequest", "jsonString: "+jsonString);
				
				return Response.success(new JSONObject(jsonString),
						HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				return Response.error(new ParseError(e));
			} catch (JSONException je) {
				return Response.error(new ParseError(je));
			}
		}

	}
}
