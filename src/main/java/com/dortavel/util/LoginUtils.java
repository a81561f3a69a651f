/*
 * Runs a login request through a pluggable strategy held by one shared instance. A caller sets
 * loginAction and params and then calls startLogin, which records the context in a static field
 * and hands params to the strategy. CommonLogin posts a username and password, and AuthLogin posts
 * third-party account fields. AlipayLogin adds its own pairs through AuthLogin's hook.
 */
package com.dortavel.util;

import android.content.Context;
import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.UserParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginUtils {

    /**
     * Must be set before startLogin; if it is null there, the call throws NullPointerException.
     */
    public LoginAction loginAction;
    public LoginParams params;
    private static LoginUtils instance = new LoginUtils();
    /**
     * Static so the nested strategy classes can read it. It stays null until the first startLogin,
     * so calling a strategy's login directly before then passes a null context to the request.
     */
    private static Context mContext;

    private LoginUtils() {
    }

    public static LoginUtils getInstance() {
        return instance;
    }

    public void startLogin(Context context) {
        mContext = context;
        loginAction.login(params);
    }

    public static interface LoginAction {
        public void login(LoginParams params);
    }


    public static class LoginParams {
        public Handler requestHandle;
        public int messageId;
        public String username;
        public String password;
        public String openId;
        public String nickName;
        public String loginType;

        public LoginParams(Handler requestHandler, int messageId) {
            this.requestHandle = requestHandler;
            this.messageId = messageId;
        }

        public LoginParams(Handler requestHandler, int messageId, String username, String password) {
            this(requestHandler, messageId);
            this.username = username;
            this.password = password;
        }

        /**
         * Expects exactly three values, in the order nickName, openId, loginType; any other count
         * leaves all three null. A call with two strings binds to the username and password
         * constructor instead, because Java prefers a fixed-arity match over varargs.
         */
        public LoginParams(Handler requestHandler, int messageId, String... params) {
            this(requestHandler, messageId);
            if (params == null || params.length != 3) return;
            this.nickName = params[0];
            this.openId = params[1];
            this.loginType = params[2];
        }
    }

    public static class CommonLogin implements LoginAction {

        @Override
        public void login(LoginParams params) {
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("username", params.username);
            requestParams.addBodyParameter("password", params.password);
            NetWorkUtils.request(mContext, requestParams, new UserParser(0, mContext), params.requestHandle, "Login",
                    params.messageId);

        }
    }

    public static class AuthLogin implements LoginAction {

        @Override
        public void login(LoginParams params) {
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("type", params.loginType);
            requestParams.addBodyParameter("openId", params.openId);
            requestParams.addBodyParameter("nickName", params.nickName);
            List<NameValuePair> nameValuePairList = getNameValuePair(params);
            if (nameValuePairList != null)
                requestParams.addBodyParameter(nameValuePairList);
            NetWorkUtils.request(mContext, requestParams, new UserParser(4, mContext), params.requestHandle
                    , "LoginUnion", params.messageId, 6);

        }

        /**
         * Hook for subclasses to add body pairs. The base returns null, so only type, openId and
         * nickName are sent.
         */
        protected List<NameValuePair> getNameValuePair(LoginParams params) {
            return null;
        }
    }

    /**
     * Reuses the base slots: nickName is sent as alipay_user_id and openId as auth_code, in
     * addition to the three base fields.
     */
    public static class AlipayLogin extends AuthLogin {
        @Override
        protected List<NameValuePair> getNameValuePair(LoginParams params) {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            nameValuePairList.add(new BasicNameValuePair("alipay_user_id", params.nickName));
            nameValuePairList.add(new BasicNameValuePair("auth_code", params.openId));
            return nameValuePairList;
        }
    }

}
