/*
 * Generic envelope for a server reply: the payload under "data", with error text and code beside
 * it. Each field is marked @Expose, so a Gson that skips unexposed fields still maps them.
 */
package net.quasanor.prometheus.core_feature_reports.data.net.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoResponse<T> {

    @Expose
    @SerializedName("data")
    private T response;

    @Expose
    @SerializedName("data_error")
    private String errorMessage;

    @Expose
    @SerializedName("error_code")
    private int errorCode = 0;

    public T getResponse() {
        return response;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
