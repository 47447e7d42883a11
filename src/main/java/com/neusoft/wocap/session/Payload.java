/*
 * Declares an empty class with no fields or methods.
 */
package com.neusoft.wocap.session;

public class Payload {
}
