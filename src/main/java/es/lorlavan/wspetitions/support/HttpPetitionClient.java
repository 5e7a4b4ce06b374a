package es.lorlavan.wspetitions.support;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import es.lorlavan.Exceptions.HttpRequestException;
import es.lorlavan.Exceptions.NetworkUnavailableException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Cliente para la comunicación HTTP, basado en un pool de conexiones. 
 */
public class HttpPetitionClient {
	
	/**
	 * One client shared by every request in the process, created on first use.
	 */
	private static DefaultHttpClient client = null;
	
	/**
	 * If the client has not yet been initialized, creates it
	 */
	private static void ensureClient(){
		if(client == null) {
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			
			// Both limits are 50, so a single host can take the whole pool.
			HttpParams params = new BasicHttpParams();
			// Max 50 connections in total
			params.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, 50);
			// Maximum 50 connections per route
			params.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, new ConnPerRouteBean(50));
			// Disable "Expect: 100-continue" behaviour
			params.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// Set connection timeout to 30 seconds
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			// Set SO_TIMEOUT to 40 seconds
			HttpConnectionParams.setSoTimeout(params, 40000);
			
			// A thread-safe manager is needed because the single static client is used by
			// concurrent request tasks.
			ClientConnectionManager cxManager = new ThreadSafeClientConnManager(params, registry);
			
			client = new DefaultHttpClient(cxManager, params);
		}
	}
	
	/**
	 * Performs the POST request 'path' with the parameter paramName->paramValue on the server baseUrl;
	 * If cookie is provided uses it to establish a session
     *
     * @param context is the Context of the Activity or Service
	 * @param baseUrl Base URL of the server (scheme, host, port)
	 * @param path Request path
	 * @param paramName Parameter name
	 * @param paramValue Parameter value
	 * @param cookie ID of the session
	 * @return HttpResponse The response from the server
	 */
	public static HttpResponse post(Context context, String baseUrl, String path, String paramName, String paramValue, String cookie) throws HttpRequestException, NetworkUnavailableException {
		HttpResponse ret = null;
		// NetworkChecker always returns true, so this branch currently never throws.
		if(!NetworkChecker.isNetworkAvailable(context)){
			throw sneakyThrow(new NetworkUnavailableException());
		}
		ensureClient();
		// Plain concatenation: baseUrl or path must carry the separating slash. The "cinepolis.server"
		// setting (a URL), when set, takes the place of the base URL's scheme, host and port.
		String server = System.getProperty("cinepolis.server", "").replaceFirst("^(\\w+://[^/]+).*", "$1");
		HttpPost req = new HttpPost((server.isEmpty() ? baseUrl : baseUrl.replaceFirst("^\\w+://[^/]+", server)) + path);
		if(cookie != null){
			req.setHeader("Cookie", cookie);
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The body is a single form field, paramName=paramValue.
		params.add(new BasicNameValuePair(paramName, paramValue));
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
			req.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			RedLogger.error("RedCLSHttpPetition", e.getMessage());
			throw sneakyThrow(new HttpRequestException());
		}
		try {
			ret = client.execute(req);
		} catch (ClientProtocolException e) {
			RedLogger.error("RedCLSHttpPetition", e.getMessage() + "");
			throw sneakyThrow(new HttpRequestException());
		}  catch (IOException e) {
			RedLogger.error("RedCLSHttpPetition", e.getMessage() + "");
			throw sneakyThrow(new HttpRequestException());
		}
		// The caller must read or consume the entity so the pooled connection is released.
		return ret;
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException, so checked exceptions escape undeclared. The method
		// never returns; callers write "throw sneakyThrow(...)" so the compiler sees the path end.
		throw (T) thrown;
	}

}
