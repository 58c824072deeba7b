package app.network.auth;

import app.util.StringUtil;

import collections.CollectionUtils;
import collections.EmptyMap;

import com.solvovio.police.phishingeyes.model.request.GZipRequestBody;
import com.solvovio.police.phishingeyes.model.response.GZipResponseBody;

import common.JsonSerializer;

import database.AppDatabase2;

import httpchain.RealInterceptorChain;

import httpclient.Headers;
import httpclient.HttpUrl;
import httpclient.Interceptor;
import httpclient.MediaType;
import httpclient.Request;
import httpclient.RequestBody;
import httpclient.Response;
import httpclient.ResponseBody;

import httpinternal.Util;

import iobuffer.Buffer;
import iobuffer.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.AppLogger;

import text.Charsets;

/**
 * Wraps request bodies as gzip text inside JSON and unwraps the same envelope from responses.
 */
public final class GzipInterceptor implements Interceptor {
    public JsonSerializer gson;

    public GzipInterceptor(JsonSerializer gson) {
        this.gson = gson;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        Request request = chain.request;
        Request original = request;
        RequestBody body = original.body;
        Map tags = new LinkedHashMap();
        HttpUrl url = original.url;
        String method = original.method;

        RequestBody newBody = original.body;
        // Copies the tags into a mutable map so the rebuilt request keeps them.
        if (original.tags.isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            tags = CollectionUtils.toMutableMap(original.tags);
        }
        Headers.Builder headersBuilder = original.headers.newBuilder();

        // Only bodies with a positive length are wrapped. A length of zero or less is sent
        // unchanged.
        if (body != null && body.contentLength() > 0L) {
            AppLogger.log.debug("[GZIPInterceptor] Request body: %s", bodyToString(body));

            String compressed = StringUtil.compress(bodyToString(body));
            AppLogger.log.debug("[GZIPInterceptor] gzip data: %s", compressed);

            // The compressed text goes out as a GZipRequestBody JSON object under the original
            // content type.
            GZipRequestBody gZipReqBody = new GZipRequestBody(compressed);
            String jsonGZipReqBody = gson.toJson(gZipReqBody);

            newBody = RequestBody.create(jsonGZipReqBody, body.contentType());
        }

        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        Map requestTags;
        // An empty tag map becomes the shared empty instance. Otherwise the request gets an
        // unmodifiable copy.
        if (tags.isEmpty()) {
            requestTags = EmptyMap.INSTANCE;
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        Request req = new Request(url, method, headers, newBody, requestTags);

        Response res = chain.proceed(req);

        ResponseBody responseBody = res.body;
        // Responses whose length is 0 are returned untouched. An unknown length still goes through
        // unwrapping.
        if (responseBody != null && responseBody.contentLength() != 0L) {
            try {
                JsonSerializer jsonSerializer = new JsonSerializer();
                String responseString;
                // Read the entire response body
                BufferedSource source = responseBody.source();
                try {
                    MediaType types = responseBody.contentType();
                    Charset charset;
                    // Falls back to UTF-8 when the content type is missing or names no charset. A
                    // leading byte-order mark can still choose the charset.
                    if (types == null || (charset = types.charset(Charsets.UTF_8)) == null) {
                        charset = Charsets.UTF_8;
                    }
                    responseString = source.readString(Util.readBomAsCharset(source, charset));
                } catch (Throwable e2) {
                    // Closes the source on both paths. On failure the original error is rethrown
                    // after closing.
                    AppDatabase2.closeFinally(source, e2);
                    throw e2;
                }
                AppDatabase2.closeFinally(source, null);

                // Decompress the GZIP data if it exists
                GZipResponseBody gzipResponseBody = (GZipResponseBody) jsonSerializer.fromJson(GZipResponseBody.class, responseString);
                boolean hasMessage = gzipResponseBody.hasMessage;

                // A reply without a message becomes an empty JSON object, so callers still get a
                // parseable body.
                if (!hasMessage) {
                    AppLogger.log.warn("[GZIPInterceptor] Response body has no data: %s", gzipResponseBody);

                    String decompressedData = "{}";
                    Response.Builder newResponse = new Response.Builder(res);

                    // Both branches label the new body application/json, whatever content type the
                    // server sent.
                    MediaType mediaType = MediaType.Companion.get("application/json");
                    newResponse.body = ResponseBody.create(decompressedData, mediaType);

                    return newResponse.build();
                } else {
                    String data = gzipResponseBody.data;
                    String decompressedData = StringUtil.decompress(data);
                    AppLogger.log.debug("[GZIPInterceptor] Decompress body: %s", decompressedData);

                    // Update the response with decompressed data
                    Response.Builder newResponse = new Response.Builder(res);

                    MediaType mediaType = MediaType.Companion.get("application/json");
                    newResponse.body = ResponseBody.create(decompressedData, mediaType);

                    return newResponse.build();
                }
            } catch (Exception e2) {
                // Any failure while unwrapping falls back to the original response.
                AppLogger.log.error("Failed to decompress response body: %s", e2, res.toString());

                return res;
            }
        } else {
            AppLogger.log.debug("[GZIPInterceptor] Response body is weird", new Object[0]);
            return res;
        }
    }

    /**
     * Returns an empty string if writing the body fails, so the caller then compresses an empty
     * payload.
     */
    public static String bodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            AppLogger.log.error("Failed to convert request body to string", e, new Object[0]);
            return "";
        }
    }
}
