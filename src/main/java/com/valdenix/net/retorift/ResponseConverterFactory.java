/*
 * Retrofit converter factory that turns every reply body into its declared result type through
 * GsonResponseBodyConverter (envelope check, then Gson). Request bodies are built by the callers
 * (RequestBodyUtil, MultipartBody), so no request converter is offered.
 */
package com.valdenix.net.retorift;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(type);
    }
}
