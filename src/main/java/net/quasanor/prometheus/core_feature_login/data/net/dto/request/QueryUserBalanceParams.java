/*
 * Wraps one user id as the params of the balance call; toString writes it through the AuthApi Gson
 * under the key user_id, so id 42 becomes user_id 42.
 */
package net.quasanor.prometheus.core_feature_login.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_login.data.net.AuthApi;

public class QueryUserBalanceParams
{
    @SerializedName("user_id") private long userId;

    public QueryUserBalanceParams(long userId)
    {
        this.userId = userId;
    }

    @Override
    public String toString()
    {
        return AuthApi.getGson().toJson(this, QueryUserBalanceParams.class);
    }
}
