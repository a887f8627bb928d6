/*
 * The H5 pages of the backend stand-in: plain HTML. ucs/login is a working login form: it posts
 * the account to the backend and hands the user (with its token) to the app through the
 * kbLogin.kbLoginSuccess bridge, as the app's login page does. record/step is a recording step's page
 * that tells the recording screen it was read and moves on. Every other page shows its address
 * and parameters, with a link back to the app.
 */
package backend;

import java.util.Map;

final class Pages {

    private Pages() {
    }

    static String page(String path, Map<String, String> query, String base) {
        if (path.equals("ucs/login")) {
            return html("登录", "<form id='f'><p><input id='phone' placeholder='手机号'></p>"
                    + "<p><input id='password' type='password' placeholder='密码'></p><p><button type='submit'>登录</button></p>"
                    + "<p id='msg'></p></form><script>"
                    + "document.getElementById('f').onsubmit=function(e){e.preventDefault();"
                    + "fetch('" + base + "gateway/kbc-ucs/api/noauth/user/login',{method:'POST',headers:{'Content-Type':'application/json'},"
                    + "body:JSON.stringify({phone:document.getElementById('phone').value,password:document.getElementById('password').value,"
                    + "tenantId:'" + escape(query.getOrDefault("tenantId", "T0001")) + "'})})"
                    + ".then(function(r){return r.json()}).then(function(r){"
                    + "if(r.resp_code!==0){document.getElementById('msg').textContent=r.resp_msg;return;}"
                    + "if(window.kbLogin){kbLogin.kbLoginSuccess(JSON.stringify(r.datas));}"
                    + "document.getElementById('msg').textContent='登录成功';});};</script>");
        }
        if (path.equals("record/step")) {
            // A recording step's page: the recording screen's bridge (kbAndroid) hears that it was read, then moves on.
            return html("产品说明", "<p>订单 " + escape(query.getOrDefault("orderCode", "")) + " 的产品说明</p>"
                    + "<p><button onclick='kbAndroid.readingCompleted()'>我已阅读</button></p>"
                    + "<p><button onclick='kbAndroid.nextNode()'>下一步</button></p>");
        }
        StringBuilder params = new StringBuilder("<ul>");
        query.forEach((k, v) -> params.append("<li>").append(escape(k)).append(" = ").append(escape(v)).append("</li>"));
        params.append("</ul>");
        return html(path, "<p>" + escape(path) + "</p>" + params
                + "<p><a href='javascript:window.kbAndroid?kbAndroid.backAction():history.back()'>返回</a></p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
