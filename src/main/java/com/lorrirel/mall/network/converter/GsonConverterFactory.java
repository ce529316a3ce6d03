package com.lorrirel.mall.network.converter;

import com.google.gson.Gson;
import com.lorrirel.mall.network.response.ResponseResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Every call posts its body as JSON. A 2xx answer carries the bean itself as its body (non-2xx
 * bodies are the error message and stay in Response.errorBody for DataResponseObserver). A
 * String is taken as the raw text unless it is a quoted JSON string; an empty body gives null; a
 * ResponseResult&lt;T&gt; return type gets the parsed T wrapped as a 200 result.
 */
public final class GsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(gson.toJson(value, type), MEDIA_TYPE);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) == ResponseResult.class) {
            Type dataType = type instanceof ParameterizedType ? getParameterUpperBound(0, (ParameterizedType) type) : Object.class;
            return body -> new ResponseResult<>(200, null, read(body, dataType));
        }
        return body -> read(body, type);
    }

    private Object read(ResponseBody body, Type type) throws java.io.IOException {
        try {
            String text = body.string();
            if (text.isEmpty()) {
                return null;
            }
            if (type == String.class && !text.startsWith("\"")) {
                return text;
            }
            return gson.fromJson(text, type);
        } finally {
            body.close();
        }
    }
}
