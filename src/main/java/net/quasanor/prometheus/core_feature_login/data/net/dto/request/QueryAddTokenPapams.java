/*
 * Holds the three values sent as the params of the push-token add and delete calls; toString hands
 * the object to the shared AuthApi Gson, which writes them under the keys push_token, login and
 * app_name.
 */
package net.quasanor.prometheus.core_feature_login.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_login.data.net.AuthApi;

public class QueryAddTokenPapams
{
    @SerializedName("push_token") private String pushToken;
    @SerializedName("login") private String userLogin;
    @SerializedName("app_name") private String appName;

    public QueryAddTokenPapams(String pushToken, String userLogin, String appName)
    {
        this.pushToken = pushToken;
        this.userLogin = userLogin;
        this.appName = appName;
    }

    @Override
    public String toString()
    {
        return AuthApi.getGson().toJson(this, QueryAddTokenPapams.class);
    }
}
