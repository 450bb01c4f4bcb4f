// Stand-in for okhttputils: a POST whose whole body is the given file.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    private File file;
    private MediaType mediaType = MediaType.parse("application/octet-stream");

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        // The id passed on is fixed at 0 in this stub; okhttputils passes the id(int) value.
        return new RequestCall(requestBuilder().url(url).post(RequestBody.create(mediaType, file)).build(), 0);
    }
}
