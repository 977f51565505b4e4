// Stand-in for OkGo (not served): a GET request of a URL, which a download task (d.k.b.b.b) runs
// with OkHttp.
package com.lzy.okgo.request;

public class GetRequest<T> {

    public final String url;

    public GetRequest(String url) {
        this.url = url;
    }
}
