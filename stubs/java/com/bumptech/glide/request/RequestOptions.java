// Stand-in for the image loader's RequestOptions: options made apart from a request and applied to it.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
