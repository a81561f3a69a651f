/*
 * Base for requests that carry a token; subclasses inherit it as a serialized field.
 */
package com.dortavel.ReqBean;

public class ReqBean {
    
    public String token;
}
