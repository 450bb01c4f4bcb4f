/*
 * Base OkHttp callback that turns a response into T by reading the type argument a concrete
 * subclass declares.
 */
package com.talmetor.jky.interfaces;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class BeanCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {

        // This only yields a ParameterizedType for a subclass with a concrete argument, e.g. new
        // BeanCallBack<User>(){...} gives BeanCallBack<User>.
        Type type = getClass().getGenericSuperclass();

        if (type instanceof ParameterizedType) {

            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];

            // String gets the raw body text; any other type is parsed from the body as JSON with
            // Gson.
            if (argument == String.class) {
                return (T) response.body().string();
            } else {
                return new Gson().fromJson(response.body().string(), argument);
            }

        }else{

            // With no type argument, the raw Response itself is cast to T.
            return (T) response;
        }
    }
}
