/*
 * A response envelope with status code, success flag, error text, server time, message, raw JSON,
 * auth flag and token; OrderInvoiceResult extends it with a typed Data field.
 */
package com.dortavel.bean;

public class OldBaseBean {

    public int StatusCode;

    public boolean Success;

    public String ErrorMsg;

    public String ServerTime;

    public MsgBean Msg;

    public String Json;

    public boolean IsAuth;

    public String Token;
}
