/*
 * Parses a wrapped response with Gson and checks that the data key fills getResult with a typed
 * AccessTokenVo, next to the top-level code.
 */
package com.ralromex.data.remote.source.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralromex.data.remote.source.model.auth.AccessTokenVo;
import org.junit.Test;

public class TvingResponseTest {
    @Test
    public void dataKeyOfAServedResponseFillsResult() {
        String body = "{\"code\":\"0000\",\"message\":\"ok\",\"data\":{\"accessToken\":\"tok-1\"}}";
        // The anonymous TypeToken subclass keeps the generic argument at runtime. With the raw
        // class Gson would have no type to build for the result.
        TvingResponse<AccessTokenVo> response = new Gson().fromJson(body, new TypeToken<TvingResponse<AccessTokenVo>>() {}.getType());
        assertEquals("0000", response.getCode());
        assertEquals("tok-1", response.getResult().getAccessToken());
    }
}
