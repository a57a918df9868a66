/*
 * Likes or unlikes one image with the same flow as the favorite request, using CAMFIND_IMAGE_LIKE
 * for the URL. execute calls onStart, then task signs a POST (isLike) or DELETE with the consumer
 * key pair. When a header is produced, task queues a Volley request carrying it as Authorization.
 * Unlike the favorite request, every Volley error is reported only as onError, with no inspection
 * of the body.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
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

public class ImageLikeRequest {
	private final Context context;
	private final Listener listener;
	private final String id;
	private final boolean isLike;

	public  ImageLikeRequest(Context context,Listener listener, String id, boolean isLike) {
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

		// The id fills the format constant, and this exact string is both signed and requested.
		String url= String.format( Constants.CAMFIND_IMAGE_LIKE,id);
		HashMap<String, String> paramsHashMap=new HashMap<String, String>();
		// This method choice has to agree with the one at the Volley request's constructor,
		// because the OAuth signature covers it.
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
		// A null header means signing threw. The request is then never queued and the listener
		// only gets onError.
		if(header!=null)
		{
			_ImageLikeRequest request=new _ImageLikeRequest(url,header,new Response.Listener<JSONObject>(){

				@Override
				public void onResponse(JSONObject response) {
					listener.onComplete(response);					
				}}, new Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError error) {
						// No body is inspected here, so a server error and a timeout look the same
						// to the listener.
						listener.onError();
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
	private class _ImageLikeRequest extends JsonObjectRequest{
		private final String authHeader;
		public _ImageLikeRequest(String requestUrl,String authHeader,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener){
			// The outer isLike selects POST or DELETE, keeping the sent method equal to the signed
			// one.
			super(isLike ? Method.POST : Method.DELETE,requestUrl,null,listener,errorListener);
			this.authHeader=authHeader;
		}
		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			Map<String, String> headerMap=new HashMap<String, String>();
			// The returned map is the whole header set for this request: just the OAuth
			// Authorization value.
			headerMap.put(Constants._AUTHORIZATION, authHeader);
			return headerMap;
		}
		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			try {
				String jsonString = new String(response.data,HttpHeaderParser.parseCharset(response.headers));
				Log.e("StreamLikeRequest", "jsonString: "+jsonString);
				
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
