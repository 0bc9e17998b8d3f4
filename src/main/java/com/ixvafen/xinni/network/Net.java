/*
 * Builds the Retrofit ApiService on the first getService call and returns the same instance
 * afterwards; bodies are converted with Gson and calls return RxJava Observables.
 */
package com.ixvafen.xinni.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Net {
    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            // Const.HOST is read from BaseApp's context, so the first call must come after
            // BaseApp.onCreate.
            service = new Retrofit.Builder()
                    .baseUrl(Const.HOST + "/WebService/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
