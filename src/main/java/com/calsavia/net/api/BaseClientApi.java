/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.calsavia.net.api;

public abstract class BaseClientApi {
}
