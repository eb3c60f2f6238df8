// Stand-in for osmbonuspack's org.osmdroid.bonuspack.location.GeocoderNominatim (the library is not
// served). It calls no public geocoding service: it asks the app's own server (set with setService,
// the base URL the app talks to) for ?svc=get_address&params={"lat":..,"lon":..} and reads the
// answer {"address":"..."} into the Address's thoroughfare, the line the app shows.
package org.osmdroid.bonuspack.location;

import android.location.Address;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocoderNominatim {

    private final Locale mLocale;
    private final String mUserAgent;
    private String mServiceUrl;

    public GeocoderNominatim(Locale locale, String userAgent) {
        mLocale = locale;
        mUserAgent = userAgent;
    }

    /**
     * Base URL of the server that answers get_address.
     */
    public void setService(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }

    /**
     * Gives at most one address (the server knows one per point); an empty list when the server
     * has none.
     */
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (mServiceUrl == null) {
            throw new IOException("GeocoderNominatim: no service URL set");
        }
        String params = "{\"lat\":" + latitude + ",\"lon\":" + longitude + "}";
        URL url = new URL(mServiceUrl + "?svc=get_address&params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (mUserAgent != null) {
                connection.setRequestProperty("User-Agent", mUserAgent);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("GeocoderNominatim: HTTP " + code);
            }
            String body = readAll(connection.getInputStream());
            List<Address> list = new ArrayList<>();
            String text = new JSONObject(body).optString("address", "");
            if (!text.isEmpty() && maxResults > 0) {
                Address address = new Address(mLocale);
                address.setThoroughfare(text);
                list.add(address);
            }
            return list;
        } catch (JSONException e) {
            throw new IOException("GeocoderNominatim: not JSON", e);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
