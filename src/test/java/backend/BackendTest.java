package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The stand-in's own rules: logins checked against the seed, posted state answered back, payments start unpaid. */
public class BackendTest {

    private Backend backend;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String post(String path, String body) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private String token() throws Exception {
        JsonObject reply = JsonParser.parseString(post("gateway/kbc-ucs/api/noauth/user/login",
                "{\"phone\":\"13800000001\",\"password\":\"Passw0rd\"}")).getAsJsonObject();
        return reply.getAsJsonObject("datas").get("token").getAsString();
    }

    @Test
    public void loginIsCheckedAgainstTheSeed() throws Exception {
        JsonObject refused = JsonParser.parseString(post("gateway/kbc-ucs/api/noauth/user/login",
                "{\"phone\":\"13800000001\",\"password\":\"nope\"}")).getAsJsonObject();
        assertEquals(500, refused.get("resp_code").getAsInt());
        JsonObject anonymous = JsonParser.parseString(post("gateway/kbc-ucs/api/user/getUserInfo", "{}")).getAsJsonObject();
        assertEquals(401, anonymous.get("resp_code").getAsInt());
    }

    @Test
    public void savedDraftIsListed() throws Exception {
        String token = token();
        post("gateway/kbc-ucs/api/card/save", "{\"token\":\"" + token + "\",\"templateId\":\"GT1\",\"greetWord\":\"生日快乐\"}");
        JsonObject drafts = JsonParser.parseString(post("gateway/kbc-ucs/api/card/draft/list", "{\"token\":\"" + token + "\"}"))
                .getAsJsonObject().getAsJsonObject("datas");
        assertEquals(1, drafts.get("total").getAsInt());
        assertEquals("生日快乐", drafts.getAsJsonArray("list").get(0).getAsJsonObject().get("greetWord").getAsString());
    }

    @Test
    public void paymentStartsUnpaid() throws Exception {
        String body = Backend.des(Cipher.ENCRYPT_MODE, "{\"Token\":\"" + token() + "\",\"orderId\":\"E1\",\"uri\":\"/pay/app/start\"}");
        JsonObject reply = JsonParser.parseString(Backend.des(Cipher.DECRYPT_MODE, post("4.6/pay/jump", body))).getAsJsonObject();
        assertEquals("200", reply.get("status").getAsString());
        assertEquals("unpaid", reply.getAsJsonObject("body").get("payStatus").getAsString());
        assertTrue(backend.store().collection("payments").size() == 1);
    }
}
