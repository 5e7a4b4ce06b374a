package es.lorlavan.wspetitions.support;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Se encarga de parsear la respuesta HTTP:
 * - Si el código HTTP es 200, se guardan las cabeceras status_code y 
 *   status_msg y se parsea el contenido como JSON.
 * - En otro caso, se guardan el código HTTP y su texto como estado y se
 *   devuelve null.
 */

public class JsonParser {
    
    /**
     * Always records the HTTP code. Returns JSON only for a 200 response with a parseable body,
     * and null in every other case.
     */
    public static JSONObject parse (HttpResponse response, ResponseStatus status) {
        
        // Codigo de Respuesta al POST
        int statusCode = response.getStatusLine().getStatusCode();
        
        status.setStatusCode(statusCode);
        
        if (statusCode == HttpStatus.SC_OK) {
        	for (Header headerLine : response.getAllHeaders()) {
        		if (headerLine.getName().equals("status_code")) {
        			// A non-numeric status_code header throws NumberFormatException, which is not
        			// caught here.
        			status.setRemoteStatusCode(Integer.parseInt(headerLine.getValue()));
        		} else if (headerLine.getName().equals("status_msg")) {
        			status.setStatusMsg(headerLine.getValue());
        		}
        	}
        	
        	String content;
            try {
                // Reading the body consumes the entity and releases the pooled connection.
                content = EntityUtils.toString(response.getEntity());
                JSONObject jsonReponse = new JSONObject(content);
                return jsonReponse;
            } catch (ParseException e) {
            	RedLogger.errorWithCause("RedCLSJSONParser", "statusCode response: " + 
            			statusCode + "\nstatus_msg response: " + status.getStatusMsg(), e);
                return null;
            } catch (IOException e) {
            	RedLogger.errorWithCause("RedCLSJSONParser", "statusCode response: " + 
            			statusCode + "\nstatus_msg response: " + status.getStatusMsg(), e);
            	return null;
            } catch (JSONException e) {
            	RedLogger.errorWithCause("RedCLSJSONParser", "statusCode response: " + 
            			statusCode + "\nstatus_msg response: " + status.getStatusMsg(), e);
            }
        } else {
        	RedLogger.error("RedCLSJSONParser", "statusCode response: " + statusCode + 
        			"\nstatus_msg response: " + status.getStatusMsg());
            // For non-200 responses, the remote code mirrors the HTTP code and the message is the
            // reason phrase.
            status.setRemoteStatusCode(statusCode);
        	status.setStatusMsg(response.getStatusLine().getReasonPhrase());
        	
        }
        
        return null;
    }
    
}
