/*
 * Carries the sign-up fields for the create_user call and writes itself as JSON through the shared
 * AuthApi Gson when Retrofit asks for its string form.
 */
package net.quasanor.prometheus.core_feature_login.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_login.data.net.AuthApi;

public class QueryCreateUserParams
{
    @SerializedName("login") private String login;
    @SerializedName("password") private String password;
    @SerializedName("email") private String email;
    @SerializedName("phone") private String phone;
    @SerializedName("lang") private String lang;
    @SerializedName("time_zone") private String timeZone;
    @SerializedName("cost_mode") private String costMode;
    /**
     * A boxed Double, so it can be null, unlike the other fields, which are all strings; a value
     * such as 0.5 is written as a JSON number.
     */
    @SerializedName("cost_unit") private Double costUnit;

    /**
     * Gson leaves out the null time zone and cost unit.
     */
    public QueryCreateUserParams(String login, String password, String email, String phone,
                                 String lang, String timeZone, String costMode, Double costUnit)
    {
        this.login = login;
        this.password = password;
        this.email = email;
        this.phone = phone;
        this.lang = lang;
        this.timeZone = timeZone;
        this.costMode = costMode;
        this.costUnit = costUnit;
    }

    @Override
    public String toString()
    {
        // Passing the class explicitly makes Gson write only the fields declared here, under their
        // SerializedName keys.
        return AuthApi.getGson().toJson(this, QueryCreateUserParams.class);
    }
}
