/*
 * Drives the body converter from ResponseConverterFactory directly, with no Retrofit instance or
 * network, over two reply shapes: resp_code/resp_msg/datas and status/message/body. Codes 0 and
 * 429 in the first shape, and status 1 in the second, are returned as parsed results. Code 500 and
 * status 3 raise ServerDefinedException, and 401 also posts a logout event. Malformed JSON, a
 * wrong datas shape, and a target type that is not a result raise GsonCoverErrorException. The
 * test registers itself on the default EventBus around each test so that it can catch the logout
 * event.
 */
package com.valdenix.net.retorift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.valdenix.net.beans.event.ServiceLoginOutEvent;
import com.valdenix.net.beans.home.MessageCountResult;
import com.valdenix.net.beans.practice.PracticeListResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The reply envelope rules of the Retrofit stack: accepted codes, server errors, 401 logout, bodies that are not results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseConverterTest {

    /**
     * Stays null until the converter posts a logout; JUnit creates a new instance for each test,
     * so no event carries over between tests.
     */
    private ServiceLoginOutEvent loggedOut;

    /**
     * With EventBus's default posting thread mode, this runs on the thread that posts, so the
     * field is already set when convert returns.
     */
    @Subscribe
    public void onLogout(ServiceLoginOutEvent event) {
        loggedOut = event;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus is process-wide, so without unregistering, old test instances would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the factory for a converter with no annotations and a null Retrofit; the cast is
     * unchecked because the factory's return type does not carry T.
     */
    private static <T> T convert(Type type, String json) throws Exception {
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, T> converter = (Converter<ResponseBody, T>) ResponseConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(json, MediaType.parse("application/json")));
    }

    @Test
    public void acceptedCodesParseTheResult() throws Exception {
        MessageCountResult ok = convert(MessageCountResult.class, "{\"resp_code\":0,\"resp_msg\":\"成功\",\"datas\":\"3\"}");
        assertEquals("3", ok.datas);
        // A 429 reply without datas is still returned as a result instead of thrown.
        MessageCountResult busy = convert(MessageCountResult.class, "{\"resp_code\":429,\"resp_msg\":\"稍后\"}");
        assertEquals(429, busy.resp_code);
        PracticeListResult camp = convert(PracticeListResult.class, "{\"status\":1,\"message\":\"ok\",\"body\":{\"records\":[{\"id\":\"S1\"}],\"total\":1}}");
        assertEquals("S1", camp.body.records.get(0).id);
    }

    @Test
    public void serverErrorBecomesServerDefinedException() throws Exception {
        try {
            convert(MessageCountResult.class, "{\"resp_code\":500,\"resp_msg\":\"库存不足\"}");
            fail();
        } catch (ServerDefinedException e) {
            assertEquals(500, e.code);
            assertEquals("库存不足", e.displayMessage);
        }
        try {
            convert(PracticeListResult.class, "{\"status\":3}");
            fail();
        } catch (ServerDefinedException e) {
            assertEquals(3, e.code);
        }
    }

    @Test
    public void code401PostsLogoutAndFails() throws Exception {
        try {
            convert(MessageCountResult.class, "{\"resp_code\":401,\"resp_msg\":\"token expired\"}");
            fail();
        } catch (ServerDefinedException e) {
            assertEquals(401, e.code);
            // The display message is a fixed text rather than the server's resp_msg, while the
            // event below carries the raw reply body.
            assertEquals("登录已失效", e.displayMessage);
        }
        assertNotNull(loggedOut);
        assertEquals("{\"resp_code\":401,\"resp_msg\":\"token expired\"}", loggedOut.json);
    }

    @Test
    public void malformedOrForeignBodiesAreRejected() throws Exception {
        // One body is not JSON at all; the other is valid JSON whose datas is an object where the
        // result type expects a string.
        for (String body : new String[]{"not json", "{\"resp_code\":0,\"datas\":{\"unexpected\":true}}"}) {
            try {
                convert(MessageCountResult.class, body);
                fail(body);
            } catch (GsonCoverErrorException expected) {
                // malformed JSON, or datas of the wrong shape
            }
        }
        try {
            convert(String.class, "{\"resp_code\":0}");
            fail();
        } catch (GsonCoverErrorException expected) {
            // not a result type
        }
    }
}
