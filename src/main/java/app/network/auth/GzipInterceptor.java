package app.network.auth;

import app.util.StringUtil;

import kotlin.collections.MapsKt;

import com.solvovio.police.phishingeyes.model.request.GZipRequestBody;
import com.solvovio.police.phishingeyes.model.response.GZipResponseBody;

import com.google.gson.Gson;

import kotlin.io.CloseableKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.AppLogger;

import kotlin.text.Charsets;

/**
 * Wraps request bodies as gzip text inside JSON and unwraps the same envelope from responses.
 */
public final class GzipInterceptor implements Interceptor {
    public Gson gson;

    public GzipInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody body = original.body();
        Map tags = new LinkedHashMap();
        HttpUrl url = original.url();
        String method = original.method();

        RequestBody newBody = original.body();
        // Copies the tags into a mutable map so the rebuilt request keeps them.
        if (original.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            tags = MapsKt.toMutableMap(original.getTags$okhttp());
        }
        Headers.Builder headersBuilder = original.headers().newBuilder();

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
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map requestTags;
        // An empty tag map becomes the shared empty instance. Otherwise the request gets an
        // unmodifiable copy.
        if (tags.isEmpty()) {
            requestTags = MapsKt.emptyMap();
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        Request req = new Request(url, method, headers, newBody, requestTags);

        Response res = chain.proceed(req);

        ResponseBody responseBody = res.body();
        // Responses whose length is 0 are returned untouched. An unknown length still goes through
        // unwrapping.
        if (responseBody != null && responseBody.contentLength() != 0L) {
            String responseString = null;
            try {
                Gson jsonSerializer = new Gson();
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
                    CloseableKt.closeFinally(source, e2);
                    throw e2;
                }
                CloseableKt.closeFinally(source, null);

                // Decompress the GZIP data if it exists
                GZipResponseBody gzipResponseBody = jsonSerializer.fromJson(responseString, GZipResponseBody.class);
                // A reply without a message becomes an empty JSON object, so callers still get a
                // parseable body.
                if (!gzipResponseBody.hasMessage) {
                    AppLogger.log.warn("[GZIPInterceptor] Response body has no data: %s", gzipResponseBody);

                    String decompressedData = "{}";
                    Response.Builder newResponse = new Response.Builder(res);

                    // Both branches label the new body application/json, whatever content type the
                    // server sent.
                    MediaType mediaType = MediaType.get("application/json");
                    newResponse.body(ResponseBody.create(decompressedData, mediaType));

                    return newResponse.build();
                } else {
                    String data = gzipResponseBody.data;
                    String decompressedData = StringUtil.decompress(data);
                    AppLogger.log.debug("[GZIPInterceptor] Decompress body: %s", decompressedData);

                    // Update the response with decompressed data
                    Response.Builder newResponse = new Response.Builder(res);

                    MediaType mediaType = MediaType.get("application/json");
                    newResponse.body(ResponseBody.create(decompressedData, mediaType));

                    return newResponse.build();
                }
            } catch (Exception e2) {
                // Any failure while unwrapping falls back to the original response, with the text
                // already read from its body put back.
                AppLogger.log.error("Failed to decompress response body: %s", e2, res.toString());
                if (responseString != null) {
                    Response.Builder newResponse = new Response.Builder(res);
                    newResponse.body(ResponseBody.create(responseString, responseBody.contentType()));
                    return newResponse.build();
                }

                return res;
            }
        } else {
            AppLogger.log.debug("[GZIPInterceptor] Response body is weird");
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
            AppLogger.log.error("Failed to convert request body to string", e);
            return "";
        }
    }
}
